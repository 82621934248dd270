/*
 * Lets the user choose how to pay for one order and carries the payment through to a result
 * screen. onCreates reads the order from the intent extras, loads the available methods into the
 * list shared with PayListAdp, and records the tapped method in payCode. The amount button either
 * opens a popup for balance payment (code "5") or calls pay directly. pay posts the order, then
 * starts the WeChat SDK, runs Alipay on a worker thread that reports back through mHandler, or
 * treats an empty reply as a finished balance payment. WeChat outcomes arrive as PayEvent through
 * EventBus, which is registered in onCreates and unregistered in onDestroy.
 */
package com.galvania.ui.comm;

import android.content.DialogInterface;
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
import com.galvania.ui.me.order.OrderPayResultActivity;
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

public class PayListAty extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {
    ActivityPaylistLayoutBinding paylistLayoutBinding;

    PayListAdp payListAdp;
    private SelectPopupWindow menuWindow;
    /**
     * Visible frame and decor height, measured again in onClick just before the popup is shown, so
     * the offset matches the window at that moment.
     */
    private Rect rect;
    private int winHeight;

    //支付方式code: 支付宝-2 微信-1，初始为0
    private String payCode = "0";

    private String money;
    private String orderNumb;
    private String name;
    /**
     * Taken from the intent, defaulting to 0. -1 sends a success back to MainActivity instead of
     * the result screen, and 4 hides balance payment in getPayList.
     */
    private int orderType;
    /**
     * Starts from the server's isPayable flag and becomes true when the password screen returns
     * RESULT_OK. It decides whether balance payment shows the popup or offers to set a password.
     */
    private boolean havePayPsw = false;

    /**
     * What codes mHandler switches on. alipayMethod posts its result with SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Backing list shared with PayListAdp. getPayList appends to it, and the click listener
     * indexes it by adapter position, so both rely on the same order.
     */
    List<PayListBean.PaymentTypeBean> payListBeanList;

    /**
     * Balance string from the payment-type response. onClick parses it with Double.valueOf, so it
     * must arrive before balance payment is confirmed.
     */
    private String balance;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. The Alipay result posted from the worker thread is therefore handled where toasts
     * and startActivity are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功,友盟统计
                        MobclickAgent.onEvent(context, "ZFC03");
                        ToastUtil.showShort(context, "支付成功");

                        // On success, orderType -1 returns to MainActivity with isTeachSuccess 1.
                        // Other orders open the result screen with isSuccess 0 for success and 1
                        // for failure, and this path always passes payType "1".
                        if (orderType == -1) {
                            startActivity(new Intent(context, MainActivity.class).putExtra("isTeachSuccess", 1));
                        } else {
                            startActivity(new Intent(context, OrderPayResultActivity.class).putExtra("isSuccess", 0).putExtra("orderType", orderType).putExtra("money", money).putExtra("name", name).putExtra("payType", "1"));
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表支付失败
                        if (orderType == -1) {
                            ToastUtil.showShort(context, "支付失败");
                        } else {
                            startActivity(new Intent(context, OrderPayResultActivity.class).putExtra("isSuccess", 1).putExtra("orderType", orderType).putExtra("money", money).putExtra("name", name).putExtra("payType", "1"));
                        }
                    }

                    // Finishes on both outcomes, so after any Alipay result the user leaves this
                    // screen.
                    finish();

                    break;
                }
                case SDK_CHECK_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayListAty.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayListAty.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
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
        // Registered before any payment can start, so a PayEvent from the WeChat flow can reach
        // onEvent.
        EventBus.getDefault().register(this);
        paylistLayoutBinding = DataBindingUtil.setContentView(PayListAty.this, R.layout.activity_paylist_layout);
        paylistLayoutBinding.ivPayorderBack.setOnClickListener(this);
        paylistLayoutBinding.tvPayListMoney.setOnClickListener(this);
        // Passes this activity as the listener, so a confirmed popup ends up in
        // onPopWindowClickListener.
        menuWindow = new SelectPopupWindow(PayListAty.this, this);

        rect = new Rect();
