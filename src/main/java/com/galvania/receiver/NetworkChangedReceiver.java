/*
 * On each broadcast it asks ConnectivityManager for the active network and toasts only when there
 * is none or it is not connected; it keeps no state.
 */
package com.galvania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvania.utils.ToastUtil;

/**
 * 网络监听: tells the user when a connectivity change leaves the device offline.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager counts as offline, so the toast still shows.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtil.showShort(context, "网络连接已断开，请检查网络设置");
        }
    }
}
