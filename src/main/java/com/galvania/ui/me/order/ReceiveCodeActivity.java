/*
 * Fetches pick-up details for the order named by the "orderId" extra and shows them as labelled
 * text plus a barcode and a QR code. A single authenticated GET request runs in onCreate, and its
 * callback fills the fields only on success; otherwise the layout stays as inflated. The pick-up
 * code is wrapped in a ScanDecodeBean, serialised to JSON, and that JSON string is encoded into
 * both images. The close button finishes the activity at any time.
 */
package com.galvania.ui.me.order;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.galvania.R;
import com.galvania.bean.ReceiveCodeBean;
import com.galvania.databinding.ActivityReceiveCodeBinding;
import com.galvania.model.bean.ScanDecodeBean;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

public class ReceiveCodeActivity extends Activity {

    private ActivityReceiveCodeBinding receiveCodeBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiveCodeBinding = DataBindingUtil.setContentView(ReceiveCodeActivity.this, R.layout.activity_receive_code);
        // Closing does not wait for or cancel the request.
        receiveCodeBinding.receiveCodeClose.setOnClickListener(v->finish());


        // Sends the auth header token and the orderId parameter, and the response is parsed into
        // ReceiveCodeBean.
        NetService.create(this).get().addUrl("https://api.shop.example/app/orders/pick-code")
                .addHeaderToken().addParam("orderId", getIntent().getStringExtra("orderId")).execute(new NetCallbackBase<ReceiveCodeBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, ReceiveCodeBean data) {
                        // The base callback's handling runs before the fields are filled.
                        super.onResult(isSuccess, msg, data);
                        // On failure no field is touched and no code image is generated.
                        if (isSuccess) {
                            receiveCodeBinding.receiveCodeCount.setText("共" + data.getOrderCount() + "件商品  总计：¥" + data.getTotalAmount());
                            receiveCodeBinding.receiveCodeShop.setText("提货门店： " + data.getStoreName());
                            receiveCodeBinding.receiveCodeAddress.setText("门店地址： " + data.getStoreAddr());
                            receiveCodeBinding.receiveCodePhone.setText("联系电话： " + data.getStorePhone());
                            receiveCodeBinding.receiveCodeTime.setText("营业时间： " + data.getBusinessTime());
                            receiveCodeBinding.receiveCodeGet.setText("提货码： " + data.getPickUpCode());
                            receiveCodeBinding.receiveCustomerName.setText("提货人： " + data.getPickUpUser());
                            receiveCodeBinding.receiveCustomerPhone.setText("提货人手机号： " + data.getPickUpPhone());
                            receiveCodeBinding.receiveCustomerOrder.setText("订单编号： " + data.getOrderNum());
                            ScanDecodeBean scanDecodeBean=new ScanDecodeBean();
                            scanDecodeBean.setCheckOrder(data.getPickUpCode());
                            // The scanned content is this JSON with a checkOrder field, not the
                            // bare pick-up code, so whatever reads it must parse the JSON.
                            String code = new Gson().toJson(scanDecodeBean);
                            Log.i("devtag", "提货码" + code);
                            // The same JSON string goes into a 600×150 barcode and a 300×300 QR
                            // code.
                            receiveCodeBinding.receiveCode.setImageBitmap(CodeCreator.createBarcode(code, 600, 150, false));
                            receiveCodeBinding.receive2code.setImageBitmap(CodeCreator.createQRCode(code, 300, 300,null));
                        }
                    }
                }, ReceiveCodeBean.class);
    }
}
