/*
 * Lists the user's makeup-service bookings filtered by a status tab, with pull-to-refresh and
 * paged loading in pages of 10. The status field, set from the launching intent or the radio
 * group, is sent with each list request. A refresh resets page to 0 and clears data, while a
 * load-more appends the next page. initData cancels the request tagged with the current httpTag
 * before sending a new one under the next tag. Row buttons cancel a booking, open payment, or open
 * another screen, and share one 500 ms tap guard.
 */
package com.galvania.ui.me.makeup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.PreOrderAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakeupPreOrderBean;
import com.galvania.databinding.ActivityProOrderBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.PayListAty;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserProOrderActivity extends BaseActivity  {
    /**
     * Numeric filter sent with each list request: 0 for all, or 1, 2, 4 or 5 for the other tabs as
     * mapped in initClickView.
     */
    private int status;
    ActivityProOrderBinding proOrderBinding;
    /**
     * The adapter is built on this same list, so clear or addAll followed by notifyDataSetChanged
     * is what updates the rows.
     */
    List<MakeupPreOrderBean> data = new ArrayList<>();
    private PreOrderAdp preOrderAdp;
    @Override
    public void onCreates(Bundle savedInstanceState) {
        proOrderBinding = DataBindingUtil.setContentView(this,R.layout.activity_pro_order);
        // currentItem picks the initial tab. setCurrentItem runs before initClickView registers
        // the check listener, so checking that tab here does not by itself request a refresh.
        status = getIntent().getIntExtra("currentItem",0);
        setCurrentItem(status);
        initClickView();
        preOrderAdp = new PreOrderAdp(data);
        proOrderBinding.proRv.setLayoutManager(new LinearLayoutManager(this));
        proOrderBinding.proRv.setAdapter(preOrderAdp);

        // A row tap opens the detail screen with that row's id.
        preOrderAdp.setOnRecyclerViewItemClickListener((view, position) -> startActivity(new Intent(context, UserPreOrderDetaiActivity.class)
                .putExtra("id",data.get(position).getId())));
        //取消预约
        preOrderAdp.setOnLeftClickCommand(position -> {
            // Both row commands share clickTime: a tap counts only if more than 500 ms have passed
            // since the last accepted tap on either button. For example, a tap at 1300 ms after
            // one accepted at 1000 ms is ignored.
            long clickNext = System.currentTimeMillis();
            if(clickNext - clickTime > 500){
                clickTime = System.currentTimeMillis();
            DialogUtils.showDialog(context, "是否确认取消预约？", "", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            NetService.create(context)
                                    .get()
                                    .addUrl("https://api.salon.example/app/" +
                                            "dresserServiceOrder/cancelServiceOrder")
                                    .addHeaderToken()
                                    .addParam("id",String.valueOf(data.get(position).getId()))
                                    .execute(new NetCallbackBase<String>() {
                                        @Override
                                        public void onResult(boolean success, String msg,
                                                             String result) {
                                            super.onResult(success, msg, result);
                                            if(success){
                                                ToastUtil.showShort(context, "取消成功");
                                                proOrderBinding.pullLayout.autoRefresh();
                                            }
                                        }
                                    }, String.class);
                        }
                    },"取消",null
            );
        }
        });
        //点击立即付款 或者查看详情
        preOrderAdp.setOnRightClickCommand(position -> {
            long clickNext = System.currentTimeMillis();
            if(clickNext - clickTime > 500){
                clickTime = System.currentTimeMillis();
                // Here status is a display string, not the numeric filter. The pending-payment
                // text opens payment, the pending-service text opens the detail screen, and any
                // other text opens ChargeMakeUpActivity with the whole row bean.
                if("待付款".equals(data.get(position).getStatus())){
                    startActivity(new Intent(this, PayListAty.class)
                            .putExtra("orderType",1)
                            .putExtra("money", data.get(position).getAmount())
                            .putExtra("orderNumb",data.get(position).getOrderNum())
                    );
                }else if("待服务".equals(data.get(position).getStatus())){
                    startActivity(new Intent(context,UserPreOrderDetaiActivity.class)
                            .putExtra("id",data.get(position).getId()));
                }else {
                    startActivity(new Intent(context,ChargeMakeUpActivity.class)
                            .putExtra("info",data.get(position)));
                }
            }
        });
        proOrderBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts at page 0 and empties the list before requesting, so the new
                // first page replaces the old rows instead of following them.
                page = 0;
                refreshing = true;
                data.clear();
                preOrderAdp.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // A load-more keeps page and data, so the response is appended to the existing
                // rows.
                refreshing = false;
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a refresh each time the screen comes to the foreground, including the first
        // time after onCreates.
        proOrderBinding.pullLayout.autoRefresh();
    }

    /**
     * page is the next page to request, starting at 0; httpTag labels the request just sent so the
     * next call can cancel it.
     */
    private int page = 0,httpTag = 0;
    private boolean refreshing;
    private void initData(){
        // Cancels the previous tag before incrementing. For example, a refresh during a pending
        // load-more tagged 3 cancels tag 3 and sends tag 4.
        NetService.create(this)
                .cancelHttp(httpTag);
        httpTag ++;
        NetService.create(context)
                .get()
                .addUrl("https://api.salon.example/app/dresserServiceOrder/serviceOrderList")
                .addHeaderToken()
                .addParam("status",status)
                .addParam("page",page)
                .addParam("size",10)
                .addTag(httpTag)
                .execute(new NetCallbackBase<List<MakeupPreOrderBean>>() {
                    @Override
                    public void onResult(boolean success, String msg,
                                         List<MakeupPreOrderBean> result) {
                        super.onResult(success, msg, result);
                        // refreshing tells the layout to end a refresh rather than a load-more.
                        proOrderBinding.pullLayout.stopRefreshOrLoad(refreshing, success);
                        if(success){
                            data.addAll(result);
                            preOrderAdp.notifyDataSetChanged();
                            // page advances only when a page is not empty, so after an empty
                            // result the next load-more asks for the same page again.
                            if(result.size()>0){
                                page ++;
                            }
                        }
                    }
                }, new TypeToken<List<MakeupPreOrderBean>>() {});
    }

    private void initClickView(){
        proOrderBinding.proBack.setOnClickListener(this);
        // Each tab change sets the numeric filter and then requests a refresh.
        proOrderBinding.proRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.pro_all:status = 0;
                    break;
                case R.id.pro_cancle:status = 4;
                    break;
                case R.id.pro_charge:status = 5;
                    break;
                case R.id.pro_service:status = 2;
                    break;
                case R.id.pro_pay:status = 1;
                    break;
            }
            proOrderBinding.pullLayout.autoRefresh();
        });
    }

    /**
     * Maps an incoming currentItem to a checked tab. Item 3 checks the pro_charge tab and rewrites
     * the filter to 5, the code that tab uses in initClickView. Values outside 0 to 4 check no tab
     * and stay as the filter.
     */
    private void setCurrentItem(int status ){
        switch (status){
            case 0:proOrderBinding.proRg.check(R.id.pro_all);
            break;
            case 1:proOrderBinding.proRg.check(R.id.pro_pay);
                break;
            case 2:proOrderBinding.proRg.check(R.id.pro_service);
                break;
            case 3:proOrderBinding.proRg.check(R.id.pro_charge);
                this.status = 5;
                break;
            case 4:proOrderBinding.proRg.check(R.id.pro_cancle);
                break;
        }
    }
    private long clickTime = 0L;


    /**
     * Only the back view is registered with this listener, in initClickView.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.pro_back){
            finish();
        }
    }
}
