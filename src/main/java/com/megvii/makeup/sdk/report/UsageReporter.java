/*
 * Periodic usage reporting: each run resets the counters of every cached effect entry, collects
 * the item ids currently held by BeautifyManager, and sends them as a product charge using the
 * charge manager's credentials. It then reschedules itself on its handler. The interval is read
 * from ChargeManager on every run, so a later authorization changes it for the runs that follow.
 * AuthManager posts the first run after a successful authorization.
 */
package com.megvii.makeup.sdk.report;

import android.content.Context;
import android.os.Handler;

import com.megvii.makeup.sdk.MakeupRequests;
import com.megvii.makeup.sdk.charge.ChargeManager;
import com.megvii.makeup.sdk.charge.SessionCallback;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.effect.data.EffectGroup;
import com.megvii.makeup.sdk.auth.BeautifyManager;
import com.megvii.makeup.sdk.d.json.ProductJson;
import com.megvii.makeup.sdk.d.model.ProductGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 用量上报
 */
public final class UsageReporter implements Runnable {

    /**
     * {@link Context}
     */
    private Context context;

    /**
     * 定时器
     */
    private Handler handler;

    /**
     * Constructor to create {@link UsageReporter}.
     *
     * @param c 上下文
     * @param h Handler
     */
    public UsageReporter(Context c, Handler h) {
        this.context = c;
        this.handler = h;
    }

    @Override
    public void run() {
        // Every EffectConfig in the cache gets type 1 and every EffectGroup gets count 1; values
        // of other types are left as they are.
        Collection<?> effectConfigCollection = EffectCache.getCache().values();
        Iterator<?> iterator = effectConfigCollection.iterator();
        while(iterator.hasNext()) {
            Object configType = iterator.next();
            if (configType instanceof EffectConfig) {
                ((EffectConfig) configType).type = 1;
            } else if (configType instanceof EffectGroup) {
                ((EffectGroup) configType).count = 1;
            }
        }
        // Only six slots are checked, in this fixed order, and null slots are skipped; when none
        // is set no request is sent, but rescheduling still happens.
        List<String> entityList = new ArrayList<String>();
        BeautifyManager beautifyManager = BeautifyManager.getInstance();
        if (beautifyManager.typeZeroItemId != null) {
            entityList.add(beautifyManager.typeZeroItemId);
        }
        if (beautifyManager.typeOneItemId != null) {
            entityList.add(beautifyManager.typeOneItemId);
        }
        if (beautifyManager.typeThreeItemId != null) {
            entityList.add(beautifyManager.typeThreeItemId);
        }
        if (beautifyManager.typeFourItemId != null) {
            entityList.add(beautifyManager.typeFourItemId);
        }
        if (beautifyManager.typeFiveItemId != null) {
            entityList.add(beautifyManager.typeFiveItemId);
        }
        if (beautifyManager.typeSixItemId != null) {
            entityList.add(beautifyManager.typeSixItemId);
        }
        if (entityList.size() > 0) {
            ChargeManager chargeManager = ChargeManager.SingletonHolder.getInstance();

            // appKey holds the token saved by the last authorization, and userId holds the
            // caller's sign.
            ProductGroup entity = new ProductGroup(entityList, chargeManager.appKey);

            String jsonData = ProductJson.toGroupJsonArray(entity);

            MakeupRequests.getInstance().request(chargeManager.context,
                    "https://console.faceplusplus.com.cn/api/finance/v5/product_charge",
                    chargeManager.userId, chargeManager.appKey, jsonData,
                    entity, new SessionCallback(chargeManager));
        }

        // Read afresh on each run; for example, 3600 reschedules after 3,600,000 ms, and with a
        // null handler the reporter runs only once.
        long expirySeconds = ChargeManager.SingletonHolder.getInstance().expirySeconds;
        if (handler != null) {
            handler.postDelayed(this, expirySeconds * 1000);
        }
    }
}
