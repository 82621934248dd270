package com.galvania.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts for the whole app. createToast keeps the application context, so showShort(String)
 * works where no context is at hand. One text toast is reused, so a new message replaces the one
 * on screen instead of queueing behind it. Calls from other threads are posted to the main thread.
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Toast toast;

    public static void createToast(Context context, String text) {
        appContext = context.getApplicationContext();
        toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(appContext, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /** Shows text in the given layout: the first TextView of the layout receives it. */
    public static void showCustomToast(Context context, int layoutRes, String text) {
        runOnMain(() -> {
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            TextView textView = firstTextView(view);
            if (textView != null) {
                textView.setText(text);
            }
            Toast custom = new Toast(context.getApplicationContext());
            custom.setView(view);
            custom.setDuration(Toast.LENGTH_SHORT);
            custom.setGravity(Gravity.CENTER, 0, 0);
            custom.show();
        });
    }

    private static void show(Context context, String msg, int duration) {
        // An empty message has nothing to show; a missing context means createToast never ran.
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        runOnMain(() -> {
            if (toast == null) {
                if (appContext == null) {
                    appContext = app;
                }
                toast = Toast.makeText(appContext, msg, duration);
            } else {
                toast.setText(msg);
                toast.setDuration(duration);
            }
            toast.show();
        });
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
