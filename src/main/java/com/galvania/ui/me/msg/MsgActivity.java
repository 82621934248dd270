/*
 * Shows four message categories, each with a count badge, and opens a detail list for whichever
 * category is tapped. Counts are fetched again on every resume, so they update after returning
 * from the detail screen. The numeric type codes 1 to 4 link the pieces: they choose the badge
 * when counts arrive and are sent as the "type" extra when a row is tapped.
 */
package com.galvania.ui.me.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MsgTypeBean;
import com.galvania.databinding.ActivityMsgBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.List;

/**
 * The four category rows use this activity as their click listener, so onClick must handle every
 * row id registered in initClickView.
 */
public class MsgActivity extends BaseActivity {

    private ActivityMsgBinding msgBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {

        msgBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg);

        // Click wiring reads msgBinding, so it has to run after the binding is created on the line
        // above.
        initClickView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreates refreshes the badges whenever the user comes
        // back, for example after marking a category read in MsgDetailActivity.
        initData();
    }

    private void initData() {

        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/message/message-type")
                .addHeaderToken()
                .execute(new NetCallbackBase<List<MsgTypeBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String errMsg, List<MsgTypeBean> bean) {
                        super.onResult(isSuccess, errMsg, bean);

                        // On failure nothing changes, so badges keep the values from the previous
                        // load.
                        if (isSuccess) {
                            for (MsgTypeBean typeBean : bean) {
                                // A count of 0 hides the badge and a count of 3 shows it with the
                                // text "3". Entries with types other than 1 to 4 are ignored.
                                if (typeBean.getType() == 1) {
                                    msgBinding.xitongPoint.setVisibility(typeBean.getCount() > 0 ? View.VISIBLE : View.GONE);
                                    msgBinding.xitongPoint.setText(String.valueOf(typeBean.getCount()));
                                    // Each entry matches at most one type, so the remaining checks
                                    // are skipped.
                                    continue;
                                }
                                if (typeBean.getType() == 2) {
                                    msgBinding.notifyPoint.setVisibility(typeBean.getCount() > 0 ? View.VISIBLE : View.GONE);
                                    msgBinding.notifyPoint.setText(String.valueOf(typeBean.getCount()));
                                    continue;
                                }
                                if (typeBean.getType() == 3) {
                                    msgBinding.activityPoint.setText(String.valueOf(typeBean.getCount()));
                                    msgBinding.activityPoint.setVisibility(typeBean.getCount() > 0 ? View.VISIBLE : View.GONE);
                                    continue;
                                }
                                if (typeBean.getType() == 4) {
                                    msgBinding.orderPoint.setVisibility(typeBean.getCount() > 0 ? View.VISIBLE : View.GONE);
                                    msgBinding.orderPoint.setText(String.valueOf(typeBean.getCount()));
                                }
                            }
                        }
                    }
                }, new TypeToken<List<MsgTypeBean>> () {});
    }

    private void initClickView() {

        msgBinding.msgBack.setOnClickListener(v -> finish());

        // All four rows go through onClick below, which tells them apart by view id.
        msgBinding.msgXitong.setOnClickListener(this);
        msgBinding.msgNotify.setOnClickListener(this);
        msgBinding.msgActivity.setOnClickListener(this);
        msgBinding.msgOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The intent is built before the switch. A view id that matches no case still opens the
        // detail screen, with no extras, and MsgDetailActivity then falls back to type 1.
        Intent intent = new Intent(this, MsgDetailActivity.class);

        switch (v.getId()) {

            case R.id.msg_xitong:
                intent.putExtra("title", "系统消息");
                // These type values must match the codes used for the badges in initData and the
                // type parameter the detail screen sends to the server.
                intent.putExtra("type", 1);
                break;
            case R.id.msg_notify:
                intent.putExtra("title", "通知消息");
                intent.putExtra("type", 2);
                break;
            case R.id.msg_activity:
                intent.putExtra("title", "活动消息");
                intent.putExtra("type", 3);
                break;
            case R.id.msg_order:
                intent.putExtra("title", "订单消息");
                intent.putExtra("type", 4);
                break;
        }

        startActivity(intent);
    }
}
