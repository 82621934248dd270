/*
 * Edits the pictures of the service given by the "serviceId" extra. It loads the pictures already
 * saved, lets the user add more with the camera or the gallery and delete any of them, then saves.
 * Server pictures are kept in two parallel lists, picIds with downLoadPath, and local files in
 * paths. The flow container productionFl shows them as tiles, with the add tile as its last child.
 * Each add or delete rebuilds the tiles from these lists. Saving posts the ids still kept and the
 * compressed local files.
 */
package com.galvania.ui.me.makeup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.EditProductionBean;
import com.galvania.databinding.ActivityEditProductionBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.me.set.PersonInfoActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.BitmapUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditProductionActivity extends BaseActivity {
    /**
     * Request code used when asking for write permission to external storage.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 2;
    /**
     * Request codes for onActivityResult: 1 is a camera capture and 4 is a gallery pick.
     */
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_PICK_IMAGE = 4;
    private ActivityEditProductionBinding productionBinding;
    /**
     * Path of the last camera output file or picked image. onActivityResult reads it. It is kept
     * in the saved instance state so it survives recreation of the activity.
     */
    private String mCurrentPhotoPath;
    /**
     * 0 makes onActivityResult append a new picture. The code here only ever sets it back to 0.
     */
    private int position = 0;
    /**
     * One 100dp-square layout with left, top and bottom margins, shared by every tile in
     * productionFl.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Local file paths not yet uploaded, in the order they were added.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Ids of server pictures still kept. Index i matches index i of downLoadPath, so both lists
     * must always be removed from or added to together.
     */
    private List<Integer> picIds = new ArrayList<>();
    private List<String> downLoadPath = new ArrayList<>();
    private int serviceId;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        productionBinding = DataBindingUtil.setContentView(this,R.layout.activity_edit_production);
        requestPermission();
        productionBinding.editProductionBack.setOnClickListener(view -> finish());
        serviceId = getIntent().getIntExtra("serviceId",0);
        String title = getIntent().getStringExtra("title");
        productionBinding.editProjectTitles.setText(title);
        params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context,100),
                DensityUtil.dip2px(context,100));
        params.leftMargin = DensityUtil.dip2px(context,10);
        params.bottomMargin = DensityUtil.dip2px(context,5);
        params.topMargin = DensityUtil.dip2px(context,5);
        // Fetches existing pictures and also puts in the add tile through initPicView.
        getServiceDetail();//查询作品图片
        productionBinding.productionBtn.setOnClickListener(v->{
            // A rapid second tap is ignored so the same save is not posted twice.
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            // Joins the ids with a trailing comma: ids 3 and 7 give "3,7,", and no ids gives an
            // empty string.
            StringBuilder picIdss = new StringBuilder("");
            for (Integer picId : picIds) {
                picIdss.append(picId+",");
            }
            NetService service=NetService.create(context)
                    .post()
                    .addUrl("https://api.example/app/dresser/save-work")
                    .addHeaderToken()
                    .addParam("picIds",picIdss.toString())
                    .addParam("serviceId",serviceId);
            for (String path : paths) {
                // Each local file is compressed first, and all files go under the same "fileList"
                // field.
                File file = CompressHelper.getDefault(context).compressToFile(new File(path));
                service.addFile("fileList",path,file);
            }
            service.addDefaultProgressing()
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String error, String data) {
                            super.onResult(success, error, data);
                            // The screen closes only on success; on failure the edits stay on
                            // screen.
                            if(success)finish();
                        }
                    },String.class);
        });
    }

    /**
     * 查询作品图片
     */
    private void getServiceDetail() {
        // The add tile is inserted before the request, so it is already the last child when the
        // response adds picture tiles in front of it.
        initPicView();
        NetService.create(context)
                .get()
                .addUrl("https://api.example/app/dresser/service-detail")
                .addHeaderToken()
                .addParam("serviceId",serviceId)
                .execute(new NetCallbackBase<List<EditProductionBean>>() {
                    @Override
                    public void onResult(boolean success, String error, List<EditProductionBean> editProductionBean) {
                        super.onResult(success, error, editProductionBean);
                        if (success){
                            if (editProductionBean!=null){
                               // The add tile stays visible only while fewer than six server
                               // pictures came back.
                               productionBinding.productionFl.getChildAt(productionBinding.productionFl.getChildCount()-1)
                                        .setVisibility(editProductionBean.size()<6 ? View.VISIBLE : View.GONE );
                                for (EditProductionBean productionBean : editProductionBean) {
                                    // Each server picture gets a tile and is appended to both
                                    // parallel lists, so their indexes stay aligned.
                                    addPics(productionBean.getPicUrl());
                                    picIds.add(productionBean.getPicId());
                                    downLoadPath.add(productionBean.getPicUrl());
                                }
                                // When local pictures were added before the response arrived, the
                                // tiles are rebuilt so server pictures come first, matching the
                                // index order used by delete. With 4 server and 2 local pictures
                                // the container holds 7 children, so the add tile is hidden.
                                if (!paths.isEmpty()) {
                                    productionBinding.productionFl.removeAllViews();
                                    initPicView();
                                    for (String path : downLoadPath)addPics(path);
                                    for (String path : paths)addPic(path);
                                    productionBinding.productionFl.getChildAt(productionBinding.productionFl.getChildCount()-1)
                                            .setVisibility(productionBinding.productionFl.getChildCount()>=7?View.GONE:View.VISIBLE);
                                }
                            }
                        }
                    }
                },new TypeToken<List<EditProductionBean>>(){});
    }

    /**
     * 初始化添加照片view
     */
    private void initPicView() {
        // Builds the add tile from the item_refund layout and inserts it at index 0; tapping its
        // image opens the source dialog.
        View pic = LayoutInflater.from(context).inflate(R.layout.item_refund,null);
        ImageView viewById = pic.findViewById(R.id.item_refund_img);
        pic.setLayoutParams(params);
        productionBinding.productionFl.addView(pic,0);
        viewById.setOnClickListener(v-> showSelectDialog());
    }
    /**
     * 添加本地图片
     */
    private void addPic(String picUrl) {
        // Tile for a local file, decoded at a reduced size of about 80dp square.
        View pic = LayoutInflater.from(context).inflate(R.layout.item_edit_production,null);
        ImageView item_edit_img = pic.findViewById(R.id.item_edit_img);
        ImageView item_edit_img_delate = pic.findViewById(R.id.item_edit_img_delate);
        item_edit_img.setImageBitmap(BitmapUtils.reduceTodefindedSize(context, picUrl,
                DensityUtil.dip2px(context,80),DensityUtil.dip2px(context,80)));
        // The tag is the child count before insertion. The add tile is already present, so the nth
        // picture added gets tag n, and delete subtracts 1 to get its index in the order
        // downLoadPath then paths.
        item_edit_img_delate.setTag(productionBinding.productionFl.getChildCount());
        item_edit_img.setScaleType(ImageView.ScaleType.FIT_XY);
        pic.setLayoutParams(params);
        productionBinding.productionFl.addView(pic,0);
        item_edit_img_delate.setOnClickListener(view -> {
            // Example: with 2 server pictures and 1 local, the local tile has tag 3, giving index
            // 2. That is not below picIds.size(), 2, so paths.remove(0) runs.
            int index= (int)view.getTag()-1;
            // Clears every tile and adds a new add tile, then re-adds all remaining pictures, so
            // tags are numbered again in sequence.
            productionBinding.productionFl.removeAllViews();
            initPicView();
            if (picIds.size()>0 && index<picIds.size()){
                picIds.remove(index);
                downLoadPath.remove(index);
            }else{
                paths.remove(index-picIds.size());
            }
            for (String downLoadPath : downLoadPath)addPics(downLoadPath);
            for (String path : paths)addPic(path);
        });
    }

    /**
     * 添加网络图片
     */
    private void addPics(String picUrl) {
        // Tile for a server picture, loaded from its URL by ImageUtil. The tag and delete logic
        // match addPic, so both kinds share one index space.
        View pic = LayoutInflater.from(context).inflate(R.layout.item_edit_production,null);
        ImageView item_edit_img = pic.findViewById(R.id.item_edit_img);
        ImageView item_edit_img_delate = pic.findViewById(R.id.item_edit_img_delate);
        ImageUtil.displayImagess(context,item_edit_img,picUrl);
        item_edit_img_delate.setTag(productionBinding.productionFl.getChildCount());
        item_edit_img.setScaleType(ImageView.ScaleType.FIT_XY);
        pic.setLayoutParams(params);
        productionBinding.productionFl.addView(pic,0);
        item_edit_img_delate.setOnClickListener(view -> {
            int index= (int)view.getTag()-1;
            productionBinding.productionFl.removeAllViews();
            initPicView();
            if (picIds.size()>0 && index<picIds.size()){
                picIds.remove(index);
                downLoadPath.remove(index);
            }else{
                paths.remove(index-picIds.size());
            }
            for (String downLoadPath : downLoadPath)addPics(downLoadPath);
            for (String path : paths)addPic(path);
        });
    }

    private void showSelectDialog(){
        String[] datas = {"拍照","从相册选择"};
        // Dialog position 0 starts the camera and 1 opens the gallery.
        DialogUtils.showListDialog(context, "请选择", datas, (dialog, position) -> {
            switch (position){
                case 0:
                    dispatchTakePictureIntent();//拍照
                    break;
                case 1:
                    chooseFromGallery();//从相册选择
                    break;
            }
        });
    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A path already set is kept, and the saved value is used only when the field is null.
        if (mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
    }
    /**
     * 获取图片返回path
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the lists and views unchanged.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                if (position != 0){
                    paths.set(position-1,mCurrentPhotoPath);
                    ((ImageView)productionBinding.productionFl.getChildAt(productionBinding.productionFl.getChildCount() - position - 1)).setImageBitmap(
                            BitmapUtils.reduceTodefindedSize(context, mCurrentPhotoPath,
                                    DensityUtil.dip2px(context,60),DensityUtil.dip2px(context,60)));
                    position = 0;
                }else{
                    // A new capture is appended to paths and shown as a new tile in front.
                    paths.add(mCurrentPhotoPath);
                    addPic(mCurrentPhotoPath);
                }
                // Broadcasts the new file so the media scanner picks it up.
                galleryAddPic();
                break;
            case REQUEST_PICK_IMAGE:
                // Sets mCurrentPhotoPath to the picked file's path, or to null when none is found.
                getPathPickPicture(data);
                // A pick whose path could not be found changes neither the lists nor the tiles.
                if (mCurrentPhotoPath == null) break;
                if (position != 0){
                    paths.set(position-1,mCurrentPhotoPath);
                    ((ImageView)productionBinding.productionFl.getChildAt(productionBinding.productionFl.getChildCount() - position - 1)).setImageBitmap(
                            BitmapUtils.reduceTodefindedSize(context, mCurrentPhotoPath,
                                    DensityUtil.dip2px(context,60),DensityUtil.dip2px(context,60)));
                    position = 0;
                }else{
                    paths.add(mCurrentPhotoPath);
                    addPic(mCurrentPhotoPath);
                }
                break;
        }
        // After any result the add tile, still the last child, is hidden once there are 7
        // children, the add tile plus six pictures.
        productionBinding.productionFl.getChildAt(productionBinding.productionFl.getChildCount()-1)
                .setVisibility(productionBinding.productionFl.getChildCount()>=7?View.GONE:View.VISIBLE);
    }
    /**
     * 将图片添加到图库里面
     */
    private void galleryAddPic() {
        // Uses a file URI built from mCurrentPhotoPath, so it runs only after a capture has set
        // that path.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
    /**
     * 从相册获取
     */
    private Uri getPathPickPicture(Intent data) {
        // The data intent or its URI may be null, and the cursor below is then skipped.
        Uri imageUri = data != null ? data.getData() : null;  //获取图片的地址
        if (imageUri != null && imageUri.toString().contains("com.miui.gallery.open")) {
            // A URI containing that marker is turned into a file path and then into a content URI,
            // using helpers from PersonInfoActivity.
            imageUri = PersonInfoActivity.getImageContentUri(context, new File(PersonInfoActivity.getRealFilePath(context, imageUri)));
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Queries only the MediaStore DATA column, which holds the file path of the image.
        Cursor cursor = imageUri == null ? null : context.getContentResolver().query(imageUri, filePathColumn, null, null, null);
        mCurrentPhotoPath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // When the column is absent the path stays null, and the caller then ignores the
                // pick.
                if (columnIndex >= 0) mCurrentPhotoPath = cursor.getString(columnIndex);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        // Returns the URI after any conversion; the path itself is returned through
        // mCurrentPhotoPath.
        return imageUri;
    }

    /**
     * 选择照片
     */
    private void chooseFromGallery() {
        // ACTION_PICK over external image media, with the result handled under REQUEST_PICK_IMAGE.
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhotoIntent, REQUEST_PICK_IMAGE);
    }
    /**
     * 拍照
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                LogUtil.e("Create File", "Directory not created");
            }
            // Attach the output file and start the camera only if it was created
            if (photoFile != null) {
                // The path is stored before the camera starts so onActivityResult can read the
                // file the camera writes.
                mCurrentPhotoPath = photoFile.toString();
                // Shares the file through a FileProvider, whose authority string must match the
                // one the app declares for its provider.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.galvania.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }
    /**
     * 创建图片文件
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds digits after this prefix, so two captures in the same second still
        // get different files.
        String imageFileName = "JPEG_" + timeStamp;
        File imageFile = null;
        // When storage is not mounted, null is returned and the camera is not started.
        if(isExternalStorageWritable()){
            File storageDir =new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "CameraDemo");
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    LogUtil.d("CameraDemo", "failed to create directory");
                    // A null return means the camera is not started.
                    return null;
                }
            }
            // The file is created inside a subfolder of the shared Pictures directory.
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            mCurrentPhotoPath = imageFile.getAbsolutePath();
        }else{
            LogUtil.e("External unavailable","External unavailable");
        }
        return imageFile;
    }
    /**
     * 判断外部存储是否已挂载
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means external storage is present with read and write access.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    /**
     * 动态请求权限设置
     */
    private void requestPermission() {
        // Asked once at creation when not yet granted, using request code 2.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL);
        }
    }
}
