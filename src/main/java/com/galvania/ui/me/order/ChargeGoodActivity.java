/*
 * Lets the user rate and comment on each product of an order, given by the "orderId" extra,
 * optionally attach photos and hide their name, and then submits everything in one multipart POST.
 * The product list is loaded once and every item starts at five stars. The adapter edits the
 * shared ProductBean objects in place. Photos come back from TakePicActivity under request code
 * 100, and takePicPosition records which row asked for one. On success an OrderEvent is posted
 * under the "evaluate" key and the screen closes.
 */
package com.galvania.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galvania.R;
import com.galvania.adapter.ChargeGoodsAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ChargeGoodsBean;
import com.galvania.databinding.ActivityChargeGoodBinding;
import com.galvania.model.eventbean.OrderEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.utils.CompressHelper;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.TakePicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChargeGoodActivity extends BaseActivity {

    private ActivityChargeGoodBinding goodBinding;
    private ChargeGoodsAdp chargeGoodsAdp;
    /**
     * Follows the checkbox and is sent as the "cryptonym" parameter, "1" when checked and "0"
     * otherwise.
     */
    private boolean isHindName = false;
    /**
     * Shared with the adapter, which shows and edits these items, so each row index here is the
     * adapter position.
     */
    private List<ChargeGoodsBean.ProductBean> chargeGoodsBeans = new ArrayList<>();
    /**
     * Row waiting for a photo result. It stays -1 until a row asks for a photo.
     */
    private int takePicPosition = -1;

    @Override
    public void onCreates(Bundle savedInstanceState) {

        goodBinding = DataBindingUtil.setContentView(this, R.layout.activity_charge_good);

        goodBinding.chargeGoodsBack.setOnClickListener(view -> finish());

        goodBinding.chargeGoodsHindname.setOnCheckedChangeListener((compoundButton, b) -> {
            isHindName = b;
        });

        chargeGoodsAdp = new ChargeGoodsAdp(chargeGoodsBeans);

        goodBinding.chargeGoodsList.setLayoutManager(new LinearLayoutManager(context));
        goodBinding.chargeGoodsList.setAdapter(chargeGoodsAdp);

        initDate();

        chargeGoodsAdp.setTakePicCommand(position -> {

                    // Stored before the camera screen starts, because the result callback does not
                    // carry the row index.
                    takePicPosition = position;
                    startActivityForResult(new Intent(context, TakePicActivity.class), 100);
                }
        );

        chargeGoodsAdp.setDelatePicCommand((position, pos) -> {

                    // position is the product row and pos is the index of the image within that
                    // row's list.
                    chargeGoodsBeans.get(position).getImg().remove(pos);
                    chargeGoodsAdp.notifyItemChanged(position);

                }
        );

        goodBinding.chargeGoodsCommit.setOnClickListener(v -> {

            // Disabled to block double submits. It is enabled again when validation fails or when
            // the server answers.
            goodBinding.chargeGoodsCommit.setClickable(false);
            commitCharge();
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void initDate() {

        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/productComment/list")
                .addHeaderToken()
                .addParam("orderId", getIntent().getStringExtra("orderId"))
                .execute(new NetCallbackBase<ChargeGoodsBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String errMsg, ChargeGoodsBean bean) {
                        super.onResult(isSuccess, errMsg, bean);

                        if (isSuccess && bean != null && bean.getProduct() != null) {

                            for (ChargeGoodsBean.ProductBean item : bean.getProduct()) {
                                // Starting every item at 5 stars lets a user who never touches the
                                // rating pass the zero-star check in commitCharge.
                                item.setChargeLevel(5);
                                chargeGoodsBeans.add(item);
                            }

                            chargeGoodsAdp.notifyDataSetChanged();
                        }
                    }
                }, ChargeGoodsBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or a missing result intent adds nothing.
        if (data == null || resultCode == RESULT_CANCELED) return;

        if (requestCode == 100) {

            String imgPath = data.getStringExtra("path");

            // The returned path is appended to the list of the row that asked, and only that row
            // is redrawn.
            chargeGoodsBeans.get(takePicPosition).getImg().add(imgPath);
            chargeGoodsAdp.notifyItemChanged(takePicPosition);
        }
    }

    private void commitCharge() {

        // Ratings are joined with "-" in list order, so ratings 5, 3 and 4 give "5-3-4". The
        // comments in charge follow the same order.
        StringBuilder level = new StringBuilder();
        List<String> charge = new ArrayList<>();

        for (int i = 0; i < chargeGoodsBeans.size(); i++) {

            // A single zero-star product stops the whole submission before any request is built.
            if (chargeGoodsBeans.get(i).getChargeLevel() == 0) {

                ToastUtil.showShort(context, "最少一颗星");
                // let the user submit again after fixing the rating
                goodBinding.chargeGoodsCommit.setClickable(true);
                return;
            }

            // The dash goes only between values, never before the first one.
            if (i != 0) {
                level.append("-");
                level.append(chargeGoodsBeans.get(i).getChargeLevel());
            } else {
                level.append(chargeGoodsBeans.get(i).getChargeLevel());
            }

            charge.add(chargeGoodsBeans.get(i).getCharge());
        }

        // Comments are sent as one JSON array whose positions line up with the level string.
        NetService net = NetService.create(this).post()
                .addUrl("https://api.shop.example/app/productComment/add")
                .addHeaderToken()
                .addParam("orderId", getIntent().getStringExtra("orderId"))
                .addParam("level", level.toString())
                .addParam("cryptonym", isHindName ? "1" : "0")
                .addParam("comment", JSONUtils.toJson(charge));

        for (ChargeGoodsBean.ProductBean bean : chargeGoodsBeans) {
            for (String path : bean.getImg()) {

                // tag the file name with the order item id before the extension
                StringBuilder stringBuilder = new StringBuilder(path);
                // Inserts the item id before the last four characters, so "/a/b.jpg" with order
                // item 12 becomes "/a/b-12.jpg". That name goes with a compressed copy of the
                // original file, all under the "fileList" field.
                stringBuilder.insert(path.length() - 4, "-" + String.valueOf(bean.getOrderItemId()));
                net.addFile("fileList", stringBuilder.toString()
                        , CompressHelper.getDefault(context).compressToFile(new File(path)));
            }
        }

        net.execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, String bean) {
                super.onResult(isSuccess, errMsg, bean);

                // The button is enabled again on both success and failure, so a failed upload can
                // be retried.
                goodBinding.chargeGoodsCommit.setClickable(true);

                if (isSuccess) {
                    ToastUtil.showShort(context, "评价成功");
                    // Other screens listening on the "evaluate" key are told that the review was
                    // posted.
                    LiveEventBus.get("evaluate", OrderEvent.class).post(new OrderEvent("评价成功"));
                    finish();
                }
            }
        }, String.class);
    }
}
