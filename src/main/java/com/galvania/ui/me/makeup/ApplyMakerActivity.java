/*
 * Form screen for applying as a beauty adviser or upgrading an existing one; the "isApply" extra
 * selects the mode. The user picks service types in ServiceTypeActivity and a certificate image
 * from the camera or gallery, then the next button validates and posts either to the apply or the
 * levelApply endpoint. Camera, gallery, instance-state restore and submit all read and write
 * mCurrentPhotoPath. In upgrade mode the stored certificate is fetched first and the "havePic"
 * marker stands for that server image, so no file is uploaded unless the user picks a new one.
 * type holds the comma-joined service ids, and countsNumb gates submission.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityApplyMakerBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.LogUtil;
import com.galvania.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class ApplyMakerActivity extends BaseActivity {

    private ActivityApplyMakerBinding makerBinding;
    /**
     * mCurrentPhotoPath is empty when no certificate is chosen, a file path after camera or
     * gallery, or the "havePic" marker when the server image is shown; type is a comma-separated
     * service id list.
     */
    private String mCurrentPhotoPath = "", type = "";
    /**
     * Holds the path that was current before a camera launch, so a cancelled capture can restore
     * it.
     */
    private String mPreviousPhotoPath = "";
    /**
     * The service type picker uses the literal request code 0 rather than a constant.
     */
    public static final int REQUEST_TAKE_PHOTO = 1, REQUEST_PICK_IMAGE = 4;
    /**
     * Number of selected services, seeded from the "counts" extra and replaced by the picker
     * result; zero blocks submission.
     */
    private int countsNumb = 0;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 2;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makerBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_maker);
        // Write access is needed because createImageFile stores camera output in the public
        // Pictures directory.
        requestPermission();
        countsNumb = getIntent().getIntExtra("counts", 0);
        // isApply true shows the nickname, phone and name fields for a new application; false
        // hides them for an upgrade.
        makerBinding.applyMakerTitle.setText(getIntent().getBooleanExtra("isApply", false) ? "申请美丽顾问" : "升级美丽顾问");
        makerBinding.applyMakerName.setVisibility(getIntent().getBooleanExtra("isApply", false) ? View.VISIBLE : View.GONE);
        makerBinding.applyMakerPhone.setVisibility(getIntent().getBooleanExtra("isApply", false) ? View.VISIBLE : View.GONE);
        makerBinding.applyMakerCall.setVisibility(getIntent().getBooleanExtra("isApply", false) ? View.VISIBLE : View.GONE);
        if (getIntent().getBooleanExtra("isApply", false) && !TextUtils.isEmpty(getIntent().getStringExtra("nickname"))) {
            makerBinding.applyMakerCall.setText(getIntent().getStringExtra("nickname"));
        }
        makerBinding.applyMakerName.setText(getIntent().getStringExtra("name"));
        makerBinding.applyMakerName.setEnable(false);
        // Example: counts=3 shows "已选择3个" (3 selected); counts=0 shows the "please choose" prompt.
        makerBinding.applyMakerType.setText(getIntent().getIntExtra("counts", 0) == 0 ? "请选择" : "已选择" + getIntent().getIntExtra("counts", 0) + "个");
        makerBinding.applyMakerPhone.setInputPhoneType();
        makerBinding.applyMakerBack.setOnClickListener(v -> finish());
        makerBinding.applyMakerImg.setOnClickListener(v -> showSelectDialog());
        makerBinding.applyMakerType.setOnClickListener(this);
        makerBinding.applyMakerNext.setOnClickListener(this);
        // In upgrade mode the current certification data is fetched so the service ids and
        // certificate image can be prefilled.
        if (!getIntent().getBooleanExtra("isApply", false)) {
            NetService.create(context).get().addUrl("https://api.makeup.example/app/dresser/certification-url")
                    .addHeaderToken()
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean flag, String msg, String obj) {
                            super.onResult(flag, msg, obj);
                            if (flag) {
                                JSONArray object = JSONUtils.getJsonArray(obj, "serviceIds");
                                // Only fills type when the user has not already picked services,
                                // since a picker result may have arrived before this response.
                                // Example: serviceIds [2,5] gives type "2,5," with a trailing
                                // comma.
                                if (object != null && TextUtils.isEmpty(type)) {
                                    StringBuilder typeList = new StringBuilder();
                                    for (int i = 0; i < object.length(); i++) {
                                        try {
                                            typeList.append(object.get(i)).append(",");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    type = typeList.toString();
                                }
                                // The marker is set only when no image was chosen yet; submit
                                // checks it to skip re-uploading the server image.
                                if (TextUtils.isEmpty(mCurrentPhotoPath)) {
                                    mCurrentPhotoPath = "havePic";
                                    ImageUtil.displayImagess(context, makerBinding.applyMakerImg, JSONUtils.getString(obj,"certificationUrl"));
                                }
                            }
                        }
                    }, String.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_maker_next:
                // Checks run in order: service count, then certificate, then, in apply mode only,
                // nickname and phone; the first failure shows a toast and stops.
                if (countsNumb == 0) {
                    ToastUtil.showShort(context, "请选择服务类型");
                } else if (TextUtils.isEmpty(mCurrentPhotoPath)) {
                    ToastUtil.showShort(context, "请添加美丽顾问资格证");
                } else {
                    if (getIntent().getBooleanExtra("isApply", false)) {
                        if (TextUtils.isEmpty(makerBinding.applyMakerCall.getText())) {
                            ToastUtil.showShort(context, "请输入您的昵称");
                        } else if (TextUtils.isEmpty(makerBinding.applyMakerPhone.getText())) {
                            ToastUtil.showShort(context, "请输入联系电话");
                        } else {
                            // Disabled so repeated taps cannot send duplicate requests; the
                            // callback re-enables it on success or failure.
                            makerBinding.applyMakerNext.setClickable(false);
                            NetService.create(context).post().addUrl("https://api.makeup.example/app/dresser/apply")
                                    .addHeaderToken()
                                    .addParam("phone",makerBinding.applyMakerPhone.getText())
                                    .addParam("serviceIds",type).addParam("nickname",makerBinding.applyMakerCall.getText().toString())
                                    .addFile("file", mCurrentPhotoPath, CompressHelper.getDefault(context).compressToFile(new File(mCurrentPhotoPath)))
                                    .addDefaultProgressing()
                                    .execute(new NetCallbackBase<String>() {
                                        @Override
                                        public void onResult(boolean flag, String msg, String obj) {
                                            super.onResult(flag, msg, obj);
                                            makerBinding.applyMakerNext.setClickable(true);
                                            if (flag) {
                                                MobclickAgent.onEvent(context, "ZFC09");
                                                // type 1 is the application result;
                                                // ApplyTrainActivity opens the same screen with type
                                                // 2.
                                                startActivity(new Intent(ApplyMakerActivity.this, CheckSucceedActivity.class).putExtra("type", 1));
                                                finish();
                                            }
                                        }
                                    }, String.class);
                        }
                    } else {
                        makerBinding.applyMakerNext.setClickable(false);
                        NetService netService = NetService.create(context).post()
                                .addUrl("https://api.makeup.example/app/dresser/levelApply")
                                .addHeaderToken()
                                .addParam("serviceIds",type);
                        // When the marker is still current, the server already holds the
                        // certificate and only the service ids are sent.
                        if (!"havePic".equals(mCurrentPhotoPath)) {
                            netService.addFile("file", mCurrentPhotoPath, CompressHelper.getDefault(context).compressToFile(new File(mCurrentPhotoPath)));
                        }
                            netService.addDefaultProgressing()
                                .execute(new NetCallbackBase<String>() {
                                    @Override
                                    public void onResult(boolean flag, String msg, String obj) {
                                        super.onResult(flag, msg, obj);
                                        makerBinding.applyMakerNext.setClickable(true);
                                        if (flag) {
                                            startActivity(new Intent(ApplyMakerActivity.this, CheckSucceedActivity.class).putExtra("type", 1));
                                            finish();
                                        }
                                    }
                                }, String.class);
                    }
                }
                break;
            case R.id.apply_maker_type:
                // Request code 0 is handled in onActivityResult, where the returned serviceIds and
                // count replace type and countsNumb; the extra is 1 for apply mode and 2 for
                // upgrade.
                startActivityForResult(new Intent(this, ServiceTypeActivity.class)
                        .putExtra("type", getIntent().getBooleanExtra("isApply", false) ? 1 : 2), 0);
                break;
        }
    }

    /**
     * 相机 相册 选择对话框
     */
    private void showSelectDialog() {
        String[] items = {"拍照", "从相册选择"};
        DialogUtils.showListDialog(context, "请选择", items, (dialog, which) -> {
            // which is the index into items: 0 is the camera, 1 is the gallery.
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

    //从相册选择
    private void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the prepared photo path across activity recreation while the camera or gallery is
        // in front.
        outState.putString("currentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only when the field is still empty, so a path already set in this instance is
        // not overwritten.
        if (TextUtils.isEmpty(mCurrentPhotoPath)) {
            mCurrentPhotoPath = savedInstanceState.getString("currentPhotoPath", "");
        }
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel goes through the switch. The cases for code 0 and for the picker read
        // data.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // The camera wrote straight to the file at mCurrentPhotoPath through
                    // EXTRA_OUTPUT, so the image only needs displaying.
                    ImageUtil.displayImagess(context, makerBinding.applyMakerImg, mCurrentPhotoPath);
                    break;
                case 0:
                    type = data.getStringExtra("serviceIds");
                    countsNumb = data.getIntExtra("count", 0);
                    makerBinding.applyMakerType.setText("已选择" + data.getIntExtra("count", 0) + "个");
                    break;
                case REQUEST_PICK_IMAGE:
                    // getPathPickPicture updates mCurrentPhotoPath as a side effect and its return
                    // value is ignored; if no path can be read, the previous path is displayed
                    // again.
                    getPathPickPicture(data);
                    ImageUtil.displayImagess(context, makerBinding.applyMakerImg, mCurrentPhotoPath);
                    break;
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            // A cancelled capture leaves the prepared file empty, so the earlier choice is kept.
            File photoFile = new File(mCurrentPhotoPath);
            if (photoFile.length() == 0) {
                photoFile.delete();
                mCurrentPhotoPath = mPreviousPhotoPath;
            }
        }
    }

    /**
     * 获取图片的Uri
     */
    private Uri getPathPickPicture(Intent data) {
        // Resolves the picked URI to a filesystem path through the media DATA column. URIs from
        // the MIUI gallery provider are first mapped to a file path and back into a media-store
        // content URI.
        Uri uriPick = data != null ? data.getData() : null;
        if (uriPick != null && uriPick.toString().contains("com.miui.gallery.open")) {
            uriPick = getImageContentUri(context, new File(getRealFilePath(context, uriPick)));
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = uriPick == null ? null : context.getContentResolver().query(uriPick,
                filePathColumn, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(filePathColumn[0]);
                // A missing column or empty cursor leaves mCurrentPhotoPath as it was.
                if (index > -1) mCurrentPhotoPath = cursor.getString(index);
            }
            cursor.close();
        }
        return uriPick;
    }

    /**
     * Returns the path for a null or "file" scheme, the DATA column for "content", and null for
     * any other scheme or a failed query.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if ("file".equals(scheme)) data = uri.getPath();
        else if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) data = cursor.getString(index);
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 根据path获取uri
     *
     * @param context
     * @param imageFile
     * @return uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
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
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void dispatchTakePictureIntent() {
        // Runs only when some activity can handle image capture; otherwise nothing happens.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            // Saved before createImageFile, which overwrites mCurrentPhotoPath with the new file's
            // path.
            mPreviousPhotoPath = mCurrentPhotoPath;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                LogUtil.e("Create File", "Directory not created");
            }
            if (photoFile != null) {
                mCurrentPhotoPath = photoFile.toString();
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.galvania.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Creates an empty JPEG in Pictures/CameraDemo, named "JPEG_" plus a yyyyMMdd_HHmmss
        // timestamp, a random suffix from createTempFile and ".jpg". It returns null when storage
        // is not mounted or the directory cannot be made, and then the camera is not launched.
        File imageFile = null;
        // Create an image file name
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if (isExternalStorageWritable()) {
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraDemo");
            // Create the storage directory name if it does not exist
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    LogUtil.d("CameraDemo", "failed to create directory");
                    return null;
                }
            }
            // Create an image file name
            imageFile = File.createTempFile(timeStamp, ".jpg", storageDir);
            mCurrentPhotoPath = imageFile.getAbsolutePath();
        } else {
            LogUtil.e("External unavailable", "External unavailable");
        }
        return imageFile;
    }

    /* check if external storage is available for read and  write */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writable; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /*Requesting permission*/
    private void requestPermission() {
        // Asks only when the permission is not yet granted; the answer comes back to
        // onRequestPermissionsResult with request code 2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //Request permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
            return;
        }
    }
}
