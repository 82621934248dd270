/*
 * Reports whether the app holds WRITE_EXTERNAL_STORAGE. On API 23 and newer it uses
 * Context.checkSelfPermission. On older releases it uses PackageManager.checkPermission with the
 * app's own package name.
 */
package com.megvii.makeup.sdk.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionUtil {
    public static boolean hasWriteStoragePermission(final Context context) {
        boolean hasPermission;
        if (Build.VERSION.SDK_INT >= 23) {
            hasPermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            hasPermission = context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }

        return hasPermission;
    }
}
