package com.megvii.makeup.sdk.effect;

/**
 * The makeup categories, as the effect level of a config (1-based, in the order of the
 * FacePPManager.MAKEUP_* params: lips, blusher, eyeshadow, eyebrow, shading, lenses, foundation).
 */
public final class MakeupType {
    public static final int LIPSTICK = 1;
    public static final int BLUSHER = 2;
    public static final int EYESHADOW = 3;
    public static final int EYEBROW = 4;
    public static final int SHADOW = 5;
    public static final int COSMETIC_LENSES = 6;
    public static final int FOUNDATION = 7;

    /** The level whose strength follows BeautifyManager.blendValue rather than a straight scale. */
    public static final int CURVED_STRENGTH = EYESHADOW;

    // The same levels under the names BeautifyManager uses.
    public static final int TYPE_ZERO = LIPSTICK;
    public static final int TYPE_ONE = BLUSHER;
    public static final int TYPE_THREE = EYESHADOW;
    public static final int TYPE_FOUR = EYEBROW;
    public static final int TYPE_FIVE = SHADOW;
    public static final int TYPE_SIX = COSMETIC_LENSES;
    public static final int TYPE_SEVEN = FOUNDATION;

    private MakeupType() {
    }

    /** All levels in order, so that values()[n - 1] is level n. */
    public static int[] values() {
        return new int[]{LIPSTICK, BLUSHER, EYESHADOW, EYEBROW, SHADOW, COSMETIC_LENSES, FOUNDATION};
    }
}
