/*
 * Ensures the templates for cosmetic-lens items are available, on a background thread, and reports
 * once through the listener. For each config of type COSMETIC_LENSES, each item's texture path is
 * looked up in EffectCache and downloaded if needed, and the success is recorded per path. Null or
 * empty configs, or a manager without a context, produce an immediate onFinish(0, 0, empty map).
 * The callback runs on this worker thread, not the main thread.
 */
package com.megvii.makeup.sdk.auth;

import android.text.TextUtils;

import com.megvii.makeup.sdk.config.Item;
import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.config.UserConfig;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.listener.UserConfigListener;
import com.megvii.makeup.sdk.model.TemplateDownloader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LensCheckThread extends Thread
{
    /**
     * The manager supplies the context used for downloads.
     */
    final BeautifyManager beautifyManager;
    final List configs;
    final UserConfigListener callback;

    public LensCheckThread(final BeautifyManager beautifyManager, final List configs, final UserConfigListener callback) {
        this.beautifyManager = beautifyManager;
        this.configs = configs;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
        // The callback still fires in this early case, so listeners always get exactly one
        // onFinish.
        if (this.configs == null || this.configs.size() == 0 || this.beautifyManager.context == null) {
            if (this.callback != null) {
                this.callback.onFinish(0, 0, (Map)hashMap);
            }
            return;
        }
        int itemCount = 0;
        for (int downloadedCount = 0, i = 0; i < this.configs.size(); ++i) {
            final UserConfig userConfig = (UserConfig)this.configs.get(i);
            if (userConfig != null) {
                if (userConfig.getType() == ItemType.COSMETIC_LENSES) {
                    for (final Item item : userConfig.getItems()) {
                        // Every lens item is counted, including items with an empty path, so
                        // itemCount can exceed the number of map entries.
                        ++itemCount;
                        final String texturePath = ((EffectConfig)EffectCache.getCached(item.getId())).texturePath;
                        if (!TextUtils.isEmpty((CharSequence)texturePath)) {
                            final boolean ensureTemplateDownloaded = TemplateDownloader.ensureTemplateDownloaded(this.beautifyManager.context, texturePath);
                            if (ensureTemplateDownloaded) {
                                ++downloadedCount;
                            }
                            // A repeated path overwrites its map entry, but each success still
                            // adds to downloadedCount.
                            hashMap.put(texturePath, ensureTemplateDownloaded);
                        }
                    }
                }
            }
            // Runs inside the loop at the last index, so it fires once after all configs, even
            // when the last entry is null or not a lens config.
            if (i == this.configs.size() - 1 && this.callback != null) {
                this.callback.onFinish(itemCount, downloadedCount, (Map)hashMap);
            }
        }
    }
}
