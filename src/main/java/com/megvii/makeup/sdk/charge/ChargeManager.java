/*
 * Decides for each cached effect whether a charge record is sent to the billing service now,
 * queued in the local SongStore, or only stored, and later flushes that queue. submitCharge reads
 * the EffectConfig cached under the given key: type 0 only stores a record; otherwise a direct
 * request goes out while retryCount is below maxRetries, and after that records are queued until
 * failCount reaches maxRetries, when the whole queue plus the new record is sent in one batch.
 * Reply callbacks run later and change retryCount, failCount, chargePending, the store and cached
 * config types, so these fields are shared between callers and callbacks. flushPending sends
 * whatever is queued, using credentials the caller supplies.
 */
package com.megvii.makeup.sdk.charge;

import android.content.Context;

import com.megvii.makeup.sdk.MakeupRequests;
import com.megvii.makeup.sdk.auth.BeautifyManager;
import com.megvii.makeup.sdk.d.json.ProductJson;
import com.megvii.makeup.sdk.d.model.BillingState;
import com.megvii.makeup.sdk.d.model.ProductGroup;
import com.megvii.makeup.sdk.d.storage.SongStore;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;
import com.megvii.makeup.sdk.effect.data.EffectGroup;
import com.megvii.makeup.sdk.effect.data.EffectParam;
import com.megvii.makeup.sdk.listener.ResponseListener;
import com.megvii.makeup.sdk.model.CipherUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 异步扣费管理
 */
public final class ChargeManager {

    /**
     * Read once from BeautifyManager at construction and passed to every request.
     */
    public Context              context;
    /**
     * Queue of pending charge records as JSON strings, read back as a list by loadSongs.
     */
    public SongStore database;
    /**
     * With the default 5, retryCount values 0 to 4 still pass the direct-send check, so at most
     * five direct requests are started before the queue path takes over; the same bound decides
     * when failCount triggers a batch.
     */
    public int                  maxRetries     = 5;
    /**
     * 86400 seconds is 24 hours.
     */
    public long                 expirySeconds  = 86400L;
    /**
     * Incremented before each direct request and decremented only on a SUCCESS reply; 100 after a
     * non-SUCCESS reply keeps the direct path closed until a batch or flush success resets it to
     * 0.
     */
    public volatile int         retryCount     = 0;
    
    /**
     * Sent as the token with direct and batch requests, and the key used to decrypt the data field
     * of every reply, flushPending's included.
     */
    public String appKey        = "";
    public String userId       = "";
    
    /**
     * True while a batch request is outstanding; new records are then only queued, so a second
     * batch is not started. Both batch callbacks set it back to false.
     */
    boolean     chargePending = false;
    /**
     * Raised by one for each failed direct request, set to 100 by a non-SUCCESS reply and reset to
     * 0 by a batch or flush success; reaching maxRetries enables the batch send.
     */
    volatile int         failCount      = 0;
    
    /**
     * Runs once, when SingletonHolder is first initialised, so BeautifyManager's context at that
     * moment is the one kept.
     */
    private ChargeManager() {
        context = BeautifyManager.getInstance().context;
        if (database == null) database = new SongStore(context, "matrix.db");
    }
    
    /**
     * Class initialisation creates the single instance on the first getInstance call, not when
     * ChargeManager is loaded.
     */
    public static final class SingletonHolder {
        private static final ChargeManager instance = new ChargeManager();

        public static ChargeManager getInstance() {
            return instance;
        }
    }

