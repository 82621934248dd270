/*
 * Lets a user publish a new video or edit one already on the server, by choosing a cover image
 * from the camera or gallery, a local video file, a two-level category, a title and an intro. The
 * intent extra "type" equal to 1 selects edit mode, which first loads the saved detail and
 * prefills videoUrl, coverUrl and typeTwoId. onActivityResult routes each picker's result into
 * shared fields, and picking a new local file clears coverUrl or videoUrl. An empty coverUrl or
 * videoUrl marks that the local file must be uploaded. On submit, onClick validates the inputs,
 * then uploadUserPic posts the cover when needed and chains into uploadVideo, which picks one of
 * three request shapes.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ServiceProjectBean;
import com.galvania.bean.UpdateBean;
import com.galvania.bean.UpdateVideoBean;
import com.galvania.databinding.ActivityUpdateVideoBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.AppUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.LogUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 编辑上传的视频
 */

public class UpdateVideoActivity extends BaseActivity {
    /**
     * Created in onCreates; every view read or write in the activity goes through this binding.
     */
    private ActivityUpdateVideoBinding videoBinding;

    /**
     * Request codes are shared between startActivityForResult and onActivityResult; the video
     * picker uses the literal 100 instead of a constant.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_PICK_IMAGE = 4;
    /**
     * Local path of the chosen cover, or "" when none. createImageFile sets it before the camera
     * runs, and getPathPickPicture sets it (possibly to null) on a gallery pick. It is the only
     * field kept across instance-state saves.
     */
    private String mCurrentPhotoPath = "";
    /**
     * Holds the cover path from before a camera launch so that a cancelled capture can put it
     * back.
     */
    private String mPreviousPhotoPath = "";
    private File temp;
    /**
     * Local path of the picked video; stays null until the video picker returns, and is the file
     * sent when videoUrl is empty.
     */
    private String videoPath = null;
    /**
     * A non-empty value means the cover is already on the server, either from the edit detail or
     * from a successful cover upload. Picking a new cover clears it so submit uploads the new one.
     */
    private String coverUrl = "";//封面
    /**
     * Zero means no category chosen, and submit refuses to continue. It is set by the second-level
     * dialog or the edit detail.
     */
    private int typeTwoId = 0;//2级分类id
    private String typeOne, typeTwo;
    /**
     * Server URL of the existing video in edit mode. It is cleared when a new local video is
     * picked, which switches uploadVideo to sending the file.
     */
    private String videoUrl = "";//视频
    /**
     * 1 means edit mode; any other value, including the default 0, means a new video.
     */
    private int type;
    /**
     * Non-null only after the edit detail loads, which is also the only way videoUrl becomes
     * non-empty, so the branch of uploadVideo that reads its id always has it.
     */
    private UpdateBean updateBean;
    /**
     * Sent as the query id for the edit detail and as the video id when an edited video gets a new
     * file.
     */
    private int id;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        videoBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_video);
        requestPermission();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        videoBinding.updateVideoBack.setOnClickListener(v -> finish());

        // Both extras must be read before getUpdateVideoDetail, because that request sends id.
        type = getIntent().getIntExtra("type",0);
        id = getIntent().getIntExtra("id",0);
        if(type==1){
            getUpdateVideoDetail();
        }

        videoBinding.updateVideoRule.setOnClickListener(this::onClick);
        videoBinding.updateVideoBg.setOnClickListener(this::onClick);
        videoBinding.updateVideoType.setOnClickListener(this::onClick);
        videoBinding.updateVideoBtn.setOnClickListener(this::onClick);
        videoBinding.updateVideoImage.setOnClickListener(this::onClick);

        // Clicks are only delivered after onCreates returns, so these lists exist before
        // getVideoType or getTwoVideoType can fill them.
        firstCategories = new ArrayList<>();
        secondCategories = new ArrayList<>();
    }

    /**
     * Checked and requested together once at startup under the single request code below.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    List<String> mPermissionList = new ArrayList<>();
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 2;
    //动态申请权限
    private void requestPermission() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        /**
         * 判断是否为空
         */
        if (!mPermissionList.isEmpty()) {//未授予的权限不为空，需要申请
            //请求权限
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL);
        }
    }

    //系统授权管理页面回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For each denied permission, a toast appears only when the system would still show a
        // rationale, meaning the user has not chosen "don't ask again". Permanent denials stay
        // silent, and no denial blocks the rest of the screen.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL) {
            for (int i = 0; i < grantResults.length; i++) {

                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //判断是否勾选禁止后不再询问
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {
                        ToastUtil.showShort(context,"权限未申请");
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_video_rule://视屏规则
                startActivity(new Intent(context, WebViewAty.class)
                        .putExtra("title", "发布视频规则")
                        .putExtra("url", "https://api.video-app.example/public/dresser-video/publish-video-rule")
                );
                break;
            case R.id.update_video_bg://视频背景
                // The camera probe gates the whole cover dialog, so the gallery option is also
                // unavailable when the camera cannot be opened.
                if(cameraIsCanUse()) {
                    showSelectDialog();
                }else{
                    ToastUtil.showShort(context,"相机未启用");
                }
                break;
            case R.id.update_video_type://视频类型
                getVideoType();
                break;
            case R.id.update_video_image://上传视频
                // Any video provider can answer an openable GET_CONTENT request; onActivityResult
                // turns the returned URI into a file path under code 100.
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 100);
                break;
            case R.id.update_video_btn://上传
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // A cover counts as present if either a local path or a server URL exists, so in
                // edit mode the preloaded coverUrl is enough.
                if ("".equals(mCurrentPhotoPath) && "".equals(coverUrl)) {
                    ToastUtil.showShort(context, "请先上传视频封面");
                    return;
                }

                // Only a new video needs a local file; edit mode can resubmit the existing
                // videoUrl.
                if(type!=1) {
                    if (videoPath == null) {
                        ToastUtil.showShort(context, "请选择上传的视频");
                        return;
                    }
                }

                if (TextUtils.isEmpty(videoBinding.updateVideoTitle.getText().toString())) {
                    ToastUtil.showShort(context, "请输入视频标题");
                    return;
                }
                if (TextUtils.isEmpty(videoBinding.updateVideoIntro.getText().toString())) {
                    ToastUtil.showShort(context, "请输入视频介绍");
                    return;
                }

                if (typeTwoId == 0) {
                    ToastUtil.showShort(context, "请选择视频类型");
                    return;
                }

                // The size check runs only when a local file will be sent. The limit is 100 × 1024
                // × 1024 = 104,857,600 bytes. A missing file leaves the switch with no message and
                // no request.
                if ("".equals(videoUrl)) {
                    File file = new File(videoPath);//就是你要的单个文件
                    if (!file.exists()) {
                        break;
                    }
                    if (file.length() > 100 * 1024 * 1024) {//文件大于100M
                        ToastUtil.showShort(context,"文件大于100M");
                        return;
                    }
                }

                // Blocks repeat taps while the chained requests run. The submit-video callbacks
                // re-enable it.
                videoBinding.updateVideoBtn.setClickable(false);
                videoBinding.updateProgressbar.setVisibility(View.VISIBLE);
                // In edit mode with the cover unchanged, coverUrl is still set, so the cover
                // upload is skipped. A new video always uploads the current local cover first, and
                // that upload's success starts uploadVideo.
                if(type==1){
                    if ("".equals(coverUrl)){
                        uploadUserPic(mCurrentPhotoPath);//发布视频修改
                    }else{
                        uploadVideo();
                    }
                }else {
                    uploadUserPic(mCurrentPhotoPath);//发布视频修改
                }

                break;
        }
    }

    /** 判断摄像头是否被占用, 或是否开启
     * @return
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    /**
     * 获取视频详情（编辑）
     */
    private void getUpdateVideoDetail() {
        NetService.create(context)
                .get()
                .addHeaderToken()
                .addUrl("https://api.video-app.example/app/user/dresser-video/video-edit-detail")
                .addParam("id",id)
                .execute(new NetCallbackBase<UpdateBean>() {
                    @Override
                    public void onResult(boolean success, String errMsg, UpdateBean bean) {
                        super.onResult(success, errMsg, bean);
                        if (success&&bean!=null) {
                            updateBean = bean;
                            videoUrl = bean.getVideoUrl();
                            coverUrl = bean.getCoverUrl();
                            typeTwoId=bean.getSecondCategoryId();
                            ImageUtil.displayImagess(context,videoBinding.updateVideoBg, bean.getCoverUrl());
                            ImageUtil.displayImagess(context,videoBinding.updateVideoImage, bean.getCoverUrl());
                            videoBinding.updateVideoTitle.setText(bean.getVideoTitle());
                            videoBinding.updateVideoIntro.setText(bean.getVideoIntro());
                            videoBinding.updateVideoType.setText(bean.getFirstCategoryTitle()+","+bean.getSecondCategoryTitle());
                        }
                    }
                }, UpdateBean.class);

    }

    /**
     * Kept as fields so a dialog's item index can be mapped back to the bean that produced that
     * title.
     */
    List<ServiceProjectBean> firstCategories;
    List<ServiceProjectBean> secondCategories;

    //展示一级分类
    private void getVideoType() {
        NetService.create(context)
                .get()
                .addUrl("https://api.video-app.example/public/service/find-first-service")
                .addProgressing("正在加载,请稍等..", false)
                .execute(new NetCallbackBase<List<ServiceProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String errMsg, List<ServiceProjectBean> bean) {
                        super.onResult(success, errMsg, bean);
                        if (success && bean != null && bean.size() != 0) {
                            firstCategories.clear();
                            firstCategories.addAll(bean);
                            String[] list2 = new String[firstCategories.size()];
                            for (int i = 0; i < firstCategories.size(); i++) {
                                list2[i] = firstCategories.get(i).getTitle();
                            }
                            AlertDialog.Builder listDialog = new AlertDialog.Builder(context);
                            listDialog.setTitle("选择上传的视频类型");
                            // The dialog index i matches firstCategories order, because list2 was
                            // filled from firstCategories in the same order.
                            listDialog.setItems(list2, (dialogInterface, i) -> {
                                typeOne = firstCategories.get(i).getTitle();
                                getTwoVideoType(firstCategories.get(i).getId());
                            });
                            listDialog.create().show();
                        }
                    }
                }, new TypeToken<List<ServiceProjectBean>>() {
                });
    }

    //一级分类展示2级分类
    private void getTwoVideoType(int id) {
        NetService.create(context)
                .get()
                .addUrl("https://api.video-app.example/public/service/find-sceond-service")
                .addProgressing("正在加载,请稍等..", false)
                .addParam("parentId", String.valueOf(id))
                .execute(new NetCallbackBase<List<ServiceProjectBean>>() {
                    @Override
                    public void onResult(boolean success, String errMsg, List<ServiceProjectBean> bean) {
                        super.onResult(success, errMsg, bean);
                        if (success && bean != null && bean.size() != 0) {
                            secondCategories.clear();
                            secondCategories.addAll(bean);
                            String[] list2 = new String[secondCategories.size()];
                            for (int i = 0; i < secondCategories.size(); i++) {
                                list2[i] = secondCategories.get(i).getTitle();
                            }
                            AlertDialog.Builder listDialog2 = new AlertDialog.Builder(context);
                            listDialog2.setTitle("选择上传的视频类型");
                            listDialog2.setItems(list2, (dialogInterface, i) -> {
                                typeTwo = secondCategories.get(i).getTitle();
                                videoBinding.updateVideoType.setText(typeOne + "," + typeTwo);
                                typeTwoId = secondCategories.get(i).getId();
                            });
                            listDialog2.create().show();
                        }
                    }
                }, new TypeToken<List<ServiceProjectBean>>() {
                });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only when the field is empty, so a path set during this instance is not
        // replaced.
        if (TextUtils.isEmpty(mCurrentPhotoPath)) {
            mCurrentPhotoPath = savedInstanceState.getString("currentPhotoPath", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and camera leave all paths and URLs unchanged.
        if (resultCode == RESULT_CANCELED) {
            // createImageFile already pointed mCurrentPhotoPath at the new, still empty file, so a
            // cancelled capture switches back to the earlier cover.
            if (requestCode == REQUEST_TAKE_PHOTO) {
                mCurrentPhotoPath = mPreviousPhotoPath;
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_IMAGE://相册回调
                // getPathPickPicture sets mCurrentPhotoPath to null before resolving, so the old
                // value is kept here for the fallback below.
                String coverPath = mCurrentPhotoPath;
                getPathPickPicture(data);
                // A pick without a file path keeps the earlier cover.
                if (mCurrentPhotoPath == null) {
                    mCurrentPhotoPath = coverPath;
                    break;
                }
                ImageUtil.displayImagess(context,videoBinding.updateVideoBg, mCurrentPhotoPath);
                // Clearing the server URL makes submit upload the newly chosen local cover.
                coverUrl = "";
                break;
            case REQUEST_TAKE_PHOTO://拍照回调
                // The camera wrote the image to mCurrentPhotoPath; the media scan makes it appear
                // in the gallery.
                galleryAddPic();
                ImageUtil.displayImagess(context, videoBinding.updateVideoBg,mCurrentPhotoPath);
                coverUrl = "";
                break;
            case 100:
                // The first frame of the chosen file becomes the preview. Clearing videoUrl makes
                // submit upload this file and apply the size limit.
                videoPath = UriUtils.getPath(this, data.getData());
                //获取视频第一帧图片
                Bitmap bitmap = null;
                bitmap = getNetVideoBitmap(videoPath);
                videoBinding.updateVideoImage.setImageBitmap(bitmap);
                videoUrl = "";
                break;
        }
    }


    /**
     * Working fields of getNetVideoBitmap only; each call resets or replaces them.
     */
    Bitmap bitmap2;
    MediaMetadataRetriever retriever;

    /**
     * Compresses the image at path with CompressHelper and posts it as "file". On success, the
     * returned server URL replaces coverUrl and the video request follows. On failure, the button
     * and progress bar are restored, because the chain stops here.
     */
    private void uploadUserPic(String path) {
        NetService.create(context)
                .post()
                .addUrl("https://api.video-app.example/app/user/dresser-video/submit-cover")
                .addHeaderToken()
                .addFile("file", path, CompressHelper.getDefault(context).compressToFile(new File(path)))
                .execute(new NetCallbackBase<UpdateVideoBean>() {
                    @Override
                    public void onResult(boolean success, String errMsg, UpdateVideoBean bean) {
                        super.onResult(success, errMsg, bean);
                        if (success) {
                            coverUrl = bean.getCoverUrl();
                            ImageUtil.displayImagess(context, videoBinding.updateVideoBg,mCurrentPhotoPath);
                            uploadVideo();
                        } else {
                            videoBinding.updateVideoBtn.setClickable(true);
                            videoBinding.updateProgressbar.setVisibility(View.GONE);
                        }
                    }
                }, UpdateVideoBean.class);
    }

    /**
     * Three request shapes. In edit mode with a new local video, the id comes from the intent and
     * the file is attached. In edit mode with the existing video, the id comes from the loaded
     * detail and the old videoUrl is sent back instead of a file. For a new video, no id is sent
     * and the file is attached. Each callback restores the button and hides the progress bar; a
     * success finishes.
     */
    private void uploadVideo() {
        if(type==1) {
            if ("".equals(videoUrl)) {
                NetService.create(context)
                        .post()
                        .addUrl("https://api.video-app.example/app/user/dresser-video/submit-video")
                        .addHeaderToken()
                        .addParam("id", id)
                        .addParam("coverUrl", coverUrl)
                        .addParam("videoTitle", videoBinding.updateVideoTitle.getText().toString())
                        .addParam("videoIntro", videoBinding.updateVideoIntro.getText().toString())
                        .addParam("categoryId", typeTwoId)
                        .addFile("file", videoPath, new File(videoPath))
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String errMsg, String bean) {
                                super.onResult(success, errMsg, bean);
                                videoBinding.updateVideoBtn.setClickable(true);
                                videoBinding.updateProgressbar.setVisibility(View.GONE);
                                if (success) {
                                    ToastUtil.showShort(context, "上传成功！");
                                    finish();
                                }
                            }
                        }, String.class);

            } else {
                NetService.create(context)
                        .post()
                        .addUrl("https://api.video-app.example/app/user/dresser-video/submit-video")
                        .addHeaderToken()
                        .addParam("id", String.valueOf(updateBean.getId()))
                        .addParam("coverUrl", coverUrl)
                        .addParam("videoTitle", videoBinding.updateVideoTitle.getText().toString())
                        .addParam("videoIntro", videoBinding.updateVideoIntro.getText().toString())
                        .addParam("categoryId", typeTwoId)
                        .addParam("videoUrl", videoUrl)
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String errMsg, String bean) {
                                super.onResult(success, errMsg, bean);
                                videoBinding.updateVideoBtn.setClickable(true);
                                videoBinding.updateProgressbar.setVisibility(View.GONE);
                                if (success) {
                                    ToastUtil.showShort(context, "上传成功！");
                                    finish();
                                }
                            }
                        }, String.class);
            }
        }else{
            // No id is sent, so the server treats this as a new video.
            NetService.create(context)
                    .post()
                    .addUrl("https://api.video-app.example/app/user/dresser-video/submit-video")
                    .addHeaderToken()
                    .addParam("coverUrl", coverUrl)
                    .addParam("videoTitle", videoBinding.updateVideoTitle.getText().toString())
                    .addParam("videoIntro", videoBinding.updateVideoIntro.getText().toString())
                    .addParam("categoryId", typeTwoId)
                    .addFile("file", videoPath, new File(videoPath))
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String errMsg, String bean) {
                            super.onResult(success, errMsg, bean);
                            videoBinding.updateVideoBtn.setClickable(true);
                            videoBinding.updateProgressbar.setVisibility(View.GONE);
                            if (success) {
                                ToastUtil.showShort(context, "上传成功！");
                                finish();
                            }
                        }
                    }, String.class);
        }
    }

    /**
     * Despite the parameter name, it reads a local file path. getFrameAtTime with no argument
     * returns a representative frame. It also writes that frame as a quality-10 JPEG to a fixed
     * name in the external cache, replacing the previous one. Any failure, including a missing
     * cache dir, is swallowed, and whatever bitmap was obtained is returned, null if decoding
     * failed. The finally block always releases the retriever.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        try {
            bitmap2 = null;
            retriever = new MediaMetadataRetriever();
            //根据文件路径获取缩略图
            retriever.setDataSource(videoUrl);
            //获得第一帧图片
            bitmap2 = retriever.getFrameAtTime();
            try (FileOutputStream fos = new FileOutputStream(new File(getExternalCacheDir().getAbsolutePath() + "/视频.jpg"))) {
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 10, fos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 其余异常忽略，返回已取得的图片
        } finally {
            //释放资源
            try { retriever.release(); } catch (Exception ignored) { }
        }
        return bitmap2;
    }

    /**
     * Writes the bitmap as a PNG named image.png in internal files storage, replacing any earlier
     * one. PNG ignores the quality value. The File is returned even when the write failed.
     */
    public File getResourceFile1(Bitmap bitmap) {
        File filesDir = new File(getFilesDir().getAbsolutePath());
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }

        File imageFile = new File(filesDir, "image.png");
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageFile;

    }

    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Item 0 launches the camera and item 1 launches the gallery, matching the order of the items
     * array.
     */
    private void showSelectDialog() {
        String[] items = {"拍照", "从相册选择"};
        DialogUtils.showListDialog(context, "请选择", items, (dialog, which) -> {
            switch (which) {
                case 0:
                    dispatchTakePictureIntent();
                    break;
                case 1:
                    chooseFromGallery();
                    break;

            }
        });
    }

    /**
     * Resolves a gallery result to a file path in mCurrentPhotoPath. That field is first set to
     * null, so null remains on a missing intent, no cursor, no row or no DATA column, and the
     * caller checks for that. URIs with the gallery-specific marker below are first converted to a
     * media store URI through their file path. The returned URI is ignored by the caller.
     */
    private Uri getPathPickPicture(Intent data) {
        Uri uri = data != null ? data.getData() : null;
        if (uri != null && uri.toString().contains("com.miui.gallery.open")) {
            uri = getImageContentUri(context, new File(getRealFilePath(context, uri)));
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = uri == null ? null : context.getContentResolver().query(uri, filePathColumn, null, null, null);
        mCurrentPhotoPath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex > -1) {
                    mCurrentPhotoPath = cursor.getString(columnIndex);
                }
            }

            cursor.close();
        }
        return uri;
    }

    public static Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * For a null or file scheme the URI path is the file path, and for content URIs the DATA
     * column is read. Any other scheme, a missing row or a missing column gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{ MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Does nothing when no app handles image capture. The current cover path is saved so a cancel
     * can restore it. The FileProvider authority must match a provider declared in the manifest.
     * If file creation fails, the camera is still launched without an output location.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            mPreviousPhotoPath = mCurrentPhotoPath;
            File photoFile = null;
            try {
                photoFile = createImageFile();
                temp = photoFile;
            } catch (IOException e) {
                LogUtil.e("Create File", "Directory not created");
            }

            if (photoFile != null) {
                mCurrentPhotoPath = photoFile.toString();
                Uri photoURI = FileProvider.getUriForFile(this, "com.galvania.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
            }
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp, and createTempFile adds a random
     * suffix and ".jpg", so repeated captures within one second do not collide. It returns null
     * when storage is not mounted or the folder cannot be made. It sets mCurrentPhotoPath itself,
     * before the camera runs.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        if (!isExternalStorageWritable()) {
            LogUtil.e("External unavailable", "External unavailable");
            return null;
        }
        File storageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "CameraDemo");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                LogUtil.d("CameraDemo", "failed to create directory");
                return null;
            }
        }

        File tempFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = tempFile.getAbsolutePath();

        return tempFile;
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        // Only a fully mounted volume counts, so a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * The picked image arrives in onActivityResult under REQUEST_PICK_IMAGE and is resolved by
     * getPathPickPicture.
     */
    private void chooseFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
    }

}
