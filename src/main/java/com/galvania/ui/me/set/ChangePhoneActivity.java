/*
 * Runs a two-step phone number change. In step one a code is sent to the stored "username" number
 * and verified. Success flips isFirstStap, and initView turns the same input into the new-number
 * field and shows a second code field. In step two a code is sent to the new number, and the
 * number and code are posted with the auth token. On success the screen opens the login screen.
 * The isFirstStap flag decides what initView, sendCode and the confirm button do, tag stops
 * overlapping send requests, and time holds the resend countdown, which must be cancelled before
 * leaving or changing step.
 */
package com.galvania.ui.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityChangePhoneBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UIHelper;

import java.util.Objects;

public class ChangePhoneActivity extends BaseActivity {
    /**
     * True while the current number is being verified; it becomes false only after that
     * verification succeeds and is never set back.
     */
    private boolean isFirstStap = true;
    /**
     * The running 60-second resend countdown, or null when there is none.
     */
    private CountDownTimer time = null;
    /**
     * True while a send-code request is in flight, so a second tap shows a "sending" toast instead
     * of firing another request; it is cleared in the request callback or when sendCode rejects
     * the number.
     */
    private boolean tag = false;

    private ActivityChangePhoneBinding changePhoneBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        changePhoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);

        // The stored "username" is used as the current phone number throughout this screen.
        changePhoneBinding.phoneFirstNotice.setText("请输入" + SPutils.get(context, "username", "") + "的手机收到的验证码");

        // Sets up the step-one fields: a 6-character code input and a hidden second code field.
        initView();
        initClickView();
    }

    private void initClickView() {
        changePhoneBinding.phoneBack.setOnClickListener(this);
        changePhoneBinding.phoneBtn.setOnClickListener(this);
        changePhoneBinding.phoneSendCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.phone_back:
                AppUtils.closeSoftInput(this);
                // The countdown is cancelled before finishing so its ticks stop writing to this
                // screen's views.
                if (time != null) {
                    time.cancel();
                    time = null;
                }
                finish();
                break;
            case R.id.phone_send_code:
                if (!tag) {
                    tag = true;
                    sendCode();
                } else {
                    ToastUtil.showShort(context, "正在发送，请稍后再试");
                }
                break;
            case R.id.phone_btn:
                // In step one phoneFirstCode holds the code, and it is checked against the stored
                // number.
                if (isFirstStap) {
                    String cell = String.valueOf(SPutils.get(context, "username", ""));
                    String code = changePhoneBinding.phoneFirstCode.getText().toString();
                    NetService.create(context).post().addUrl("https://api.app.example/public/sms/verify")
                            .addParam("phone", cell)
                            .addParam("captcha", code)
                            .addDefaultProgressing().execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String errorMsg, String data) {
                            super.onResult(success, errorMsg, data);
                            if (success) {
                                // The flag must flip before initView so the fields are rebuilt for
                                // step two and any step-one countdown is stopped.
                                isFirstStap = false;
                                initView();
                            }
                        }
                    }, String.class);
                } else {
                    // In step two phoneFirstCode holds the new number and phoneSecCode holds the
                    // code sent to it.
                    String cell = changePhoneBinding.phoneFirstCode.getText().toString();
                    String code = changePhoneBinding.phoneSecCode.getText().toString();
                    NetService.create(context).post().addUrl("https://api.app.example/app/user/updatePhone")
                            .addParam("newPhone", cell)
                            .addParam("captcha", code)
                            .addHeaderToken()
                            .addDefaultProgressing().execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String errorMsg, String data) {
                            super.onResult(success, errorMsg, data);
                            if (success) {
                                UIHelper.showShortToast(context, "手机号修改成功");
                                // The timer is stopped before the login screen opens and this one
                                // finishes.
                                if (time != null) {
                                    time.cancel();
                                    time = null;
                                }
                                startActivity(new Intent(context, LoginActivity.class));
                                finish();
                            }
                        }
                    }, String.class);
                }
                break;
        }
    }

    private void sendCode() {
        // These checks apply only in step two: the typed number must differ from the stored one
        // and must pass isMobilePhone. Each rejection clears tag so the button works again.
        if (!isFirstStap &&
                Objects.equals(SPutils.get(context, "username", ""), changePhoneBinding.phoneFirstCode.getText().toString())) {
            UIHelper.showShortToast(context, "请输入新的手机号");
            tag = false;
            return;
        } else if (!isFirstStap &&
                !StringUtil.isMobilePhone(changePhoneBinding.phoneFirstCode.getText().toString())) {
            UIHelper.showShortToast(context, "请输入新手机号");
            tag = false;
            return;
        }

        // The code goes to the stored number in step one and to the typed new number in step two.
        NetService.create(context).post().addUrl("https://api.app.example/public/sms/send")
                .addParam("type", "captcha")
                .addParam("phone", isFirstStap ?
                        SPutils.get(context, "username", "") : changePhoneBinding.phoneFirstCode.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, String data) {
                        super.onResult(success, errorMsg, data);
                        if (success) {
                            timeChange();
                            UIHelper.showShortToast(context, "发送成功");
                        }
                        // Cleared on both success and failure, so a failed send can be retried at
                        // once.
                        tag = false;
                    }
                }, String.class);
    }

    private void initView() {
        // Emptying the field on each call removes the step-one code before the field is reused for
        // the new number.
        changePhoneBinding.phoneFirstCode.setText("");
        changePhoneBinding.phoneFirstCode.setHint(isFirstStap ? "请输入验证码" : "请输入新手机号");
        // Limits input to 6 characters for the code in step one and 11 for the number in step two.
        changePhoneBinding.phoneFirstCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isFirstStap ? 6 : 11)});

        changePhoneBinding.phoneSecCode.setVisibility(isFirstStap ? View.GONE : View.VISIBLE);
        changePhoneBinding.phoneSecCode.setText("");

        changePhoneBinding.phoneBtn.setText(isFirstStap ? "下一步" : "确定");

        // A countdown left over from step one is stopped and the button re-enabled, so a code for
        // the new number can be requested right away.
        if (time != null) {
            time.cancel();
            time = null;
            changePhoneBinding.phoneSendCode.setText("重新获取");
            changePhoneBinding.phoneSendCode.setClickable(true);
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.closeSoftInput(this);
        if (time != null) {
            time.cancel();
            time = null;
        }
        finish();
    }

    private void timeChange() {
        // Runs 60000 ms with a 1000 ms tick; integer division drops the fraction, so 59999 ms left
        // shows as 59.
        time = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                changePhoneBinding.phoneSendCode.setText(millisUntilFinished / 1000 + "秒");
                // The button stays unclickable until onFinish re-enables it.
                changePhoneBinding.phoneSendCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                changePhoneBinding.phoneSendCode.setText("重新获取");
                changePhoneBinding.phoneSendCode.setClickable(true);
            }
        }.start(); //防止重复点击
    }
}
