/*
 * Holds pointCount landmarks as interleaved x, y floats, two per point.
 */
package com.megvii.makeup.sdk.model;

public final class LandmarkBuffer {

    public float[] points = null;
    public int pointCount = 0;

    LandmarkBuffer(int count) {
        pointCount = count;
        points = new float[pointCount * 2];
    }
}
