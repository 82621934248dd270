package com.galvania.tools.camear;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Opens the front camera (the back one when there is none), previews NV21 frames into a
 * SurfaceTexture, and keeps the latest frame in mDataCache under lock for the renderer.
 */
public class CameraManager implements Camera.PreviewCallback {
    private static final String TAG = "CameraManager";
    /** The frame size the makeup renderer works at (CameraRender.mRenderW x mRenderH). */
    private static final int WANTED_WIDTH = 1920;
    private static final int WANTED_HEIGHT = 1080;

    public Camera mCamera;
    /** The latest preview frame, read and written under lock. */
    public byte[] mDataCache;
    public final Lock lock = new ReentrantLock();
    /** How far the frame must turn clockwise to be upright: the camera's orientation. */
    public int Angle;
    public int cameraWidth = WANTED_WIDTH;
    public int cameraHeight = WANTED_HEIGHT;

    private boolean isFront;
    private Camera.PreviewCallback detectCallback;

    public CameraManager(Context context) {
    }

    public boolean getIsFront() {
        return isFront;
    }

    /** Frames go to mDataCache and then to {@code callback}. */
    public void actionDetect(Camera.PreviewCallback callback) {
        detectCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(this);
        }
    }

    public void startPreview(SurfaceTexture surfaceTexture) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview", e);
        }
    }

    /** Opens the camera; mCamera stays null when there is none or it can't be had. */
    public void openCamera() {
        if (mCamera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        int id = count > 0 ? 0 : -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        try {
            if (id >= 0) {
                Camera.getCameraInfo(id, info);
                mCamera = Camera.open(id);
                isFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                Angle = info.orientation;
            } else {
                mCamera = Camera.open();
                isFront = false;
                Angle = 90;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "open", e);
            mCamera = null;
            return;
        }
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            cameraWidth = size.width;
            cameraHeight = size.height;
        }
        parameters.setPreviewSize(cameraWidth, cameraHeight);
        parameters.setPreviewFormat(ImageFormat.NV21);
        mCamera.setParameters(parameters);
    }

    public void closeCamera() {
        if (mCamera == null) {
            return;
        }
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        lock.lock();
        try {
            if (mDataCache == null || mDataCache.length != data.length) {
                mDataCache = new byte[data.length];
            }
            System.arraycopy(data, 0, mDataCache, 0, data.length);
        } finally {
            lock.unlock();
        }
        if (detectCallback != null) {
            detectCallback.onPreviewFrame(data, camera);
        }
    }

    /** The wanted size if offered, else the offered size nearest to it in area. */
    private static Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        long wanted = (long) WANTED_WIDTH * WANTED_HEIGHT;
        for (Camera.Size size : sizes) {
            if (size.width == WANTED_WIDTH && size.height == WANTED_HEIGHT) {
                return size;
            }
            if (best == null || Math.abs((long) size.width * size.height - wanted)
                    < Math.abs((long) best.width * best.height - wanted)) {
                best = size;
            }
        }
        return best;
    }
}
