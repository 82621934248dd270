/*
 * Binds a phone number to a third-party login account identified by the intent extras. The user
 * first requests an SMS code, which starts a 60-second countdown on the send button, then submits
 * the phone and code. For name "wechat" the request goes through RepositoryImp.bindAccountWeiX;
 * otherwise it is a POST to the bindPhoneUUid endpoint. On success a WXEvevt carrying the intent
 * values is posted on the EventBus and the screen closes. The terms checkbox starts checked, and
 * its state gates both submit paths.
 */
package com.galvania.ui.comm;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.api.RetrofitFactory;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityBindnobileLayoutBinding;
import com.galvania.event.WXEvevt;
import com.galvania.model.bean.Lcee;
import com.galvania.model.datasource.GetDataListener;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.repository.RepositoryImp;
import com.galvania.utils.AppUtils;
import com.galvania.utils.RequestErrorUtils;
import com.galvania.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BindMobileAty extends BaseActivity {

    ActivityBindnobileLayoutBinding bindnobileLayoutBinding;
    private String uuid;
    private String name;
    private String openId;
    /**
     * Read from the "type" extra with 0 as the default, and only passed back in WXEvevt.
     */
    private int type;
    /**
     * Non-null while a code countdown runs. onClick uses this to refuse another send until
     * onFinish or onDestroy clears it.
     */
    CountDownTimer timer;
    /**
     * Mirrors the terms checkbox and is kept in step by the listener set in onCreates.
     */
    boolean isSelectCheck = true;

    private String nikeName;
    private String headimgurl;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        bindnobileLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_bindnobile_layout);
        uuid = getIntent().getStringExtra("uuid");
        openId = getIntent().getStringExtra("openId");
        name = getIntent().getStringExtra("name");
        this.nikeName = getIntent().getStringExtra("nikeName");
        this.headimgurl = getIntent().getStringExtra("headimgurl");
        type = getIntent().getIntExtra("type", 0);
        // All three views share the switch in onClick.
        bindnobileLayoutBinding.ivBindMobClose.setOnClickListener(this::onClick);
        bindnobileLayoutBinding.tvBindmobSendCode.setOnClickListener(this::onClick);
        bindnobileLayoutBinding.tvBind.setOnClickListener(this::onClick);
        bindnobileLayoutBinding.checkboxLogin.setChecked(true);
        bindnobileLayoutBinding.checkboxLogin.setOnCheckedChangeListener((buttonView, isChecked) -> isSelectCheck = isChecked);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bind_mob_close:
                finish();
                break;
            case R.id.tv_bind:
                // Only the exact string "wechat" takes the WeChat binding call; any other name,
                // including null, uses bind().
                if ("wechat".equals(name)) {
                    bindWeixin();
                } else {
                    bind();
                }
                break;
            case R.id.tv_bindmob_send_code:
                // Rapid repeat taps are dropped before the countdown check.
                if (AppUtils.isFastDoubleClick()) return;
                // A running countdown blocks another code request.
                if (timer == null) {
                    doNetGetVcode();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the binding once the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void bind() {
        // The checks run in order: phone, then code, then terms. The first one that fails shows
        // its toast and nothing is sent.
        if (TextUtils.isEmpty(bindnobileLayoutBinding.edBindmobPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(bindnobileLayoutBinding.edBindmobCode.getText().toString())) {
            ToastUtil.showShort(context, "请输入验证码");
            return;
        }
        if (!isSelectCheck) {
            ToastUtil.showShort(context, "请勾选服务条款");
            return;
        }
        NetService.create(this).post()
                .addUrl("https://api.sample-app.example/public/thirdparty/bindPhoneUUid")
                .addParam("uuid", uuid)
                .addParam("type", name)
                .addParam("phone", bindnobileLayoutBinding.edBindmobPhoneNumber.getText().toString())
                .addParam("captcha", bindnobileLayoutBinding.edBindmobCode.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, String result) {
                        // Runs the base result handling before the success check; on failure
                        // nothing else happens here.
                        super.onResult(success, errorMsg, result);
                        if (success) {
                            // Uses the three-value WXEvevt constructor; the WeChat path uses the
                            // six-value one, which adds openId and the profile fields.
                            EventBus.getDefault().post(new WXEvevt(uuid, name, type));
                            finish();
                        }
                    }
                }, String.class);
    }

    //微信绑定
    private void bindWeixin() {
        if (TextUtils.isEmpty(bindnobileLayoutBinding.edBindmobPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(bindnobileLayoutBinding.edBindmobCode.getText().toString())) {
            ToastUtil.showShort(context, "请输入验证码");
            return;
        }

        if (!isSelectCheck) {
            ToastUtil.showShort(context, "请勾选服务条款");
            return;
        }
        // Sends uuid, openId, name, phone and code. Success is judged by non-null data in the Lcee
        // response.
        new RepositoryImp(RetrofitFactory.getDefaultRetrofit()).bindAccountWeiX(uuid, openId, name, bindnobileLayoutBinding.edBindmobPhoneNumber.getText().toString(),bindnobileLayoutBinding.edBindmobCode.getText().toString(), new GetDataListener<Lcee<String>>() {
            @Override
            public void complete(Lcee<String> response) {
                if (response.getData() != null) {
                    EventBus.getDefault().post(new WXEvevt(uuid, openId, name, type,nikeName,headimgurl));
                    ToastUtil.showShort(BindMobileAty.this, "绑定成功~");
                    finish();
                } else {
                    // On failure the response code goes to RequestErrorUtils, then the server's
                    // error text is toasted.
                    RequestErrorUtils.Companion.disposeError(BindMobileAty.this, response.getCode(), "");
                    ToastUtil.showShort(BindMobileAty.this, response.getError());
                }
            }
        });
    }

    //获取验证码
    private void doNetGetVcode() {
        // Only the phone is required to request a code; the code field and the terms box are not
        // checked here.
        if (TextUtils.isEmpty(bindnobileLayoutBinding.edBindmobPhoneNumber.getText().toString())) {
            ToastUtil.showShort(context, "请输入您的手机号");
            return;
        }
        NetService.create(this).post()
                .addUrl("https://api.sample-app.example/public/sms/send")
                .addParam("type", "captcha")
                .addParam("phone", bindnobileLayoutBinding.edBindmobPhoneNumber.getText().toString())
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, String result) {
                        super.onResult(success, errorMsg, result);
                        if (success) {
                            // Created only after the server accepts the send. E.g. with 59000 ms
                            // left the button shows 59 followed by the seconds unit.
                            timer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    bindnobileLayoutBinding.tvBindmobSendCode.setText((millisUntilFinished / 1000) + "秒");
                                }

                                @Override
                                public void onFinish() {
                                    bindnobileLayoutBinding.tvBindmobSendCode.setText("获取验证码");
                                    // Clearing the field lets onClick send a new code request.
                                    timer = null;
                                }
                            }.start();
                            // Shows the message the callback passes as errorMsg, here on success.
                            ToastUtil.showShort(context, errorMsg);
                        }
                    }
                }, String.class);
    }
}
