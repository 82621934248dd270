/*
 * Registration screen where the user enters a phone number, requests an SMS code, accepts the
 * terms and submits the code for verification. On success it opens the password-setting screen
 * with the phone number and closes itself. Every tapped view is routed through onClick. A
 * successful send starts a 60-second countdown on the send button, and the shared timer field
 * blocks repeat sends until that countdown finishes or the screen is destroyed. isCheck mirrors
 * the agreement checkbox and gates the verify step.
 */
package com.galvania.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityRegisteredBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;

public class RegisteredAty extends BaseActivity {
    ActivityRegisteredBinding registeredBinding;
    /**
     * Non-null while a countdown is running, which is what blocks requesting another code.
     */
    CountDownTimer timer;
    /**
     * Set by the checkbox listener and by tapping the agreement label, and read only by next().
     */
    boolean isCheck = false;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        registeredBinding = DataBindingUtil.setContentView(this, R.layout.activity_registered);
        registeredBinding.ivRegisteredClose.setOnClickListener(this);
        registeredBinding.tvRegisteredSendCode.setOnClickListener(this);
        registeredBinding.tvRegisteredNext.setOnClickListener(this);
        registeredBinding.linearRegisteredBg.setOnClickListener(this);
        registeredBinding.checkboxRegisteredAgrees.setOnClickListener(this);
        registeredBinding.loginAgree.setOnClickListener(this);
        // Keeps isCheck in step with the checkbox however it changes, including the programmatic
        // setChecked in onClick.
        registeredBinding.checkboxRegistered.setOnCheckedChangeListener((compoundButton, b) -> {
            isCheck = b;
        });
    }

    /**
     * Checks run in order: phone not empty, phone starts with "1", code not empty, terms accepted.
     * The first failure shows a toast and returns without a request. For example, a number
     * beginning 13 passes and one beginning 8 is rejected.
     */
    private void next() {

        if (TextUtils.isEmpty(registeredBinding.edRegisteredPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "请输入您的手机号");
            return;
        }
        if (!registeredBinding.edRegisteredPhoneNumber.getText().toString().startsWith("1")) {
            ToastUtil.showShort(context, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(registeredBinding.edRegisteredCode.getText().toString())) {
            ToastUtil.showShort(context, "请输入验证码");
            return;
        }
        if (!isCheck) {
            showToast("请同意服务条款");
            return;
        }

        // Posts the code and phone to the verify endpoint behind the default progress indicator;
        // both values are read fresh from the fields.
        NetService.create(this)
                .post()
                .addUrl("https://api.app.example/public/sms/verify")
                .addParam("captcha", registeredBinding.edRegisteredCode.getText().toString())
                .addParam("phone", registeredBinding.edRegisteredPhoneNumber.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String errorMsg, String result) {
                        // The base callback runs first; on failure nothing more happens here.
                        super.onResult(isSuccess, errorMsg, result);
                        if (isSuccess) {
                            // On success the server's message arrives in errorMsg and is shown as
                            // a toast.
                            ToastUtil.showShort(RegisteredAty.this.context, errorMsg);
                            // Passes the phone under the "phone" extra, then finishes so back
                            // navigation does not return to this form.
                            startActivity(new Intent(RegisteredAty.this.context, SettingLoginPassAty.class).putExtra("phone",
                                    registeredBinding.edRegisteredPhoneNumber.getText().toString()));
                            finish();
                        }
                    }
                }, String.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_registered_close:
                finish();
                break;

            case R.id.tv_registered_send_code:
                //发送网络请求成功后才会走倒计时
                if (null == timer)
                    doNetGetVcode();
                break;

            case R.id.tv_registered_next:
                next();
                break;

            case R.id.linear_registered_bg:
                // Tapping the background hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;

            case R.id.checkbox_registered_agrees:
                // The terms link opens WebViewAty with url and title extras and does not tick the
                // checkbox.
                startActivity(new Intent(context, WebViewAty.class).putExtra("url", "https://api.app.example/public/userAgreement").putExtra("title", "服务条款"));
                break;

            case R.id.login_agree:
                // setChecked also triggers the listener, and the explicit assignment keeps isCheck
                // true either way.
                registeredBinding.checkboxRegistered.setChecked(true);
                isCheck = true;
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick calls from writing to views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Runs the same phone checks as next(), but not the code or terms checks.
     */
    private void doNetGetVcode() {
        if (TextUtils.isEmpty(registeredBinding.edRegisteredPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "手机号为空");
            return;
        }
        if (!registeredBinding.edRegisteredPhoneNumber.getText().toString().startsWith("1")) {
            ToastUtil.showShort(context, "请输入正确的手机号码");
            return;
        }
        NetService.create(this)
                .post()
                .addUrl("https://api.app.example/public/sms/send")
                .addParam("type", "register")
                .addParam("phone", registeredBinding.edRegisteredPhoneNumber.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String errorMsg, String result) {
                        super.onResult(isSuccess, errorMsg, result);
                        if (isSuccess) {
                            // Runs for 60000 ms with 1000 ms ticks. onTick shows whole seconds by
                            // integer division, so 45600 ms left shows 45秒.
                            timer = new CountDownTimer(1000 * 60, 1000) {
                                @Override
                                public void onTick(long l) {
                                    registeredBinding.tvRegisteredSendCode.setText(l / 1000 + "秒");
                                }

                                @Override
                                public void onFinish() {
                                    registeredBinding.tvRegisteredSendCode.setText("获取验证码");
                                    // Clearing timer lets the next tap on the send button request
                                    // a new code.
                                    timer = null;
                                }
                            }.start();
                            ToastUtil.showShort(RegisteredAty.this.context, errorMsg);
                        }
                    }
                }, String.class);

    }

}
