package com.megvii.makeup.sdk.render.process;

import com.megvii.makeup.sdk.core.type.BeautyType;

/**
 * The native beautify type that BeautifyManager sets for each effect level, one above the native
 * 0-based type: the same parts as BeautyType, plus the shading highlight (OPACITY).
 */
public final class ProcessKind {
    /** Lips. */
    public static final int BASE = BeautyType.LIPS;
    /** Blusher. */
    public static final int LIP = BeautyType.BLUSHER;
    /** Eyeshadow. */
    public static final int TONE = BeautyType.EYESHADOW;
    /** Eyebrow. */
    public static final int MODEL = BeautyType.EYEBROW;
    /** Shading (shade). */
    public static final int SHADING = BeautyType.SHADING;
    /** Cosmetic lenses. */
    public static final int EYEBROW = BeautyType.CONTACTS;
    /** Foundation. */
    public static final int CONTOUR = BeautyType.FOUNDATION;
    /** Shading highlight. */
    public static final int OPACITY = 8;

    private ProcessKind() {
    }
}
