/*
 * Broadcast receiver with a public no-argument constructor for the system to create; onReceive
 * leaves every delivered intent unhandled.
 */
package com.galvania.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    public MyReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
