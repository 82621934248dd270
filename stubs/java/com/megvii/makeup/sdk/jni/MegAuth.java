// Stand-in for the Megvii makeup SDK's native licence check (com.megvii.makeup.sdk.jni.MegAuth, part of
// the device .so that can't be had). It builds no device context and refuses every licence, so the
// SDK's authorization never succeeds.
package com.megvii.makeup.sdk.jni;

public class MegAuth {
    private MegAuth() {
    }

    /** The auth message for the licence server: none without the native library. */
    public static String nativeGetContext(String uuid, String version) {
        return "";
    }

    /** Installs a licence from the licence server: always refused. */
    public static boolean nativeSetLicence(String licence) {
        return false;
    }
}
