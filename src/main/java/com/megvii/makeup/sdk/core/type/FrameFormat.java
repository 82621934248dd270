package com.megvii.makeup.sdk.core.type;

/**
 * The kind of frame given to the native renderer, one above the native 0-based format.
 */
public final class FrameFormat {
    /** An NV21 camera preview frame. */
    public static final int PREVIEW = 1;
    /** A bitmap. */
    public static final int BITMAP = 2;

    private FrameFormat() {
    }
}
