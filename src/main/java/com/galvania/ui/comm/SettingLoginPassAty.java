/*
 * Takes a password for the phone number passed in the Intent and registers the account once the
 * terms checkbox is ticked. The checkbox listener mirrors its state into isSelectCheck, which
 * gates registered(), and the eye icon flips password visibility, tracked by isCheck. registered()
 * checks the password locally, then posts it with the phone and an invite code, and on success
 * opens LoginActivity and finishes.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivitySettingLoginpasswordBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.PwdCheckUtil;
import com.galvania.utils.ToastUtil;

public class SettingLoginPassAty extends BaseActivity {
    ActivitySettingLoginpasswordBinding settingLoginpasswordBinding;
    private String phone;
    /**
     * True while the password is shown; each eye tap flips it together with the icon and input
     * type.
     */
    private boolean isCheck = false;
    /**
     * Kept in step with the checkbox by its listener; the register button reads this instead of
     * the checkbox itself.
     */
    boolean isSelectCheck = false;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        settingLoginpasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_loginpassword);
        phone = getIntent().getStringExtra("phone");
        settingLoginpasswordBinding.ivSettingLoginpassClose.setOnClickListener(this);
        settingLoginpasswordBinding.ivSettingLoginpasswordAccordingType.setOnClickListener(this);
        settingLoginpasswordBinding.tvRegistered.setOnClickListener(this);
        settingLoginpasswordBinding.agreement.setOnClickListener(this);
        // Same handler as the other views, passed as a method reference.
        settingLoginpasswordBinding.agreements.setOnClickListener(this::onClick);
        settingLoginpasswordBinding.checkboxLogin.setChecked(false);
        // The box starts unchecked, so the user has to tick it before registering.
        settingLoginpasswordBinding.checkboxLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isSelectCheck = isChecked;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_loginpass_close:
                finish();
                break;
            case R.id.iv_setting_loginpassword_according_type:
                if (!isCheck) {
                    settingLoginpasswordBinding.ivSettingLoginpasswordAccordingType.setImageResource(R.drawable.login_icon_eye_zhengkai);
                    // Input type 145 goes with the open-eye icon and 129 with the closed-eye icon.
                    settingLoginpasswordBinding.edSettingLoginpassword.setInputType(145);
                    isCheck = true;
                } else {
                    settingLoginpasswordBinding.ivSettingLoginpasswordAccordingType.setImageResource(R.drawable.login_icon_eye_bizhe);
                    settingLoginpasswordBinding.edSettingLoginpassword.setInputType(129);
                    isCheck = false;
                }
                settingLoginpasswordBinding.edSettingLoginpassword.setSelection(settingLoginpasswordBinding.edSettingLoginpassword.getText().toString().length()); //将光标移至文字末尾
                break;
            case R.id.agreement:
                // Tapping the agreement text flips the checkbox, which fires the listener and
                // updates isSelectCheck.
                settingLoginpasswordBinding.checkboxLogin.setChecked(!settingLoginpasswordBinding.checkboxLogin.isChecked());
                break;
            case R.id.agreements:
                startActivity(new Intent(context, WebViewAty.class)
                        .putExtra("url", "https://api.shop.example/public/agreement")
                        .putExtra("title","服务条款"));
                break;
            case R.id.tv_registered:
                if (!isSelectCheck) {
                    ToastUtil.showShort(context, "请勾选服务条款");
                }else {
                    registered();
                }
                break;
        }
    }


    //注册
    private void registered() {
        // An empty password, or one PwdCheckUtil.isLetterOrDigit rejects, stops here with a toast
        // and no request.
        if (TextUtils.isEmpty(settingLoginpasswordBinding.edSettingLoginpassword.getText().toString()) ||
                !PwdCheckUtil.isLetterOrDigit(settingLoginpasswordBinding.edSettingLoginpassword.getText().toString())) {
            ToastUtil.showShort(context,"请输入6-12位字母或数字密码");
            return;
        }

        NetService.create(this)
                .post()
                .addUrl("https://api.shop.example/public/user/register-v2")
                .addParam("password", settingLoginpasswordBinding.edSettingLoginpassword.getText().toString())
                .addParam("phone", phone)
                .addParam("communityInviteCode",settingLoginpasswordBinding.edSettingRecommend.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, String result) {
                        super.onResult(isSuccess, message, result);
                        // On success the server's message is shown, then the login screen opens
                        // and this screen closes.
                        if (isSuccess){
                            MobclickAgent.onEvent(context,"ZFC01");
                            ToastUtil.showShort(context,message);
                            startActivity(new Intent(context,LoginActivity.class));
                            finish();
                        }
                    }
                }, String.class);
    }
}
