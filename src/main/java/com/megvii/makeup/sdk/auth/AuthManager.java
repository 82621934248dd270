/*
 * Runs the SDK authorization round trip: authorize builds a request from a native auth message,
 * device ids and optional product filters, encrypts that device state with the caller's token and
 * queues it, and an anonymous DataListener handles the reply. On success the reply's license is
 * installed natively and the returned token and the caller's token are saved to preferences. The
 * reply's data block is then decrypted with the returned token, and its values configure the
 * charge singleton, schedule usage reporting and fill the effect cache. The caller's AuthListener
 * receives parsed user configs and themes, or a failure code chosen from the HTTP status and body.
 * getTypeName turns an item type into the product type name sent with the request.
 */
package com.megvii.makeup.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.megvii.http.volley.toolbox.k;
import com.megvii.makeup.sdk.HeaderStringRequest;
import com.megvii.makeup.sdk.MakeupRequests;
import com.megvii.makeup.sdk.StringErrorListener;
import com.megvii.makeup.sdk.StringSuccessListener;
import com.megvii.makeup.sdk.charge.ChargeManager;
import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.config.ThemeEntity;
import com.megvii.makeup.sdk.config.UserConfig;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.d.identity.DeviceIdProvider;
import com.megvii.makeup.sdk.d.identity.IdFileStore;
import com.megvii.makeup.sdk.report.UsageReporter;
import com.megvii.makeup.sdk.jni.MegAuth;
import com.megvii.makeup.sdk.listener.AuthListener;
import com.megvii.makeup.sdk.listener.DataListener;
import com.megvii.makeup.sdk.model.CipherUtil;
import com.megvii.makeup.sdk.model.ErrorCode;
import com.megvii.makeup.sdk.model.MakeupAssets;
import com.megvii.makeup.sdk.model.PrefsStore;
import com.megvii.makeup.sdk.model.RequestQueueHolder;
import com.megvii.makeup.sdk.parser.ProductGroupParser;
import com.megvii.makeup.sdk.parser.ThemeParser;
import com.megvii.makeup.sdk.parser.UserConfigParser;
import com.megvii.makeup.sdk.parser.ColorConfigParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthManager {
    /**
     * Used for preferences, the request queue, makeup asset setup and the usage reporter; the
     * callback reaches it through AuthManager.this.
     */
    public Context context;

    public AuthManager(Context context) {
        this.context = context;
    }

    /**
     * Returns as soon as the request is queued, and every outcome arrives later through listener.
     * token serves three roles: it is sent as sign, it is the key that encrypts the extra field,
     * and it is stored under sign on success. Any product argument left null is left out of the
     * encrypted device state.
     */
    public final void authorize(final String token, String productName, String productColorNo, String productBrand,
                                ItemType type, List<String> productIds, final byte[] makeupAssets,
                                final AuthListener listener) {
        String version = "MegMakeUp 1.1.0A";
        // A fresh random UUID is passed together with the fixed version string on each call.
        final String authMsg = MegAuth.nativeGetContext(
                UUID.randomUUID().toString(),
                version
        );

        final DeviceIdProvider deviceIdCache = new DeviceIdProvider(this.context);
        String deviceId = deviceIdCache.getDeviceId();
        // The internal id is kept encrypted in preferences and decrypted with the default key
        // here; with no context it stays null. Both ids are rewritten from the reply's qid after a
        // successful authorization, so the next call sends that value.
        String internalQid = deviceIdCache.context == null ? null
                : CipherUtil.decryptWithDefaultKey((String) PrefsStore.getPreference(deviceIdCache.context, "RBa8z", ""));
        // The external copy is read from a file store under a fixed name, separately from
        // preferences.
        String externalQid = new IdFileStore(deviceIdCache.context, "p190909").readId();
        String[] productIdArray = null;
        if (productIds != null) {
            productIdArray = productIds.toArray(new String[productIds.size()]);
        }
        // Null for a null or unmapped type, which keeps product_type out of the request.
        String productType = getTypeName(type);

        DataListener dataListener = new DataListener() {
            @Override
            public void onSuccess(String string) {
                String responseToken;
                String data;
                String dataEncrypted;

                String groupListJson = null;
                String itemListJson = null;
                // These starting values are overwritten by product_num and config_time from the
                // decrypted data, and a key missing there yields 0, not these values.
                int maxFailedCount = 5;
                long expiredTimeInSeconds = 24 * 60 * 60;

                try {
                    JSONObject object = new JSONObject(string);
                    data = object.optString("license");
                    // The native layer must accept the license before anything is stored; a
                    // rejection ends with PRIVILEGE_GRANT_FAIL and leaves preferences and the
                    // charge state untouched.
                    if (!MegAuth.nativeSetLicence(data)) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.PRIVILEGE_GRANT_FAIL.code,
                                    ErrorCode.PRIVILEGE_GRANT_FAIL.name.getBytes());
                        }
                        return;
                    }
                    responseToken = object.optString("token");
                    if (TextUtils.isEmpty(responseToken)) {
                        if (listener != null) {
                            listener.onFailed(ErrorCode.ILLEGAL_CONFIGURATION.code,
                                    ErrorCode.ILLEGAL_CONFIGURATION.name.getBytes());
                        }
                        return;
                    }

                    // The returned token goes under token and the caller's token under sign; the
                    // charge manager reads both back from these keys a few steps later, so these
                    // writes must come first.
                    PrefsStore.putPreference(AuthManager.this.context, "token", responseToken);
                    PrefsStore.putPreference(AuthManager.this.context, "sign", token);

                    dataEncrypted = object.optString("data");
                    if (dataEncrypted != null) {
                        // The data block is decrypted with the returned token, not the caller's
                        // token that encrypted the request's extra field.
                        String decryptedData = CipherUtil.decryptWithKey(responseToken, dataEncrypted);
                        JSONObject dataObject = new JSONObject(decryptedData);
                        // For example, product_num 3 and config_time 3600 give a retry limit of 3
                        // and a report interval of one hour.
                        maxFailedCount = dataObject.optInt("product_num", 0);
                        expiredTimeInSeconds = dataObject.optLong("config_time");

                        String qid = dataObject.optString("qid");
                        if (deviceIdCache.context != null) {
                            // qid is stored in both places read at the top of authorize: encrypted
                            // in preferences and through the file store.
                            PrefsStore.putPreference(deviceIdCache.context, "RBa8z", CipherUtil.encryptWithDefaultKey(qid));
                        }
                        new IdFileStore(deviceIdCache.context, "p190909").writeId(qid);

                        // Either list may be absent, which leaves its JSON null for the parsers
                        // below.
                        if (dataObject.has("item_list")) {
                            itemListJson = dataObject.getJSONArray("item_list").toString();
                        }
                        if (dataObject.has("group_list")) {
                            groupListJson = dataObject.getJSONArray("group_list").toString();
                        }
                    }

                    ChargeManager chargeManager = ChargeManager.SingletonHolder.getInstance();
                    chargeManager.appKey = (String) PrefsStore.getPreference(chargeManager.context, "token", "");
                    chargeManager.userId = (String) PrefsStore.getPreference(chargeManager.context, "sign", "");
                    // UsageReporter reads expirySeconds on each run to set its next delay.
                    chargeManager.expirySeconds = expiredTimeInSeconds;
                    chargeManager.maxRetries = maxFailedCount;
                    // Called only after the four fields above are set, so it works with the fresh
                    // values.
                    ChargeManager.SingletonHolder.getInstance().flushPending(token, responseToken);

                    Handler mainHandler = BeautifyManager.getInstance().mainHandler;
                    // The first report runs one interval after authorization. The delay is
                    // computed in long arithmetic, so 3600 seconds becomes 3,600,000 ms without
                    // int overflow, and a config_time of 0 schedules it at once.
                    mainHandler.postDelayed(new UsageReporter(AuthManager.this.context, mainHandler), expiredTimeInSeconds * 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFailed(ErrorCode.AUTH_SERVICE_EXCEPTION.code,
                                ErrorCode.AUTH_SERVICE_EXCEPTION.name.getBytes());
                    }
                    return;
                }

                /* 解析用户化获取的资源配置信息及解析色号数据 */
                UserConfigParser userConfigParser = new UserConfigParser();
                // Parsing runs only after the try block succeeds, and the user configs and themes
                // reach the listener before the effect cache and makeup assets are set up.
                userConfigParser.json = itemListJson;
                List<UserConfig> userConfigList = userConfigParser.parse();

                ThemeParser themeParser = new ThemeParser();
                themeParser.json = groupListJson;
                List<ThemeEntity> themeEntityList = themeParser.parseThemes();

                listener.onSuccess(userConfigList, themeEntityList);

                ColorConfigParser parser = new ColorConfigParser();
                parser.json = itemListJson;
                LinkedHashMap<Object, Object> configList = parser.parse();
                // The item map goes in through replaceCache and the group map is then merged on
                // top; ConfigFetchCallback only merges.
                EffectCache.replaceCache(configList);

                ProductGroupParser groupParser = new ProductGroupParser();
                groupParser.json = groupListJson;
                LinkedHashMap<Object, Object> groupList = groupParser.parse();
                EffectCache.mergeCache(groupList);

                /* 初始化素材包 */
                MakeupAssets.initMakeup(AuthManager.this.context, makeupAssets);
            }

            @Override
            public void onFailure(int statusCode, byte[] errorMessage) {
                String data = new String(errorMessage);
                String message = new String(errorMessage);
                ErrorCode error;
                // Status -1 and 500 both map to NETWORK_TIMEOUT; other 5xx codes such as 502 fall
                // through to SDK_INITIALIZATION_FAILED.
                if (statusCode == -1 || statusCode == 500) {
                    error = ErrorCode.NETWORK_TIMEOUT;
                    if (listener != null) {
                        listener.onFailed(error.code, error.name.getBytes());
                    }
                    return;
                }
                // The body is matched by substring. For example, a 400 whose body contains INVALID
                // DEVICE gives INVALID_DEVICE, while a 400 with any other body ends in the generic
                // failure below.
                if (statusCode == 400) {
                    if (message.contains("INVALID DEVICE")
                            || message.contains("INSUFFICIENT DEVICE")) {
                        error = ErrorCode.INVALID_DEVICE;
                        if (listener != null) {
                            listener.onFailed(error.code, error.name.getBytes());
                        }
                        return;
                    }
                }
                if (statusCode == 403) {
                    if (message.contains("INSUFFICIENT_BALANCE")) {
                        error = ErrorCode.INSUFFICIENT_BALANCE;
                        if (listener != null) {
                            listener.onFailed(error.code, error.name.getBytes());
                        }
                        return;
                    } else if (message.contains("LICENSE_NOT_FOUND")) {
                        error = ErrorCode.NOT_BIND_BUNDLEID;
                        if (listener != null) {
                            listener.onFailed(error.code, error.name.getBytes());
                        }
                        return;
                    }
                }
                // Reached for every status and body not matched above.
                error = ErrorCode.SDK_INITIALIZATION_FAILED;
                if (listener != null) {
                    listener.onFailed(error.code, error.name.getBytes());
                }
            }
        };

        k params = new k();
        params.a("sign", token);
        params.a("api_key", "YOUR_API_KEY");
        params.a("api_secret", "YOUR_API_SECRET");
        params.a("auth_msg", authMsg);
        params.a("version", "1");
        Map<String, Object> deviceObject = new HashMap<>();
        deviceObject.put("did", deviceId);
        deviceObject.put("internal_qid", internalQid);
        deviceObject.put("external_qid", externalQid);
        if (productName != null) {
            deviceObject.put("product_name", productName);
        }
        if (productColorNo != null) {
            deviceObject.put("product_colorno", productColorNo);
        }
        if (productBrand != null) {
            deviceObject.put("product_brand", productBrand);
        }
        if (productType != null) {
            deviceObject.put("product_type", productType);
        }
        if (productIdArray != null) {
            deviceObject.put("product_ids", productIdArray);
        }
        // The device state, with the ids and optional product filters, is serialized and then
        // encrypted with the caller's token to form the extra value.
        String stateString = new JSONObject(deviceObject).toString();
        String extra = CipherUtil.encryptPadded(token, stateString);
        params.a("extra", extra);

        // No extra headers are sent; the map is passed empty.
        HashMap<String, String> headerMap = new HashMap<>();

        MakeupRequests requests = MakeupRequests.getInstance();
        Context context = this.context;
        // Both wrappers receive dataListener, so the reply handling above runs when the queued
        // request completes.
        StringSuccessListener successListener = new StringSuccessListener(requests, dataListener);
        StringErrorListener errorListener = new StringErrorListener(requests, dataListener);
        HeaderStringRequest authRequest = new HeaderStringRequest(requests, "https://api-cn.faceplusplus.com/sdk/v5/auth",
                successListener, errorListener, headerMap);
        authRequest.m = params;
        RequestQueueHolder.getInstance(context).addToRequestQueue(authRequest);
    }

    /**
     * Maps an item type to the product_type name sent in the request; SHADING becomes shadow, and
     * null or any type without a case returns null.
     */
    public static String getTypeName(ItemType itemType) {
        String packageTypeName = null;
        if (itemType == null) {
            return null;
        }
        switch (itemType) {
            case LIPS:
                packageTypeName = "lipstick";
                break;
            case EYESHADOW:
                packageTypeName = "eyeshadow";
                break;
            case BLUSHER:
                packageTypeName = "blusher";
                break;
            case EYEBROW:
                packageTypeName = "eyebrow";
                break;
            case SHADING:
                packageTypeName = "shadow";
                break;
            case COSMETIC_LENSES:
                packageTypeName = "cosmetic_lenses";
                break;
            case FOUNDATION:
                packageTypeName = "foundation";
                break;
        }
        return packageTypeName;
    }
}
