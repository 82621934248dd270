package com.galvania.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Repeat-tap guards, the network check and closing the soft keyboard. */
public class AppUtils {

    private static final long FAST_CLICK_MS = 500;
    /** Far enough in the past that the first tap always passes. */
    private static long lastClickTime = Long.MIN_VALUE / 2;
    private static long lastCustomClickTime = Long.MIN_VALUE / 2;

    /** True for a tap within 500 ms of the last accepted one, which the caller then drops. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Like isFastDoubleClick with its own window of ms milliseconds and its own last time. */
    public static synchronized boolean isFastDoubleCUstClick(long ms) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastCustomClickTime < ms) {
            return true;
        }
        lastCustomClickTime = now;
        return false;
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void closeSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
