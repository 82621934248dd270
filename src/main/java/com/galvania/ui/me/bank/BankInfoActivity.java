/*
 * Shows one bound card's details and lets the user unbind it or toggle it as the default card. The
 * card id arrives as the "id" string extra and is sent with each of the three requests: the detail
 * fetch on create, delete, and the default toggle. Both actions close the screen on success, so
 * BankCardActivity reloads its list in onResume.
 */
package com.galvania.ui.me.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.BankDetailBean;
import com.galvania.databinding.ActivityBankInfoBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;

public class BankInfoActivity extends BaseActivity {
    private ActivityBankInfoBinding bankInfoBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        bankInfoBinding = DataBindingUtil.setContentView(this,R.layout.activity_bank_info);
        initClickView();
        // The detail is fetched only once in onCreates; no refresh follows the toggle, because
        // that path finishes the activity.
        NetService.create(context).get().addUrl("https://api.shop.example/app/bankCard/detail")
                .addHeaderToken().addParam("id",getIntent().getStringExtra("id"))
                .execute(new NetCallbackBase<BankDetailBean>() {
                    @Override
                    public void onResult(boolean success, String message, BankDetailBean data) {
                        super.onResult(success, message, data);
                        if (success){
                            bankInfoBinding.bankInfoCard.setText(data.getBankCard());
                            bankInfoBinding.bankInfoName.setText(data.getBankName());
                            ImageUtil.displayClassCircleImg(context,bankInfoBinding.bankInfoImg,data.getBankLogo());
                            // The label encodes the current state. When bankStatus is true the
                            // card is already the default and the button offers to cancel it;
                            // otherwise it offers to set it.
                            bankInfoBinding.bankSetDefault.setText(data.isBankStatus()?"取消默认":"设为默认");
                        }

                    }
                },BankDetailBean.class);
    }

    private void initClickView(){
        bankInfoBinding.bankInfoBack.setOnClickListener(this);
        bankInfoBinding.bankReleaseBind.setOnClickListener(this);
        bankInfoBinding.bankSetDefault.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bank_info_back:
                finish();
                break;
            case R.id.bank_release_bind:
                // A tap sends the unbind request straight away, as a GET with the id parameter,
                // with no confirmation step.
                NetService.create(context).get().addUrl("https://api.shop.example/app/bankCard/delete")
                        .addHeaderToken().addParam("id",getIntent().getStringExtra("id"))
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String message, String data) {
                                super.onResult(success, message, data);
                                if (success){
                                    ToastUtil.showShort(context,"解绑成功");
                                    finish();
                                }
                            }
                        },String.class);
                break;
            case R.id.bank_set_default:
                // Only the id is sent, with no flag for set versus cancel, so the same request
                // serves both directions.
                NetService.create(context).get().addUrl("https://api.shop.example/app/bankCard/deft")
                        .addHeaderToken().addParam("id",getIntent().getStringExtra("id"))
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String message, String data) {
                                super.onResult(success, message, data);
                                if (success){
                                    // The toast is chosen from the label read before finishing. If
                                    // the label offered "set default", the action was a set;
                                    // otherwise it was a cancel.
                                    ToastUtil.showShort(context, TextUtils.equals(bankInfoBinding.bankSetDefault.getText(),"设为默认")?"设置成功":"取消成功");
                                    finish();
                                }
                            }
                        },String.class);
                break;
        }
    }
}
