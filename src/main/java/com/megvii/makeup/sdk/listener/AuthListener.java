package com.megvii.makeup.sdk.listener;

import com.megvii.makeup.sdk.config.ThemeEntity;
import com.megvii.makeup.sdk.config.UserConfig;

import java.util.List;

/**
 * Outcome of authorization or of a configuration pull: the parsed makeup configs and themes, or an
 * error code with its name's bytes.
 */
public interface AuthListener {

    void onSuccess(List<UserConfig> userConfigs, List<ThemeEntity> themes);

    void onFailed(int errType, byte[] data);
}
