/*
 * Shows the outcome of a payment, offers follow-up navigation, and lists recommended products
 * below it. onCreates reads the result, pay type, amount and orderType from intent extras and sets
 * the labels, image and left-button text. It then wires the click handlers, attaches an adapter
 * over shopListData, and registers observers on two view-model LiveData streams. Only after that
 * does it start the product and user-info requests, so the results reach observers that are
 * already in place. onClick picks the left button's destination from that button's current text,
 * and reads back order counts that the user-info observer saved to SPutils.
 */
package com.galvania.ui.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvania.R;
import com.galvania.adapter.ProductListAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.UserInfoBean;
import com.galvania.databinding.ActivityOrderPayResultXBinding;
import com.galvania.model.bean.Lcee;
import com.galvania.model.bean.ProductBean;
import com.galvania.model.bean.ProductListBean;
import com.galvania.model.bean.ProductParamBean;
import com.galvania.tools.AppLifecycleVariable;
import com.galvania.tools.AppTools;
import com.galvania.ui.MainActivity;
import com.galvania.ui.me.makeup.UserProOrderActivity;
import com.galvania.ui.setupshop.CompleteShopDatumActivity;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.SPutils;
import com.galvania.viewmodel.OrderPayResultXViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @页面功能说明 微信/支付宝支付 支付结果页面
 */
public class OrderPayResultActivityX extends BaseActivity {

    private ActivityOrderPayResultXBinding resultBinding;
    private OrderPayResultXViewModel viewModel;

    /**
     * Read once from the "orderType" extra, default 0. Value 1 sends the order buttons to
     * UserProOrderActivity, and values 3 or 4 hide the left button.
     */
    private int orderType;

    /**
     * Request parameters passed to getProductList once at the end of onCreates. Nothing changes
     * them afterwards, so only that single request is made.
     */
    private ProductParamBean paramBean = new ProductParamBean("0", "20");
    /**
     * The adapter and the item-click handler share this list. The observer appends to it, so a
     * clicked position indexes the same element here.
     */
    private List<ProductBean> shopListData = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        resultBinding = DataBindingUtil.setContentView(OrderPayResultActivityX.this, R.layout.activity_order_pay_result_x);
        viewModel = ViewModelProviders.of(this).get(OrderPayResultXViewModel.class);
        if (AppTools.isLogin(OrderPayResultActivityX.this)) {
            viewModel.setMContext(OrderPayResultActivityX.this);
        }

        // Only 0 means success and any other value means failure. A missing extra defaults to 0
        // and is treated as success.
        int isSuccess = getIntent().getIntExtra("isSuccess", 0); //0：成功  1：失败
        String pay_type = getIntent().getStringExtra("payType");
        String money = getIntent().getStringExtra("money");
        getIntent().getStringExtra("name");
        orderType = getIntent().getIntExtra("orderType", 0);

        // Comparing with "1".equals(...) tolerates a null extra. A null or unrecognised code
        // leaves the label as the layout set it.
        if ("1".equals(pay_type)) {
            resultBinding.resultActualPayWay.setText("支付宝支付");
        } else if ("2".equals(pay_type)) {
            resultBinding.resultActualPayWay.setText("微信支付");
        } else if ("5".equals(pay_type)) {
            resultBinding.resultActualPayWay.setText("余额支付");
        }

        if (orderType == 2) {
            resultBinding.orderLinear.setVisibility(View.VISIBLE);
        } else {
            resultBinding.orderLinear.setVisibility(View.VISIBLE);
            // Order types 3 and 4 hide the left button, so those results offer only the
            // return-home actions.
            if (orderType == 3 || orderType == 4) {
                resultBinding.orderPayLeft.setVisibility(View.GONE);
            }
        }

        // On failure the amount row is hidden and the money extra is not used.
        if (isSuccess == 0) {
            resultBinding.price.setText("￥" + money);
        } else {
            resultBinding.resultActualPay.setVisibility(View.GONE);
        }

        resultBinding.orderPayResultTitle.setText(isSuccess == 0 ? "支付成功" : "支付失败");
        resultBinding.orderPayResultTitle.setText(isSuccess == 0 ? "支付成功" : "支付失败");
        resultBinding.payImage.setImageResource(isSuccess == 0 ? R.mipmap.icons_pay_sucess : R.mipmap.icons_pay_failed);
        resultBinding.pyaDecs.setText(isSuccess == 0 ? "支付成功" : "支付失败");
        // This text drives onClick: success shows "查看订单" and failure shows "继续支付". onClick
        // compares against these exact strings, so changing one here means changing it there.
        if (orderType == 6) {
            resultBinding.orderPayLeft.setText(isSuccess == 0 ? "查看订单" : "继续支付");
        } else {
            resultBinding.orderPayLeft.setText(isSuccess == 0 ? "查看订单" : "继续支付");
        }
        // Registers this activity as the listener for all three buttons; onClick then dispatches
        // by view id.
        initClickView();

        // The adapter keeps the shopListData reference, so a later addAll followed by
        // notifyDataSetChanged refreshes the grid without rebinding.
        ProductListAdapter adapter = new ProductListAdapter(shopListData);
        resultBinding.recyclerView.setAdapter(adapter);
        resultBinding.recyclerView.setLayoutManager(new GridLayoutManager(OrderPayResultActivityX.this, 2));

