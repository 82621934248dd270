/*
 * First step of password recovery: it asks for a phone number and checks it with a GET to the
 * verify/register endpoint before moving on. The type extra received here (1 reset, 2 forgot)
 * picks the title and is passed unchanged to ForgotPasswordAty along with the entered phone.
 * Locally only an empty phone field is rejected; every other check goes through the request.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityForgotPasswordOneBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;

/**
 * 填写电话号码 Activity
 */
public class ForgotPasswordAtyOne extends BaseActivity {

    ActivityForgotPasswordOneBinding forgotPasswordOneBinding;

    private int type;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        forgotPasswordOneBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password_one);

        // Kept in a field because the network callback needs it later to start the next screen; 0
        // when the extra is absent, which keeps the default title.
        type = getIntent().getIntExtra("type", 0);
        //type 1重置密码 2忘记密码
        if (type == 1){
            forgotPasswordOneBinding.tvForgotpasswordTitle.setText("重置密码");
        }else if (type == 2){
            forgotPasswordOneBinding.tvForgotpasswordTitle.setText("忘记密码");
        }
        forgotPasswordOneBinding.tvForgotPasswordNext.setOnClickListener(this);
        forgotPasswordOneBinding.ivForgotPasswordOneBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password_next://下一页
                if (TextUtils.isEmpty(forgotPasswordOneBinding.edForgotpasswordPhoneNumber.getText().toString())){
                    ToastUtil.showShort(context,"请输入您的手机号");
                    return;
                }

                // The callback reads the phone field again when it builds the Intent instead of
                // reusing the value sent here.
                NetService.create(this).get().addUrl("https://api.service.example/public/verify/register")
                    .addParam("phone",forgotPasswordOneBinding.edForgotpasswordPhoneNumber.getText().toString())
                    .addDefaultProgressing().execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean result, String msg, String t) {
                            super.onResult(result, msg, t);
                            // Only a true result moves on; otherwise the user stays on this screen
                            // with the entered number.
                            if (result){
                                //用户存在
                                startActivity(new Intent(context,ForgotPasswordAty.class)
                                        .putExtra("type",type)
                                        .putExtra("phone",forgotPasswordOneBinding.edForgotpasswordPhoneNumber.getText().toString()));
                                // Finishing removes this step, so going back from
                                // ForgotPasswordAty does not land here again.
                                finish();
                            }
                        }
                    },String.class);
                break;
            case R.id.iv_forgot_password_one_back://返回
                finish();
                break;
        }
    }
}
