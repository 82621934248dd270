package com.galvania.tools.camear;

import com.megvii.makeup.sdk.config.ItemType;

/**
 * Makeup choices from the camera screen's product strip.
 */
public interface updateLitstener {

    /** Applies item {@code position} of the config of {@code type} at {@code strength} (0 removes it). */
    void update(int position, ItemType type, float strength);

    /** Changes the strength of the applied lipstick. */
    void updateAp(float progress);

    /** The sku id now selected, 0 when none is. */
    void updateSelect(int skuId);
}
