/*
 * Reports whether the QQ package is installed by asking the caller's PackageManager for its info;
 * NameNotFoundException means absent, so false.
 */
package com.galvania.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the QQ client is installed. */
public class ShareUtils {

    public static boolean isQQClientAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
