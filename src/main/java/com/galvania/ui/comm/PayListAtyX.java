/*
 * Shows the payment methods for one order and runs the payment through the method the user picks.
 * onCreates reads the order's money, number, name and type from the launching Intent, loads the
 * method list into the adapter, and row clicks set payCode. The pay button either posts the order
 * directly for online methods or, for balance code "5", checks the balance and password state
 * before a popup supplies a sign that pay() hashes into the request. Results come back three ways:
 * the server reply for balance, mHandler for Alipay, and an EventBus PayEvent; each leads to
 * MainActivity or OrderPayResultActivityX.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.PayListAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.AuthResult;
import com.galvania.bean.PayListBean;
import com.galvania.bean.WxResultBean;
import com.galvania.databinding.ActivityPaylistLayoutBinding;
import com.galvania.event.PayEvent;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.ui.me.order.OrderPayResultActivityX;
import com.galvania.ui.me.set.PayPswActivity;
import com.galvania.utils.AlipayPayResult;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.VUtils;
import com.galvania.widget.SelectPopupWindow;
import com.galvania.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayListAtyX extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {
    ActivityPaylistLayoutBinding paylistLayoutBinding;
    List<PayListBean.PaymentTypeBean> payListBeanList;
    PayListAdp payListAdp;
    /**
     * "0" means no method is selected; otherwise this holds the server code of the chosen row, and
     * both onClick and pay() branch on it ("1", "2" or "5").
     */
    private String payCode = "0";
    private String balance;
    /**
     * Set from the server's isPayable flag in getPayList, and set to true again when
     * PayPswActivity returns RESULT_OK, so the next balance tap opens the password popup instead
     * of the set-password dialog.
     */
    private boolean havePayPsw = false;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private String money;
    private String orderNumb;
    private String name;
    private int orderType;
    private SelectPopupWindow menuWindow;
    /**
     * Reused by onClick, which measures the visible frame again just before showing the popup so
     * the bottom offset matches the current layout.
     */
    private Rect rect;
    private int winHeight;


    /**
     * Built on the main thread during activity construction, so Alipay results posted from the
     * worker thread in alipayMethod are handled here on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MobclickAgent.onEvent(context, "ZFC03");
                        ToastUtil.showShort(context, "支付成功");
                        // Order type -1 goes back to MainActivity with isTeachSuccess; every other
                        // type opens the result screen, where isSuccess 0 means paid and 1 means
                        // failed.
                        if (orderType == -1) {
                            //支付成功
                            startActivity(new Intent(context, MainActivity.class)
                                    .putExtra("isTeachSuccess", 1));
                        }else {
                            startActivity(new Intent(context, OrderPayResultActivityX.class)
                                    .putExtra("isSuccess", 0)
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("name", name)
                                    .putExtra("payType", "1")
                                    .putExtra("communityRoleId", getIntent().getIntExtra("communityRoleId", 0)));
                        }

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (orderType == -1) {
                            ToastUtil.showShort(context, "支付失败");

                        }else {
                            //支付失败
                            startActivity(new Intent(context, OrderPayResultActivityX.class)
                                    .putExtra("isSuccess", 1)
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("name", name)
                                    .putExtra("payType", "1")
                                    .putExtra("communityRoleId", getIntent().getIntExtra("communityRoleId", 0)));
                        }
                    }
                    // Runs after both outcomes, so the picker is closed once the Alipay result has
                    // been routed.
                    finish();
                    break;
                }
                // Authorization result: shows a toast with the auth code for success or failure
                // and leaves the screen open.
                case SDK_CHECK_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayListAtyX.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayListAtyX.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreates(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        paylistLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_paylist_layout);
        paylistLayoutBinding.ivPayorderBack.setOnClickListener(this);
        paylistLayoutBinding.tvPayListMoney.setOnClickListener(this);
        menuWindow = new SelectPopupWindow(PayListAtyX.this, this);
        rect = new Rect();
        // First measurement of the visible frame and window height; onClick repeats it before the
        // popup is shown.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        winHeight = getWindow().getDecorView().getHeight();
        money = getIntent().getStringExtra("money");
        orderNumb = getIntent().getStringExtra("orderNumb");
        name = getIntent().getStringExtra("name");
        // Defaults to 0 when absent; -1 routes results to MainActivity and 4 hides the balance
        // method in getPayList.
        orderType = getIntent().getIntExtra("orderType", 0);
        paylistLayoutBinding.payMoney.setText("¥ " + money);

        // The adapter keeps this same list instance, so getPayList only appends to it and calls
        // notifyDataSetChanged.
        payListBeanList = new ArrayList<>();
        payListAdp = new PayListAdp(payListBeanList, context);
        paylistLayoutBinding.payRecycleview.setLayoutManager(new LinearLayoutManager(this));
        paylistLayoutBinding.payRecycleview.setAdapter(payListAdp);

        //获取支付方式列表
        getPayList();

        payListAdp.setOnRecyclerViewItemClickListener((view, position) -> {
            // Tapping the checked row again clears the highlight to -1; tapping another row moves
            // it there.
            payListAdp.checkedPostion = payListAdp.checkedPostion == position ? -1 : position;
            payListAdp.notifyDataSetChanged();
            // Tapping the row whose code is already selected deselects it: tap WeChat ("1") and
            // payCode becomes "1" with its label; tap it again and payCode returns to "0". A code
            // other than 1, 2 or 5 is stored but leaves the button label unchanged.
            if (payCode.equals(payListBeanList.get(position).getCode())) {
                payCode = "0";
                paylistLayoutBinding.tvPayListMoney.setText("请选择支付方式");
            } else {
                payCode = payListBeanList.get(position).getCode();
                if ("1".equals(payCode)) {
                    paylistLayoutBinding.tvPayListMoney.setText("微信支付¥ " + money);
                } else if ("2".equals(payCode)) {
                    paylistLayoutBinding.tvPayListMoney.setText("支付宝支付¥ " + money);
                } else if ("5".equals(payCode)) {
                    paylistLayoutBinding.tvPayListMoney.setText("余额支付¥ " + money);
                }
            }
        });
    }

    //支付
    private void pay(String sign) {
        // Posts the order number and the selected payType; the server's reply decides whether an
        // online SDK is launched or the balance payment is already done.
        NetService netService = NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/app/pay/orderStr")
                .addHeaderToken()
                .addParam("orderNum", orderNumb)
                .addParam("payType", payCode);
        // Only the balance popup passes a non-empty sign; it is sent as the MD5 of sign, order
        // number and stored username joined by "-", e.g. "123456-A1-bob".
        if (!TextUtils.isEmpty(sign)) {
            String userName = String.valueOf(SPutils.get(context, "username", ""));
            netService.addParam("sign", VUtils.md5(sign + "-" + orderNumb + "-" + userName));
        }
        netService.execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean isSuccess, String message, String result) {
                super.onResult(isSuccess, message, result);
                if (isSuccess) {
                    // A non-empty result is the payload for an online channel: JSON for WeChat
                    // ("1"), raw order info for Alipay ("2"). An empty result means the balance
                    // payment completed on the server.
                    if (!TextUtils.isEmpty(result)) {
                        //在线支付
                        switch (payCode) {
                            case "1":
                                WxResultBean wxResultBean = new Gson().fromJson(result, WxResultBean.class);
                                wxPayMethod(wxResultBean);
                                break;
                            case "2":
                                alipayMethod(result);
                                break;
                        }
                    } else {
                        //线下支付(余额)
                        MobclickAgent.onEvent(context, "ZFC03");
                        // For order type -1 the toast is shown and MainActivity is opened without
                        // finishing this screen; other types open the result screen and finish.
                        if (orderType == -1) {
                            //支付成功
                            ToastUtil.showShort(context, "支付成功");
                            startActivity(new Intent(context, MainActivity.class)
                                    .putExtra("isTeachSuccess", 1));
                        } else {
                            startActivity(new Intent(context, OrderPayResultActivityX.class)
                                    .putExtra("isSuccess", 0)
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("name", name)
                                    .putExtra("payType", payCode)
                                    .putExtra("communityRoleId", getIntent().getIntExtra("communityRoleId", 0)));
                            finish();
                        }
                    }

                }
            }
        }, String.class);
    }


    //获取支付方式列表
    private void getPayList() {
        // Shows the default progress indicator while the method list loads.
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/app/pay/payType")
                .addHeaderToken()
                .addDefaultProgressing()
                .execute(new NetCallbackBase<PayListBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, PayListBean data) {
                        super.onResult(isSuccess, message, data);
                        if (isSuccess) {
                            // Stored for onClick, which compares balance with money and uses
                            // havePayPsw to choose between the popup and the set-password dialog.
                            havePayPsw = data.isPayable();
                            balance = data.getBanlance();
                            if (data.getPaymentTypeList() != null) {
                                for (PayListBean.PaymentTypeBean typeBean : data.getPaymentTypeList()){
                                    // Order type 4 drops the balance method; for other types the
                                    // balance row gets the current balance attached for display.
                                    if (orderType == 4 && "5".equals(typeBean.getCode())) {
                                        continue;
                                    }
                                    if ("5".equals(typeBean.getCode())) {
                                        typeBean.setBalance(data.getBanlance());
                                    }
                                    payListBeanList.add(typeBean);
                                }
                            }
                            // Called after every successful reply, even when the server sent no
                            // method list.
                            payListAdp.notifyDataSetChanged();
                        }

                    }
                }, PayListBean.class);
    }

    //微信支付
    private void wxPayMethod(WxResultBean wxResultBean) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxResultBean.getAppId());
        // Stores this instance in WXPayEntryActivity's static api field, where that class can
        // reach it.
        WXPayEntryActivity.api = wxApi;
        // 微信客户端需支持支付接口
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        if (isPaySupported) {
            PayReq request = new PayReq();//调用微信支付的方法;
            request.appId = wxResultBean.getAppId();
            request.partnerId = wxResultBean.getPartnerId();
            request.prepayId = wxResultBean.getPrepayId();//预支付交易会话ID
            request.nonceStr = wxResultBean.getNoncestr(); //随机字符串
            request.timeStamp = wxResultBean.getTimestamp();//时间戳
            request.packageValue = wxResultBean.getPackageValue();//扩展字段
            request.sign = wxResultBean.getSign();//签名
            // The payment outcome is not read here; this class reacts to PayEvent posts in
            // onEvent.
            wxApi.sendReq(request);
        } else {
            ToastUtil.showShort(context, "您未安装微信或者安装的版本过低，不支持微信支付");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request code, here the set-password screen opened with code 100,
        // marks a pay password as present.
        if (resultCode == -1) {
            havePayPsw = true;
        }
    }

    /**
     * PayTask.payV2 runs on a new thread, and its result map is posted to mHandler as
     * SDK_PAY_FLAG, which routes it and finishes the screen.
     */
    public void alipayMethod(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayListAtyX.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe
    public void onEvent(PayEvent payEvent) {
        // payType -2 is ignored. For order type -1 any other value counts as success; otherwise 1
        // maps to isSuccess 0 and anything else to 1, e.g. payType 0 opens a failure result.
        if (payEvent.getPayType() != -2) {
            if (orderType == -1) {
                //支付成功
                MobclickAgent.onEvent(context, "ZFC03");
                ToastUtil.showShort(context, "支付成功");
                startActivity(new Intent(context, MainActivity.class)
                        .putExtra("isTeachSuccess", 1));
            } else {
                if (payEvent.getPayType() == 1){
                    MobclickAgent.onEvent(context, "ZFC03");
                }
                startActivity(new Intent(this, OrderPayResultActivityX.class)
                        .putExtra("isSuccess", payEvent.getPayType() == 1 ? 0 : 1)
                        .putExtra("orderType", orderType)
                        .putExtra("money", money)
                        .putExtra("payType", "2")
                        .putExtra("communityRoleId", getIntent().getIntExtra("communityRoleId", 0)));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of onCreates so this activity stops receiving
        // PayEvent after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_payorder_back:
                finish();
                break;
            case R.id.tv_pay_list_money:
                if ("0".equals(payCode)) {
                    ToastUtil.showShort(context, "请选择支付方式");
                } else {
                    if ("5".equals(payCode)) {
                        //余额支付弹窗校验
                        if (Double.valueOf(money) > Double.valueOf(balance)) {
                            ToastUtil.showShort(context, "余额不足，请选择其他支付方式");
                            return;
                        }
                        if (havePayPsw) {
                            //弹窗
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                            winHeight = getWindow().getDecorView().getHeight();
                            // The y offset winHeight - rect.bottom lifts the popup above any
                            // window area below the visible frame: height 2000 and bottom 1880
                            // give 120.
                            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);
                        } else {
                            // Without a pay password, offers to open PayPswActivity for a result
                            // with request code 100; onActivityResult then sets havePayPsw.
                            DialogUtils.showDialog(context,
                                    "",
                                    "暂无支付密码，是否去设置密码？",
                                    "去设置",
                                    (dialog, which) -> startActivityForResult(new Intent(PayListAtyX.this, PayPswActivity.class), 100),
                                    "取消", null);
                        }
                    } else {
                        //在线支付
                        pay("");
                    }
                }
                break;
        }
    }

    @Override
    public void onPopWindowClickListener(String sign, boolean isSetting) {
        // The popup's sign is sent only when isSetting is true; otherwise the callback does
        // nothing.
        if (isSetting) {
            pay(sign);
        }
    }
}