//		取出当前activity主窗口的位置及宽高等信息
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //取出设备窗口的高度
        winHeight = getWindow().getDecorView().getHeight();

        money = getIntent().getStringExtra("money");
        orderNumb = getIntent().getStringExtra("orderNumb");
        name = getIntent().getStringExtra("name");
        orderType = getIntent().getIntExtra("orderType", 0);
        paylistLayoutBinding.payMoney.setText("¥ " + money);


        payListBeanList = new ArrayList<>();
        payListAdp = new PayListAdp(payListBeanList, context);
        paylistLayoutBinding.payRecycleview.setLayoutManager(new LinearLayoutManager(this));
        paylistLayoutBinding.payRecycleview.setAdapter(payListAdp);
        // Asynchronous. Until the response arrives the list is empty and no method can be tapped.
        getPayList();


        // payCode is compared with the tapped row's code, so a second tap on the same row clears
        // the choice. For example, tapping row 1 (code "2") gives checkedPostion 1 and payCode
        // "2"; tapping it again gives -1 and "0".
        payListAdp.setOnRecyclerViewItemClickListener((View v, int position) -> {
            payListAdp.checkedPostion = payListAdp.checkedPostion == position ? -1 : position;

            payListAdp.notifyDataSetChanged();

            if (payCode.equals(payListBeanList.get(position).getCode())) {
                payCode = "0";
                paylistLayoutBinding.tvPayListMoney.setText("请选择支付方式");
            } else {
                //微信-1 支付宝-2 余额支付-5
                payCode = payListBeanList.get(position).getCode();
                // Codes other than 1, 2 and 5 are still stored in payCode, but the button text
                // stays unchanged.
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

    /**
     * 支付
     */
    private void pay(String sign) {
        // Sends whatever payCode holds at call time. onClick only calls this after payCode is no
        // longer "0".
        NetService netService = NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/app/pay/orderStr")
                .addHeaderToken()
                .addParam("orderNum", orderNumb)
                .addParam("payType", payCode);

        // sign is the popup text and is only non-empty on the balance path. It is sent as the MD5
        // of "text-orderNumber-username"; for example, text 123456, order A1 and user bob hash
        // "123456-A1-bob".
        if (!TextUtils.isEmpty(sign)) {
            String username = String.valueOf(SPutils.get(context, "username", ""));
            netService.addParam("sign", VUtils.md5(sign + "-" + orderNumb + "-" + username));
        }
        netService.execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean isOk, String message, String data) {
                super.onResult(isOk, message, data);
                // Non-empty data is a payment order to hand to an SDK. Empty data is treated as an
                // immediate success for whatever payCode is selected.
                if (isOk) {
                    if (!TextUtils.isEmpty(data)) {
                        // payCode is read when the response arrives, not when the request was
                        // built. Codes other than "1" and "2" with non-empty data do nothing.
                        switch (payCode) {
                            case "1":
                                {
                                    WxResultBean wxResultBean = new Gson().fromJson(data, WxResultBean.class);
                                    wxPayMethod(wxResultBean);
                                }
                                break;
                            case "2":
                                alipayMethod(data);
                                break;

                            default:
                                break;
                        }
                    } else {
                        //余额支付
                        //余额支付直接支付成功,友盟统计
                        MobclickAgent.onEvent(context, "ZFC03");
                        // In this branch the screen stays open after MainActivity starts; the
                        // other branch finishes it.
                        if (orderType == -1){
                            ToastUtil.showShort(context, "支付成功");
                            startActivity(new Intent(context, MainActivity.class).putExtra("isTeachSuccess", 1));
                        }else {
                            startActivity(new Intent(context, OrderPayResultActivity.class).putExtra("isSuccess", 0).putExtra("orderType", orderType).putExtra("money", money).putExtra("name", name).putExtra("payType", payCode));
                            finish();
                        }
                    }
                }
            }
        }, String.class);
    }


    /***
     * 获取支付方式
     */
    private void getPayList() {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/app/pay/payType")
                .addHeaderToken()
                .addDefaultProgressing()
                .execute(new NetCallbackBase<PayListBean>() {
                    @Override
                    public void onResult(boolean isOk, String msg, PayListBean data) {
                        super.onResult(isOk, msg, data);
                        if (isOk) {
                            // isPayable tells whether a payment password already exists. It feeds
                            // the check in onClick.
                            havePayPsw = data.isPayable();
                            balance = data.getBanlance();//账户余额
                            if (data.getPaymentTypeList() != null) {
                                for(PayListBean.PaymentTypeBean payType : data.getPaymentTypeList()){
                                    if (orderType == 4 && "5".equals(payType.getCode())){
                                        continue;//orderType为4时不显示余额支付
                                    }
                                    // Balance rows get the account balance copied in so the
                                    // adapter can show it next to that method.
                                    if ("5".equals(payType.getCode())){
                                        payType.setBalance(data.getBanlance());
                                    }
                                    payListBeanList.add(payType);
                                }
                            }
                            // Rows are only appended, and onCreates is the only caller, so the
                            // list is filled once per screen.
                            payListAdp.notifyDataSetChanged();
                        }
                    }
                }, PayListBean.class);
    }


    /**
     * 微信支付
     */
    private void wxPayMethod(WxResultBean wxResultBean) {
        //微信支付
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, wxResultBean.getAppId());

        // The API instance is shared through a static field of WXPayEntryActivity and replaced on
        // every WeChat payment.
        WXPayEntryActivity.api = msgApi;

        // Compares the installed app's supported API level with a fixed minimum. Below it, no
        // request is sent and a toast is shown.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 0x22000001;

        if (isPaySupported) {
            PayReq request = new PayReq();
            request.appId = wxResultBean.getAppId();
            request.partnerId = wxResultBean.getPartnerId();
            request.prepayId = wxResultBean.getPrepayId();
            request.nonceStr = wxResultBean.getNoncestr();
            request.timeStamp = wxResultBean.getTimestamp();
            request.packageValue = wxResultBean.getPackageValue();
            request.sign = wxResultBean.getSign();
            // Nothing here waits for the outcome. This screen reacts only when a PayEvent reaches
            // onEvent.
            msgApi.sendReq(request);
        } else {
            ToastUtil.showShort(context, "您未安装微信或者安装的版本过低，不支持微信支付");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode alone, so any RESULT_OK return, whatever the request code, marks
        // the password as set.
        switch (resultCode) {
            case RESULT_OK://支付密码设置成功
                havePayPsw = true;
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝支付
     */

    public void alipayMethod(String payInfo) {

        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
        // result map to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayListAty.this);
            Map<String, String> result = alipay.payV2(payInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        new Thread(payRunnable).start();
    }


    //支付回调
    @Subscribe
    public void onEvent(PayEvent payEvent) {
        // payType -2 is ignored and the screen stays open. With orderType -1 every other value is
        // reported as success. Otherwise payType 1 maps to isSuccess 0 and any other value maps to
        // 1, and the intent always carries payType "2".
        if (payEvent.getPayType() != -2) {
            if (orderType == -1){
                MobclickAgent.onEvent(context, "ZFC03");
                ToastUtil.showShort(context, "支付成功");
                startActivity(new Intent(context, MainActivity.class).putExtra("isTeachSuccess", 1));
            }else {
                if (payEvent.getPayType() == 1) {
                    MobclickAgent.onEvent(context, "ZFC03");
                }
                startActivity(new Intent(PayListAty.this, OrderPayResultActivity.class).putExtra("isSuccess", payEvent.getPayType() == 1 ? 0 : 1).putExtra("orderType", orderType)
                        .putExtra("money", money).putExtra("name", name).putExtra("payType", "2"));
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreates, so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_payorder_back:
                finish();
                break;
            case R.id.tv_pay_list_money:
                if ("0".equals(payCode)) {
                    ToastUtil.showShort(context, "请选择支付方式");
                    return;
                }
                if ("5".equals(payCode)) {
                    //余额支付
                    if (Double.valueOf(money) > Double.valueOf(balance)) {
                        ToastUtil.showShort(context, "余额不足，请选择其他支付方式");
                        return;
                    }
                    if (havePayPsw) {
                        // Offset equals decor height minus visible bottom. For example, 1920 minus
                        // 1800 lifts the popup 120 px above the bottom edge.
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                        winHeight = getWindow().getDecorView().getHeight();
                        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, winHeight - rect.bottom);
                    } else {
                        // The result comes back to onActivityResult, which sets havePayPsw. The
                        // user must then press the button again.
                        DialogUtils.showDialog(context, "", "暂无支付密码，是否去设置密码？", "去设置", (DialogInterface dialog, int witch) -> startActivityForResult(new Intent(PayListAty.this, PayPswActivity.class), 100), "取消", null);
                    }
                } else {
                    pay("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPopWindowClickListener(String content, boolean isConfirm) {
        // A confirm passes the popup text to pay as the sign; a cancel sends nothing.
        if (isConfirm) {
            pay(content);
        }
    }
}
