package com.megvii.makeup.sdk.core.type;

/**
 * The makeup part a beautify param applies to. The values are one above the native layer's
 * 0-based types.
 */
public final class BeautyType {
    public static final int LIPS = 1;
    public static final int BLUSHER = 2;
    public static final int EYESHADOW = 3;
    public static final int EYEBROW = 4;
    public static final int SHADING = 5;
    public static final int CONTACTS = 6;
    public static final int FOUNDATION = 7;

    private BeautyType() {
    }
}
