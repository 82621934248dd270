/*
 * Reports connectivity from ConnectivityManager's active network and the system airplane-mode
 * setting. getConnectionState yields -1, 0 or 1; getNetworkStatus maps that to 0-3, and only for a
 * connected state does it query the network type. isNetworkAvailable treats every nonzero status
 * as available, so airplane mode counts as available.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络连接判断
 */
public final class NetworkState {
    /**
    * 判断网络链接状态
    * @param context Context
    * @return true 有网络或处于飞行状态 false 没有网络
    */
    public static boolean isNetworkAvailable(Context context) {
        int network = getNetworkStatus(context);
        // Status 3 (airplane mode) also returns true here.
        if (network != 0)
            return true;
        return false;
    }

    /**
     * 0 : 没有网络
     * 1 : WIFI 网络
     * 2 : MOBILE 网络
     * 3 : 飞行状态
     */
    private static int getNetworkStatus(Context context) {
        int netWorkType = 0;
        int state = getConnectionState(context);
        if (state == 1) {
            // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, maps to 0
            // here, so isNetworkAvailable returns false.
            netWorkType = getActiveNetworkType(context);
        } else if (state == 0) {
            netWorkType = 0;
        } else if (state == -1) {
            netWorkType = 3;
        }
        return netWorkType;
    }

    /**
    * 获取当前网络连接状态
    * 0 为不可用
    * 1 为可用
    * -1 飞行模式
    * @param context Context
    * @return int 网络连接状态
    */
    private static int getConnectionState(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo information = connectivity.getActiveNetworkInfo();
        // Airplane mode is checked before the connection state, so it returns -1 even while Wi-Fi
        // is connected.
        String airplaneMode = Settings.System.getString(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON);
        if (airplaneMode != null && airplaneMode.equalsIgnoreCase("1")) {
            //飞行模式
            return -1;
        }
        if (information != null && information.isConnected()) {
            return 1;
        } else {
            return 0;
        }
    }

    private static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null) {

            int netType = activeNetInfo.getType();
            NetworkInfo.State state = activeNetInfo.getState();

            // Both the type and the CONNECTED state must match; any other combination falls
            // through to 0.
            if (netType == ConnectivityManager.TYPE_WIFI && state == NetworkInfo.State.CONNECTED) {
                //WIFI
                return 1;
            } else if (netType == ConnectivityManager.TYPE_MOBILE && state == NetworkInfo.State.CONNECTED) {
                //2G/3G/4G
                return 2;
            }
        }
        return 0;
    }

}
