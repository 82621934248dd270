/*
 * Shows the signed-in user's shopping cart as an expandable list of shops and their items,
 * reloading it from the server on every resume and expanding all groups so they stay open. Check
 * flags live on the shared NewShopCarBean and ItemsBean objects, which the adapter also holds;
 * adapterChange recounts the selected lines, the total price and the shop and select-all boxes
 * from them after each change. ShopCarEven messages from EventBus drive single checks, spec
 * changes, coupons and per-item delete or favorite. An edit toggle swaps the bottom bar between
 * checkout and bulk delete or favorite. Those bulk actions first fill groups with ids, then send
 * them, and most successful changes reload the cart.
 */
package com.galvania.ui.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.NewShopCarAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.PropertyBean;
import com.galvania.databinding.FragmentShopCarBinding;
import com.galvania.event.ShopCarEven;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.home.ConfirmOrderAtyX;
import com.galvania.utils.AppUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.GoodsPropertyPop;
import com.galvania.widget.ShopDetailCouponsPopu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with EventBus from onCreate to onDestroy, so events are handled even while the view
 * is absent; shopCarBinding must exist before any handler touches the UI.
 */
public class NewShopCarFragment extends BaseFragment implements View.OnClickListener {
    FragmentShopCarBinding shopCarBinding;
    /**
     * True when no valid cart item is left unchecked; recomputed by adapterChange and mirrored
     * onto the select-all box.
     */
    private boolean isAll = true;   //判断子项目是否全选
    /**
     * Number of checked valid cart lines, not the sum of their quantities; delete and checkout
     * refuse to run while it is 0.
     */
    private int totalNum = 0;//数量
    /**
     * Sum of count times price over the checked valid cart lines, rebuilt from zero on each
     * adapterChange.
     */
    private Double totalMoney = 0.0;//金额
    List<ItemsBean> goodBeanList;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<NewShopCarBean> shopCarBeanList;//商品列表
    /**
     * Scratch list reused by getCheckId (cart item ids) and getCheckProId (product ids); it holds
     * whichever kind was filled last.
     */
    private List<Integer> groups;//选中商品ID
    ShopDetailCouponsPopu shopDetailCouponsPopu;
    NewShopCarAdp shopCarAdp;
    private GoodsPropertyPop pops;
    /**
     * Taken from the "sourceType" argument; getArguments() returns null when no arguments were
     * set, and the catch then leaves it at 0.
     */
    private int source = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        try {
            source = getArguments().getInt("sourceType", 0);
        } catch (Exception e) {
            source = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the event code: 1 checks one item, 2 only recounts, 3 opens the spec picker, 4
     * shows coupons or the login screen, 5 clears invalid items, 6 deletes one item and 7
     * favorites one product.
     */
    @Subscribe
    public void onEvent(ShopCarEven even) {
        switch (even.getCode()) {
            default:
                break;
            case 1://勾选单个商品
                setCBoxItem(even.getGroup(), even.getIndex(), even.isChecked());
                //刷新购物车价格
                break;
            case 2:
                adapterChange();
                break;
            case 3:
                // Group and index must be valid positions in the current list; the event id is
                // sent later as the cart item id for the reselect request.
                getPopInfo(shopCarBeanList.get(even.getGroup()).getItems().get(even.getIndex()).getProductId(), even.getGroup(), even.getIndex(), even.getId());
                break;
            case 4:
                // An empty stored accessToken is treated as signed out.
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    shopDetailCouponsPopu = new ShopDetailCouponsPopu(getActivity());
                    shopDetailCouponsPopu.showSDpopu(shopCarBinding.shopCarRelative);
                }
                break;
            case 5:
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                shopDelate();
                break;
            case 6:
                // For this code the event's group field carries the cart item id, not a list
                // position.
                carDeleteOne(even.getGroup()) ;
                break;
            case 7:
                // Here the group field carries the product id to add to favorites.
                addCollections(even.getGroup()) ;
                break;
        }
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        shopCarBinding.shopCarEdit.setOnClickListener(this);
        // A View keeps one click listener, so the listener set further down replaces this one and
        // onClick never receives the select-all box.
        shopCarBinding.shopCarCheckAll.setOnClickListener(this);
        shopCarBinding.shopCarDelete.setOnClickListener(this);
        shopCarBinding.shopCarImmediateSettlement.setOnClickListener(this);
        shopCarBinding.shopCarMoveToFavorites.setOnClickListener(this);
        goodBeanList = new ArrayList<>();
        shopCarBeanList = new ArrayList<>();
        groups = new ArrayList<>();
        // A null indicator removes the default expand arrow.
        shopCarBinding.shopCarList.setGroupIndicator(null);
        shopCarAdp = new NewShopCarAdp(mContext, shopCarBeanList);
        shopCarBinding.shopCarList.setAdapter(shopCarAdp);
        shopCarBinding.shopcarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MainActivity.class));
                getActivity().finish();
            }
        });
        shopCarBinding.shopCarCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before calling the listener, so this reads the state the
                // tap has just set.
                boolean  b = shopCarBinding.shopCarCheckAll.isChecked() ;
                allCheckChange(b);
                // Restores the tapped state after adapterChange: with only invalid items in the
                // cart, nothing is unchecked, isAll stays true and the box would otherwise flip
                // back on when the user cleared it.
                shopCarBinding.shopCarCheckAll.setChecked(b);
            }
        });
        shopCarBinding.shopCarList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks stops the list from collapsing a shop; getShopCarInfo
                // expands every group after each load.
                return true;
            }
        });
    }


    //查询规格
    private void getPopInfo(int pId, int grop, int child, int id) {
        // Ignoring rapid repeat taps keeps a second request and popup from opening.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        NetService.create(mContext).get()
                .addUrl("https://api.shop.example/public/product/skus")
                .addHeaderToken()
                .addParam("productId", pId)
                .execute(new NetCallbackBase<PropertyBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, PropertyBean data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess && data != null) {
                            // The SKU list is walked only after preProcess has run on the fetched
                            // data.
                            data.preProcess();
                            for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                // Each SKU shows the bargain price when the product summary flags
                                // it as a bargain product (value 1), otherwise the level price.
                                skusBean.setSkuPrice(data.getSummary().getIsBargainProduct() == 1 ? skusBean.getBargainPrice() : skusBean.getLevelPrice());
                            }
                            //弹出规格表
                            pops = new GoodsPropertyPop(mContext, data, 0,0);
                            pops.showAtLocation(shopCarBinding.shopCarRelative, Gravity.CENTER, 0, 0);
                            pops.setOnClick(new GoodsPropertyPop.OnClickCommand() {
                                @Override
                                public void clickCommand(PropertyBean.SkusBean skusBean, int count,String extra) {

                                    // Swaps the cart line to the chosen SKU and count, keyed by
                                    // the cart item id from the event.
                                    NetService.create(mContext).post()
                                            .addUrl("https://api.shop.example/app/cart/reelect")
                                            .addHeaderToken()
                                            .addParam("itemId", id)
                                            .addParam("skuId", skusBean.getId())
                                            .addParam("count", count)
                                            .execute(new NetCallbackBase<String>() {
                                                @Override
                                                public void onResult(boolean isSuccess, String msg, String data) {
                                                    super.onResult(isSuccess, msg, data);
                                                    if (isSuccess) {
                                                        pops.dismiss();
                                                        // Leaves edit mode and reloads, so the cart shows
                                                        // the server's updated line with selections cleared
                                                        // by the reload.
                                                        shopCarAdp.setEditMode(false);
                                                        getShopCarInfo();
                                                        ToastUtil.showShort(mContext, "修改成功！");
                                                    }
                                                }
                                            }, String.class);
                                }
                            });
                        }
                    }
                }, PropertyBean.class);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also resets selection and edit labels each time the screen returns, for
        // example after checkout.
        getShopCarInfo();
    }

    /**
     * Only valid items of type "cartItem" change state; other items keep their flag, while every
     * shop flag is set to b before adapterChange recomputes it.
     */
    private void allCheckChange(boolean b) {
        shopCarBinding.shopCarCheckAll.setChecked(b);
        for (NewShopCarBean model : shopCarBeanList) {
            model.setSetChecked(b);
            for (ItemsBean good : model.getItems()) {
                if (good.isValid()&&"cartItem".equals(good.getType())) {
                    good.setChecked(b);
                }
            }
        }
        adapterChange();
    }

    //组内勾选
    public void setCBoxItem(int groupPosition, int childPosition, boolean isChecked) {
        shopCarBeanList.get(groupPosition).getItems().get(childPosition).setChecked(isChecked);
        adapterChange();
    }

    //适配器改变时计算消费品数量和价格
    private void adapterChange() {
        totalNum = 0;//数量清零
        totalMoney = 0.0;//价格清零
        //获取已选中的哪些产品参与计算
        isAll = true;
        boolean childAll;
        for (NewShopCarBean model : shopCarBeanList) {
            childAll = true;
            for (ItemsBean good : model.getItems()) {
                if ("cartItem".equals(good.getType())&&good.isValid()) {
                    if (good.isChecked()) {
                        totalNum++;
                        // The price is a string parsed with Double.valueOf, which throws on text
                        // that is not a number.
                        totalMoney += good.getCount() * Double.valueOf(good.getPrice());
                    } else {
                        isAll = false;
                        childAll = false;
                    }
                }
            }
            model.setSetChecked(childAll);
        }

        shopCarBinding.shopCarCheckAll.setChecked(isAll);
        shopCarBinding.shopCarTotalMoney.setText("总计:¥" + StringUtil.mul(totalMoney, 1));
        // Refreshes rows so the recomputed shop flags show.
        shopCarAdp.notifyDataSetChanged();
    }


    //查询购物车信息
    public void getShopCarInfo() {
        // Signed out: hides editing and the bottom bar and sends no request, leaving the list as
        // it was.
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            shopCarBinding.shopCarEdit.setVisibility(View.GONE);
            shopCarBinding.shopCarBottom.setVisibility(View.GONE);

        } else {
            NetService.create(mContext).get().addUrl("https://api.shop.example/app/cart/index")
                    .addHeaderToken()
                    .addProgressing("正在加载,请稍等..", false)
                    .execute(new NetCallbackBase<List<NewShopCarBean>>() {
                        @Override
                        public void onResult(boolean isSuccess, String msg, List<NewShopCarBean> data) {
                            super.onResult(isSuccess, msg, data);
                            // On failure nothing is cleared, so the previous list stays on screen.
                            if (isSuccess) {
                                if (data != null) {
                                    shopCarBeanList.clear();
                                    if (data.size() == 0) {
                                        shopCarBinding.shopCarEdit.setVisibility(View.GONE);
                                        shopCarBinding.shopCarBottom.setVisibility(View.GONE);
                                        shopCarBinding.shopCarBg.setVisibility(View.VISIBLE);
                                        shopCarBinding.shopCarList.setVisibility(View.GONE);
                                    } else {
                                        shopCarBinding.shopCarBg.setVisibility(View.GONE);
                                        shopCarBinding.shopCarList.setVisibility(View.VISIBLE);
                                        shopCarBinding.shopCarEdit.setVisibility(View.VISIBLE);
                                        shopCarBinding.shopCarBottom.setVisibility(View.VISIBLE);
                                        shopCarBeanList.addAll(data);

                                        // Unchecks every item and recounts, so a fresh load always
                                        // starts with nothing selected and a zero total.
                                        allCheckChange(false);
                                    }
                                    // Resets the bottom bar to checkout mode; onClick uses this
                                    // label text to decide which way edit toggles.
                                    shopCarBinding.shopCarEdit.setText("编辑");
                                    shopCarBinding.shopCarTotalMoney.setVisibility(View.VISIBLE);
                                    shopCarBinding.shopCarImmediateSettlement.setVisibility(View.VISIBLE);
                                    shopCarBinding.shopCarMoveToFavorites.setVisibility(View.GONE);
                                    shopCarBinding.shopCarDelete.setVisibility(View.GONE);

                                    for (int i = 0; i < shopCarBeanList.size(); i++) {
                                        // Expanding each index keeps every shop open, since group
                                        // clicks are consumed above.
                                        shopCarBinding.shopCarList.expandGroup(i);
                                    }
                                }
                                shopCarAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<NewShopCarBean>>() {
                    });
        }

    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches inflate the same layout into the binding that viewCreated and all handlers
        // use.
        if (source == 1) {
            shopCarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_car, container, false);
        } else {
            shopCarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_car, container, false);
        }

        return shopCarBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

            case R.id.shopCar_edit:
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // Cleared here, then recomputed by allCheckChange, so entering or leaving edit
                // mode always ends with no selection.
                totalNum = 0;
                // The current label decides the direction: "编辑" enters edit mode and shows delete
                // and favorite, any other text returns to checkout mode.
                if ("编辑".equals(shopCarBinding.shopCarEdit.getText().toString())) {
                    allCheckChange(false);
                    shopCarAdp.notifyDataSetChanged();
                    shopCarAdp.setEditMode(true);
                    shopCarBinding.shopCarEdit.setText("完成");
                    shopCarBinding.shopCarTotalMoney.setVisibility(View.GONE);
                    shopCarBinding.shopCarImmediateSettlement.setVisibility(View.GONE);
                    shopCarBinding.shopCarMoveToFavorites.setVisibility(View.VISIBLE);
                    shopCarBinding.shopCarDelete.setVisibility(View.VISIBLE);
                } else {
                    allCheckChange(false);
                    shopCarAdp.notifyDataSetChanged();
                    shopCarAdp.setEditMode(false);
                    shopCarBinding.shopCarEdit.setText("编辑");
                    shopCarBinding.shopCarTotalMoney.setVisibility(View.VISIBLE);
                    shopCarBinding.shopCarImmediateSettlement.setVisibility(View.VISIBLE);
                    shopCarBinding.shopCarMoveToFavorites.setVisibility(View.GONE);
                    shopCarBinding.shopCarDelete.setVisibility(View.GONE);
                }
                break;
            case R.id.shopCar_delete:
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // Relies on the count from the last adapterChange rather than rescanning the
                // items.
                if (totalNum == 0) {
                    ToastUtil.showShort(mContext, "请选择后再操作");
                    return;
                }
                // Collects the ids of every checked item, whatever its type or validity, and
                // carDelete joins them for the request.
                getCheckId(true);
                carDelete();
                break;

            case R.id.shopCar_immediate_settlement:
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (totalNum == 0) {
                    ToastUtil.showShort(mContext, "请选择后再操作");
                    return;
                }
                getCheckId(true);

                // The order data is built from the check flags, not from groups; the first shop's
                // title is then replaced with fixed text.
                List<NewShopCarBean> data = countBeforeCommit();
                data.get(0).setTitle("美丽共享空间");
                startActivity(new Intent(mContext, ConfirmOrderAtyX.class)
                        .putExtra("type", 2)
                        .putExtra("money", StringUtil.mul(totalMoney, 1))
                        .putExtra("shopInfo", (Serializable) data));
                // Zeroed so a second tap is refused until adapterChange recounts, which happens on
                // resume via getShopCarInfo.
                totalNum = 0;
                break;

            case R.id.shopCar_move_to_favorites:
                getCheckProId(true);
                // The emptiness check runs before the double-click guard, so an empty selection is
                // reported even on rapid taps.
                if(groups.size()==0){
                    ToastUtil.showShort(mContext, "请选择后再操作");
                    return ;
                }
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                addCollection() ;
                break;
        }

    }

    //获取订单提交数据
    private List<NewShopCarBean> countBeforeCommit() {
        List<NewShopCarBean> shopBeans = new ArrayList<>();
        List<ItemsBean> goodItems = new ArrayList<>();
        NewShopCarBean merchants = new NewShopCarBean();
        for (NewShopCarBean model : shopCarBeanList) {
            if (model.isSetChecked()) {                 //点选店铺
                // The first item must exist, so a shop marked checked with an empty item list
                // would throw here.
                if (!"invalid".equals(model.getItems().get(0).getType())) {
                    goodItems = new ArrayList<>();
                    merchants = new NewShopCarBean();
                    merchants.setTitle(model.getTitle());
                    for (int i = 0; i < model.getItems().size(); i++) {
                        if (model.getItems().get(i).isValid()&&"cartItem".equals(model.getItems().get(i).getType())) {
                            goodItems.add(model.getItems().get(i));
                        }
                        merchants.setItems(goodItems);
                    }
                    shopBeans.add(merchants);
                }
            } else {                                    //子条目选择
                List<ItemsBean> goods = model.getItems();
                List<ItemsBean> goodIte = new ArrayList<>();
                for (ItemsBean good : goods) {
                    if ("cartItem".equals(good.getType())&&good.isValid()) {
                        if (good.isChecked()) {
                            goodIte.add(good);
                        }
                    }
                }
                if (goodIte.size() != 0) {
                    NewShopCarBean merchant = new NewShopCarBean();
                    merchant.setItems(goodIte);
                    merchant.setSetChecked(false);
                    merchant.setTitle(model.getTitle());
                    shopBeans.add(merchant);
                }
            }
        }
        return shopBeans;
    }

    //清空失效商品
    private void shopDelate() {
        // Asks the server to remove the invalid items, then reloads the cart on success.
        NetService.create(mContext).post()
                .addUrl("https://api.shop.example/app/cart/invalid-clear")
                .addHeaderToken()
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, String data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess) {
                            ToastUtil.showShort(mContext, "商品清除成功");
                            getShopCarInfo();
                        }
                    }
                }, String.class);
    }

    //删除商品
    private void carDelete() {
        // Joins groups into a comma list, e.g. [12, 7, 30] becomes "12,7,30"; stays null when
        // groups is empty.
        String ids = null;
        for (int i = 0; i < groups.size(); i++) {
            if(i==0){
                ids = String.valueOf(groups.get(i)) ;
            }else {
                ids += ","+String.valueOf(groups.get(i)) ;
            }
        }
        NetService.create(mContext).post()
                .addUrl("https://api.shop.example/app/cartItem/delete")
                .addHeaderToken()
                .addParam("itemIds", ids)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, String data) {
                        super.onResult(isSuccess, msg, data);
                        // Success here also needs a non-null body before the toast and reload.
                        if (isSuccess && data != null) {
                            ToastUtil.showShort(mContext, "商品删除成功");
                            getShopCarInfo();
                        }
                    }
                }, String.class);
    }

    //删除商品一个
    private void carDeleteOne(int itemId) {

        // Sends the single id in the same itemIds parameter the bulk delete uses.
        NetService.create(mContext).post()
                .addUrl("https://api.shop.example/app/cartItem/delete")
                .addHeaderToken()
                .addParam("itemIds", itemId)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, String data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess && data != null) {
                            ToastUtil.showShort(mContext, "商品删除成功");
                            getShopCarInfo();
                        }
                    }
                }, String.class);
    }


    //商品id加入数组
    private void getCheckId(boolean check) {
        // Matches only isChecked, so it reads whatever flags adapterChange and the event handlers
        // left set.
        groups.clear();
        for (NewShopCarBean model : shopCarBeanList){
            for(ItemsBean good: model.getItems()){
                if (good.isChecked()) {
                    groups.add(good.getId()) ;
                }
            }
        }
    }

    //加入收藏
    private void addCollection() {
        // Same comma join as carDelete, here over product ids filled by getCheckProId.
        String productIds = null ;
        for (int i = 0; i < groups.size(); i++) {
            if(i==0){
                productIds = String.valueOf(groups.get(i)) ;
            }else {
                productIds += ","+String.valueOf(groups.get(i)) ;
            }
        }

        NetService.create(mContext).addUrl("https://api.shop.example/app/myFavourite/addFavourite")
                .addHeaderToken()
                .addParam("productIds", productIds)
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, String data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess) {
                            // The counter is zeroed, then recounted from the check flags, which
                            // stay set.
                            totalNum=0;
                            adapterChange();
                            ToastUtil.showShort(mContext, msg);
                        }

                    }
                }, String.class);
    }

    //加入收藏
    private void addCollections(int productId) {
        // Favorites one product with the same request as the bulk form, then recounts without
        // reloading the cart.
        NetService.create(mContext).addUrl("https://api.shop.example/app/myFavourite/addFavourite")
                .addHeaderToken()
                .addParam("productIds", productId)
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, String data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess) {
                            totalNum=0;
                            adapterChange();
                            ToastUtil.showShort(mContext, msg);
                            shopCarAdp.notifyDataSetChanged();
                        }

                    }
                }, String.class);
    }

    //获取商品ID
    private void getCheckProId(boolean check) {
        // Collects product ids of checked items; a product in two cart lines is added twice.
        groups.clear();
        for (NewShopCarBean model : shopCarBeanList){
            for(ItemsBean good: model.getItems()){
                if (good.isChecked()) {
                    groups.add(good.getProductId()) ;
                }
            }
        }
    }
}
