package com.megvii.makeup.sdk.listener;

import java.util.Map;

/**
 * Reports a material preload: the items counted, how many were downloaded, and the result per
 * template path.
 */
public interface UserConfigListener {

    void onFinish(int itemCount, int downloadedCount, Map result);
}
