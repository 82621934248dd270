/*
 * Shows the login screen and signs the user in by phone and password, by phone and SMS captcha, or
 * by a QQ or WeChat authorization through ShareSDK whose user id is then sent to the server.
 * onCreates first wipes the stored session and push alias, so the screen starts signed out, and
 * onClick then drives the mode toggle, the captcha request and the sign-in calls. Each successful
 * sign-in stores the tokens with absolute expiry times, binds the push alias, and then fetches
 * brief user info with the new token. Only when that second request succeeds does it post a
 * LoginEvent on RxBus and finish. Third-party ids arrive either through the PlatformActionListener
 * callbacks or as a WXEvevt on EventBus, and both paths go through the handler with a 500 ms delay
 * before thirdParty runs.
 */
package com.galvania.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.base.ZfcApplication;
import com.galvania.bean.LoginBean;
import com.galvania.bean.UserInfoBean;
import com.galvania.databinding.ActivityLoginBinding;
import com.galvania.event.WXEvevt;
import com.galvania.model.rxbusbean.LoginEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.RxBus;
import com.galvania.ui.MainActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginAty extends BaseActivity implements PlatformActionListener {
    /**
     * Created in onCreates on the activity's thread. It delays each thirdParty call and moves the
     * ShareSDK callbacks' UI work onto that thread. onDestroy clears it so a queued request cannot
     * run after the screen is gone.
     */
    private Handler handler;
    ActivityLoginBinding loginBinding;
    /**
     * True while the password is shown in plain text. onResume and the switch back to password
     * mode reset it to false, so the eye icon and the input type stay matched.
     */
    private boolean isCheck = false;
    /**
     * Non-null while the 60-second resend countdown runs. onClick checks it for null so a second
     * SMS cannot be requested early, and onFinish clears it again.
     */
    CountDownTimer timer;
    /**
     * 1 means SMS captcha login and 2 means password login. It starts in password mode and only
     * the tv_goto_text_login toggle changes it. login reads it to choose the request.
     */
    private int loginMethod = 2;
    /**
     * Mirrors the agreement checkbox and starts true to match its default. Only the captcha branch
     * of login checks it.
     */
    boolean isSelectCheck = true;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Registered first so onEvent can receive third-party results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loginBinding = DataBindingUtil.setContentView(LoginAty.this, R.layout.activity_login);
        loginBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_bizhe);//设置图片
        loginBinding.ivLoginPasswordAccordingType.setOnClickListener(this);
        loginBinding.ivClose.setOnClickListener(this);
        loginBinding.linearLoginBg.setOnClickListener(this);
        loginBinding.ivQqLogin.setOnClickListener(this);
        loginBinding.ivWbLogin.setOnClickListener(this);
        loginBinding.ivWxLogin.setOnClickListener(this);
        loginBinding.tvLoginSendCode.setOnClickListener(this);
        loginBinding.tvLogin.setOnClickListener(this);
        loginBinding.tvGotoRegistered.setOnClickListener(this);
        loginBinding.tvGotoTextLogin.setOnClickListener(this);
        loginBinding.tvForgotPassword.setOnClickListener(this);
        loginBinding.loginAgree.setOnClickListener(this);
        loginBinding.loginAgrees.setOnClickListener(this::onClick);
        // Checked before the listener is attached, so this call does not fire it. isSelectCheck is
        // already true, which matches.
        loginBinding.checkboxLogin.setChecked(true);//默认同意
        loginBinding.checkboxLogin.setOnCheckedChangeListener((buttonView, isChecked) -> isSelectCheck = isChecked);


        //清空个人相关信息
        SPutils.save(this.context, "refreshToken", "");//刷新token
        // Together with the lines around it, this leaves a signed-out state: empty tokens, a token
        // time of -1, role id 0 and member 0.
        SPutils.save(this.context, "refreshExpiresIn", "");//刷新token过期时间
        SPutils.saveTokenTime(this.context, -1L);//token过期时间
        SPutils.save(context, "accessToken", "");//token
        SPutils.save(context, "username", "");
        SPutils.save(context, "communityRoleId", 0);
        // Resets the in-memory member level to match the cleared role id.
        AppLifecycleVariable.Companion.setMember(0);

        // Created here, after setContentView, so the handler exists before any WXEvevt or ShareSDK
        // callback can use it.
        handler = new Handler();
        // Reads userId, which the code above does not clear, so the alias removed is the one bound
        // for the last signed-in user. The callback only logs the result.
        ZfcApplication.getInstance().mPushAgent.deleteAlias(String.valueOf(SPutils.get(context, "userId", "")), "android", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.i("dasdsad1",b+s);
            }
        });
    }
