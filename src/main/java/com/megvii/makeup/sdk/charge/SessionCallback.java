/*
 * Standalone reply handler for a charge request covering a whole ProductGroup, bound to one
 * ChargeManager whose appKey, counters and store it uses. A SUCCESS reply marks the EffectConfig
 * of every item's productId as charged (type 0); any other reply sets both counters to 100, and a
 * failure other than HTTP 400 or 413 queues the group in the manager's store.
 */
package com.megvii.makeup.sdk.charge;

import com.megvii.makeup.sdk.d.json.ProductJson;
import com.megvii.makeup.sdk.d.model.ProductGroup;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.listener.ResponseListener;
import com.megvii.makeup.sdk.model.CipherUtil;

import org.json.JSONObject;

public final class SessionCallback implements ResponseListener {

    final ChargeManager outer;

    public SessionCallback(ChargeManager manager) {
        outer = manager;
    }

    @Override
    public final void onSuccess(JSONObject response, ProductGroup group) {
        final ChargeManager outer = this.outer;
        if (response != null) {
            final String data = response.optString("data");
            // Decrypted with the manager's appKey as it is when the reply arrives.
            if (CipherUtil.decryptWithKey(outer.appKey, data).indexOf("SUCCESS") >= 0) {
                
                // group must be non-null, and each item's productId must map to an EffectConfig.
                final int size = group.items.size();
                
                for (int i = 0; i < size; i++) {
                    ((EffectConfig) EffectCache.getCached(group.items.get(i).productId)).type = 0;
                }
                
            } else {
                // Same effect as in ChargeManager: the direct path closes and the next submit past
                // it sends the batch.
                outer.retryCount = 100;
                outer.failCount = 100;
            }
        }
    }

    @Override
    public final void onFailure(int code, byte[] error, ProductGroup group) {
        new String(error);
        // 400 and 413 drop the group; other codes queue it.
        if (code != 400 && code != 413) {
            outer.database.addSong(ProductJson.toGroupJsonObject(group));
        }
    }
}
