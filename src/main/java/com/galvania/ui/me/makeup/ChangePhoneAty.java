/*
 * Edits one field of the dresser profile, chosen by the integer "type" extra. Type 1 edits the
 * contact phone; type 2 edits the personal introduction, prefilled from the "text" extra.
 * onCreates sets the title and the visible input for that type and keeps the type in a field. The
 * save handler reads the same field to choose which input to check and which single parameter to
 * post to the shared modify endpoint. The screen closes only after a successful response.
 */
package com.galvania.ui.me.makeup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityChangePhoneLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;

//修改联系电话
//修改个人简介
public class ChangePhoneAty extends BaseActivity {

    ActivityChangePhoneLayoutBinding changePhoneLayoutBinding;
    /**
     * Set once in onCreates from the intent. With 0 (the default) or any value other than 1 or 2,
     * both inputs keep their layout visibility and the save button does nothing.
     */
    private int type;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        changePhoneLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone_layout);
        type = getIntent().getIntExtra("type", 0);
        String text = getIntent().getStringExtra("text");

        if (type == 1) {
            changePhoneLayoutBinding.changeTitle.setText("联系电话");
            changePhoneLayoutBinding.editPhone.setVisibility(View.VISIBLE);
            changePhoneLayoutBinding.etPersonalProfile.setVisibility(View.GONE);
        } else if (type == 2) {
            changePhoneLayoutBinding.changeTitle.setText("个人简介");
            changePhoneLayoutBinding.editPhone.setVisibility(View.GONE);
            changePhoneLayoutBinding.etPersonalProfile.setVisibility(View.VISIBLE);

            // Only the introduction is prefilled; in phone mode the "text" extra is read but never
            // shown.
            changePhoneLayoutBinding.etPersonalProfile.setText(text);
        }

        changePhoneLayoutBinding.makerChangePhoneBack.setOnClickListener(this);
        changePhoneLayoutBinding.btSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.maker_change_phone_back:
                finish();
                break;

            case R.id.bt_save:
                if (type == 1) {
                    // Empty input stops here with a toast, and no request is sent. Text made only
                    // of spaces is not empty, so it passes this check.
                    if (TextUtils.isEmpty(changePhoneLayoutBinding.editPhone.getText().toString())) {
                        ToastUtil.showShort(context, "请输入手机号");
                        return;
                    }

                    // Posts only the phone parameter, with the auth header added. On failure the
                    // screen stays open, so the user can edit and save again.
                    NetService.create(context).post()
                            .addUrl("https://api.makeup.example/app/dresser/modify")
                            .addHeaderToken()
                            .addParam("phone", changePhoneLayoutBinding.editPhone.getText().toString())
                            .execute(new NetCallbackBase<String>() {
                                @Override
                                public void onResult(boolean success, String msg, String body) {
                                    // The base callback runs first, and only then does a
                                    // successful result close the screen.
                                    super.onResult(success, msg, body);
                                    if (success) {
                                        finish();
                                    }
                                }
                            }, String.class);

                } else if (type == 2) {
                    if (TextUtils.isEmpty(changePhoneLayoutBinding.etPersonalProfile.getText().toString())) {
                        ToastUtil.showShort(context, "请输入您的个人简历");
                        return;
                    }
                    // Same request as the phone branch, but it sends the introduction parameter.
                    NetService.create(context).post()
                            .addUrl("https://api.makeup.example/app/dresser/modify")
                            .addHeaderToken()
                            .addParam("introduction", changePhoneLayoutBinding.etPersonalProfile.getText().toString())
                            .execute(new NetCallbackBase<String>() {
                                @Override
                                public void onResult(boolean success, String msg, String body) {
                                    super.onResult(success, msg, body);
                                    if (success) {
                                        finish();
                                    }
                                }
                            }, String.class);

                }
        }
    }
}
