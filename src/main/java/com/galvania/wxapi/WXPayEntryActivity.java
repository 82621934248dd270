package com.galvania.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvania.event.PayEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：WeChat opens this page after a payment that a pay screen started with the api it
 * stored here. The result goes to the EventBus listeners (PayListAty, PayListAtyX) and the
 * LiveEventBus listeners (PayListAtyNX): 1 paid, -2 cancelled, any other value failed.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (api == null || !api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int payType = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode;
            EventBus.getDefault().post(new PayEvent(payType));
            LiveEventBus.get(com.galvania.model.eventbean.PayEvent.class)
                    .post(new com.galvania.model.eventbean.PayEvent(payType));
        }
        finish();
    }
}
