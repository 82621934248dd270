/*
 * Lists orders filtered by a status tab, loading them page by page from the orders endpoint into a
 * RecyclerView and handling each row's action buttons. A radio-group tab sets status, and the
 * pull-to-refresh layout drives initData. initData's callback fills the shared orderBeans list
 * that the adapter displays and advances the page counter. The adapter callbacks look orders up in
 * orderBeans by position to cancel, pay, confirm receipt, reorder, delete or open detail screens,
 * and most successful actions start another refresh. dialogPop holds whichever confirmation popup
 * was opened last, so onBackPressed can close it.
 */
package com.galvania.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.OrderAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.OrderBean;
import com.galvania.databinding.ActivityOrderBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.PayListAty;
import com.galvania.ui.shopcar.ShopCarActivity;
import com.galvania.utils.UIHelper;
import com.galvania.widget.NotifyDialogPop;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    ActivityOrderBinding activityOrderBinding;
    /**
     * Backing list shared with OrderAdp. A first-page result clears it and later pages append to
     * it, so adapter positions index straight into it.
     */
    List<OrderBean> orderBeans = new ArrayList<>();
    private OrderAdp orderAdp;
    /**
     * Zero-based index of the next page to request. onRefresh resets it to 0, and each successful
     * load advances it by one.
     */
    private int page;
    /**
     * Sent as the status filter. The tab listener sets it to 0, 1, 2, 5 or 4, and setCurrentItem
     * maps those values back to tabs.
     */
    private int status= 0;
    /**
     * Tag of the latest list request. initData increments it before each request, so every request
     * gets a new tag and the previous one can be cancelled by its tag.
     */
    private int httpTag=0;
    NotifyDialogPop dialogPop;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        activityOrderBinding = DataBindingUtil.setContentView(this,R.layout.activity_order);
        // The starting tab comes from the currentItem extra and defaults to 0.
        // OrderPayResultActivity sends 1 or 2 here.
        status = getIntent().getIntExtra("currentItem",0);
        // The tab is checked before the listener below is attached, so this does not itself
        // trigger a refresh. The first load comes from onResume's autoRefresh.
        setCurrentItem(status);
        orderAdp = new OrderAdp(this,orderBeans);
        activityOrderBinding.orderRv.setLayoutManager(new LinearLayoutManager(this));
        activityOrderBinding.orderRv.setAdapter(orderAdp);

        activityOrderBinding.orderBack.setOnClickListener(v ->finish());

        activityOrderBinding.orderRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Hides the previous tab's empty-state view before the new status is fetched.
            activityOrderBinding.orderEmpty.setVisibility(View.GONE);
            switch (checkedId){
                case R.id.order_all://全部
                    status = 0;
                    break;
                case R.id.order_pay://待付款
                    status = 1;
                    break;
                case R.id.order_receive: //待收货
                    status = 2;
                    break;
                case R.id.order_finish: //已完成
                    status = 5;
                    break;
                case R.id.order_cancle: //已取消
                    status = 4;
                    break;
            }
            // Runs only after status has been updated, so the refresh uses the new filter.
            activityOrderBinding.pullLayout.autoRefresh();
        });
        adpClick();
        activityOrderBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts at page 0, which makes the callback replace the list instead
                // of appending to it.
                page=0;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more keeps page where the last successful load left it, so it requests the
                // next page index.
                initData();
            }
        });
    }

    private void initData() {
        // Cancels the request under the current tag and then tags the new one with the next
        // number. For example, switching tabs quickly cancels tag 3 and sends tag 4.
        NetService.create(this).cancelHttp(httpTag);
        httpTag = httpTag+1;
        NetService.create(context).get()
                .addHeaderToken()
                .addUrl("https://api.shop.example/app/orders/list")
                .addParam("pageSize",15)
                .addParam("currentPage",page)
                .addParam("status",status)
                .addTag(httpTag)
                .execute(new NetCallbackBase<List<OrderBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, List<OrderBean> data) {
                        super.onResult(isSuccess, msg, data);
                        // Tells the layout whether a refresh (page 0) or a load-more finished and
                        // whether it succeeded. This runs before page is advanced.
                        activityOrderBinding.pullLayout.stopRefreshOrLoad(page==0,isSuccess);
                        if(isSuccess&&data!=null){
                            // Only a first-page result replaces the list and chooses between the
                            // empty view and the list. With 0 items, the pull layout itself is
                            // hidden.
                            if(page==0){
                                orderBeans.clear();
                                activityOrderBinding.orderEmpty.setVisibility(data.size()>0? View.GONE:View.VISIBLE);
                                activityOrderBinding.pullLayout.setVisibility(data.size()>0? View.VISIBLE:View.GONE);
                            }
                            orderBeans.addAll(data);
                            // Advanced even when a page comes back empty, so the next load-more
                            // asks for the following index.
                            page++;
                        }else{
                            // On failure or null data, page is not advanced. A failed first page
                            // empties the list and shows the empty view, while a failed later page
                            // keeps the rows already shown.
                            if(page==0){
                                orderBeans.clear();
                                activityOrderBinding.orderEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for every outcome, so the adapter reflects both clears and appends.
                        orderAdp.notifyDataSetChanged();
                    }
                }, new TypeToken<List<OrderBean>>() {});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen resumes, so the list is fetched again after any screen
        // opened from here closes.
        activityOrderBinding.pullLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inverse of the tab listener in onCreates. A value outside 0, 1, 2, 4 and 5 checks no tab,
     * but status still keeps that value.
     */
    private void setCurrentItem(int currentItem) {
        switch (currentItem){
            case 0:
                activityOrderBinding.orderRg.check(R.id.order_all);
                break;
            case 1:
                activityOrderBinding.orderRg.check(R.id.order_pay);
                break;
            case 2:
                activityOrderBinding.orderRg.check(R.id.order_receive);
                break;
            case 5:
                activityOrderBinding.orderRg.check(R.id.order_finish);
                break;
            case 4:
                activityOrderBinding.orderRg.check(R.id.order_cancle);
                break;
        }
    }

    /**
     * Wires the adapter's row callbacks. The int callbacks receive a position into orderBeans; the
     * String callbacks receive an order number.
     */
    private void adpClick() {
        orderAdp.setOnClickListener(new OrderAdp.OnClickListener() {
            @Override //取消订单
            public void cancleListener(int position) {
                // The same button cancels an order whose bean status is 0 and otherwise opens
                // LogisticsInfoActivity for it.
                if(orderBeans.get(position).getStatus() == 0){
                    // Stored in dialogPop so onBackPressed can dismiss it.
                    dialogPop = new NotifyDialogPop(context,"要不要再考虑下，好商品不等人哦","确认取消","再考虑下");
                    dialogPop.showAtLocation(activityOrderBinding.orderLl, Gravity.CENTER,0,0);
                    dialogPop.setOnClickListener(isSure -> {
                        if(isSure) {
                            NetService.create(context).get()
                                    .addUrl("https://api.shop.example/app/orders/cancel")
                                    .addHeaderToken()
                                    .addParam("id",String.valueOf(orderBeans.get(position).getId()))
                                    .addDefaultProgressing()
                                    .execute(new NetCallbackBase<String>() {
                                        @Override
                                        public void onResult(boolean isSuccess, String msg, String data) {
                                            super.onResult(isSuccess, msg, data);
                                            if(isSuccess) {
                                                UIHelper.showShortToast(context,"取消成功");
                                                activityOrderBinding.pullLayout.autoRefresh();
                                            }
                                        }
                                    },String.class);
                        }
                        // Runs for both choices, so declining only closes the popup.
                        dialogPop.dismiss();
                    });
                }else{
                    // Requires a non-empty getOrderProductInfoList, because its first entry's
                    // thumbnail is passed as img.
                    startActivity(new Intent(OrderActivity.this,LogisticsInfoActivity.class)
                            .putExtra("id",orderBeans.get(position).getId())
                            .putExtra("img",orderBeans.get(position).getOrderProductInfoList().get(0).getThumbnail()));
                }
            }

            @Override
            public void rvListener(String orderNum) {
                startActivity(new Intent(OrderActivity.this,WaitReceiveActivity.class)
                        .putExtra("orderNum",orderNum));
            }

            @Override //付款
            public void payListener(int  position) {
                // Bean status selects the action: 0 opens payment, 2 handles receipt by delivery
                // mode, and any other status opens ChargeGoodActivity.
                if(orderBeans.get(position).getStatus() == 0){
                    // Passes orderType 2 together with the total amount and order number to the
                    // payment list.
                    startActivity(new Intent(OrderActivity.this, PayListAty.class)
                            .putExtra("orderType",2)
                            .putExtra("money",orderBeans.get(position).getTotalAmount())
                            .putExtra("orderNumb",orderBeans.get(position).getOrderNum()));
                }else if(orderBeans.get(position).getStatus()==2){
                    // Delivery mode 1 asks for confirmation before calling confirm. Any other mode
                    // goes straight to ReceiveCodeActivity with the id as a String.
                    if(orderBeans.get(position).getDelivermode() ==1) {  //收货
                        dialogPop = new NotifyDialogPop(context, "是否确认收货？", "确认收货", "取消收货");
                        dialogPop.showAtLocation(activityOrderBinding.orderLl, Gravity.CENTER, 0, 0);
                        dialogPop.setOnClickListener(isSure -> {
                            if (isSure) {
                                NetService.create(context).get()
                                        .addUrl("https://api.shop.example/app/orders/confirm")
                                        .addHeaderToken()
                                        .addParam("id", orderBeans.get(position).getId())
                                        .execute(new NetCallbackBase<String>() {
                                            @Override
                                            public void onResult(boolean isSuccess, String msg, String data) {
                                                super.onResult(isSuccess, msg, data);
                                                if (isSuccess) {
                                                    // On success, the order is opened by number before
                                                    // the toast and list refresh.
                                                    startActivity(new Intent(OrderActivity.this, WaitReceiveActivity.class)
                                                            .putExtra("orderNum", orderBeans.get(position).getOrderNum()));
                                                    UIHelper.showShortToast(context, "确认收货成功！");
                                                    activityOrderBinding.pullLayout.autoRefresh();
                                                }
                                            }
                                        }, String.class);
                            }
                            dialogPop.dismiss();
                        });
                    }else{//取货
                        startActivity(new Intent(OrderActivity.this, ReceiveCodeActivity.class)
                                .putExtra("orderId", String.valueOf(orderBeans.get(position).getId())));
                    }
                }else{
                    startActivity(new Intent(OrderActivity.this, ChargeGoodActivity.class)
                            .putExtra("orderId",String.valueOf(orderBeans.get(position).getId())));
                }
            }

            @Override //再次购买
            public void buyAgainListener(String orderNum) {
                NetService.create(context).post()
                        .addUrl("https://api.shop.example/app/orders/buy-again")
                        .addHeaderToken()
                        .addParam("orderNum", orderNum)
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String msg, String data) {
                                super.onResult(isSuccess, msg, data);
                                if (isSuccess) {
                                    // finish() closes the order list, so the cart screen takes its
                                    // place.
                                    startActivity(new Intent(OrderActivity.this,ShopCarActivity.class));
                                    finish();
                                }
                            }
                        }, String.class);
            }

            @Override //删除订单
            public void delateOrderListener(String orderNum) {
                 // Deletion is keyed by order number rather than id, and unlike cancelling it has
                 // no status check here.
                 dialogPop = new NotifyDialogPop(context,"确定删除该订单？","是","否");
                dialogPop.showAtLocation(activityOrderBinding.orderLl, Gravity.CENTER,0,0);
                dialogPop.setOnClickListener(isSure -> {
                    if(isSure) {
                        NetService.create(context).post()
                                .addUrl("https://api.shop.example/app/orders/delete-order")
                                .addHeaderToken()
                                .addParam("orderNum",orderNum)
                                .execute(new NetCallbackBase<String>() {
                                    @Override
                                    public void onResult(boolean isSuccess, String msg, String data) {
                                        super.onResult(isSuccess, msg, data);
                                        if(isSuccess) {
                                            UIHelper.showShortToast(context,"订单删除成功！");
                                            activityOrderBinding.pullLayout.autoRefresh();
                                        }
                                    }
                                },String.class);
                    }
                    dialogPop.dismiss();
                });
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Dismisses a popup that is still showing and clears the reference before the default back
        // handling runs.
        if(dialogPop != null){
            if(dialogPop.isShowing()){
                dialogPop.dismiss();
            }
            dialogPop = null;
        }
        super.onBackPressed();
    }
}