        // Non-null data is appended rather than replacing the list, so each emission adds items.
        // Null data hides the grid and shows the empty view instead.
        viewModel.getSearProductList().observe(this, new Observer<Lcee<ProductListBean>>() {
            @Override
            public void onChanged(Lcee<ProductListBean> productListBeanLcee) {
                if (productListBeanLcee.getData() != null) {
                    shopListData.addAll(productListBeanLcee.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    resultBinding.recyclerView.setVisibility(View.GONE);
                    resultBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Appending "" to the id turns it into a String for the "productId" extra; "type"
                // is always "0".
                startActivity(new Intent(OrderPayResultActivityX.this, GoodsDetailMallActivity.class).putExtra("productId", shopListData.get(position).getId() + "").putExtra("type", "0"));
            }
        });

        // Copies profile fields into SPutils. onClick later reads waitPayCount, waitReceiveCount
        // and waitCommentCount back as Integer with default 0.
        viewModel.getUserInfoData().observe(this, new Observer<Lcee<UserInfoBean>>() {
            @Override
            public void onChanged(Lcee<UserInfoBean> userInfoBeanLcee) {
                if (userInfoBeanLcee.getData() != null) {
                    AppLifecycleVariable.Companion.setMember(userInfoBeanLcee.getData().getCommunityRoleId());
                    //保存用户信息
                    SPutils.save(OrderPayResultActivityX.this, "username", userInfoBeanLcee.getData().getPhone());
                    SPutils.save(OrderPayResultActivityX.this, "communityRoleId", userInfoBeanLcee.getData().getCommunityRoleId());
                    SPutils.save(OrderPayResultActivityX.this, "communityInviteCode", userInfoBeanLcee.getData().getCommunityInviteCode());
                    SPutils.save(OrderPayResultActivityX.this, "newCouponReceivedFlag", userInfoBeanLcee.getData().isNewCouponReceivedFlag());
                    SPutils.save(OrderPayResultActivityX.this, "waitPayCount", userInfoBeanLcee.getData().getWaitPayCount());
                    SPutils.save(OrderPayResultActivityX.this, "waitReceiveCount", userInfoBeanLcee.getData().getWaitReceiveCount());
                    SPutils.save(OrderPayResultActivityX.this, "waitCommentCount", userInfoBeanLcee.getData().getWaitCommentCount());
                    SPutils.save(OrderPayResultActivityX.this, "headImag", userInfoBeanLcee.getData().getAvatar());
                }
            }
        });

        // Both requests start only after the observers above are registered.
        viewModel.getProductList(paramBean);
        viewModel.getUserInfo();
    }

    private void initClickView() {
        resultBinding.orderPayLeft.setOnClickListener(this);
        resultBinding.orderPayRight.setOnClickListener(this);
        resultBinding.orderPayResultBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button and the right button behave the same: they open MainActivity and
            // close this screen.
            case R.id.order_pay_result_back:
            case R.id.order_pay_right:
                startActivity(new Intent(OrderPayResultActivityX.this, MainActivity.class));
                finish();
                break;
            case R.id.order_pay_left:
                // The destination is chosen by the button's visible text, not by the payment
                // result directly.
                if ("继续支付".equals(resultBinding.orderPayLeft.getText().toString())) {
                    // Order type 1 opens UserProOrderActivity on tab 1. Any other type opens
                    // OrderActivityX on tab 1 with the three saved counts, each 0 if the user info
                    // has not been saved yet.
                    if (orderType == 1) {
                        startActivity(new Intent(context, UserProOrderActivity.class).putExtra("currentItem", 1));
                    } else {
                        startActivity(new Intent(context, OrderActivityX.class).putExtra("currentItem", 1)
                                .putExtra("waitPayCount", ((Integer) SPutils.get(OrderPayResultActivityX.this, "waitPayCount", 0)).intValue())
                                .putExtra("waitReceiveCount", ((Integer) SPutils.get(OrderPayResultActivityX.this, "waitReceiveCount", 0)).intValue())
                                .putExtra("waitCommentCount", ((Integer) SPutils.get(OrderPayResultActivityX.this, "waitCommentCount", 0)).intValue()));
                    }
                    // Only the continue-pay branch finishes this screen. The view-orders branch
                    // leaves it on the back stack.
                    finish();
                } else if ("查看订单".equals(resultBinding.orderPayLeft.getText().toString())) {
                    if (orderType == 1) {
                        startActivity(new Intent(context, UserProOrderActivity.class).putExtra("currentItem", 2));
                    } else {
                        startActivity(new Intent(context, OrderActivityX.class).putExtra("currentItem", 2)
                                .putExtra("waitPayCount", ((Integer) SPutils.get(OrderPayResultActivityX.this, "waitPayCount", 0)).intValue())
                                .putExtra("waitReceiveCount", ((Integer) SPutils.get(OrderPayResultActivityX.this, "waitReceiveCount", 0)).intValue())
                                .putExtra("waitCommentCount", ((Integer) SPutils.get(OrderPayResultActivityX.this, "waitCommentCount", 0)).intValue()));
                    }
                } else if ("完善资料".equals(resultBinding.orderPayLeft.getText().toString())) {
                    // Forwards this activity's own "communityRoleId" extra (default 0) together
                    // with type 1.
                    startActivity(new Intent(context, CompleteShopDatumActivity.class)
                            .putExtra("communityRoleId", getIntent().getIntExtra("communityRoleId", 0))
                            .putExtra("type",1));
                }

                break;
        }
    }
}
