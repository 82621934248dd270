/*
 * Drives NetService's token refresh against the server from AppRun, writing tokens and their
 * expiry times straight into SPutils before each request. The first test checks that refreshed
 * tokens are stored and then used. The second plants a refresh token the server never issued and
 * checks that the session is wiped and the login screen opens. The third removes the active
 * network and checks that a request is still answered while the stored tokens stay unchanged.
 * Screens opened by one test are closed in tearDown so they cannot leak into the next.
 */
package com.galvania.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvania.AppRun;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.me.set.SettingActivity;
import com.galvania.utils.SPutils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * An access token about to expire: NetService first refreshes it through
 * POST /public/oauth/access-token, stores the new tokens, then sends the request with the new one.
 * A refresh the server refuses ends the session and opens the login screen for a new login; one
 * that can't reach the server keeps the session and answers the requests that waited for it.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void expiringTokenIsRefreshedBeforeTheRequest() {
        Context context = RuntimeEnvironment.getApplication();
        // Logging in directly on the server gives the test the old token pair to compare against
        // after the refresh.
        Map<String, Object> login = AppRun.server().login("13800000001");
        String oldAccess = (String) login.get("accessToken");
        String oldRefresh = (String) login.get("refreshToken");
        SPutils.save(context, "accessToken", oldAccess);
        SPutils.save(context, "refreshToken", oldRefresh);
        // An access token that expires in 10 seconds counts as about to expire, so a refresh comes
        // first. The refresh token stays valid for a day, so the refresh is allowed.
        SPutils.saveTokenTime(context, System.currentTimeMillis() + 10_000);
        SPutils.saveRefreshTokenTime(context, System.currentTimeMillis() + 86_400_000L);

        // A one-element array lets the anonymous callback write a result, since it can only
        // capture effectively final locals.
        String[] result = new String[1];
        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/user/brief-info-v2")
                .addHeaderToken()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, String data) {
                        // A failure fills the same slot with a prefix, so the wait ends either way
                        // and the final assert message shows the error.
                        result[0] = success ? data : "failed: " + errorMsg;
                    }
                }, String.class);
        // The answer arrives asynchronously, so until polls until the slot is filled.
        AppRun.until("the request", () -> result[0] != null);

        String newAccess = (String) SPutils.get(context, "accessToken", "");
        assertNotEquals(oldAccess, newAccess);
        assertNotEquals(oldRefresh, SPutils.get(context, "refreshToken", ""));
        // The new expiry lies more than 50 seconds ahead, so it must come from the refresh answer
        // and not from the 10 seconds written above.
        assertTrue(SPutils.getTokenTime(context) > System.currentTimeMillis() + 50_000);
        // the request went out with the new token, which the server knows for this user
        assertTrue(result[0], result[0].contains("13800000001"));
    }

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    /** Settings, as the Me tab opens it: it asks for the user's profile with the stored token. */
    private static SettingActivity settings(Context context) {
        // The test makes no request itself: the screen's own profile request, made with the
        // expiring token, is what starts the refresh.
        return AppRun.start(SettingActivity.class, new Intent(context, SettingActivity.class)
                .putExtra("status", 0).putExtra("havepsw", false));
    }

    @Test
    public void refusedRefreshClearsTheSessionAndAsksForANewLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // signIn leaves a working session. Replacing only the refresh token makes the server
        // refuse the refresh, instead of it failing on the network.
        AppRun.signIn("13800000002");
        SPutils.save(context, "refreshToken", "a-token-the-server-never-gave");
        SPutils.saveTokenTime(context, System.currentTimeMillis() + 10_000);

        SettingActivity refused = settings(context);
        // Waits for the LoginActivity that the refused refresh starts from the settings screen.
        LoginActivity login = AppRun.next(refused, LoginActivity.class);
        assertEquals("登陆异常，请重新登陆", ShadowToast.getTextOfLatestToast());
        // The default "x" tells a stored empty string from a missing key: the session is cleared
        // by saving empty tokens and a token time of -1.
        assertEquals("", SPutils.get(context, "accessToken", "x"));
        assertEquals("", SPutils.get(context, "refreshToken", "x"));
        assertEquals(-1L, SPutils.getTokenTime(context));
        // The profile request never succeeded, so the phone number never reached the settings
        // screen.
        assertFalse(AppRun.shows(refused, "13800000002"));
    }

    @Test
    public void refreshWithoutANetworkKeepsTheSessionAndAnswersTheWaitingRequest() {
        Context context = RuntimeEnvironment.getApplication();
        AppRun.signIn("13800000003");
        String access = (String) SPutils.get(context, "accessToken", "");
        String refresh = (String) SPutils.get(context, "refreshToken", "");
        SPutils.saveTokenTime(context, System.currentTimeMillis() + 10_000);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The current network info is kept so that finally can restore it. Setting null leaves the
        // app with no active network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        String[] waiting = new String[1];
        try {
            // Both callbacks write the same slot, so the wait below ends on whichever answer comes
            // first.
            for (int i = 0; i < 2; i++) { // the first starts the refresh, the second waits for it
                NetService.create(context).get()
                        .addUrl("https://api.shop.example/app/user/brief-info-v2")
                        .addHeaderToken()
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String errorMsg, String data) {
                                waiting[0] = success ? data : "failed: " + errorMsg;
                            }
                        }, String.class);
            }
            AppRun.until("the waiting request's answer", () -> waiting[0] != null);
        } finally {
            // Restoring in finally keeps later tests online even if the wait times out.
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        }
        // A refresh that could not reach the server leaves both stored tokens exactly as they
        // were.
        assertEquals(access, SPutils.get(context, "accessToken", ""));
        assertEquals(refresh, SPutils.get(context, "refreshToken", ""));
    }
}
