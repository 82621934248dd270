/*
 * Second step of password recovery: it takes the phone number from the Intent, lets the user
 * request an SMS code, then posts that code with a new password. A 60-second CountDownTimer stored
 * in the timer field also works as the send lock. While the timer is non-null, taps on the send
 * button are ignored, and both its onFinish and onDestroy clear it. Confirm checks the code and
 * password fields locally before the forgetPassword request, and a successful response opens
 * LoginActivity and closes this screen. The eye icon toggles password visibility through the
 * isCheck flag.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityForgotPasswordBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.PwdCheckUtil;
import com.galvania.utils.ToastUtil;

/**
 * 填写新密码 Activity
 */
public class ForgotPasswordAty extends BaseActivity {

    ActivityForgotPasswordBinding forgotPasswordBinding;

    /**
     * Tracks whether the password is currently revealed; false means the next eye tap switches to
     * the open-eye icon and the other input type.
     */
    private boolean isCheck = false;

    /**
     * Phone number handed over by ForgotPasswordAtyOne and sent unchanged with both the SMS and
     * the reset requests; it is null if the extra is missing.
     */
    private String phone;

    /**
     * Non-null only while a countdown is running, which is how onClick decides whether another
     * code may be requested.
     */
    CountDownTimer timer;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        forgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        phone = getIntent().getStringExtra("phone");
        // A missing extra gives 0, which matches neither branch and leaves the layout's own title
        // in place.
        int type = getIntent().getIntExtra("type", 0);
//        type 1重置密码 2忘记密码
        if (type == 1){
            forgotPasswordBinding.tvForgotpasswordTitle.setText("重置密码");
        }else if (type == 2){
            forgotPasswordBinding.tvForgotpasswordTitle.setText("忘记密码");
        }

        // All four views share the onClick below, which dispatches on the view id.
        forgotPasswordBinding.ivForgotPasswordBack.setOnClickListener(this);
        forgotPasswordBinding.tvConfirm.setOnClickListener(this);
        forgotPasswordBinding.tvForgotpasswordSendCode.setOnClickListener(this);
        forgotPasswordBinding.ivLoginPasswordAccordingType.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing into the binding after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_password_according_type:
                if (!isCheck) {
                    forgotPasswordBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_zhengkai);
                    forgotPasswordBinding.edForgotpasswordPassword.setInputType(0x91);
                    isCheck = true;
                } else {
                    forgotPasswordBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_bizhe);
                    forgotPasswordBinding.edForgotpasswordPassword.setInputType(0x81);
                    isCheck = false;
                }
                // Puts the cursor back at the end of the current text after the input type change.
                forgotPasswordBinding.edForgotpasswordPassword.setSelection(forgotPasswordBinding.edForgotpasswordPassword.getText().toString().length());
                break;
            case R.id.tv_confirm:
                forGotPass();
                break;
            case R.id.iv_forgot_password_back:
                finish();
                break;
            case R.id.tv_forgotpassword_send_code:
                // Sends only when no countdown is active, so taps during the 60 seconds do
                // nothing.
                if (timer == null){
                    doNetGetVcode();
                }
                break;
        }
    }

    //获取验证码
    private void doNetGetVcode(){
        // Posts the phone with type captcha; the timer starts only on success, so a failed send
        // leaves the button usable for a retry.
        NetService.create(this).post().addUrl("https://api.service.example/public/sms/send")
                .addParam("phone", phone).addParam("type","captcha")
                .addDefaultProgressing().execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean result, String msg, String t) {
                super.onResult(result, msg, t);

                if (result){
                    // 60000 ms in total with 1000 ms ticks, so a tick with 59400 ms remaining
                    // shows 59秒 because integer division drops the fraction.
                    timer = new CountDownTimer(60000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            forgotPasswordBinding.tvForgotpasswordSendCode.setText(millisUntilFinished/1000 +"秒");
                        }

                        @Override
                        public void onFinish() {
                            forgotPasswordBinding.tvForgotpasswordSendCode.setText("重新发送");
                            // Clearing the field is what re-enables the send button in onClick.
                            timer = null;
                        }
                    };
                    timer.start();
                    ToastUtil.showShort(context,msg);
                }else {
                    forgotPasswordBinding.tvForgotpasswordSendCode.setText("重新发送");
                }
            }
        }, String.class);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: an empty code,
     * an empty password, then a password that PwdCheckUtil.isLetterOrDigit rejects.
     */
    private void forGotPass() {
        //数据验证
        if (TextUtils.isEmpty(forgotPasswordBinding.edForgotpasswordCode.getText().toString())){
            ToastUtil.showShort(context,"请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(forgotPasswordBinding.edForgotpasswordPassword.getText().toString())){
            ToastUtil.showShort(context,"请输入新的密码");
            return;
        }
        if (!PwdCheckUtil.isLetterOrDigit(forgotPasswordBinding.edForgotpasswordPassword.getText().toString())){
            ToastUtil.showShort(context,"请输入6-12位密码");
            return;
        }

        // Field texts are read again at send time, and the request carries password, phone and
        // captcha.
        NetService.create(this).post().addUrl("https://api.service.example/public/user/forgetPassword")
                .addParam("password",forgotPasswordBinding.edForgotpasswordPassword.getText().toString())
                .addParam("phone",phone).addParam("captcha",forgotPasswordBinding.edForgotpasswordCode.getText().toString())
                .addDefaultProgressing().execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean result, String msg, String t) {
                        super.onResult(result, msg, t);
                        // On a false result nothing happens here beyond the base onResult call, so
                        // the user stays on the form.
                        if (result){
                            ToastUtil.showShort(context,msg);
                            // Success sends the user to LoginActivity and finishes this screen, so
                            // back does not return to it.
                            startActivity(new Intent(context,LoginActivity.class));
                            finish();
                        }
                    }
                },String.class);
    }
}
