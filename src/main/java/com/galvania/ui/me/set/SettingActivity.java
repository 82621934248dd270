/*
 * Builds the account settings screen: it reads the real-name status from the launching intent and
 * shows the image cache size on create. It reloads the profile from the server on every resume and
 * edits sex, birthday and avatar through separate POST requests. Most rows first check for a
 * stored access token and open the login screen when it is empty. The avatar path is shared state:
 * the camera or gallery flow writes mCurrentPhotoPath, onActivityResult uploads from it, and
 * instance state keeps it across recreation.
 */
package com.galvania.ui.me.set;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.PersonInfoBean;
import com.galvania.databinding.ActivityMeSettingBinding;
import com.galvania.model.eventbean.PersonInfoEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.MyImageLoader;
import com.galvania.ui.comm.ForgotPasswordAty;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.AppUtils;
import com.galvania.utils.AppVersionUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.GlideCacheUtil;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.LogUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.TimePickerBuildUtils;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.CommMestTipDialog;
import com.galvania.widget.ItemTextArrowView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SettingActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on; 3 is never passed to startActivityForResult
     * in this class.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_CROP_PICTURE1 = 3;
    public static final int REQUEST_PICK_IMAGE = 4;
    private ActivityMeSettingBinding activityMeSettingBinding;
    /**
     * Absolute path of the image to upload: set by createImageFile before the camera opens, or by
     * getPathPickPicture after a gallery pick.
     */
    private String mCurrentPhotoPath;
    /**
     * Assigned the camera output file in dispatchTakePictureIntent and read nowhere in this class.
     */
    private File temp;
    private boolean havePsw = false;
    /**
     * Real-name status from the intent extra "status": 1 means verified, and -1 is the default
     * when the extra is absent.
     */
    private int status;
    TimePickerView pvTime;

    /**
     * Bounds for the birthday picker; their values are set in initClickView before timePicker()
     * builds the picker.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    Calendar selectedDate = Calendar.getInstance();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        // onCreates is the BaseActivity creation hook; the binding must exist before initClickView
        // attaches listeners to it.
        activityMeSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_me_setting);
        initClickView();
        // Shows the current Glide cache size, which the clear-cache handler later compares against
        // "0B" and "0".
        activityMeSettingBinding.setClearCache.setText(GlideCacheUtil.getInstance().getCacheSize(context));
        status = getIntent().getIntExtra("status", -1);
        havePsw = getIntent().getBooleanExtra("havepsw", false);
        activityMeSettingBinding.setIdCheck.setText(status == 1 ? "已实名" : "未实名");
    }

    private void initClickView() {
        activityMeSettingBinding.setBack.setOnClickListener(this);
        activityMeSettingBinding.setInfo.setOnClickListener(this);
        activityMeSettingBinding.setIdCheck.setOnClickListener(this);
        activityMeSettingBinding.setSafe.setOnClickListener(this);
        activityMeSettingBinding.setPlaceReceipt.setOnClickListener(this);
        activityMeSettingBinding.setMsg.setOnClickListener(this);
        activityMeSettingBinding.setClearCache.setOnClickListener(this);
        activityMeSettingBinding.setAbout.setOnClickListener(this);
        activityMeSettingBinding.setProtocol.setOnClickListener(this);
        // The exit row gets a listener only if a token is stored when the screen is created, so a
        // logged-out user's tap does nothing.
        if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            activityMeSettingBinding.setExit.setOnClickListener(this);
        }
        activityMeSettingBinding.setAbout.setText("v" + AppVersionUtils.getVersionName(context));

        //配置时间选择范围
        startDate.set(1900, 1, 1);
        // Calendar months are zero-based, so month 1 here is February: the range runs from 1 Feb
        // 1900 to 1 Feb 2050.
        endDate.set(2050, 1, 1);
        timePicker();

        // The sex radio group lives in the included header view, so it is found through headView
        // rather than a generated binding field.
        RadioGroup radioGroup = activityMeSettingBinding.headView.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The first check change is swallowed, because getUserInfo checks a radio button
                // on load and that would otherwise send the same sex straight back to the server.
                if (isFarst) {
                    isFarst = false;
                } else {
                    switch (i) {
                        case R.id.radio1:
                            // radio1 maps to sex 0 and radio2 to sex 1, the same mapping
                            // getUserInfo and settingSex use.
                            settingSex(0);
                            break;
                        case R.id.radio2:
                            settingSex(1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here instead of in onCreate picks up edits made on screens opened from this
        // one, such as the name editor.
        getUserInfo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be destroyed, so the pending photo path is
        // saved to survive until onActivityResult.
        outState.putString("currentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A path already set in memory wins over the saved copy.
        if (mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_id_check:
                // An empty stored token sends the user to login; otherwise status 1 opens the
                // verified view and any other value opens the verification form.
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    //status 1实名，其他未实名
                    if (status == 1) {
                        startActivity(new Intent(context, RealNameTrueActivityX.class));
                    } else {
                        startActivity(new Intent(context, RealNameActivityX.class));
                    }
                }
                break;
            case R.id.set_info:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, PersonInfoActivity.class));
                }
                break;
            case R.id.set_safe:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, SafeActivity.class));
                }
                break;
            case R.id.set_place_receipt:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // isNormalState 1 is passed to the address screen; its meaning is defined
                    // there.
                    startActivity(new Intent(context, AddressActivity.class).putExtra("isNormalState", 1));
                }
                break;
            case R.id.person_icon:
                // Probes the legacy camera before offering choices; if the probe fails, both the
                // camera and the gallery options are withheld.
                if (cameraIsCanUse()) {
                    showSelectDialog();
                } else {
                    ToastUtil.showShort(context, "相机未启用");
                }
                break;
            case R.id.person_birth:
                // Birthday can be picked only while its label is empty; getUserInfo leaves it
                // empty when the server reports "未设置".
                if ("".equals(((ItemTextArrowView) activityMeSettingBinding.headView.findViewById(R.id.person_birth)).getText())) {

                    // Hides any open soft keyboard so it does not cover the picker.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    if (pvTime != null) { //弹出时间选择器
                        pvTime.show();
                    }
                } else {
                    ToastUtil.showShort(context, "会员生日已设置，不可修改");
                }
                break;
            case R.id.person_name:
                // Passes the current nickname to the rename screen; the new name shows up through
                // getUserInfo on resume.
                startActivity(new Intent(context, ChangeNameActivity.class).putExtra("name", ((ItemTextArrowView) activityMeSettingBinding.headView.findViewById(R.id.person_name)).getText()));
                break;
            case R.id.set_exit:
                // The flag is forced true before the dialog is built, so the message and confirm
                // action both follow the sign-out branch: open login, report sign-off to
                // analytics, close this screen.
                havePsw = true;
                CommMestTipDialog dialog = new CommMestTipDialog(this);
                dialog.setTitle("退出账号")
                        .setDescribe(havePsw ? "确定退出当前账号?" : "您还没有设置登陆密码，去设置?")
                        .setmListener(new CommMestTipDialog.ConfirmListener() {
                            @Override
                            public void onClickConfirm() {
                                if (havePsw) {
                                    startActivity(new Intent(context, LoginActivity.class));
                                    MobclickAgent.onProfileSignOff();
                                    finish();
                                } else {
                                    startActivity(new Intent(context, ForgotPasswordAty.class).putExtra("type", 1).putExtra("phone", (String) SPutils.get(getApplicationContext(), "phone", "")));
                                }
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.set_clear_cache:
                // Ignores rapid repeat taps so two clears are not started together.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                //清除缓存内容
                if ("0B".equals(activityMeSettingBinding.setClearCache.getText()) || "0".equals(activityMeSettingBinding.setClearCache.getText())) {
                    ToastUtil.showShort(context, "暂无缓存！");
                    return;
                }
                // The notice callback is registered before clearing starts and is switched to the
                // UI thread, because the cache utility may call it from a worker thread. It then
                // re-reads the size, showing "0B" when it reports "0".
                GlideCacheUtil.getInstance().setShowEmptyNotice(() -> runOnUiThread(() -> {
                    ToastUtil.showShort(context, "清理缓存成功！");
                    activityMeSettingBinding.setClearCache.setText("0".equals(GlideCacheUtil.getInstance().getCacheSize(context)) ? "0B" : GlideCacheUtil.getInstance().getCacheSize(context));
                }));
                GlideCacheUtil.getInstance().clearImageAllCache(context);
                break;
            case R.id.set_about:
                startActivity(new Intent(context, WebViewAty.class).putExtra("url", "https://api.app.example/public/introduce").putExtra("title", "关于彩绘集"));
                break;
            case R.id.set_protocol:
                startActivity(new Intent(context, WebViewAty.class).putExtra("url", "https://api.app.example/public/userAgreement").putExtra("title", "用户协议"));
                break;
            case R.id.set_back:
                finish();
                break;
            default:
                break;
        }
    }

    /*
     * 获取用户信息
     * */
    private void getUserInfo() {

        // Authenticated GET of the profile; fields are applied only when the call succeeds and
        // returns data.
        NetService.create(context).get().addUrl("https://api.app.example/app/user/personalData")
                .addHeaderToken()
                .execute(new NetCallbackBase<PersonInfoBean>() {

                    @Override
                    public void onResult(boolean result, String msg, PersonInfoBean data) {
                        super.onResult(result, msg, data);
                        if (result) {
                            if (null != data) {
                                RadioButton radioButton1 = activityMeSettingBinding.headView.findViewById(R.id.radio1);
                                RadioButton radioButton2 = activityMeSettingBinding.headView.findViewById(R.id.radio2);
                                // Checking a button fires the group listener, which isFarst
                                // absorbs. If sex is neither 0 nor 1, nothing gets checked, so the
                                // flag is cleared here to let the user's first tap go through.
                                if (data.getSex() == 0) {
                                    radioButton1.setChecked(true);
                                } else if (data.getSex() == 1) {
                                    radioButton2.setChecked(true);
                                } else {
                                    isFarst = false;
                                }

                                // The avatar, birthday and name rows get click listeners only
                                // after a successful load, so they ignore taps until then.
                                activityMeSettingBinding.headView.findViewById(R.id.person_icon).setOnClickListener(SettingActivity.this);
                                ItemTextArrowView tvPhone = activityMeSettingBinding.headView.findViewById(R.id.person_phone);
                                tvPhone.setText(data.getPhone());
                                ItemTextArrowView tvBirth = activityMeSettingBinding.headView.findViewById(R.id.person_birth);
                                tvBirth.setOnClickListener(SettingActivity.this);
                                // The placeholder "未设置" is not copied into the label, which keeps
                                // it empty and the birthday editable.
                                if (!"未设置".equals(data.getBirthday())) {
                                    tvBirth.setText(data.getBirthday());
                                }
                                ItemTextArrowView tvName = activityMeSettingBinding.headView.findViewById(R.id.person_name);
                                tvName.setText(data.getNickname());
                                tvName.setOnClickListener(SettingActivity.this);
                                // Loads the avatar URL into the header icon, with the default head
                                // image as placeholder.
                                MyImageLoader.Companion.get().displayImage(context,
                                        data.getAvatar(), (ImageView) activityMeSettingBinding.headView.findViewById(R.id.person_icon), R.mipmap.icons_default_head);
                            }
                        }
                    }
                }, PersonInfoBean.class);
    }

    /*
     * 时间选择器
     * */

    private void timePicker() {
        TimePickerBuildUtils buildUtils = new TimePickerBuildUtils(this);
        // The picker gets three callbacks: the selection callback formats the chosen date and
        // posts it, the second listener commits via returnData and then dismisses, and the third
        // only dismisses. For example, 5 March 1990 is sent as "1990-03-05".
        pvTime = buildUtils.timePicker((date, v) -> {
            settingBirth(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(date)));
        }, v -> {
            pvTime.returnData();
            pvTime.dismiss();
        }, v -> pvTime.dismiss()).build();
    }

    /**
     * Posts the new birthday and, on success, writes it into the label. Since the label is then
     * non-empty, further birthday taps only show the "cannot change" toast.
     */
    private void settingBirth(final String birth) {
        NetService.create(context).post().addUrl("https://api.app.example/app/user/updateUserBirthday")
                .addHeaderToken()
                .addParam("birthday", birth)
                .execute(new NetCallbackBase<String>() {

                    @Override
                    public void onResult(boolean result, String msg, String data) {
                        super.onResult(result, msg, data);
                        if (result) {
                            ItemTextArrowView tvBirth = activityMeSettingBinding.headView.findViewById(R.id.person_birth);
                            tvBirth.setText(birth);

                            ToastUtil.showShort(context, msg);
                        }
                    }
                }, String.class);
    }


    /**
     * Opens the default legacy camera and round-trips its parameters; any exception, for example
     * when the camera is busy or permission is denied, yields false.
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
        // The camera is released whenever it was opened, even if reading the parameters failed, so
        // other apps can use it afterwards.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }


    private void showSelectDialog() {
        String[] items = new String[]{"拍照", "从相册选择"};
        DialogUtils.showListDialog(context, "请选择", items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Index 0 is the first item ("拍照", take photo), index 1 the gallery; other indices
                // are ignored.
                switch (which) {
                    case 0:
                        dispatchTakePictureIntent();
                        break;
                    case 1:
                        chooseFromGallery();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only an explicit cancel is skipped, so any other result code goes on to an upload.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // The camera writes to the file created beforehand, so the upload reads
                    // mCurrentPhotoPath; galleryAddPic then asks the media scanner to index it.
                    uploadUserPic(mCurrentPhotoPath);
                    galleryAddPic();
                    break;
                case REQUEST_PICK_IMAGE:
                    // Resolves the picked image into mCurrentPhotoPath, or leaves it null when no
                    // file path can be found, in which case no upload is made.
                    getPathPickPicture(data);

                    if (mCurrentPhotoPath != null) {
                        uploadUserPic(mCurrentPhotoPath);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    private void chooseFromGallery() {
        // ACTION_PICK on the external images collection returns a content URI in the result
        // intent's data.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUEST_PICK_IMAGE);
    }

    /**
     * imgPath is passed as the file name part, while the bytes come from compressing
     * mCurrentPhotoPath; both callers pass that same field.
     */
    private void uploadUserPic(String imgPath) {
        NetService.create(context).post().addUrl("https://api.app.example/app/user/updateAvater")
                .addHeaderToken()
                .addFile("file", imgPath, CompressHelper.getDefault(context).compressToFile(new File(mCurrentPhotoPath)))
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {

                    @Override
                    public void onResult(boolean result, String msg, String data) {
                        super.onResult(result, msg, data);
                        if (result) {
                            if (context != null) {
                                // On success the local file is shown as the round avatar, and a
                                // PersonInfoEvent is posted for other observers of profile
                                // changes.
                                ImageUtil.displayCircleImg(context, (ImageView) activityMeSettingBinding.headView.findViewById(R.id.person_icon), mCurrentPhotoPath);
                            }
                            LiveEventBus.get(PersonInfoEvent.class).post(new PersonInfoEvent());
                        }
                    }
                }, String.class);
    }


    private Uri getPathPickPicture(Intent data) {
        // Assumes the result carries a URI; the caller invokes this for any non-cancelled pick
        // result.
        Uri realUri = data.getData();
        // URIs from this gallery provider are first turned into a file path and then mapped to a
        // MediaStore content URI, so the DATA query below can answer them.
        if (realUri.toString().contains("com.miui.gallery.open")) {// 特殊处理，库小米
            String realPath = getRealFilePath(context, realUri);
            realUri = getImageContentUri(context, new File(realPath));
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(realUri, filePathColumn, null, null, null);
        // The path is cleared before the lookup so a failed query cannot leave the last camera
        // path to be uploaded.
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
        return realUri;
    }

    /**
     * With no scheme or a file scheme, the URI path is the file path. With a content scheme, the
     * DATA column is queried. Any other scheme, or a missing column or row, returns null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the MediaStore row whose DATA column equals the absolute path, fetching only
        // its _ID.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no matching row, an existing file is inserted as a new row and the insert's URI
            // is returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    private void galleryAddPic() {
        // Broadcasting the file URI to the media scanner makes the new photo visible to gallery
        // apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                temp = photoFile;
            } catch (IOException ex) {
                // Error occurred while creating the File
                LogUtil.e("Create File", "Directory not created");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = Build.VERSION.SDK_INT >= 24
                        ? FileProvider.getUriForFile(this, "com.galvania.fileprovider", photoFile) : Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result arrives without the image in the intent; onActivityResult relies on
                // mCurrentPhotoPath, which createImageFile has just set.
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        // The app-specific pictures directory on external storage.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // Returns null when the directory cannot be created, and the caller then skips the
            // capture.
            if (!storageDir.mkdirs()) {
                LogUtil.d("CameraDemo", "failed to create directory");
                return null;
            }
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Records the path as a side effect; the upload after capture depends on this field.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * True only when external storage is in the MEDIA_MOUNTED state.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Starts true so the first radio check change, caused by loading the profile, is not sent to
     * the server.
     */
    private boolean isFarst = true; // 选中时，第一次不进行数据更新

    //-----------权限申请start-----------// 暂无用
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request code shared by requestPermission and onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 2;
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Collects only the permissions not yet granted, and asks for them in one request only if the
     * list is non-empty.
     */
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
        if (!mPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For each denied permission, a toast is shown only when the system says a rationale
        // should be shown, that is, when the user has not chosen "don't ask again".
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        ToastUtil.showShort(context, "权限未申请");
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //-----------权限申请end----------//
    //------updateSex
    private void settingSex(final int type) {
        // Posts the sex code (0 or 1, as mapped from the radio buttons) and, on success, checks
        // the matching button and shows the server message.
        NetService.create(context).post().addUrl("https://api.app.example/app/user/updateUserSex")
                .addHeaderToken()
                .addParam("sex", type)
                .execute(new NetCallbackBase<String>() {

                    @Override
                    public void onResult(boolean result, String msg, String data) {
                        super.onResult(result, msg, data);
                        if (result) {
                            if (type == 0) {
                                ((RadioButton) activityMeSettingBinding.headView.findViewById(R.id.radio1)).setChecked(true);
                            } else {
                                ((RadioButton) activityMeSettingBinding.headView.findViewById(R.id.radio2)).setChecked(true);
                            }

                            ToastUtil.showShort(context, msg);
                        }
                    }
                }, String.class);
    }

}