//接收登录后的openid
    @Subscribe
    public void onEvent(WXEvevt evevt) {
         // Stored in the shared field even when the type matches neither branch; then no request
         // is made.
         uuid = evevt.getUuid();

        Log.i("xiao","uuid的值："+uuid);
        // Type 1 signs in as "qq" and type 2 as "wechat", each after a 500 ms delay on the
        // handler.
        if (evevt.getType()==1){
                handler.postDelayed(() -> thirdParty("qq", uuid), 500);
        }
        else  if (evevt.getType()==2){
            handler.postDelayed(() -> thirdParty("wechat", uuid), 500);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including any delayed
        // thirdParty call.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, for example back from the register page, so a
        // typed password never survives leaving the screen.
        super.onResume();
        loginBinding.edLoginPassword.setText("");
        loginBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_bizhe);//设置图片
        // Hides the text again and resets isCheck below, keeping the eye icon in its closed state.
        loginBinding.edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        isCheck = false;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_close://退出界面
                // Closing opens MainActivity with pageName "main" instead of just returning to the
                // previous screen.
                startActivity(new Intent(this, MainActivity.class).putExtra("pageName", "main"));
                finish();
                break;

            case R.id.iv_login_password_according_type://密码的显示与隐藏
                if (!isCheck) {//显示密码
                    loginBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_zhengkai);//设置图片
                    loginBinding.edLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    isCheck = true;
                } else {
                    loginBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_bizhe);//设置图片
                    loginBinding.edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isCheck = false;
                }
                // The cursor is placed after the last character once the input type changes, so
                // the user keeps typing at the end.
                loginBinding.edLoginPassword.setSelection(loginBinding.edLoginPassword.getText().toString().length());
                break;

            case R.id.linear_login_bg://点击背景：收起键盘
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // The background's window token is enough to hide whatever field holds the
                    // keyboard.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;

            case R.id.iv_qq_login: //qq登录
                // Kept in the type field and later passed to BindMobileAty if the server does not
                // know this account. The button stays disabled until onError, onCancel or a
                // thirdParty result enables it again.
                type = 1;
                loginBinding.ivQqLogin.setClickable(false);
                showWBLogin(QQ.NAME);
                break;

            case R.id.iv_wx_login: //微信登录
                // Same as the QQ case, with type 2 for WeChat.
                type = 2;
                loginBinding.ivWxLogin.setClickable(false);
                showWBLogin(Wechat.NAME);
                break;

            case R.id.tv_login_send_code: //发送验证码
                // Drops rapid repeat taps so a second request is not sent while the first is in
                // flight.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // While a countdown is running, taps do nothing.
                if (timer == null) {
                    doNetGetVcode();
                }
                break;
            case R.id.tv_login: //登录
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                login();
                break;
            case R.id.tv_goto_registered://跳转到注册的界面
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(context, RegisteredAty.class));
                break;
            case R.id.tv_goto_text_login://切换登录方式
                // The label tells the current mode. "短信验证码登录" is shown only in password mode, so
                // tapping it switches to captcha mode, and any other label switches back.
                if ("短信验证码登录".equals(loginBinding.tvGotoTextLogin.getText().toString())) {
                    //短信验证码登录
                    loginMethod = 1;
                    loginBinding.tvLoginPromptText.setText("您的手机号码是？");
                    loginBinding.tvLoginSendCode.setVisibility(View.VISIBLE);
                    loginBinding.ivLoginPasswordAccordingType.setVisibility(View.GONE);
                    loginBinding.tvForgotPassword.setVisibility(View.GONE);
                    loginBinding.tvGotoTextLogin.setText("账号密码登录");
                    loginBinding.tvGotoRegistered.setVisibility(View.GONE);
                    loginBinding.vRegisteredLine.setVisibility(View.GONE);
                    loginBinding.loginCodeLinear.setVisibility(View.VISIBLE);
                    loginBinding.tvLogin.setText("快捷登录");

                    // Both fields are emptied because the password field is reused for the captcha
                    // and its old content would not fit the new rules.
                    loginBinding.edLoginPassword.setText("");
                    loginBinding.edLoginPhoneNumber.setText("");
                    InputFilter[] filters;//限制输入框输入6个字符
                    filters = new InputFilter[]{new InputFilter.LengthFilter(6)};
                    // Limits the reused field to a 6-character numeric captcha.
                    loginBinding.edLoginPassword.setFilters(filters);
                    loginBinding.edLoginPassword.setHint("请输入验证码");
                    loginBinding.edLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    //账号密码登录
                    loginMethod = 2;
                    loginBinding.tvLoginPromptText.setText("立即登录体验吧～");
                    loginBinding.tvLoginSendCode.setVisibility(View.GONE);
                    loginBinding.ivLoginPasswordAccordingType.setVisibility(View.VISIBLE);
                    loginBinding.tvForgotPassword.setVisibility(View.VISIBLE);
                    loginBinding.tvGotoTextLogin.setText("短信验证码登录");
                    loginBinding.tvGotoRegistered.setVisibility(View.VISIBLE);
                    loginBinding.vRegisteredLine.setVisibility(View.VISIBLE);
                    loginBinding.loginCodeLinear.setVisibility(View.GONE);
                    loginBinding.tvLogin.setText("登录");


                    loginBinding.edLoginPassword.setText("");
                    loginBinding.edLoginPhoneNumber.setText("");
                    InputFilter[] filters;//限制输入框输入12个字符
                    filters = new InputFilter[]{new InputFilter.LengthFilter(12)};
                    // Password mode allows up to 12 characters.
                    loginBinding.edLoginPassword.setFilters(filters);
                    loginBinding.edLoginPassword.setHint("请输入您的登录密码");
                    loginBinding.edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginBinding.ivLoginPasswordAccordingType.setImageResource(R.drawable.login_icon_eye_bizhe);//设置图片
                    loginBinding.edLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isCheck = false;
                }
                break;
            case R.id.tv_forgot_password://忘记密码
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // Extra type 2 is passed on to ForgotPasswordAtyOne; its meaning is decided there.
                startActivity(new Intent(context, ForgotPasswordAtyOne.class).putExtra("type", 2));
                break;

            case R.id.login_agrees://用户协议
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the service terms in WebViewAty with the page address and title as extras.
                startActivity(new Intent(context, WebViewAty.class).putExtra("url", "http://api.shop.example/public/agreement").putExtra("title", "服务条款"));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void doNetGetVcode() {
        // Only checks that the phone field is not empty; the format is left to the server.
        if (TextUtils.isEmpty(loginBinding.edLoginPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "请输入您的手机号");
            return;
        }
        // Sends the phone number with type "captcha" as a POST, with the default progress
        // indicator shown.
        NetService.create(LoginAty.this)
                .post()
                .addUrl("https://api.shop.example/public/sms/send")
                .addParam("type", "captcha")
                .addParam("phone", loginBinding.edLoginPhoneNumber.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String errorMsg, String data) {
                        super.onResult(isSuccess, errorMsg, data);
                        // Nothing happens on failure beyond what NetCallbackBase.onResult does;
                        // the countdown starts only on success.
                        if (isSuccess) {
                            // Moves focus to the reused password field so the user can type the
                            // captcha at once.
                            loginBinding.edLoginPassword.setFocusable(true);
                            loginBinding.edLoginPassword.requestFocus();
                            // Ticks every 1000 ms for 60000 ms. A tick with 45000 ms left shows
                            // 45000 / 1000 = "45秒" on the send button.
                            timer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    loginBinding.tvLoginSendCode.setText(millisUntilFinished / 1000 + "秒");
                                }

                                @Override
                                public void onFinish() {
                                    loginBinding.tvLoginSendCode.setText("获取验证码");
                                    // Clearing the field lets the next tap on the send button
                                    // request a new code.
                                    timer = null;
                                }
                            }.start();
                            ToastUtil.showShort(context, errorMsg);
                        }
                    }
                }, String.class);
    }

    /**
     * The platform of the latest authorization attempt; this activity is its action listener.
     */
    Platform plat;

    private void showWBLogin(String name) {
        // QQ.NAME or Wechat.NAME chooses the platform, and this activity receives the result in
        // onComplete, onError or onCancel.
        plat = ShareSDK.getPlatform(name);
        // Clears any stored authorization first, so each attempt asks the user again.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        // Requests the authorizing account's user info; a null argument asks for the current
        // account.
        plat.showUser(null);
    }

    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        //获取第三方平台的用户id
        uuid = platform.getDb().getUserId();
        // The 500 ms delay on the handler matches the WXEvevt path before thirdParty runs.
        handler.postDelayed(() -> thirdParty("qq", uuid), 500);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The buttons disabled for this authorization work again, and the failure is shown.
        handler.post(() -> {
            loginBinding.ivWxLogin.setClickable(true);
            loginBinding.ivQqLogin.setClickable(true);
            ToastUtil.showShort(context, "授权失败");
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled authorization enables both buttons again without showing a message.
        handler.post(() -> {
            loginBinding.ivWxLogin.setClickable(true);
            loginBinding.ivQqLogin.setClickable(true);
        });
    }
    /**
     * Public and shared: onEvent and onComplete write it, and each delayed thirdParty call reads
     * it.
     */
    public String uuid;
    /**
     * 1 for QQ and 2 for WeChat, set by the last button tapped.
     */
    private int type;
    /**
     * Posts the third-party user id and platform name. A known account is signed in like the other
     * paths; any unsuccessful result opens the page for binding a phone number.
     */
    public void thirdParty(String platform, String uuids) {
        NetService.create(LoginAty.this)
                .post()
                .addUrl("https://api.shop.example/public/thirdparty/signin")
                .addParam("uuid", uuids)
                .addParam("type", platform)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<LoginBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String code, LoginBean data) {
                        super.onResult(isSuccess, code, data);
                        // Runs before the outcome check, so both buttons work again after every
                        // result.
                        loginBinding.ivWxLogin.setClickable(true);
                        loginBinding.ivQqLogin.setClickable(true);
                        if (isSuccess) {
                            //登录成功
                            ZfcApplication.getInstance().mPushAgent.setAlias(String.valueOf(data.getUserId()), "android", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean b, String s) {

                                }
                            });

                            SPutils.save(context, "accessToken", data.getAccessToken());//token
                            SPutils.save(context, "refreshToken", data.getRefreshToken());//刷新token
                            // The server gives expiry in seconds, stored as an absolute time. For
                            // 7200 seconds that is 7,200,000 ms after now, and the 1000L keeps the
                            // product in long arithmetic.
                            SPutils.saveTokenTime(context, data.getAccessExpiresIn() * 1000L + System.currentTimeMillis());//token过期时间
                            SPutils.saveRefreshTokenTime(context, data.getRefreshExpiresIn() * 1000L + System.currentTimeMillis());//刷新token过期时间
                            SPutils.save(LoginAty.this.context, "userId", String.valueOf(data.getUserId()));
                            // Reports the sign-in to analytics with the platform name as the
                            // provider.
                            MobclickAgent.onProfileSignIn(platform,String.valueOf(data.getUserId()));
                            // Kept in a local variable because the nested callback's parameter,
                            // also named data, hides this LoginBean.
                            String accessToken = data.getAccessToken();
                            // Sent only after the tokens above are saved, using the token header.
                            NetService.create(LoginAty.this.context)
                                    .get()
                                    .addUrl("https://api.shop.example/app/user/brief-info-v2")
                                    .addHeaderToken()
                                    .execute(new NetCallbackBase<UserInfoBean>() {
                                        @Override
                                        public void onResult(boolean isSuccess, String code, UserInfoBean data) {
                                            super.onResult(isSuccess, code, data);
                                            if (isSuccess) {
                                                // The role id updates the in-memory member level and
                                                // is also stored, matching the values onCreates
                                                // reset.
                                                AppLifecycleVariable.Companion.setMember(data.getCommunityRoleId());
                                                // Overwrites username with the phone number the
                                                // server returns.
                                                SPutils.save(LoginAty.this.context, "username", data.getPhone());
                                                SPutils.save(LoginAty.this.context, "communityRoleId", data.getCommunityRoleId());

                                                // Other screens learn of the login through this
                                                // event. If the info request fails, the tokens stay
                                                // saved but no event is posted and the screen stays
                                                // open.
                                                RxBus.getIntanceBus().post(new LoginEvent(accessToken));
                                                ToastUtil.showShort(LoginAty.this.context, "登录成功");


                                                LoginAty.this.finish();
                                            }
                                        }
                                    }, UserInfoBean.class);

                        } else {
                            //登录失败跳转到绑定手机号的页面
                            startActivity(new Intent(context, BindMobileAty.class).putExtra("type", type).putExtra("uuid", uuids).putExtra("name", platform));
                        }
                    }
                }, LoginBean.class);
    }

    /**
     * 登录
     */
    private void login() {

        // The phone field is required in both modes and is only checked for being empty.
        if (TextUtils.isEmpty(loginBinding.edLoginPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "请输入您的手机号");
            return;
        }
        // The second field holds the captcha or the password depending on loginMethod, so the
        // message follows the mode.
        if (TextUtils.isEmpty( loginBinding.edLoginPassword.getText().toString())) {
            if (loginMethod == 1) {
                ToastUtil.showShort(context, "请输入验证码");
            } else {
                ToastUtil.showShort(context, "请输入登录密码");
            }
            return;
        }
        if (loginMethod == 2) {//账号密码登入
            // Password login sends the phone field as the username.
            NetService.create(this).post().addUrl("https://api.shop.example/public/oauth/signin")
                    .addParam("username", loginBinding.edLoginPhoneNumber.getText().toString())
                    .addParam("password", loginBinding.edLoginPassword.getText().toString())
                    .addDefaultProgressing()
                    .execute(new NetCallbackBase<LoginBean>() {
                        @Override
                        public void onResult(boolean isSuccess, String code, LoginBean data) {
                            super.onResult(isSuccess, code, data);
                            if (isSuccess) {
                                ZfcApplication.getInstance().mPushAgent.setAlias(String.valueOf(data.getUserId()), "android", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean b, String s) {
                                        Log.i("dasdsad3",b+s);
                                    }
                                });
                                //登录成功
                                SPutils.save(LoginAty.this.context, "accessToken", data.getAccessToken());//token
                                SPutils.save(LoginAty.this.context, "refreshToken", data.getRefreshToken());//刷新token
                                SPutils.saveTokenTime(LoginAty.this.context, data.getAccessExpiresIn() * 1000L + System.currentTimeMillis());//token过期时间
                                SPutils.saveRefreshTokenTime(LoginAty.this.context, data.getRefreshExpiresIn() * 1000L + System.currentTimeMillis());//刷新token过期时间
                                // Saved from the input here, then replaced by the server's phone
                                // once the brief info arrives.
                                SPutils.save(LoginAty.this.context, "username", loginBinding.edLoginPhoneNumber.getText().toString());
                                SPutils.save(LoginAty.this.context, "phone", loginBinding.edLoginPhoneNumber.getText().toString());
                                SPutils.save(LoginAty.this.context, "userId", String.valueOf(data.getUserId()));
                                // Reports the sign-in to analytics without a provider name.
                                MobclickAgent.onProfileSignIn(String.valueOf(data.getUserId()));
                                // Kept locally because the nested callback's data parameter hides
                                // this LoginBean.
                                String accessToken = data.getAccessToken();
                                NetService.create(LoginAty.this.context)
                                        .get()
                                        .addUrl("https://api.shop.example/app/user/brief-info-v2")
                                        .addHeaderToken()
                                        .execute(new NetCallbackBase<UserInfoBean>() {
                                            @Override
                                            public void onResult(boolean isSuccess, String code, UserInfoBean data) {
                                                super.onResult(isSuccess, code, data);
                                                if (isSuccess) {
                                                    // Sets the member level and stored role the same way
                                                    // as the third-party path.
                                                    AppLifecycleVariable.Companion.setMember(data.getCommunityRoleId());
                                                    SPutils.save(LoginAty.this.context, "username", data.getPhone());
                                                    SPutils.save(LoginAty.this.context, "communityRoleId", data.getCommunityRoleId());

                                                    // The event is posted only after the brief info
                                                    // succeeds; the screen then closes.
                                                    RxBus.getIntanceBus().post(new LoginEvent(accessToken));
                                                    ToastUtil.showShort(LoginAty.this.context, "登录成功");


                                                    LoginAty.this.finish();
                                                }
                                            }
                                        }, UserInfoBean.class);

                            }
                        }
                    }, LoginBean.class);
        } else {//手机验证码登录
            // The agreement check is made before any request in captcha mode, so an unchecked box
            // sends nothing.
            if (!isSelectCheck){
                ToastUtil.showShort(context, "请勾选服务条款");
                return;
            }
            // Sends the captcha from the reused password field together with the phone number.
            NetService.create(this).post().addUrl("https://api.shop.example/public/oauth/phone-signin")
                    .addParam("captcha", loginBinding.edLoginPassword.getText().toString())
                    .addParam("phone", loginBinding.edLoginPhoneNumber.getText().toString())
                    .addDefaultProgressing()
                    .execute(new NetCallbackBase<LoginBean>() {
                        @Override
                        public void onResult(boolean isSuccess, String code, LoginBean data) {
                            super.onResult(isSuccess, code, data);
                            if (isSuccess) {
                                ZfcApplication.getInstance().mPushAgent.setAlias(String.valueOf(data.getUserId()), "android", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean b, String s) {

                                    }
                                });
                                //登录成功
                                SPutils.save(LoginAty.this.context, "accessToken", data.getAccessToken());//token
                                SPutils.save(LoginAty.this.context, "refreshToken", data.getRefreshToken());//刷新token
                                // Expiry seconds are turned into absolute milliseconds here too,
                                // so 3600 seconds becomes now plus 3,600,000 ms.
                                SPutils.saveTokenTime(LoginAty.this.context, data.getAccessExpiresIn() * 1000L + System.currentTimeMillis());//token过期时间
                                SPutils.saveRefreshTokenTime(LoginAty.this.context, data.getRefreshExpiresIn() * 1000L + System.currentTimeMillis());//刷新token过期时间
                                SPutils.save(LoginAty.this.context, "username", loginBinding.edLoginPhoneNumber.getText().toString());
                                SPutils.save(LoginAty.this.context, "phone", loginBinding.edLoginPhoneNumber.getText().toString());
                                SPutils.save(LoginAty.this.context, "userId", String.valueOf(data.getUserId()));

                                // Kept locally for the LoginEvent, since the nested callback's
                                // data hides this LoginBean.
                                String accessToken = data.getAccessToken();
                                NetService.create(LoginAty.this.context)
                                        .get()
                                        .addUrl("https://api.shop.example/app/user/brief-info-v2")
                                        .addHeaderToken()
                                        .execute(new NetCallbackBase<UserInfoBean>() {
                                            @Override
                                            public void onResult(boolean isSuccess, String code, UserInfoBean data) {
                                                super.onResult(isSuccess, code, data);
                                                if (isSuccess) {
                                                    AppLifecycleVariable.Companion.setMember(data.getCommunityRoleId());
                                                    SPutils.save(LoginAty.this.context, "username", data.getPhone());
                                                    SPutils.save(LoginAty.this.context, "communityRoleId", data.getCommunityRoleId());
                                                    // This path also stores the three wait counts from
                                                    // the brief info before the LoginEvent is posted.
                                                    SPutils.save(LoginAty.this.context, "waitPayCount", data.getWaitPayCount());
                                                    SPutils.save(LoginAty.this.context, "waitReceiveCount", data.getWaitReceiveCount());
                                                    SPutils.save(LoginAty.this.context, "waitCommentCount", data.getWaitCommentCount());

                                                    RxBus.getIntanceBus().post(new LoginEvent(accessToken));
                                                    ToastUtil.showShort(LoginAty.this.context, "登录成功");


                                                    // Finishing only inside the success branch leaves
                                                    // the screen open whenever the brief-info request
                                                    // fails.
                                                    LoginAty.this.finish();
                                                }
                                            }
                                        }, UserInfoBean.class);

                            }
                        }
                    }, LoginBean.class);


        }
    }

}
