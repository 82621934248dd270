/*
 * Shows the user's received coupons in a list. onCreates binds the layout, points the back button
 * at this activity's onClick and wires a RecyclerView to an adapter built on the coupons field. It
 * then sends one GET request with the header token. A successful callback appends the returned
 * coupons to that same list, notifies the adapter and toggles the empty view.
 */
package com.galvania.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.CouponsPopuAdp;
import com.galvania.base.BaseActivity;
import com.galvania.model.bean.CollectcouponBean;
import com.galvania.net.HttpUrl;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 (从我的页面的优惠券和卡券入口进入): 已领取的优惠券列表.
 */
public class SaleTicketActivity extends BaseActivity {
    /**
     * The adapter is built on this list object, and the callback appends to it before calling
     * notifyDataSetChanged.
     */
    private final List<CollectcouponBean> coupons = new ArrayList<>();
    private CouponsPopuAdp couponsAdp;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        View root = DataBindingUtil.setContentView(this, R.layout.activity_sale_ticket).getRoot();
        // The activity itself is the listener, so clicks land in onClick below.
        root.findViewById(R.id.sale_ticket_back).setOnClickListener(this);
        RecyclerView couponsRv = root.findViewById(R.id.sale_ticket_rv);
        couponsRv.setLayoutManager(new LinearLayoutManager(context));
        couponsAdp = new CouponsPopuAdp(coupons);
        couponsRv.setAdapter(couponsAdp);
        // The TypeToken carries the full List<CollectcouponBean> type, which a plain Class object
        // cannot express because of erasure.
        NetService.create(context).get().addUrl(HttpUrl.APP_MYCONFIG_MY_COUPON_LIST).addHeaderToken()
                .execute(new NetCallbackBase<List<CollectcouponBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<CollectcouponBean> result) {
                        super.onResult(success, msg, result);
                        // On failure or a null result nothing changes: the list stays empty and
                        // the empty view keeps its layout visibility.
                        if (success && result != null) {
                            coupons.addAll(result);
                            couponsAdp.notifyDataSetChanged();
                            // Example: a successful empty list shows sale_ticket_empty, and three
                            // coupons hide it.
                            root.findViewById(R.id.sale_ticket_empty).setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }, new TypeToken<List<CollectcouponBean>>() {
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sale_ticket_back) {
            finish();
        }
    }
}
