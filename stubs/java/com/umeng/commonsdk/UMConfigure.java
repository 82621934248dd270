// Stand-in for UMeng's common SDK set-up (com.umeng.umsdk:common; see MobclickAgent): nothing to
// configure, as no UMeng host is reached.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
