/*
 * Shows a VIP membership price passed in the "price" extra. Tapping pay asks the server to create
 * a fee order. It then opens the payment list screen with that order's number, type 2 and amount,
 * and closes itself.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.JoinVipBean;
import com.galvania.databinding.ActivityJoinVipBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.PayListAty;

public class JoinVipActivity extends BaseActivity {
    @Override
    public void onCreates(Bundle savedInstanceState) {
        ActivityJoinVipBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_join_vip);
        binding.vipBack.setOnClickListener(view ->finish());
        // Shows the extra text as given, with no formatting.
        binding.vipPrice.setText(getIntent().getStringExtra("price"));
        binding.vipPay.setOnClickListener(view -> dresserPrice());
    }

    private void dresserPrice() {
        // POST with only the token header and no parameters; the server decides what is charged.
        NetService.create(context)
                .post()
                .addUrl("https://api.example/app/dresser/payFee")
                .addHeaderToken()
                .execute(new NetCallbackBase<JoinVipBean>() {
                    @Override
                    public void onResult(boolean success, String error, JoinVipBean joinVipBean) {
                        super.onResult(success, error, joinVipBean);
                        // Nothing happens on failure or on an empty body, so the user stays on
                        // this screen.
                        if (success&&joinVipBean!=null){
                            startActivity(new Intent(context, PayListAty.class)
                                    .putExtra("orderNumb",joinVipBean.getOrderNum())
                                    .putExtra("orderType",2)
                                    .putExtra("money",joinVipBean.getPaidAmount()));
                            // Closing here means going back from the payment screen does not
                            // return to this one.
                            finish();
                        }
                    }
                },JoinVipBean.class);
    }

    @Override
    public void onClick(View v) {

    }
}