    /**
     * The key must map to an EffectConfig in EffectCache; a missing key or an EffectGroup there
     * throws. Returns MODE_ONE when a record was stored for a charged effect or a direct request
     * started, MODE_TWO when the record was queued or batched.
     */
    public final BillingState submitCharge(final String cur) {
        final EffectConfig params = (EffectConfig) EffectCache.getCached(cur);
        final ProductGroup group = new ProductGroup(cur, this.appKey);
        // Type 0 is what the success callbacks set after a paid reply, so such an effect gets a
        // local record and no request.
        if (params.type == 0) {
            this.database.addSong(ProductJson.toGroupJsonObject(group));
            return BillingState.MODE_ONE;
        }
        
        // Example with maxRetries 5: retryCount 4 passes and becomes 5; the next call sees 5,
        // which is more than 4, and falls through to the queue path.
        if (this.retryCount <= this.maxRetries - 1) {
            // Taken before the request is issued, so later submits already see the slot as used
            // while this reply is pending.
            ++this.retryCount;
            final String url = "https://billing.example/api/finance/v5/product_charge";
            String username = this.userId;
            String token = this.appKey;
            // A direct request carries only this group, serialised as a JSON array.
            final String bodyBean = ProductJson.toGroupJsonArray(group);
            MakeupRequests.getInstance().request(context, url, username, token, bodyBean, group, new ResponseListener() {
                
                @Override
                public final void onSuccess(JSONObject response, ProductGroup callbackGroup) {
                    // A null response changes nothing, so the slot counted in retryCount is not
                    // given back.
                    if (response != null) {
                        final String key = response.optString("data");
                        // The data field is decrypted with appKey, and any plaintext containing
                        // SUCCESS counts as paid.
                        if (CipherUtil.decryptWithKey(appKey, key).indexOf("SUCCESS") >= 0) {
                            retryCount--;
                            final String cur = group.groupId;
                            // An empty groupId means a single product: only the first item's
                            // config is marked charged. Otherwise the cached EffectGroup has its
                            // count zeroed and each member's config, found by its text, is marked
                            // charged.
                            if (cur.equals("")) {
                                ((EffectConfig) EffectCache.getCached(group.items.get(0).productId)).type = 0;
                            } else {
                                final EffectGroup holder = EffectCache.getCached(cur);
                                holder.count = 0;
                                for (EffectParam item : holder.items) {
                                    ((EffectConfig) EffectCache.getCached(item.text)).type = 0;
                                }
                            }
                        } else {
                            // Both counters at 100 close the direct path and make the next submit
                            // past it send the queued batch.
                            retryCount = 100;
                            failCount = 100;
                        }
                    }
                }

                @Override
                public final void onFailure(int code, byte[] error, ProductGroup callbackGroup) {
                    final String errorString = new String(error);
                    // A failure does not decrement retryCount, so the slot stays used and counts
                    // toward the batch threshold instead.
                    failCount = failCount + 1;
                    // HTTP 400 and 413 drop the record; any other failure code queues it for a
                    // later batch or flush.
                    if (code != 400 && code != 413) {
                        database.addSong(ProductJson.toGroupJsonObject(group));
                    }
                }
            });
            
            return BillingState.MODE_ONE;
        }
        
        // Once the direct slots are used up, the first item's billing flag is zeroed before the
        // record is stored or sent.
        group.items.get(0).billing = 0;
        
        // Queue only while fewer than maxRetries direct failures have been seen, or while a batch
        // is already outstanding.
        if (this.failCount < this.maxRetries || this.chargePending) {
            this.database.addSong(ProductJson.toGroupJsonObject(group));
        } else {
            this.chargePending = true;
            // The batch is every queued record plus this one, serialised into one JSON array and
            // sent with userId and appKey.
            final List<String> jsons = this.database.loadSongs();
            jsons.add(ProductJson.toGroupJsonObject(group));
            final String bean = ProductJson.toJsonArray(jsons);
            MakeupRequests.getInstance().request(context, "https://billing.example/api/finance/v5/product_charge", userId, appKey, bean, group, new ResponseListener() {
                
                @Override
                public final void onSuccess(JSONObject response, ProductGroup group) {
                    if (response != null) {
                        final String key = response.optString("data");
                        if (CipherUtil.decryptWithKey(appKey, key).indexOf("SUCCESS") >= 0) {
                            // A paid batch reopens all maxRetries direct slots.
                            retryCount = 0;
                            failCount = 0;
                        } else {
                            retryCount = 100;
                            failCount = 100;
                        }
                    }
                    // The queue is cleared after any reply, null or non-SUCCESS included, so those
                    // records are not sent again.
                    database.clearAll();
                    chargePending = false;
                }

                @Override
                public final void onFailure(int code, byte[] error, ProductGroup group) {
                    // Other failure codes queue the group handed to this callback again, leaving
                    // the stored records in place; 400 and 413 empty the queue.
                    if (code != 400 && code != 413) {
                        database.addSong(ProductJson.toGroupJsonObject(group));
                    } else {
                        database.clearAll();
                    }
                    chargePending = false;
                }
            });
            
        }
        
        // MODE_TWO is returned for both the queued and the batch case, before any reply arrives.
        return BillingState.MODE_TWO;
    }

    /**
     * 继续扣费
     * @param userId 用户id
     * @param secret 授权用户私钥
     * @return 状态
     */
    public final int flushPending(String userId, String secret) {
        // Returns 1 with no request when nothing is queued; otherwise sends every queued record in
        // one array and returns 0 at once, before the reply.
        final List<String> jsons = this.database.loadSongs();
        final int size = jsons.size();
        if (size == 0) return 1;
    
        final String path = "https://billing.example/api/finance/v5/product_charge";
        final String bean = ProductJson.toJsonArray(jsons);
        final ProductGroup group = null;
        // The caller's userId and secret are the request credentials, but the reply is decrypted
        // with the instance's appKey.
        MakeupRequests.getInstance().request(context, path, userId, secret, bean, group, new ResponseListener() {
            
            @Override
            public final void onSuccess(JSONObject response, ProductGroup group) {
                if (response != null) {
                    final String key = response.optString("data");
                    if (CipherUtil.decryptWithKey(appKey, key).indexOf("SUCCESS") >= 0) {
                        retryCount = 0;
                        failCount = 0;
                    } else {
                        retryCount = 100;
                        failCount = 100;
                    }
                }
                // Any reply clears the queue; the counters change only when a response object is
                // present.
                database.clearAll();
            }

            @Override
            public final void onFailure(int code, byte[] error, ProductGroup group) {
                final String errorString = new String(error);
                // Only 400 and 413 drop the queue; other failures keep it for the next flush.
                if (code == 400 || code == 413) {
                    database.clearAll();
                }
            }
        });
        return 0;
    }
    
}
