/*
 * Collects a review of a makeup order, with separate star ratings, text and up to four photos for
 * the dresser and for the store, and posts them all as one request. The order arrives as a
 * serialized MakeupPreOrderBean under "info" and fills the header views. Each photo row is a flow
 * container whose last child is an add button. A photo picked via TakePicActivity returns a path
 * to onActivityResult, which appends it to dressPic or storePic and inserts a thumbnail at the
 * front of the row. Deleting a thumbnail rebuilds that whole row from its list.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakeupPreOrderBean;
import com.galvania.databinding.ActivityChargeMakeUpBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.BitmapUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.TakePicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价界面
 */
public class ChargeMakeUpActivity extends BaseActivity {

    private ActivityChargeMakeUpBinding makeUpBinding;
    private MakeupPreOrderBean orderBean;
    /**
     * Toggled by the anonymity button. It is sent inverted: set gives cryptonym 0, unset gives 1.
     */
    private boolean hindName = false;
    /**
     * Both ratings start at five stars and are updated from the rating bars, truncated to int.
     * Commit refuses to send if either one is 0.
     */
    private int dressLevel = 5;
    private int storeLevel = 5;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makeUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_charge_make_up);
        // The cast has no null check, and initDate dereferences the bean, so this screen needs the
        // "info" extra.
        orderBean = (MakeupPreOrderBean) getIntent().getSerializableExtra("info");
        initListener();

        // One size and margin object is shared by every add button and thumbnail in both rows. It
        // must exist before initDate, which adds the first add buttons using it.
        params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 75), DensityUtil.dip2px(context, 80));
        params.leftMargin = DensityUtil.dip2px(context,8);
        params.bottomMargin = DensityUtil.dip2px(context,5);
        params.topMargin = DensityUtil.dip2px(context,5);
        initDate();
    }


    private void initDate() {
        ImageUtil.displayClassCircleImg(context, makeUpBinding.chargeDressIcon, orderBean.getDresserPicture());
        ImageUtil.displayClassCircleImg(context, makeUpBinding.chargeStoreIcon, orderBean.getStorePic());
        makeUpBinding.chargeDressTitle.setText(orderBean.getDresserName());
        makeUpBinding.chargeStoreTitle.setText(orderBean.getStoreName());
        makeUpBinding.chargeDressProprety.setText(orderBean.getDresserLevel());
        makeUpBinding.chargeStoreProprety.setText(orderBean.getStoreLevel());
        initDressPic();
        initStorePic();
    }

    /**
     * Adds the add-photo button to the dress row. In an empty row, index 0 makes it the only
     * child, and thumbnails later inserted at index 0 push it to the end. Request code 100 marks
     * the result as a dress photo.
     */
    private void initDressPic() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund, null);
        ImageView item_refund_img = view.findViewById(R.id.item_refund_img);
        view.setLayoutParams(params);
        item_refund_img.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, TakePicActivity.class), 100);
        });
        makeUpBinding.dressFl.addView(view, 0);
    }

    /**
     * Called after the path is already in dressPic. First, the last child (the add button) stays
     * visible only while fewer than four photos exist; after the fourth add, the size is 4 and the
     * button hides. The delete tag is the child count minus one before insertion, which is the
     * number of thumbnails already shown. For example, with two thumbnails shown the count is 3
     * and the tag is 2, which matches the new path's index in dressPic. Thumbnails appear newest
     * first.
     */
    private void initDressPic(String s) {
        makeUpBinding.dressFl.getChildAt(makeUpBinding.dressFl.getChildCount() - 1).setVisibility(dressPic.size() < 4 ? View.VISIBLE : View.GONE);
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_production, null);
        ImageView item_edit_img = view.findViewById(R.id.item_edit_img);
        ImageView item_edit_img_delate = view.findViewById(R.id.item_edit_img_delate);
        Bitmap bitmap = BitmapUtils.reduceTodefindedSize(context, s, DensityUtil.dip2px(context, 75), DensityUtil.dip2px(context, 80));
        item_edit_img.setImageBitmap(bitmap);
        item_edit_img_delate.setTag(makeUpBinding.dressFl.getChildCount() - 1);
        item_edit_img.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(params);
        makeUpBinding.dressFl.addView(view, 0);
        // Deleting rebuilds the row: clear it, remove the entry by index, re-add the add button,
        // then re-add each remaining path in list order. This renumbers every tag to its new
        // index. The int cast selects List.remove(int) rather than remove(Object).
        item_edit_img_delate.setOnClickListener(v -> {
            makeUpBinding.dressFl.removeAllViews();
            dressPic.remove((int) v.getTag());
            initDressPic();
            for (String ss : dressPic) {
                initDressPic(ss);
            }
        });
    }

    /**
     * Same as the dress row, but for the store row and with request code 200.
     */
    private void initStorePic() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund, null);
        ImageView item_refund_img = view.findViewById(R.id.item_refund_img);
        view.setLayoutParams(params);
        item_refund_img.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, TakePicActivity.class), 200);
        });
        makeUpBinding.storeFl.addView(view, 0);
    }

    /**
     * Mirror of the dress thumbnail method for storeFl and storePic, with the same four-photo
     * limit and the same index-tag scheme.
     */
    private void initStorePic(String s) {
        makeUpBinding.storeFl.getChildAt(makeUpBinding.storeFl.getChildCount() - 1).setVisibility(storePic.size() < 4 ? View.VISIBLE : View.GONE);
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_production, null);
        ImageView item_edit_img = view.findViewById(R.id.item_edit_img);
        ImageView item_edit_img_delate = view.findViewById(R.id.item_edit_img_delate);
        Bitmap bitmap = BitmapUtils.reduceTodefindedSize(context, s, DensityUtil.dip2px(context, 75), DensityUtil.dip2px(context, 80));
        item_edit_img.setImageBitmap(bitmap);
        item_edit_img_delate.setTag(makeUpBinding.storeFl.getChildCount() - 1);
        item_edit_img.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(params);
        makeUpBinding.storeFl.addView(view, 0);
        item_edit_img_delate.setOnClickListener(v -> {
            makeUpBinding.storeFl.removeAllViews();
            storePic.remove((int) v.getTag());
            initStorePic();
            for (String ss : storePic) {
                initStorePic(ss);
            }
        });
    }

    /**
     * The star listeners keep dressLevel and storeLevel current, and each text watcher updates its
     * "n/100" counter on every edit. The 100 here is only display text.
     */
    private void initListener() {
        makeUpBinding.chargeMakeUpCommit.setOnClickListener(this);
        makeUpBinding.chargeMakeUpBack.setOnClickListener(this);
        makeUpBinding.chargeMakeUpHindname.setOnClickListener(this);
        makeUpBinding.chargeDressRatingbar.setOnStarChangeListener((rating, position) -> {
            dressLevel = (int) rating;
        });
        makeUpBinding.chargeStoreRatingbar.setOnStarChangeListener((rating, position) -> {
            storeLevel = (int) rating;
        });
        makeUpBinding.chargeDressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the characters of the whole current text, so 12 characters show "12/100".
                makeUpBinding.chargeDressTextLength.setText(charSequence.toString().length() + "/100");

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        makeUpBinding.chargeStoreEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                makeUpBinding.chargeStoreTextLength.setText(charSequence.toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private LinearLayout.LayoutParams params;

    /**
     * Paths of the picked photos in pick order. Each index matches the delete tag of its
     * thumbnail, and on commit every path is compressed and attached.
     */
    private List<String> dressPic = new ArrayList<>();
    private List<String> storePic = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less returns are ignored. Any request code other than 100 is treated
        // as a store photo.
        if (data != null && resultCode != RESULT_CANCELED) {
            if (requestCode == 100) {
                dressPic.add(data.getStringExtra("path"));
                initDressPic(data.getStringExtra("path"));
            } else {
                storePic.add(data.getStringExtra("path"));
                initStorePic(data.getStringExtra("path"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.charge_make_up_back:
                finish();
                break;
            case R.id.charge_make_up_hindname:
                hindName = !hindName;
                break;
            case R.id.charge_make_up_commit:
                // Blocks a submit with zero stars on either bar. Both start at 5, so this only
                // triggers when a bar reports 0.
                if (dressLevel == 0 || storeLevel == 0) {
                    ToastUtil.showShort(context, "最少一颗星");
                    return;
                }
                // Disabled until the response arrives, to prevent a second submission. The
                // callback re-enables it whether or not the request succeeded.
                makeUpBinding.chargeMakeUpCommit.setClickable(false);
                // Both ratings go in one "level" value joined by a dash; for example, dress 4 and
                // store 5 give "4-5".
                NetService s = NetService.create(context).post()
                        .addUrl("https://api.makeup.example/app/dress/order/comment").addHeaderToken()
                        .addParam("orderId", orderBean.getId())
                        .addParam("level", dressLevel + "-" + storeLevel)
                        .addParam("cryptonym", hindName ? 0 : 1)
                        .addParam("storeComment", makeUpBinding.chargeStoreEdit.getText().toString())
                        .addParam("dressComment", makeUpBinding.chargeDressEdit.getText().toString());
                // Every photo is compressed before execute is called and attached under a repeated
                // "dressFileList" or "storeFileList" part name.
                for (String file : dressPic) {
                    s.addFile("dressFileList", file, CompressHelper.getDefault(context).compressToFile(new File(file)));
                }
                for (String file : storePic) {
                    s.addFile("storeFileList", file, CompressHelper.getDefault(context).compressToFile(new File(file)));
                }
                s.execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String body) {
                        super.onResult(success, msg, body);
                        makeUpBinding.chargeMakeUpCommit.setClickable(true);
                        // On success the screen closes and a toast confirms it. On failure the
                        // screen stays open with the button enabled again.
                        if (success) {
                            finish();
                            ToastUtil.showShort(context, "评价成功");
                        }
                    }
                }, String.class);
                break;
        }

    }
}
