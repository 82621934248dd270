// Stand-in for UMeng analytics (com.umeng.umsdk:common): the served AAR's classes fail bytecode
// verification on the JDK that runs Robolectric, and analytics is an outside host. Events are
// only written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
        Log.d(TAG, "sign in " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.d(TAG, "sign in " + provider + " " + userId);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }
}
