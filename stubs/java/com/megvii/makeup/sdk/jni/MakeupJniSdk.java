// Stand-in for the Megvii makeup SDK's native renderer (com.megvii.makeup.sdk.jni.MakeupJniSdk, a JNI
// library shipped as a device .so that can't be had). It holds no models and renders nothing: no
// handle is ever created, every frame reports "no face" so the camera image passes through
// unchanged, every beautify setting reports failure, and the key getters give no keys (the key
// alphabet is a plain stand-in string).
package com.megvii.makeup.sdk.jni;

import android.content.Context;
import android.graphics.Bitmap;

public class MakeupJniSdk {
    /** The native code for a frame with no face in it. */
    private static final int NO_FACE = 1;
    /** The native code for a call that failed. */
    private static final int FAILED = -1;

    private static final MakeupJniSdk PRIMARY = new MakeupJniSdk();
    private static final MakeupJniSdk SECONDARY = new MakeupJniSdk();

    public static MakeupJniSdk getPrimaryInstance() {
        return PRIMARY;
    }

    public static MakeupJniSdk getSecondaryInstance() {
        return SECONDARY;
    }

    public boolean nativeCreateHandle(Context context, byte[] detectModel, byte[] denseModel, byte[] beautifyModel,
                                      int width, int height, int rotation) {
        return false;
    }

    public int nativeReleaseHandle() {
        return 0;
    }

    public int nativeResetHandle(int width, int height, int rotation) {
        return FAILED;
    }

    public int nativeResetFaceTracker() {
        return FAILED;
    }

    public int nativeFaceRenderRealtime(byte[] frame, int format, int width, int height, boolean lips,
                                        boolean blusher, boolean eyeshadow, boolean eyebrow, boolean shading,
                                        boolean contacts, boolean foundation, boolean extraOne, boolean extraTwo,
                                        int cameraIndex) {
        return NO_FACE;
    }

    public int nativeFaceRenderPostprocessing(Bitmap input, int format, Bitmap output, boolean lips,
                                              boolean blusher, boolean eyeshadow, boolean eyebrow, boolean shading,
                                              boolean contacts, boolean foundation, boolean extraOne,
                                              boolean extraTwo, boolean extraThree) {
        return NO_FACE;
    }

    public int nativeFaceSegmentRealtime(byte[] frame, int format, int width, int height, int rotation,
                                         byte[] segment) {
        return FAILED;
    }

    public int nativeFaceBlurRealtime(byte[] segment, int width, int height, int inTexture, int outTexture) {
        return FAILED;
    }

    public int nativeFaceLightRealtime(int width, int height, int inTexture, int outTexture) {
        return FAILED;
    }

    public int nativeBeautifySetParam(BeautifyEntity entity, Bitmap[] first, Bitmap[] second, Bitmap[] third,
                                      Bitmap[] fourth, float[] points, int pointCount) {
        return FAILED;
    }

    public int nativeBeautifyTransparency(BeautifyEntity entity) {
        return FAILED;
    }

    public int nativeBeautifySplit(float first, int firstSign, float second, int secondSign) {
        return FAILED;
    }

    public int nativeBeautifyBlur(float strength) {
        return FAILED;
    }

    public int nativeOpenBeautifyDenoise(float strength) {
        return FAILED;
    }

    public int nativeOpenBeautifyBrightness(boolean open) {
        return FAILED;
    }

    public int nativeSetBeautifyLog(boolean open) {
        return FAILED;
    }

    public int nativeSetBeautifyFilter(boolean open, String filterPath) {
        return FAILED;
    }

    public int nativeSetBeautifySmartLight(String modelPath) {
        return FAILED;
    }

    public int nativeLoadBlurResources(byte[] resources) {
        return FAILED;
    }

    /** The native layer's key for its model data: none here. */
    public String nativeGetBeautyRemoveLog() {
        return "";
    }

    /** The native layer's key for locally stored values: none here. */
    public String nativeGetBeautyRemoveSpeckles() {
        return "";
    }

    /** The native layer's key alphabet for request keys: a device string, as the library gives one. */
    public String nativeGetBeautyChatty() {
        return "0123456789abcdefghijklmnopqrstuvwxyz";
    }
}
