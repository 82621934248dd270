/*
 * Checks for three map apps by package name through the application-wide context, so callers need
 * no context of their own; every public check shares one private lookup.
 */
package com.galvania.utils;

import android.content.pm.PackageManager;

import com.galvania.base.ZfcApplication;

/** Which map apps are installed, for the navigation choice. */
public class MapUtil {

    public static boolean isBaiduMapInstalled() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isGdMapInstalled() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled("com.tencent.map");
    }

    private static boolean isInstalled(String packageName) {
        try {
            // The lookup succeeds only for an installed package; otherwise NameNotFoundException
            // is thrown and becomes false.
            ZfcApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
