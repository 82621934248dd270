/*
 * Resets the 6-digit payment password. The user asks for an SMS code sent to the stored "username"
 * number, enters the code and a new password, and determine validates both fields. It then
 * encrypts the password with a string built from the date and the phone number, and posts it with
 * the auth token. On success it returns RESULT_OK and closes. The countdown in time disables the
 * code button for 60 seconds after a successful send and is cancelled on every exit path.
 */
package com.galvania.ui.me.set;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityPayPswBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.EncryptorUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 支付密码重置
 */

public class PayPswActivity extends BaseActivity {
    /**
     * matches() requires the whole input to be exactly six digits, so "12345a" or "1234567" fails.
     */
    private static Pattern pattern = Pattern.compile("\\d{6}");
    private ActivityPayPswBinding payPswBinding;
    /**
     * Month and day as four digits, captured once in onCreates and used in the encryption input.
     */
    private String sysTime;
    private String phone;
    private CountDownTimer time = null;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        payPswBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_psw);

        payPswBinding.payPswGetCode.setOnClickListener(this);
        payPswBinding.payPswBtn.setOnClickListener(this);
        payPswBinding.payPswBack.setOnClickListener(this);

        // Read once; the same number is used for the send-code and reset requests.
        phone = (String) SPutils.get(context, "username", "");
        if (!TextUtils.isEmpty(phone)) {
            // Keeps characters 0–2 and 7–10 and masks the four between, so an 11-digit number
            // shows its first three and last four digits.
            String s = "请输入" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + "的手机收到的验证码";
            payPswBinding.payPswPhone.setText(s);
        }
        sysTime = new SimpleDateFormat("MMdd").format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_psw_back:
                AppUtils.closeSoftInput(this);
                if (time != null) {
                    time.cancel();
                    time = null;
                }
                finish();
                break;
            case R.id.pay_psw_get_code:
                // On success the countdown starts, which makes this button unclickable.
                NetService.create(context).post().addUrl("https://api.app.example/public/sms/send")
                        .addParam("type", "captcha")
                        .addParam("phone", phone)
                        .addDefaultProgressing()
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String t, String msg) {
                                super.onResult(success, t, msg);
                                if (success) {
                                    timeChange();
                                    UIHelper.showShortToast(context, "发送成功");
                                }
                            }
                        }, String.class);
                break;
            case R.id.pay_psw_btn:
                AppUtils.closeSoftInput(this);
                determine();
                break;
        }
    }

    private void timeChange() {
        time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                String s = l / 1000 + "秒";
                payPswBinding.payPswGetCode.setText(s);
                payPswBinding.payPswGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                payPswBinding.payPswGetCode.setText("重新获取");
                payPswBinding.payPswGetCode.setClickable(true);
                // Clearing the reference lets later cleanup skip a timer that has already
                // finished.
                time = null;
            }
        }.start(); //防止重复点击
    }

    private void determine() {
        // Checks run in order: code not empty, password not empty, then exactly six digits. The
        // first failure shows a toast and stops.
        if (TextUtils.isEmpty(payPswBinding.payPswCode.getText().toString())) {
            ToastUtil.showLong(context, "请输入手机验证码");
            return;
        }

        if (TextUtils.isEmpty(payPswBinding.payPsw.getText().toString())) {
            ToastUtil.showLong(context, "请输入支付密码");
            return;
        }

        if (!pattern.matcher(payPswBinding.payPsw.getText().toString()).matches()) {
            ToastUtil.showLong(context, "请输入6位数字支付密码");
            return;
        }

        String pwd = payPswBinding.payPsw.getText().toString();
        // EncryptorUtil.encrypt gets sysTime, a hyphen and the phone number (for example "MMdd-"
        // followed by the number) together with the password; only the encrypted result is sent.
        String s = new EncryptorUtil().encrypt(sysTime + "-" + phone, pwd);

        NetService.create(context).post().addUrl("https://api.app.example/app/user/payPassword").addHeaderToken()
                .addParam("phone", phone)
                .addParam("captcha", payPswBinding.payPswCode.getText().toString())
                .addParam("password", s)
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String t, String msg) {
                        super.onResult(success, t, msg);
                        if (success) {
                            ToastUtil.showShort(context, "修改成功");
                            // RESULT_OK tells the calling screen the reset succeeded.
                            setResult(RESULT_OK);
                            if (time != null) {
                                time.cancel();
                                time = null;
                            }
                            finish();
                        }
                    }
                }, String.class);
    }

    @Override
    public void onBackPressed() {
        AppUtils.closeSoftInput(this);
        // The countdown is stopped before the default back handling closes the screen.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onBackPressed();
    }
}
