/*
 * Lets the user choose a video from a list dialog and plays it in the video view. It then grabs
 * one frame, which is written as a low-quality JPEG to the external cache and again as a PNG in
 * app files, and builds multipart parts named coverFile and videoFile. Only the third dialog
 * option has a handler; it opens the content picker with request code 100, which onActivityResult
 * matches. getNetVideoBitmap keeps the frame and retriever in fields, and the PNG step uses its
 * result.
 */
package com.galvania.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityVideoAyoutBinding;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoAty extends BaseActivity {

    ActivityVideoAyoutBinding videoAyoutBinding;
    Bitmap frameBitmap;
    MediaMetadataRetriever retriever;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        videoAyoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_ayout);
        videoAyoutBinding.cccccccc.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cccccccc:
                showSelectDialog();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one set in showSelectDialog.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            final Uri uri = data.getData();


            videoAyoutBinding.videoView.setKeepScreenOn(true);
            videoAyoutBinding.videoView.setVideoURI(uri);
            videoAyoutBinding.videoView.start();


            // The same path feeds both the frame grab and the video part.
            String path = UriUtils.getPath(VideoAty.this,uri);
            File file = new File(path);

            // When no frame is returned, compress on the null bitmap throws, getResourceFile1
            // catches it and returns null, and no parts are built.
            File ycFile = getResourceFile1(getNetVideoBitmap(path));
            if (ycFile == null) {
                return;
            }


            RequestBody ycbody = RequestBody.create(MediaType.parse("video/*"), ycFile);
            MultipartBody.Part ycpart = MultipartBody.Part.createFormData("coverFile", ycFile.getName(), ycbody);

            RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);
            MultipartBody.Part vedio = MultipartBody.Part.createFormData("videoFile", file.getName(), requestFile);
        }
    }


    //此处时获取视频的一帧图片
    public Bitmap getNetVideoBitmap(String videoUrl) {
        try {
            // Resetting first means any failure returns null rather than a frame from an earlier
            // call.
            frameBitmap = null;
            retriever = new MediaMetadataRetriever();
            //根据文件路径获取缩略图
            retriever.setDataSource(videoUrl);
            //frameBitmap 为视频的一帧图片
            frameBitmap = retriever.getFrameAtTime();
            //保存图片的过程
            try (FileOutputStream fos = new FileOutputStream(new File(getExternalCacheDir().getAbsolutePath() + "/视频.jpg"))) {

                //压缩质量为10
                frameBitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
            }
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        } finally {
            // Runs whether or not extraction succeeded; errors from release itself are swallowed.
            try { retriever.release(); } catch (Exception ignored) { }
        }

        // A frame is still returned when only the JPEG save fails; null means extraction itself
        // failed.
        return frameBitmap;
    }


    //将图片保存为文件并返回该文件
    public File getResourceFile1(Bitmap bitmap) {
        File dirs = new File(getFilesDir().getAbsolutePath());
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        // The same "image.png" is overwritten on every call.
        File file = new File(dirs, "image.png");
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }


    private void showSelectDialog() {
        String[] items = {"拍照", "从相册选择", "相册视频"};
        DialogUtils.showListDialog(context, "请选择", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 2 is the third item; choosing the first two does nothing.
                switch (which){
                    case 2:
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 100);
                        break;
                }
            }
        });
    }
}
