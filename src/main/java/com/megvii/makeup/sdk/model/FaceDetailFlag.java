/*
 * Names face regions and landmark display modes as single-bit flags, so several can be combined
 * into one int mask with bitwise OR and tested with AND.
 */
package com.megvii.makeup.sdk.model;

public enum FaceDetailFlag {
    MGF_FACE_DETAIL_HAIRLINE(0x1),
    MGF_FACE_DETAIL_LEFT_EYEBROW(0x2),
    MGF_FACE_DETAIL_RIGHT_EYEBROW(0x4),
    MGF_FACE_DETAIL_LEFT_EYE(0x8),
    MGF_FACE_DETAIL_RIGHT_EYE(0x10),
    MGF_FACE_DETAIL_NOSE_MIDLINE(0x20),
    MGF_FACE_DETAIL_NOSE(0x40),
    MGF_FACE_DETAIL_MOUTH(0x80),
    MGF_FACE_DETAIL_CONTOUR(0x100),
    MGF_FACE_DETAIL_FACE_MIDLINE(0x200),
    MGF_SHOW_81_LMK(0x400),
    MGF_SHOW_DENSE_LMK(0x800);

    /**
     * value is public and not final, and toString switches on it, so reassigning value changes the
     * label.
     */
    public int value;

    FaceDetailFlag(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Each declared constant has its own case, so the default branch is reached only if value
        // has been reassigned to an unlisted number.
        switch (this.value) {
            case 0x1:
                return "Hair Line.";
            case 0x2:
                return "Left Eyebrow";
            case 0x4:
                return "Right Eyebrow";
            case 0x8:
                return "Left Eye";
            case 0x10:
                return "Right Eye";
            case 0x20:
                return "Nose Mid Line";
            case 0x40:
                return "Nose";
            case 0x80:
                return "Mouth";
            case 0x100:
                return "Contour";
            case 0x200:
                return "Face Midline";
            case 0x400:
                return "Lmk 81";
            case 0x800:
                return "Dense Lmk";
            default:
                return "Failure";
        }
    }
}
