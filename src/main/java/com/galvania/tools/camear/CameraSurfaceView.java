package com.galvania.tools.camear;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.galvania.tools.SensorEventUtil;

/**
 * The camera screen's GL view: CameraRender draws each preview frame on request.
 */
public class CameraSurfaceView extends GLSurfaceView {

    /** How the renderer reaches the GL thread. */
    public interface RequestRenderListener {
        void runOnRenderThread(Runnable runnable);

        void startRequestRender();
    }

    private CameraRender render;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager, SensorEventUtil sensorUtil) {
        render = new CameraRender(getContext(), cameraManager, sensorUtil);
        setEGLContextClientVersion(2);
        setRenderer(render);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        render.setRequestRenderListener(new RequestRenderListener() {
            @Override
            public void runOnRenderThread(Runnable runnable) {
                queueEvent(runnable);
            }

            @Override
            public void startRequestRender() {
                requestRender();
            }
        });
    }

    public updateLitstener getmUpdateLitstener() {
        return render;
    }

    /** Frees the GL objects and the SDK resources; the next surface change sets them up again. */
    @Override
    public void onPause() {
        if (render != null) {
            render.deleteTextures(this);
            render.onDestroy();
        }
        super.onPause();
    }
}
