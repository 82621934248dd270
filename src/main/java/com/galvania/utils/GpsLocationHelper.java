package com.galvania.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location fix through AMap: createLocationConfig sets up a client for one high-accuracy fix,
 * setOnLocationCallback starts it, and the callback receives the result (an error code of 0 is
 * success). The client is released after that fix, or when a new configuration replaces one that
 * was never started.
 */
public class GpsLocationHelper {

    public interface OnLocationCallback {
        void currentLocation(AMapLocation location);
    }

    private static final GpsLocationHelper INSTANCE = new GpsLocationHelper();
    private AMapLocationClient client;

    public static GpsLocationHelper getInstance() {
        return INSTANCE;
    }

    public GpsLocationHelper createLocationConfig(Context context) {
        release(client);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(option);
        return this;
    }

    public void setOnLocationCallback(OnLocationCallback callback) {
        AMapLocationClient current = client;
        if (current == null) {
            return;
        }
        // A started fix keeps its own client, so screens that ask at the same time each get theirs.
        client = null;
        current.setLocationListener(location -> {
            release(current);
            if (callback != null) {
                callback.currentLocation(location);
            }
        });
        current.startLocation();
    }

    private static void release(AMapLocationClient c) {
        if (c != null) {
            c.stopLocation();
            c.onDestroy();
        }
    }
}
