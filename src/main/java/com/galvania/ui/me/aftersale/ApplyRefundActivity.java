/*
 * Lets the user ask for a refund of a single order item, with a quantity, a reason, a required
 * note and photos. initData loads the reasons and item detail, which set the quantity bounds and
 * the price used by the plus and minus buttons. The refundPic strip holds picture tiles followed
 * by one add tile, and paths lists the picture files in the same slots. The position field says
 * whether a camera or gallery result appends a new tile or replaces one; onActivityResult applies
 * the result to both the strip and paths. Submitting posts the form with every path compressed as
 * a file, then opens RefundResultActivity.
 */
package com.galvania.ui.me.aftersale;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ApplyRefundBean;
import com.galvania.bean.Bean;
import com.galvania.databinding.ActivityApplyRefundBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.me.set.PersonInfoActivity;
import com.galvania.utils.BitmapUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.LogUtil;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity {
    public ActivityApplyRefundBinding applyRefundBinding;
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 2;
    public static final int REQUEST_CROP_PICTURE1 = 3;
    public static final int REQUEST_PICK_IMAGE = 4;
    /**
     * Path of the latest camera target file or picked image. It is saved in the instance state so
     * that a camera result can still find its file after the activity is recreated.
     */
    private String mCurrentPhotoPath;
    /**
     * Quantity to refund. It starts at 1 and is replaced by the item count once initData succeeds.
     */
    private int count = 1;
    /**
     * Item count from the server; the plus button never raises count above it.
     */
    private int totleCount;
    private String orderId;
    private String orderItemId;
    private String price;
    /**
     * 0 means the next picture is appended; k ≥ 1 means it replaces the tile tagged k, whose file
     * is paths[k-1].
     */
    private int position = 0; // 当前选中position
    /**
     * Files of the chosen pictures in insertion order. Replacing a picture overwrites its slot, so
     * the indexes stay aligned with the tile tags.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Shared 60×80 dp tile layout, used by the add tile and by every picture tile.
     */
    private LinearLayout.LayoutParams params;
    private int refundableNumber;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        //databinding
        applyRefundBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_refund);
        orderItemId = getIntent().getStringExtra("orderItemId");
        orderId = getIntent().getStringExtra("orderId");
        // When the extra is absent this is 0, so every plus tap shows the limit message.
        refundableNumber = getIntent().getIntExtra("refundableNumber",0);
        applyRefundBinding.refundAdd.setOnClickListener(this);
        applyRefundBinding.refundBack.setOnClickListener(this);
        applyRefundBinding.refundSubtract.setOnClickListener(this);
        initClick();
        initData();

        // These params must be built before initPicView, which adds the add tile with them.
        params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 80));
        params.leftMargin = DensityUtil.dip2px(context, 10);
        params.bottomMargin = DensityUtil.dip2px(context, 5);
        params.topMargin = DensityUtil.dip2px(context, 5);

        initPicView();

        applyRefundBinding.refundAddInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against 200, for example "45/200".
                applyRefundBinding.refundAddTextLength.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Posts the item id. On success with data it fills the reason list, the quantity and the
        // price fields. Later taps on the plus and minus buttons read price and totleCount, which
        // this sets.
        NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/app/refund/order/applyInfo")
                .addParam("orderItemId", orderItemId)
                .addHeaderToken()
                .execute(new NetCallbackBase<ApplyRefundBean>() {
                    @Override
                    public void onResult(boolean success, String msg, ApplyRefundBean data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            if (data != null) {
                                infos = new String[data.getReasonList().size()];
                                data.getReasonList().toArray(infos);
                                applyRefundBinding.refundReason.setText(data.getReasonList().get(0));
                                // Both count and totleCount take the item count, so the quantity
                                // starts at its maximum and only the minus button can lower it at
                                // first.
                                count = data.getOrderItemDetail().getCount();
                                totleCount = data.getOrderItemDetail().getCount();
                                price = data.getOrderItemDetail().getMemberPrice();
                                ImageUtil.displayImagess(context, applyRefundBinding.refundImg, data.getOrderItemDetail().getThumbnail());
                                applyRefundBinding.refundPrice.setText("¥ " + data.getOrderItemDetail().getGoodsPrice());
                                applyRefundBinding.refundTitle.setText(data.getOrderItemDetail().getProductName());
                                // The total is member price times count through StringUtil.mul;
                                // for example, "12.5" with count 2 gives 25.0. The single price
                                // above shows the goods price instead.
                                applyRefundBinding.refundSum.setText("¥ " + StringUtil.mul(Double.valueOf(data.getOrderItemDetail().getMemberPrice()), count));
                                applyRefundBinding.refundCount.setText(String.valueOf(count));
                                // The maximum amount line appends the postage passed in the
                                // "youfei" extra.
                                applyRefundBinding.tvApplyAmout.setText("最多 ¥" + StringUtil.mul(Double.parseDouble(data.getOrderItemDetail().getMemberPrice()), count)+"邮费 ¥"+getIntent().getStringExtra("youfei"));

                                StringBuilder scaleText = new StringBuilder();
                                // Attribute values are joined with a space after each one,
                                // including the last.
                                for (String str : data.getOrderItemDetail().getAttributeValue()) {
                                    scaleText.append(str).append(" ");
                                }
                                applyRefundBinding.refundScale.setText(scaleText.toString());
                            }

                        }
                    }
                }, ApplyRefundBean.class);
    }

    private void initPicView() {
        // Only the image view of the inflated item layout is used as the add tile. It is the first
        // child, and it stays last because pictures are inserted at index 0.
        ImageView pic = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_refund, null).findViewById(R.id.item_refund_img);
        applyRefundBinding.refundPic.addView(pic, params);
        // The add tile always appends, whatever picture was tapped before.
        pic.setOnClickListener(v -> {
            position = 0;
            showSelectDialog();
        });
    }

    // add pic
    private void addPic(String pathName) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapUtils.reduceTodefindedSize(context, pathName, DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 60)));
        // The tag is the child count before insertion: the first picture gets 1, the second gets
        // 2, matching paths[0] and paths[1].
        imageView.setTag(applyRefundBinding.refundPic.getChildCount());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(params);
        // Inserting at 0 puts newer pictures first, so with two pictures the children are [tag 2,
        // tag 1, add].
        applyRefundBinding.refundPic.addView(imageView, 0);
        imageView.setOnClickListener(v -> {
            position = (int) v.getTag();
            showSelectDialog();
        });
    }

    private void showSelectDialog() {
        String[] selectPics = new String[]{"拍照", "从相册选择"};
        // Index 0 starts the camera and index 1 opens the gallery, matching the order of
        // selectPics.
        DialogUtils.showListDialog(context, "请选择", selectPics, (dialog, which) -> {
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to mCurrentPhotoPath, so the path must outlive a recreation that
        // happens while the camera is open.
        outState.putString("currentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved path is restored only when none is set yet.
        if (mCurrentPhotoPath == null) {
            mCurrentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result returns before the add-tile visibility update below.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // Replace branch: with three children [tag 2, tag 1, add] and position 1,
                // childCount - position - 1 = 1 selects the tile tagged 1, and paths[0] is
                // overwritten.
                if (position != 0) {
                    paths.set(position - 1, mCurrentPhotoPath);
                    ((ImageView) applyRefundBinding.refundPic.getChildAt(applyRefundBinding.refundPic.getChildCount() - position - 1)).setImageBitmap(BitmapUtils.reduceTodefindedSize(context, mCurrentPhotoPath, DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 60)));
                    position = 0;
                } else {
                    // add
                    paths.add(mCurrentPhotoPath);
                    addPic(mCurrentPhotoPath);
                }
                // Only camera results are broadcast to the media scanner, using mCurrentPhotoPath
                // as the file.
                galleryAddPic();
                break;
            case REQUEST_PICK_IMAGE:
                // Sets mCurrentPhotoPath from the picked URI, or to null when there is no path. It
                // must run before the path is stored below.
                getPathPickPicture(data);
                // A pick without a readable path changes nothing, but the break still reaches the
                // visibility update.
                if (mCurrentPhotoPath == null) break;
                if (position != 0) {
                    paths.set(position - 1, mCurrentPhotoPath);
                    ((ImageView) applyRefundBinding.refundPic.getChildAt(applyRefundBinding.refundPic.getChildCount() - position - 1)).setImageBitmap(BitmapUtils.reduceTodefindedSize(context, mCurrentPhotoPath, DensityUtil.dip2px(context, 60), DensityUtil.dip2px(context, 60)));
                    position = 0;
                } else {
                    // add
                    paths.add(mCurrentPhotoPath);
                    addPic(mCurrentPhotoPath);
                }
                break;
        }
        // The last child is the add tile. It is hidden once there are 5 children, that is 4
        // pictures plus the tile.
        applyRefundBinding.refundPic.getChildAt(applyRefundBinding.refundPic.getChildCount() - 1).setVisibility(applyRefundBinding.refundPic.getChildCount() >= 5 ? View.GONE : View.VISIBLE);

    }

    /**
     * Asks the media scanner to index the file at mCurrentPhotoPath, which must be set and
     * non-null here.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private Uri getPathPickPicture(Intent data) {
        // A null intent or a null data URI leaves originalUri null, so no query runs and the path
        // ends up null.
        Uri originalUri = data != null ? data.getData() : null;
        // URIs containing this gallery authority are turned into a file path and back into a
        // content URI through PersonInfoActivity helpers, so the query below can read the data
        // column.
        if (originalUri != null && originalUri.toString().contains("com.miui.gallery.open")) { //小米的问题
            String realPathFromUri = PersonInfoActivity.getRealFilePath(context, originalUri);
            File file = new File(realPathFromUri);
            originalUri = PersonInfoActivity.getImageContentUri(context, file);
        }

        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Queries only the MediaStore data column, which holds the file path.
        Cursor cursor = originalUri == null ? null : context.getContentResolver().query(originalUri, filePathColumn, null, null, null);
        // The path is cleared before reading, so any failed lookup leaves it null for the caller's
        // check.
        mCurrentPhotoPath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // A missing column gives index -1 and leaves the path null.
                if (columnIndex > -1) mCurrentPhotoPath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return originalUri;
    }

    private void chooseFromGallery() {
        // Picks from the external images collection. The result arrives as REQUEST_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                LogUtil.e("Create File", "Directory not created");
            }
            // A null file, from a failed directory or unmounted storage, means the camera is not
            // started.
            if (photoFile != null) {
                mCurrentPhotoPath = photoFile.toString();
                // The camera app gets a content URI from the "com.galvania.fileprovider" authority
                // to write the photo into, not a file URI.
                Uri photoURI = FileProvider.getUriForFile(this, "com.galvania.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Names the file "JPEG_" plus a timestamp; createTempFile adds its own suffix before
        // ".jpg", so two photos in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File imageFile = null;
        if (isExternalStorageWritable()) {
            // Photos go to a "CameraDemo" folder under the public Pictures directory, which is
            // created when missing.
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraDemo");
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    LogUtil.d("CameraDemo", "failed to create directory");
                    return null;
                }
            }
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            mCurrentPhotoPath = imageFile.getAbsolutePath();
        } else {
            LogUtil.e("External unavailable", "External unavailable");
        }
        return imageFile;
    }

    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private void requestPermission() {
        // Permission is requested only when it is not already granted, using
        // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL as the request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL);
        }
    }

    private void initClick() {
        requestPermission();

        applyRefundBinding.refundBack.setOnClickListener(this);
        applyRefundBinding.refundBtn.setOnClickListener(this);
        applyRefundBinding.refundAdd.setOnClickListener(this);
        applyRefundBinding.refundSubtract.setOnClickListener(this);
        applyRefundBinding.refundReason.setOnClickListener(this);
    }

    /**
     * Reasons from initData; they stay null until that call succeeds.
     */
    private String[] infos;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_reason:
                DialogUtils.showListDialogs(context, "", infos, (dialog, which) -> applyRefundBinding.refundReason.setText(infos[which]));
                break;
            case R.id.refund_back:
                finish();
                break;
            case R.id.refund_add:
                // The tap is refused with a message once count reaches refundableNumber. Otherwise
                // the quantity rises only up to totleCount. With totleCount 3 and refundableNumber
                // 5, a count of 3 stays 3 without a message.
                if (count >= refundableNumber) {
                    ToastUtil.showShort(context,"超过可申请做大数量！");
                } else if (count < totleCount) {
                    count++;
                    applyRefundBinding.refundCount.setText(String.valueOf(count));
                    applyRefundBinding.refundSum.setText("¥ " + StringUtil.mul(Double.parseDouble(price), count));
                    applyRefundBinding.tvApplyAmout.setText("最多 ¥" + StringUtil.mul(Double.parseDouble(price), count)+"邮费 ¥"+getIntent().getStringExtra("youfei"));
                }
                break;
            case R.id.refund_subtract:
                // Quantity never goes below 1. The total and maximum lines are recomputed from
                // price, as on the plus branch.
                if (count > 1) {
                    count--;
                    applyRefundBinding.refundCount.setText(String.valueOf(count));
                    applyRefundBinding.refundSum.setText("¥ " + StringUtil.mul(Double.parseDouble(price), count));
                    applyRefundBinding.tvApplyAmout.setText("最多 ¥" + StringUtil.mul(Double.parseDouble(price), count)+"邮费 ¥"+getIntent().getStringExtra("youfei"));


                }
                break;
            case R.id.refund_btn:
                // A non-empty note is required before anything is sent.
                String msg = applyRefundBinding.refundAddInfo.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(context, "请备注说明补充信息");
                    return;
                }

                // range "2" marks a single-item request. The quantity is read from the shown count
                // text and the reason from the field the dialog sets.
                NetService netService = NetService.create(context)
                        .post()
                        .addHeaderToken()
                        .addUrl("https://api.shop.example/app/refund/order/apply")
                        .addParam("refundNumber", applyRefundBinding.refundCount.getText().toString())
                        .addParam("range", "2")
                        .addParam("orderId", orderId)
                        .addParam("orderItemId", orderItemId)
                        .addParam("refundReason", applyRefundBinding.refundReason.getText().toString())
                        .addParam("applyComment", applyRefundBinding.refundAddInfo.getText().toString());

                // Each stored path is compressed and attached under "fileList", in the same order
                // as paths.
                for (String path : paths) {
                    File file_aflter_compress = new File(path);
                    netService.addFile("fileList", path, CompressHelper.getDefault(context).compressToFile(file_aflter_compress));
                }

                // The default progress display is attached before executing. On success the result
                // screen gets "rang", the order id and the refund number, and this form closes.
                netService.addDefaultProgressing().execute(new NetCallbackBase<Bean>() {
                    @Override
                    public void onResult(boolean success, String msg, Bean data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            startActivity(new Intent(context, RefundResultActivity.class)
                                    .putExtra("rang", data.getRang())
                                    .putExtra("orderId", orderId)
                                    .putExtra("refundNum", data.getRefundNumOrOrderId()));
                            finish();
                        }
                    }
                }, Bean.class);

                break;
        }
    }
}
