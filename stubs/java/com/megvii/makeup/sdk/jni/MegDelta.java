// Stand-in for the Megvii makeup SDK's native cipher (com.megvii.makeup.sdk.jni.MegDelta, part of the
// device .so that can't be had). Without it nothing is encrypted or decoded: every call gives an
// empty result.
package com.megvii.makeup.sdk.jni;

public class MegDelta {
    private MegDelta() {
    }

    /** Encrypts with the native cipher: nothing here. */
    public static byte[] e(String key, byte[] data) {
        return new byte[0];
    }

    /** Decrypts with the native cipher: nothing here. */
    public static byte[] d(String key, byte[] data) {
        return new byte[0];
    }

    /** Decodes the SDK's model and template data: nothing here. */
    public static byte[] mgde(String key, byte[] data) {
        return new byte[0];
    }
}
