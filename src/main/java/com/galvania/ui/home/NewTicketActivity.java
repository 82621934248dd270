/*
 * Shows a paged list of coupons that the user can claim. Each call to initData requests the next
 * page of 15 and appends the results; a pull to refresh, or a successful claim, clears the list
 * and starts again from page 0. The page counter is shared by refresh, load-more and claim, and
 * advances only when a page returns items.
 */
package com.galvania.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.HomeTicketAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.HomeTicketBean;
import com.galvania.databinding.ActivityNewTicketBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewTicketActivity extends BaseActivity {


    /**
     * The binding is public and is used by the refresh and load callbacks to stop the pull
     * indicator.
     */
    public ActivityNewTicketBinding ticketBinding;
    /**
     * List shared with the adapter; it is changed in place and followed by notifyDataSetChanged.
     */
    List<HomeTicketBean> homeTicketBeans = new ArrayList<>();
    private HomeTicketAdp homeTicketAdp;
    /**
     * Zero-based index of the next page to request; 0 also tells the pull layout that the current
     * load is a refresh.
     */
    int page;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        ticketBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_ticket);
        ticketBinding.homeTicketBack.setOnClickListener(v -> finish());
        homeTicketAdp = new HomeTicketAdp(homeTicketBeans);
        ticketBinding.homeTicketRv.setLayoutManager(new LinearLayoutManager(this));
        ticketBinding.homeTicketRv.setAdapter(homeTicketAdp);
        // Refresh clears the list and resets the page before loading, while load-more keeps both
        // and requests the next page.
        ticketBinding.homeTicketPl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 0;
                homeTicketBeans.clear();
                homeTicketAdp.notifyDataSetChanged();
                initData();

            }  @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                initData();
            }
        });
        // The pull listener is set before autoRefresh is called, so a refresh it triggers reaches
        // onRefresh.
        ticketBinding.homeTicketPl.autoRefresh();
        homeTicketAdp.setOnClickCommand(integer -> {
            // Claims the tapped coupon by id; on success the list reloads from page 0 so each
            // coupon shows its updated state.
            NetService.create(context).post().addUrl("https://api.shop.example/app/coupon/saveCoupon").addHeaderToken()
                    .addParam("couponId",String.valueOf(integer))
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            super.onResult(success, message, data);
                            if (success) {
                                ToastUtil.showShort(context, message);
                                page = 0;
                                homeTicketBeans.clear();
                                homeTicketAdp.notifyDataSetChanged();
                                initData();
                            }
                        }
                    },String.class);
        });
    }

    /**
     * Appends one page and advances the counter. For example, after two pages that both return
     * items the page is 2, and a load-more then asks for page 2.
     */
    final void initData() {
        NetService.create(this).get().addUrl("https://api.shop.example/app/coupon/activity-coupon-list").addHeaderToken()
                .addParam("pageSize",15)
                .addParam("currentPage",page)
                .execute(new NetCallbackBase<List<HomeTicketBean>>() {
                    @Override
                    public void onResult(boolean success, String message, List<HomeTicketBean> data) {
                        super.onResult(success, message, data);
                        // The indicator is always stopped, even on failure; page 0 means the load
                        // was a refresh.
                        ticketBinding.homeTicketPl.stopRefreshOrLoad(page == 0, success);
                        if (success) {
                            homeTicketBeans.addAll(data);
                            homeTicketAdp.notifyDataSetChanged();
                            // An empty page leaves the counter unchanged, so the next load-more
                            // asks for the same page again.
                            if (data.size() >0){
                                page++;
                            }
                        }
                    }
                },new TypeToken<List<HomeTicketBean>>(){});
    }


    @Override
    public void onClick(View view) {

    }


}
