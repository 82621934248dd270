package com.galvania.net;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galvania.AppRun;
import com.galvania.utils.SPutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * An access token about to expire: NetService first refreshes it through
 * POST /public/oauth/access-token, stores the new tokens, then sends the request with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void expiringTokenIsRefreshedBeforeTheRequest() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> login = AppRun.server().login("13800000001");
        String oldAccess = (String) login.get("accessToken");
        String oldRefresh = (String) login.get("refreshToken");
        SPutils.save(context, "accessToken", oldAccess);
        SPutils.save(context, "refreshToken", oldRefresh);
        SPutils.saveTokenTime(context, System.currentTimeMillis() + 10_000);
        SPutils.saveRefreshTokenTime(context, System.currentTimeMillis() + 86_400_000L);

        String[] result = new String[1];
        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/user/brief-info-v2")
                .addHeaderToken()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, String data) {
                        result[0] = success ? data : "failed: " + errorMsg;
                    }
                }, String.class);
        AppRun.until("the request", () -> result[0] != null);

        String newAccess = (String) SPutils.get(context, "accessToken", "");
        assertNotEquals(oldAccess, newAccess);
        assertNotEquals(oldRefresh, SPutils.get(context, "refreshToken", ""));
        assertTrue(SPutils.getTokenTime(context) > System.currentTimeMillis() + 50_000);
        // the request went out with the new token, which the server knows for this user
        assertTrue(result[0], result[0].contains("13800000001"));
    }
}
