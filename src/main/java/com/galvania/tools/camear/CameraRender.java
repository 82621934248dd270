/*
 * Renders the camera preview with the face makeup SDK applied and adjusts the SDK's makeup
 * settings. Each NV21 preview frame from onPreviewFrame is posted to the GL thread, where
 * updateTexture converts it into mFrontTexture, and a redraw is requested. onDrawFrame draws that
 * texture through mCameraMatrix, then, holding the camera manager's lock, passes the cached
 * preview bytes to FacePPManager.processPreview, which writes into one of two output textures used
 * in turn. The chosen texture is drawn to the screen with a quad that sceenAutoFit sizes to the
 * surface. onSurfaceChanged must run first, because it creates the textures, the framebuffer and
 * the SDK resources that drawing uses.
 */
package com.galvania.tools.camear;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import com.megvii.makeup.sdk.FacePPManager;
import com.megvii.makeup.sdk.config.Item;
import com.megvii.makeup.sdk.config.ItemType;
import com.galvania.tools.Constant;
import com.galvania.tools.SensorEventUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraRender implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback,updateLitstener{
    /**
     * Quad positions start from OpenglUtil.CUBE and are rewritten by sceenAutoFit whenever the
     * surface is rebuilt.
     */
    private final FloatBuffer mVertexBuffer;
    private final FloatBuffer mTextureBuffer;
    /**
     * Two output textures of mRenderW x mRenderH; processPreview writes into the one at
     * current_out_tex_idx.
     */
    private int[] mOutTextureId;
    private Context mContext;
    /**
     * RGBA texture of render size that receives the converted NV21 frame and is the input to
     * mCameraMatrix.
     */
    private int mFrontTexture;
    private CameraManager mCameraManager;
    private int mWidth;//用于onSurfaceChange的时候的屏幕宽高
    private int mHeight;//用于onSurfaceChange的时候的屏幕宽高
    private SurfaceTexture mSurfaceTexture;
    private CameraSurfaceView.RequestRenderListener requestRenderListener;
    private int current_out_tex_idx = 0;
    private SensorEventUtil sensorUtil;
    private ICameraMatrix mCameraMatrix;
    private ImageMatrix mImageMatrix;
    /**
     * Render size for every texture, framebuffer and SDK resource, independent of the screen size
     * held in mWidth and mHeight.
     */
    public int mRenderW = 1920;
    public int mRenderH = 1080;
    /**
     * Set only by update for LIPS; updateAp reads it.
     */
    private Item mitem;

    public CameraRender(Context context, CameraManager mCameraManager, SensorEventUtil sensorUtil) {
        this.mContext = context;
        this.mCameraManager = mCameraManager;
        mCameraMatrix = new ICameraMatrix(context);
        mImageMatrix = new ImageMatrix(context);
        this.sensorUtil = sensorUtil;
        // Four bytes per float, direct and in native order, as GL reads the buffer from native
        // memory.
        mVertexBuffer = ByteBuffer.allocateDirect(OpenglUtil.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        System.out.println("native order is " + ByteOrder.nativeOrder());
        (mVertexBuffer.put(OpenglUtil.CUBE)).position(0);
        mTextureBuffer = ByteBuffer.allocateDirect(OpenglUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        (mTextureBuffer.put(OpenglUtil.TEXTURE_NO_ROTATION)).position(0);

    }

    /**
     * Flips the index between 0 and 1, so consecutive frames write to different output textures.
     */
    private void swapIndex() {
        if(current_out_tex_idx == 0){
            current_out_tex_idx = 1;
        }else {
            current_out_tex_idx = 0;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    }

    /**
     * Public flag that forces a full rebuild in onSurfaceChanged even when the size is unchanged;
     * it is cleared once the old objects are deleted.
     */
    public boolean mCameraChange = false;

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Without a camera no GL objects are made and mOutTextureId stays null, so a later call
        // still takes the full setup path.
        if (mCameraManager.mCamera == null) {
            return;
        }
        if (mOutTextureId != null) {
            // Same size and no camera switch keeps every existing GL object and SDK resource; only
            // detection and the preview on the current SurfaceTexture are restarted.
            if (mWidth == width && mHeight == height && mCameraChange == false) {
                mCameraManager.actionDetect(CameraRender.this);
                mCameraManager.startPreview(mSurfaceTexture);
                return;
            }
            // A size or camera change tears down the GL objects and SDK resources first, so
            // that everything below is rebuilt.
            GLES20.glDeleteTextures(1, new int[]{mFrontTexture}, 0);
            mCameraMatrix.destroyFramebuffers();
            GLES20.glDeleteTextures(2, mOutTextureId, 0);
            FacePPManager.releaseResources(0);
            if (mCameraChange) {
                mCameraChange = false;
            }
        }
        this.mWidth = width;
        this.mHeight = height;

        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // Front and back cameras use different rotated texture coordinate tables for the screen
        // pass.
        if (mCameraManager.getIsFront()) {
            textureCords = OpenglUtil.TEXTURE_ROTATED_FRONT;
        } else {
            textureCords = OpenglUtil.TEXTURE_ROTATED_BACK;
        }
        // clear resets position and limit so the new coordinates overwrite the old ones;
        // position(0) lets GL read from the start.
        mTextureBuffer.clear();
        (mTextureBuffer.put(textureCords)).position(0);
        /**********************初始化纹理**********************/
        mFrontTexture = ICameraMatrix.get2DTextureID();//生成纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrontTexture);
        // Allocates storage only (null data); pixels arrive later from updateTexture.
        GLES30.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mRenderW, mRenderH,
                0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // The previous SurfaceTexture is released before a new one is handed to startPreview.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        mSurfaceTexture = new SurfaceTexture(10);
        mCameraManager.actionDetect(CameraRender.this);
        mCameraManager.startPreview(mSurfaceTexture);
        Matrix.setIdentityM(mtx, 0);
        mCameraMatrix.init(mCameraManager.getIsFront());
        mCameraMatrix.initCameraFrameBuffer(mRenderW, mRenderH);
        mCameraMatrix.onOutputSizeChanged(mRenderW, mRenderH);
        mCameraMatrix.setTextureTransformMatrix(mtx);
        mImageMatrix.init();
        // The output textures and the SDK resources are created with the same render size and
        // camera Angle that processPreview is later called with.
        mOutTextureId = OpenglUtil.initTextureID(mRenderW, mRenderH);
        //初始化人脸人体识别SDK
        FacePPManager.createResources(mRenderW, mRenderH, mCameraManager.Angle, 0);
        // The viewport uses the surface size, while sceenAutoFit fits the camera's aspect ratio
        // into it.
        GLES20.glViewport(0, 0, width, height);
        sceenAutoFit(mWidth, mHeight, mCameraManager.cameraWidth, mCameraManager.cameraHeight, mCameraManager.Angle);
    }

    float[] textureCords;
    float[] mtx = new float[16];

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mImageMatrix == null) return;
        drawNormalFrame(gl);
    }

    boolean isFirstFrame = false;
    public void drawNormalFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(
                GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Result of the camera pass; it is shown whenever the SDK output is not used for this
        // frame.
        int texture_id = mCameraMatrix.onDrawToTexture(mFrontTexture);
        // The lock is shared with the camera manager and keeps mDataCache stable while the SDK
        // reads it; it is released before any screen drawing.
        mCameraManager.lock.lock();
        //对预览数据进行美妆处理，结果输出到两个纹理中轮流使用
        if(mCameraManager.mDataCache != null && mOutTextureId !=null) {
            // Code 4002 resets isFirstFrame. After that, the first other result still shows the
            // camera texture and only the next one shows SDK output; for example, results 4002,
            // ok, ok show camera, camera, SDK.
            if (FacePPManager.processPreview(mCameraManager.mDataCache, mRenderW, mRenderH, mCameraManager.Angle, mOutTextureId[current_out_tex_idx]).getCode() == 4002) {
                isFirstFrame = false;
            } else {
                if (!isFirstFrame) {
                    isFirstFrame = true;
                } else {
                    texture_id = mOutTextureId[current_out_tex_idx];
                }
            }
        }else {
            // No cached frame or no output textures (for example after deleteTextures) draws
            // texture 0.
            texture_id = 0;
        }
        mCameraManager.lock.unlock();
        // The index flips on every frame, even when processPreview was not called.
        swapIndex();
        //绑定默认帧缓冲，绘制到屏幕
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        //重新设置屏幕宽度和高度
        GLES20.glViewport(0, 0, mWidth, mHeight);
        mImageMatrix.onDrawFrame(texture_id, mVertexBuffer, mTextureBuffer);
    }

    //进行像素转换并且绘制
    private void updateTexture(byte[] data) {
        // Runs on the GL thread and converts the frame from camera size to render size into
        // mFrontTexture; the facing flag is passed to the conversion.
        nv21Matrix.setOutputSize(mRenderW, mRenderH);
        nv21Matrix.renderNv21(data, mFrontTexture, mCameraManager.cameraWidth, mCameraManager.cameraHeight, mCameraManager.getIsFront());
    }

    public void setRequestRenderListener(CameraSurfaceView.RequestRenderListener listener) {
        this.requestRenderListener = listener;
    }

    private NV21Matrix nv21Matrix = new NV21Matrix();
    /**
     * For 90 or 270 degrees the camera width and height swap before aspect ratios are compared by
     * cross-multiplying. Whichever side overflows gets an offset that is never positive, as a
     * fraction of the screen size. Example: screen 1080x2160, video 1080x1920 after the swap:
     * 1080*2160 > 1920*1080, so destWidth = 1080*2160/1920 = 1215 and offsetX = (1080-1215)/1080 =
     * -0.125, offsetY = 0.
     */
    public void sceenAutoFit(int screenWidth, int screenHeight, int videoWidth, int videoHeight, int rotation) {
        if (rotation == 90 || rotation == 270) {
            int temp = videoHeight;
            videoHeight = videoWidth;
            videoWidth = temp;
        }
        float offsetX = 0f;
        float offsetY = 0f;
        if (videoWidth * screenHeight > videoHeight * screenWidth) {
            float destWidth = videoWidth * ((float) screenHeight / videoHeight);
            offsetX = (screenWidth - destWidth) / screenWidth;
        } else {
            float destHeight = videoHeight * ((float) screenWidth / videoWidth);
            offsetY = (screenHeight - destHeight) / screenHeight;
        }
        // offsetX is added to x entries 0 and 4 and subtracted from 2 and 6. offsetY is added to y
        // entries 1 and 3 and subtracted from 5 and 7.
        float[] CUBE2 = new float[]{
                OpenglUtil.CUBE[0] + offsetX, OpenglUtil.CUBE[1] + offsetY,
                OpenglUtil.CUBE[2] - offsetX, OpenglUtil.CUBE[3] + offsetY,
                OpenglUtil.CUBE[4] + offsetX, OpenglUtil.CUBE[5] - offsetY,
                OpenglUtil.CUBE[6] - offsetX, OpenglUtil.CUBE[7] - offsetY
        };//重新调整定点坐标
        mVertexBuffer.clear();
        (mVertexBuffer.put(CUBE2)).position(0);
    }

    /**
     * GL calls need the render thread's context, so the upload is queued there; with no listener
     * the frame is dropped.
     */
    private void dealwithFrame(final byte[] data, Camera camera) {
        if (this.requestRenderListener != null) {
            this.requestRenderListener.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    updateTexture(data);
                }
            });
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // Queues the texture upload before asking for a redraw, so the upload is queued first.
        dealwithFrame(bytes, camera);
        requestRenderListener.startRequestRender();
    }

    /**
     * Deletion is queued on the GL thread, where these objects live. Nulling mOutTextureId makes
     * drawing show texture 0 and makes the next onSurfaceChanged rebuild everything.
     */
    public void deleteTextures(GLSurfaceView surfaceView) {
        surfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mCameraMatrix != null) {
                    mCameraMatrix.destroyFramebuffers();
                    mCameraMatrix.destroy();
                }
                if (mImageMatrix != null)
                    mImageMatrix.destroy();
                if (mOutTextureId != null) {
                    GLES20.glDeleteTextures(2, mOutTextureId, 0);
                    mOutTextureId = null;
                }
                if (nv21Matrix != null) {
                    nv21Matrix.destroy();
                }
            }
        });
    }

    /**
     * The SurfaceTexture is released on the calling thread, while the SDK resources are freed on
     * the render thread through the listener.
     */
    public void onDestroy() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if(requestRenderListener != null) {
            requestRenderListener.runOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    FacePPManager.releaseResources(0);
                }
            });
        }
    }

    /**
     * Applies the first item of each shown category. Each selectConfigWithID is followed by the
     * update calls for that category; lenses only select a config.
     */
    private void initBeautyParam() {


        if (Constant.isLipsShow) {
            FacePPManager.selectConfigWithID(Constant.lipsConfig.getItems().get(0).getId());
            FacePPManager.updateMakeUpconfigWithType(0,0.5f,0);
        }
        if (Constant.isEyeshadowShow && Constant.eyeshadowConfig != null) {
            FacePPManager.selectConfigWithID(Constant.eyeshadowConfig.getItems().get(0).getId());
            FacePPManager.updateMakeUpconfigWithType(3, 1.0f, 0);
        }
        if (Constant.isBlusherShow && Constant.blusherConfig != null) {
            FacePPManager.selectConfigWithID(Constant.blusherConfig.getItems().get(0).getId());
            FacePPManager.updateMakeUpconfigWithType(2, 1.0f, 2);
            FacePPManager.updateMakeUpconfigWithType(1,1.0f,0);
        }
        if (Constant.isEyebrowShow && Constant.eyebrowConfig != null) {
            FacePPManager.selectConfigWithID(Constant.eyebrowConfig.getItems().get(0).getId());
            FacePPManager.updateMakeUpconfigWithType(6, 1.0f, 2);
            FacePPManager.updateMakeUpconfigWithType(5, 1.0f, 0);
        }
        if (Constant.isShadingShow && Constant.shadingConfig != null) {
            FacePPManager.selectConfigWithID(Constant.shadingConfig.getItems().get(0).getId());
            FacePPManager.updateMakeUpconfigWithType(9, 1.0f, 2);
            FacePPManager.updateMakeUpconfigWithType(7, 1.0f, 0);
            FacePPManager.updateMakeUpconfigWithType(8, 1.0f, 0);
        }
        if (Constant.isContactsShow&&Constant.contactsConfig!=null){
            FacePPManager.selectConfigWithID(Constant.contactsConfig.getItems().get(0).getId());
        }
    }

    /**
     * position must be a valid index into the chosen config's items. Each selectConfigWithID
     * precedes the update calls that apply to it.
     */
    @Override
    public void update(int position, ItemType type,float strength) {

        Log.i("xiao","最后调用监听");
        if (type == ItemType.LIPS) {
            // Kept so that updateAp can reapply this lips item with a new strength.
            mitem = Constant.lipsConfig.getItems().get(position);
            FacePPManager.selectConfigWithID(mitem.getId());
            FacePPManager.updateMakeUpconfigWithType(0,strength,0);
        } else if (type == ItemType.EYESHADOW) {
            FacePPManager.selectConfigWithID(Constant.eyeshadowConfig.getItems().get(position).getId());
            FacePPManager.updateMakeUpconfigWithType(3,strength,0);
        } else if (type == ItemType.BLUSHER) {

            FacePPManager.selectConfigWithID(Constant.blusherConfig.getItems().get(position).getId());
            FacePPManager.updateMakeUpconfigWithType(2, strength, 2);
            FacePPManager.updateMakeUpconfigWithType(1,strength,0);
        } else if (type == ItemType.EYEBROW) {
            FacePPManager.selectConfigWithID(Constant.eyebrowConfig.getItems().get(position).getId());
            // For eyebrow and shading, only one update call takes the strength; the others stay at
            // 1.0f.
            FacePPManager.updateMakeUpconfigWithType(6, 1.0f, 2);
            FacePPManager.updateMakeUpconfigWithType(5, strength, 0);
        } else if (type == ItemType.SHADING) {
            FacePPManager.selectConfigWithID(Constant.shadingConfig.getItems().get(position).getId());
            FacePPManager.updateMakeUpconfigWithType(9, 1.0f, 2);
            FacePPManager.updateMakeUpconfigWithType(7, strength, 0);
            FacePPManager.updateMakeUpconfigWithType(8, 1.0f, 0);
        } else if (type == ItemType.COSMETIC_LENSES) {
            // Lenses select a config only, so strength has no effect for this type.
            FacePPManager.selectConfigWithID(Constant.contactsConfig.getItems().get(position).getId());
        }
    }

    /**
     * Empty, so SKU selections are ignored.
     */
    @Override
    public void updateSelect(int skuId) {

    }

    /**
     * mitem is the lips item last chosen; it is set only by update for LIPS, which must come
     * first.
     */
    @Override
    public void updateAp(float progress) {

        Log.i("xiao","方法已经回调2222");
        // Only while lips are shown, the stored lips item is selected again and progress becomes
        // its strength.
        if (Constant.isLipsShow) {
            Log.i("xiao","已经进入控制："+progress);
            FacePPManager.selectConfigWithID(mitem.getId());
            FacePPManager.updateMakeUpconfigWithType(0, progress, 0);
        }
    }
}
