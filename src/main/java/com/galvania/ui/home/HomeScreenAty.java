package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.AddOnItemAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.AddOnItemBean;
import com.galvania.model.bean.AddCartBean;
import com.galvania.bean.PropertyBean;
import com.galvania.databinding.ActivityHomeScreenLayoutBinding;
import com.galvania.event.AddOnItemEven;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.AppUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.GoodsPropertyPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the products that match a scanned bar code and lets each one be added to the cart through
 * a SKU popup.
 */
public class HomeScreenAty extends BaseActivity {

    ActivityHomeScreenLayoutBinding homeScreenLayoutBinding;
    AddOnItemAdp addOnItemAdp;
    List<AddOnItemBean> addOnItemBeanList;
    private String content;
    private GoodsPropertyPop pops;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. Every AddOnItemEven posted while this
        // screen exists triggers a SKU lookup.
        EventBus.getDefault().register(this);
        homeScreenLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen_layout);
        homeScreenLayoutBinding.ivHomeScreenBack.setOnClickListener(this::onClick);
        content = getIntent().getStringExtra("content");
        addOnItemBeanList = new ArrayList<>();
        addOnItemAdp = new AddOnItemAdp(addOnItemBeanList);
        homeScreenLayoutBinding.homeScreenRecycle.setLayoutManager(new LinearLayoutManager(this));
        homeScreenLayoutBinding.homeScreenRecycle.setAdapter(addOnItemAdp);
        addOnItemAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The product id is read from the same list the adapter displays, so the clicked
                // position matches.
                startActivity(new Intent(context, NewShopDetailAty.class)
                        .putExtra("productId", addOnItemBeanList.get(position).getId()));
            }
        });
        // Without scanned content no search is sent and the list stays empty.
        if (!TextUtils.isEmpty(content)) {
            Log.i("devlog", "扫码结果：" + content);
            getScreenList();
        }
    }

    @Subscribe
    public void onEvent(AddOnItemEven addOnItemEven) {
        getPopInfo(addOnItemEven.getTyope());
    }

    private void getPopInfo(int productId) {
        // Repeated taps inside the fast-click window are dropped, so one tap opens one popup.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        NetService.create(context).get().addUrl("https://api.mall.example/public/product/skus")
                .addHeaderToken()
                .addParam("productId", productId)
                .execute(new NetCallbackBase<PropertyBean>() {

                    @Override
                    public void onResult(boolean success, String msg, PropertyBean propertyBean) {
                        super.onResult(success, msg, propertyBean);
                        if (success && propertyBean != null) {
                            // Each SKU's price is set after preProcess and before the popup is
                            // built from propertyBean. It is the bargain price when
                            // isBargainProduct is 1, otherwise the level price.
                            propertyBean.preProcess();
                            for (PropertyBean.SkusBean bean : propertyBean.getSkus()) {
                                bean.setSkuPrice(bean.getIsBargainProduct() == 1 ? bean.getBargainPrice() : bean.getLevelPrice());
                            }
                            // Each lookup creates a new popup and stores it in pops, replacing the
                            // previous one.
                            final GoodsPropertyPop pop = pops = new GoodsPropertyPop(context, propertyBean, 0, 0);
                            pops.showAtLocation(homeScreenLayoutBinding.screenLinear, Gravity.CENTER, 0, 0);

                            pops.setOnClick(new GoodsPropertyPop.OnClickCommand() {
                                @Override
                                public void clickCommand(PropertyBean.SkusBean skusBean, int num, String propertyString) {
                                    NetService.create(context).post()
                                            .addUrl("https://api.mall.example/app/cart/put-V2")
                                            .addHeaderToken()
                                            .addParam("skuId", skusBean.getId())
                                            .addParam("count", num)
                                            .execute(new NetCallbackBase<AddCartBean>() {
                                                @Override
                                                public void onResult(boolean success, String msg, AddCartBean beans) {
                                                    super.onResult(success, msg, beans);
                                                    if (success) {
                                                        // Dismisses the popup this add was started from when the cart
                                                        // response arrives. A failed add leaves it open.
                                                        pop.dismiss();
                                                        MobclickAgent.onEvent(context, "ZFC12");
                                                        ToastUtil.showShort(context, "加入购物车成功！");
                                                    }
                                                }
                                            }, AddCartBean.class);

                                }
                            });
                        }
                    }
                }, PropertyBean.class);
    }

    /**
     * Both branches send the same bar-code query. The token header is added only when an
     * accessToken is stored.
     */
    private void getScreenList() {
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            NetService.create(context).get().addUrl("https://api.mall.example/public/productInfo/barCodeList")
                    .addParam("barCode", content)
                    .execute(new NetCallbackBase<List<AddOnItemBean>>() {
                        @Override
                        public void onResult(boolean success, String msg, List<AddOnItemBean> addOnItemBeans) {
                            super.onResult(success, msg, addOnItemBeans);
                            if (success && addOnItemBeans != null) {
                                // The list is refilled in place because the adapter holds this
                                // same list. A failed or null response keeps the earlier results.
                                addOnItemBeanList.clear();
                                addOnItemBeanList.addAll(addOnItemBeans);
                                addOnItemAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<AddOnItemBean>>() {
                    });
        } else {
            NetService.create(context).get().addUrl("https://api.mall.example/public/productInfo/barCodeList").addHeaderToken()
                    .addParam("barCode", content)
                    .execute(new NetCallbackBase<List<AddOnItemBean>>() {
                        @Override
                        public void onResult(boolean success, String msg, List<AddOnItemBean> addOnItemBeans) {
                            super.onResult(success, msg, addOnItemBeans);
                            if (success && addOnItemBeans != null) {
                                addOnItemBeanList.clear();
                                addOnItemBeanList.addAll(addOnItemBeans);
                                addOnItemAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<AddOnItemBean>>() {
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_screen_back:
                finish();
                break;
        }

    }
}
