package com.megvii.makeup.sdk.core.type;

/**
 * Native render results, one above the native codes: the native layer returns 0 on success and 1
 * when it finds no face.
 */
public final class NativeResult {
    public static final int NO_FACE = 2;

    private NativeResult() {
    }
}
