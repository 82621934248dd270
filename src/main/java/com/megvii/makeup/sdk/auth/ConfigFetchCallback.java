/*
 * Handles the reply to a configuration pull by decrypting its data block with the returned token
 * and turning item_list into user configs for an AuthListener. Unlike the authorization reply, it
 * installs no license and reads no group list, so the listener gets an empty theme list. The color
 * configs are merged into the existing effect cache rather than replacing it. Failures map to one
 * of two pull-config error codes, chosen by a missing token, bad JSON or the HTTP status.
 */
package com.megvii.makeup.sdk.auth;

import android.text.TextUtils;

import com.megvii.makeup.sdk.config.ThemeEntity;
import com.megvii.makeup.sdk.config.UserConfig;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.listener.AuthListener;
import com.megvii.makeup.sdk.listener.DataListener;
import com.megvii.makeup.sdk.model.CipherUtil;
import com.megvii.makeup.sdk.model.ErrorCode;
import com.megvii.makeup.sdk.parser.ColorConfigParser;
import com.megvii.makeup.sdk.parser.UserConfigParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetchCallback implements DataListener {
    final AuthManager authManager;

    final AuthListener listener;

    public ConfigFetchCallback(AuthManager authManager, AuthListener listener) {
        this.authManager = authManager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        String responseToken;
        String data;
        String dataEncrypted;

        try {
            JSONObject object = new JSONObject(string);
            responseToken = object.optString("token");
            // An empty or missing token is reported as illegal parameters, and the cache is not
            // touched.
            if (TextUtils.isEmpty(responseToken)) {
                if (listener != null) {
                    listener.onFailed(ErrorCode.PULL_CONFIG_ILLEGAL_PARAMETERS.code,
                            ErrorCode.PULL_CONFIG_ILLEGAL_PARAMETERS.name.getBytes());
                }
                return;
            }

            dataEncrypted = object.optString("data");
            if (dataEncrypted != null) {
                String decryptedData = CipherUtil.decryptWithKey(responseToken, dataEncrypted);
                JSONObject dataObject = new JSONObject(decryptedData);
                // When item_list is absent nothing is parsed, and the listener gets no callback of
                // either kind.
                if (dataObject.has("item_list")) {
                    data = dataObject.getJSONArray("item_list").toString();

                    UserConfigParser parser = new UserConfigParser();
                    parser.json = data;
                    List<UserConfig> userConfigList = parser.parse();
                    // The listener is notified before the cache merge below.
                    listener.onSuccess(userConfigList, new ArrayList<ThemeEntity>());

                    ColorConfigParser configParser = new ColorConfigParser();
                    configParser.json = data;
                    LinkedHashMap<Object, Object> configList = configParser.parse();
                    EffectCache.mergeCache(configList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(ErrorCode.PULL_CONFIG_SERVICE_EXCEPTION.code,
                        ErrorCode.PULL_CONFIG_SERVICE_EXCEPTION.name.getBytes());
            }
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, byte[] errorMessage) {
        String data = new String(errorMessage);
        // -1 and every status from 500 up count as a service exception; any other code, such as
        // 400 or 403, is treated as illegal parameters, and the body is not read.
        if (statusCode == -1 || statusCode >= 500) {
            if (listener != null) {
                listener.onFailed(ErrorCode.PULL_CONFIG_SERVICE_EXCEPTION.code,
                        ErrorCode.PULL_CONFIG_SERVICE_EXCEPTION.name.getBytes());
            }
            return;
        }
        if (listener != null) {
            listener.onFailed(ErrorCode.PULL_CONFIG_ILLEGAL_PARAMETERS.code,
                    ErrorCode.PULL_CONFIG_ILLEGAL_PARAMETERS.name.getBytes());
        }
    }
}
