/*
 * Claims a lottery prize by creating an order for the prize's recordId and a delivery address. The
 * default address loads on start, and AddressActivity can replace it through onActivityResult.
 * Both paths write checkedId, which confirm needs. After the order succeeds, a GetPrizeEvent is
 * posted, and then either the payment screen opens for the postage or a success toast appears.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ReceiptPlaceBean;
import com.galvania.databinding.ActivityGetPrizeBinding;
import com.galvania.event.GetPrizeEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.ui.comm.PayListAty;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.ui.me.set.AddressActivity;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.AppUtils;
import com.galvania.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class GetPrizeActivity extends BaseActivity {
    ActivityGetPrizeBinding getPrizeBinding;
    /**
     * "0" means no address is chosen yet, and getPrizeConfirm refuses to go on while it holds that
     * value.
     */
    private String checkedId = "0";
    private String recordId, picture, productName, postage;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        getPrizeBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_prize);
        recordId = getIntent().getStringExtra("recordId");
        picture = getIntent().getStringExtra("picture");
        productName = getIntent().getStringExtra("productName");
        postage = getIntent().getStringExtra("postage");
        // Runs asynchronously, so checkedId stays "0" until the default address response arrives.
        initDressAndSale();
        ImageUtil.displayImagess(this, getPrizeBinding.getPrizeImg, picture);
        getPrizeBinding.getPrizeProduct.setText(productName);
        // Postage is shown exactly as the intent passed it, inside the currency prefix and unit.
        getPrizeBinding.getPrizeTrans.setText("¥ " + postage + "元");
        getPrizeBinding.getPrizeTotal.setText("实付：¥ " + postage + "元");
    }


    public void getPrizeBack(View view) {
        finish();
    }

    public void getPrizeAddress(View view) {
        // Uses the same request code that onActivityResult checks, so the chosen address comes
        // back there.
        startActivityForResult(new Intent(context, AddressActivity.class), ConfirmOrderAtyX.Companion.getBY_TRANS());
    }

    public void getPrizeConfirm(View view) {
        // Ignores rapid repeat taps so that a double tap does not create two orders.
        if (AppUtils.isFastDoubleClick()) return;
        if ("0".equals(checkedId)) {
            UIHelper.showShortToast(context, "请选择收货地址");
            return;
        }
        NetService.create(context).post().addUrl("https://api.shop-service.example/app/orders/lottery-order").addHeaderToken()
                .addParam("orderType", "4")
                .addParam("receiveAddressId", checkedId)
                .addParam("productName", productName)
                .addParam("picture", picture)
                .addParam("recordId", String.valueOf(recordId))
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String result) {
                        super.onResult(success, msg, result);
                        if (success) {
                            // Posted on every success before the branch, so listeners hear about
                            // the claim whether or not payment follows.
                            EventBus.getDefault().post(new GetPrizeEvent());
                            // When the result's payFlag is true, the payment screen opens with the
                            // postage as the amount and the returned orderNum.
                            if (JSONUtils.getBoolean(result, "payFlag")) {
                                startActivity(new Intent(context, PayListAty.class).putExtra("orderType", "4").putExtra("money", postage)
                                        .putExtra("orderNumb", JSONUtils.getString(result, "orderNum")));
                            } else {
                                UIHelper.showShortToast(context, "领取成功");
                            }
                            finish();
                        }
                    }
                }, String.class);
    }

    private void initDressAndSale() {
        NetService.create(context).get().addUrl("https://api.shop-service.example/app/receivingAddress/findDeftAddress").addHeaderToken().execute(new NetCallbackBase<ReceiptPlaceBean>() {
            @Override
            public void onResult(boolean success, String msg, ReceiptPlaceBean response) {
                super.onResult(success, msg, response);
                if (success) {
                    // A success with no body leaves checkedId at "0" and the add-address view
                    // visible.
                    if (response != null) {
                        checkedId = String.valueOf(response.getId());
                        getPrizeBinding.getPrizeRelative.setVisibility(View.VISIBLE);
                        getPrizeBinding.getPrizeAdd.setVisibility(View.GONE);
                        getPrizeBinding.getPrizeName.setText(response.getName());
                        getPrizeBinding.getPrizePhone.setText(response.getPhone());
                        getPrizeBinding.getPrizeAdress.setText(response.getProvinceCity() + response.getAddressDetail());
                    }
                }
            }
        }, ReceiptPlaceBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any non-null result for that request code, whatever the resultCode.
        if (data != null && requestCode == ConfirmOrderAtyX.Companion.getBY_TRANS()) {
            ReceiptPlaceBean placeBean = (ReceiptPlaceBean) data.getSerializableExtra("placeBean");
            // A null placeBean brings back the add-address prompt but leaves checkedId at the
            // value it had before.
            getPrizeBinding.getPrizeRelative.setVisibility(placeBean == null ? View.GONE : View.VISIBLE);
            getPrizeBinding.getPrizeAdd.setVisibility(placeBean == null ? View.VISIBLE : View.GONE);
            if (placeBean != null) {
                checkedId = String.valueOf(placeBean.getId());
                getPrizeBinding.getPrizeName.setText(placeBean.getName());
                getPrizeBinding.getPrizePhone.setText(placeBean.getPhone());
                getPrizeBinding.getPrizeAdress.setText(placeBean.getProvinceCity() + placeBean.getAddressDetail());
            }
        }
    }

    @Override
    public void onClick(View view) {
    }
}
