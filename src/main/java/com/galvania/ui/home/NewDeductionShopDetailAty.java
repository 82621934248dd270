/*
 * Shows a product detail screen for items opened with a product id, with three swipeable tabs
 * (product, graphic detail, comments), and drives favouriting, contacting the shop, adding to cart
 * and buying now. The detail request goes through DeductionShopListViewModel, and its LiveData
 * result fills shopDetailBean, the favourite flag, the QQ list and the phone number that the click
 * handlers later read. Buying and adding to cart first fetch the SKU list, show a
 * GoodsPropertyPop, and pass the chosen SKU to skuDetail, which posts to the cart or builds an
 * order list for ConfirmOrderAtyX. Actions that need a session send the user to LoginActivity when
 * no access token is stored.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.MyFragmentPagerAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.PropertyBean;
import com.galvania.bean.ShopDetailBean;
import com.galvania.databinding.ActivityNewDeductionShopDetailLayoutBinding;
import com.galvania.model.bean.Lcee;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.shopcar.ShopCarActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.CallUtils;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.ShareUtils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.viewmodel.DeductionShopListViewModel;
import com.galvania.widget.GoodsPropertyPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the product fragment's interaction callback so that fragment can call process with
 * codes 0 to 4 to change the toolbar, switch tabs or close the screen.
 */
public class NewDeductionShopDetailAty extends BaseActivity implements ShopDetailDeductionFrag.FragmentInteraction {

    ActivityNewDeductionShopDetailLayoutBinding newShopDetailLayoutBinding;
    private DeductionShopListViewModel viewModel;
    /**
     * Stays null until the first LiveData delivery with data, so addCollection and getPopInfo
     * return early when it is null.
     */
    ShopDetailBean shopDetailBean;
    private int productId;
    private String shopPhone;
    /**
     * Mirrors the favourite state; it is loaded from the detail only when a token exists and is
     * flipped by a successful add or cancel request, so it decides which of the two requests the
     * favourite button sends.
     */
    private boolean isCollec;
    private int shopType = 0;//商品的类型
    /**
     * Entries for the customer-service dialog; the text before the first space of the tapped entry
     * becomes the chat id.
     */
    List<String> stringList;
    /**
     * Last popup built by getPopInfo; it is replaced on each successful SKU load, and both back
     * paths dismiss it before leaving the screen.
     */
    private GoodsPropertyPop pops;
    /**
     * Passed to the popup constructor; both purchase buttons set it to 0.
     */
    private int skuType;

    /**
     * Selects the branch in skuDetail: true posts to the cart, false opens order confirmation. The
     * purchase buttons and the popup callbacks both set it.
     */
    private boolean isAddShop;//是否是添加购物车
    MyFragmentPagerAdapter adapter;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        newShopDetailLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_deduction_shop_detail_layout);
        viewModel = ViewModelProviders.of(this).get(DeductionShopListViewModel.class);
        newShopDetailLayoutBinding.ivNewShopDetailBack.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.ivShopDetailShopcar.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.shopDetailFavio.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.shopDetailTellSever.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.tvLoginAddCar.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.tvLoginImmediately.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.shopDetailQqSever.setOnClickListener(this::onClick);

        // Falls back to 0 when the extra is missing; the same id feeds the three fragments, the
        // detail request and the SKU request.
        productId = getIntent().getIntExtra("productId", 0);
        // Must be set before the fragments are built because getFrag copies it into the arguments;
        // value 4 also means getPopInfo leaves SKU prices unchanged and skuDetail takes the
        // shopType == 4 branch.
        shopType = 4;//爆品带减价

        // Title order must match fragment order: process relies on index 1 being the detail page
        // and index 2 the comments page.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.clear();
        titles.add("商品");
        titles.add("详情");
        titles.add("评论");


        fragments.clear();
        fragments.add(getFrag());
        fragments.add(getGrapFrag());
        fragments.add(getComFrag());

        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        newShopDetailLayoutBinding.vpContent.setAdapter(adapter);

        // The tab strip is bound only after the pager has its adapter so it can read the page
        // count and titles; notifyDataSetChanged then redraws the tabs.
        newShopDetailLayoutBinding.pstsFragMicroO2o.setViewPager(newShopDetailLayoutBinding.vpContent);
        newShopDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();
        // The request starts before the observer is added; LiveData hands its latest value to an
        // observer once it becomes active, so an early result is still delivered.
        getShopDetail();


        viewModel.getGoodsDetailBean().observe(this, new Observer<Lcee<ShopDetailBean>>() {
            @Override
            public void onChanged(Lcee<ShopDetailBean> shopDetailBeanLcee) {
                // Deliveries without data are ignored, so earlier detail, favourite state and
                // contact data remain as they were.
                if (shopDetailBeanLcee.getData() != null) {
                    shopDetailBean = shopDetailBeanLcee.getData();
                    //判断是否获取了token ，只有获取了才判断是否已经登陆
                    if(!TextUtils.isEmpty(String.valueOf(SPutils.get(context,"accessToken","")))) {
                        // Without a token isCollec stays false even when the server marks the item
                        // collected, though the icon below still shows the server flag; tapping
                        // favourite without a token goes to login first anyway.
                        isCollec = shopDetailBean.isCollected();
                    }
                    if (shopDetailBean.isCollected()) {
                        newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                    } else {
                        newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                    }
                    stringList = shopDetailBean.getNewShopQq();
                    shopPhone = shopDetailBean.getShopPhone();

                }
            }
        });


    }


    /**
     * The product fragment receives productId and shopType as strings, while the comment and
     * graphic fragments receive the id as an int under the key "id".
     */
    private ShopDetailDeductionFrag getFrag() {
        ShopDetailDeductionFrag frag = new ShopDetailDeductionFrag();
        Bundle bundle = new Bundle();
        bundle.putString("productId", String.valueOf(productId));
        bundle.putString("shopType", String.valueOf(shopType));
        frag.setArguments(bundle);
        return frag;
    }

    private CommentsDeductionFrag getComFrag() {
        CommentsDeductionFrag frag = new CommentsDeductionFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("id", productId);
        frag.setArguments(bundle);
        return frag;
    }


    private GraphicDeductionDetailsFrag getGrapFrag() {
        GraphicDeductionDetailsFrag frag = new GraphicDeductionDetailsFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("id", productId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_shop_detail_back:
                //判断弹窗是否弹出
                if (pops != null && pops.isShowing()) {
                    pops.dismiss();
                } else {
                    finish();
                }
                break;
            case R.id.iv_shop_detail_shopcar:
                //跳转到购物车
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(context, ShopCarActivity.class));
                // The detail screen is finished after opening the cart, so going back from the
                // cart skips it.
                finish();
                break;
            case R.id.shop_detail_favio:
                //点击收藏，首先判断是否登陆，没有登陆就跳转到登陆页面
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //防止重复点击
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // The toggle depends on isCollec, which changes only after the server confirms, so
                // a failed request leaves both state and icon unchanged.
                if (isCollec) {
                    cancelCollection();

                } else {
                    addCollection();

                }
                break;
            case R.id.shop_detail_qq_sever:
                if (stringList == null || stringList.size() == 0) {
                    return;
                }
                // The dialog takes an array, so the list is copied in the same order; the dialog's
                // which index therefore also indexes stringList.
                String[] strings = new String[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    strings[i] = stringList.get(i);
                }
                DialogUtils.showListDialog(context, "客服QQ", strings, (dialog, which) -> {
                    if (ShareUtils.isQQClientAvailable(context)) {
                        // split(" ")[0] keeps only the text before the first space, e.g. "12345
                        // service" gives uin 12345; an entry without a space is used whole.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + stringList.get(which).split(" ")[0];
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Starting the view intent only when some activity resolves it avoids an
                        // ActivityNotFoundException when nothing handles the chat scheme.
                        if (isValidIntent(context, intent)) {
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, "您还没有安装QQ，请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.shop_detail_tell_sever:
                // A null or empty phone from the detail makes the button do nothing.
                if (shopPhone == null || "".equals(shopPhone)) {
                    return;
                }
                CallUtils.call(context, shopPhone);
                break;
            case R.id.tv_login_add_car:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Both purchase buttons differ only in isAddShop; the popup's own add-to-cart and
                // buy-now callbacks can later override that choice.
                skuType = 0;
                isAddShop = true;
                getPopInfo();
                break;
            case R.id.tv_login_immediately:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                skuType = 0;
                isAddShop = false;
                getPopInfo();
                break;
        }
    }
    //判断是否有可处理该Intent的应用
    public static boolean isValidIntent(Context context, Intent intent) {
        // Flag 0 queries all matching activities; the result is true when at least one activity
        // can handle the intent.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if(list.isEmpty()){
            return false;
        }
        return true;
    }


    /**
     * 添加收藏
     */
    private void addCollection() {
        // Nothing is sent until the detail has loaded, because the request uses the product id
        // carried by the detail bean.
        if (shopDetailBean == null) {
            return;
        }
        // This callback changes state only on success, setting isCollec and the selected icon and
        // showing the server message.
        NetService.create(context)
                .addUrl("https://api.shop.example/app/myFavourite/addFavourite")
                .addHeaderToken()
                .addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            isCollec = true;
                            newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                            ToastUtil.showShort(context, msg);
                        }
                    }
                }, String.class);
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // On success the icon reverts and a fixed message is shown; on failure the server message
        // is shown instead.
        NetService.create(context)
                .addUrl("https://api.shop.example/app/myFavourite/deleteFavourite")
                .addHeaderToken()
                .addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            isCollec = false;
                            newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                            ToastUtil.showShort(context, "取消收藏");
                        }else{
                            ToastUtil.showShort(context,msg);
                        }
                    }
                }, String.class);
    }


    /**
     * 获取规格并显示弹窗
     */
    private void getPopInfo() {
        // Checks run in order: fast double click, missing token, detail not yet loaded, then
        // selling status; any of them stops before the network call.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (shopDetailBean == null) {
            return;
        }
        // Any selling value other than 1 blocks purchase with an off-shelf message.
        if (shopDetailBean.getSelling() != 1) {
            ToastUtil.showShort(context, "商品已下架,不能购买!");
            return;
        }
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/giftCard/skus")
                .addHeaderToken()
                .addParam("productId", productId)
                .execute(new NetCallbackBase<PropertyBean>() {
                    @Override
                    public void onResult(boolean success, String msg, PropertyBean propertyBean) {
                        super.onResult(success, msg, propertyBean);
                        if (success && propertyBean != null) {
                            // preProcess runs before any price is rewritten, so the rewrites act
                            // on the processed SKUs.
                            propertyBean.preProcess();
                            //类型2使用新价格
                            if (shopType == 2) {
                                for (PropertyBean.SkusBean bean : propertyBean.getSkus()) {
                                    bean.setSkuPrice(bean.getNewPrice());
                                }
                            }
                            //非减价类型使用砍价价格或等级价格
                            if (shopType != 4) {
                                // A SKU with isBargainProduct == 1 takes bargainPrice; any other
                                // value takes levelPrice.
                                for (PropertyBean.SkusBean bean : propertyBean.getSkus()) {
                                    bean.setSkuPrice(bean.getIsBargainProduct() == 1 ? bean.getBargainPrice() : bean.getLevelPrice());
                                }
                            }
                            // A new popup is created on each successful load and the field
                            // reference replaced, so dismiss calls elsewhere act on the newest
                            // one.
                            pops = new GoodsPropertyPop(context, propertyBean, skuType, shopType);
                            pops.showAtLocation(newShopDetailLayoutBinding.newShopDetailRela, Gravity.BOTTOM, 0, 0);
                            // The add-to-cart and buy-now buttons fix isAddShop before skuDetail,
                            // whatever button opened the popup.
                            pops.setOnAddShopCarClick(((sku, count, spec) -> {
                                //添加购物车
                                isAddShop = true;
                                skuDetail(sku, count, spec);
                            }));
                            pops.setOnBuyNowClick(((sku, count, spec) -> {
                                //立即购买
                                isAddShop = false;
                                skuDetail(sku, count, spec);
                            }));
                            // The generic confirm keeps the isAddShop value set by the button that
                            // opened the popup.
                            pops.setOnClick(((sku, count, spec) -> {
                                //按当前的isAddShop处理
                                skuDetail(sku, count, spec);
                            }));
                        }
                    }
                }, PropertyBean.class);
    }

    /**
     * 加入购物车或立即购买
     */
    private void skuDetail(PropertyBean.SkusBean sku, int count, String spec) {
        Log.i("xiao", "价格" + sku.getSkuPrice() + "个数：" + count);
        // Adding to cart is a network post; buying now builds the order locally and only launches
        // the confirmation screen.
        if (isAddShop) {
            //添加购物车
            NetService.create(context)
                    .post()
                    .addUrl("https://api.shop.example/app/cart/put-V2")
                    .addHeaderToken()
                    .addParam("skuId", sku.getId())
                    .addParam("count", count)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String msg, String data) {
                            super.onResult(success, msg, data);
                            if (success) {
                                // The popup closes only after a successful cart post, so a failed
                                // attempt leaves it open for retrying.
                                pops.dismiss();
                                //点击添加购物车统计事件
                                MobclickAgent.onEvent(context, "ZFC12");
                                ToastUtil.showShort(context, "加入购物车成功！");
                            }
                        }
                    }, String.class);
        } else {
            // Buying now closes the popup at once, since the next screen takes over.
            pops.dismiss();
            //点击直接购买 跳转到确认订单
            List<NewShopCarBean> newShopCarBeans = new ArrayList<>();
            List<ItemsBean> itemsBeans = new ArrayList<>();
            // Each branch trims the spec to the text after the full-width colon, e.g. "Size：L"
            // gives "L"; with no colon indexOf returns -1, so the whole spec is kept.
            if (shopType == 2) {
                //特供商品
                itemsBeans.add(new ItemsBean(sku.getThumbnail(),
                        productId,
                        sku.getSkuPrice(),
                        Integer.valueOf(count),
                        spec.substring(spec.indexOf("：") + 1),
                        shopDetailBean.getProductName(),
                        "",
                        sku.getReward(), sku.getId()));
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                // This branch sends type 3, the other branches type 1; money comes from the SKU
                // price and count via StringUtil.mul.
                startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 3)
                        .putExtra("orderType", shopType)
                        .putExtra("skuId", String.valueOf(sku.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) newShopCarBeans)
                        .putExtra("money", StringUtil.mul(Double.valueOf(sku.getSkuPrice()), Double.valueOf(count))));
            } else if (shopType == 3) {
                //拼团商品
                itemsBeans.add(new ItemsBean(sku.getThumbnail(),
                        productId,
                        sku.getSkuPrice(),
                        Integer.valueOf(count),
                        spec.substring(spec.indexOf("：") + 1),
                        shopDetailBean.getProductName(),
                        sku.getRewardPrice(),
                        sku.getReward(), sku.getId()));
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                // This branch passes rewardPrice to the item and uses it, not skuPrice, with count
                // for money.
                startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 1)
                        .putExtra("orderType", shopType)
                        .putExtra("skuId", String.valueOf(sku.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) newShopCarBeans)
                        .putExtra("money", StringUtil.mul(Double.valueOf(sku.getRewardPrice()), Double.valueOf(count))));
            } else if (shopType == 4) {
                //爆品带减价
                itemsBeans.add(new ItemsBean(sku.getThumbnail(),
                        productId,
                        sku.getSkuPrice(),
                        Integer.valueOf(count),
                        spec.substring(spec.indexOf("：") + 1),
                        shopDetailBean.getProductName(),
                        sku.getRewardPrice(),
                        sku.getReward(),
                        sku.getId(),sku.getDeductPrice(),sku.getBasePrice()));
                // Every branch wraps its single item in one shop entry named after the product's
                // shop, and the list is passed as a Serializable extra.
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                // orderType is fixed at 11 instead of shopType; money is built from basePrice and
                // count and cash_coupon from deductPrice and count, with isDeductionType 1 and
                // cash true marking this kind of order.
                startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 1)
                        .putExtra("orderType", 11)
                        .putExtra("skuId", String.valueOf(sku.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) newShopCarBeans)
                        .putExtra("isDeductionType",1)//爆品带减类型
                        .putExtra("cash",true)
                        .putExtra("money", StringUtil.mul(Double.valueOf(sku.getBasePrice()), Double.valueOf(count)))
                        .putExtra("cash_coupon", StringUtil.mul(Double.valueOf(sku.getDeductPrice()), Double.valueOf(count))));
            } else {
                //普通商品
                itemsBeans.add(new ItemsBean(sku.getThumbnail(),
                        productId,
                        sku.getSkuPrice(),
                        Integer.valueOf(count),
                        spec.substring(spec.indexOf("：") + 1),
                        shopDetailBean.getProductName(),
                        "",
                        sku.getReward(), sku.getId()));
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                // The default branch passes an empty reward price and uses skuPrice with count for
                // money.
                startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 1)
                        .putExtra("orderType", shopType)
                        .putExtra("skuId", String.valueOf(sku.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) newShopCarBeans)
                        .putExtra("money", StringUtil.mul(Double.valueOf(sku.getSkuPrice()), Double.valueOf(count))));
            }
        }
    }

    /**
     * The result is not returned here but arrives through the LiveData observed in onCreates.
     */
    private void getShopDetail() {
        viewModel.getGoodsDetail(productId);
    }


    /**
     * Codes from the product fragment: 0 expands to the tab strip, 1 shows the plain title bar, 2
     * opens comments, 3 opens details, 4 closes; other values do nothing.
     */
    @Override
    public void process(int position) {
        if (position == 0) {
            //展开
            newShopDetailLayoutBinding.pstsFragMicroO2o.setVisibility(View.VISIBLE);
            newShopDetailLayoutBinding.newShopDetailTitle.setVisibility(View.GONE);
            // Swiping between tabs is allowed only in the expanded state; state 1 locks the pager.
            newShopDetailLayoutBinding.vpContent.setNoScroll(false);

            newShopDetailLayoutBinding.ivNewShopDetailBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_fanhui));
            newShopDetailLayoutBinding.ivShopDetailShopcar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_gouwuche));
            // Alpha 0 makes the toolbar fully transparent, so the light icons sit over the content
            // behind it.
            newShopDetailLayoutBinding.newShopDetailToolbar.setBackgroundColor(Color.argb(0, 144, 151, 255));

        } else if (position == 1) {

            //隐藏
            newShopDetailLayoutBinding.pstsFragMicroO2o.setVisibility(View.GONE);
            newShopDetailLayoutBinding.newShopDetailTitle.setVisibility(View.VISIBLE);
            newShopDetailLayoutBinding.vpContent.setNoScroll(true);

            newShopDetailLayoutBinding.ivNewShopDetailBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_return));
            newShopDetailLayoutBinding.ivShopDetailShopcar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhuangpin_xiangqing_icon_gouwuche_heise));
            // Alpha 255 gives an opaque white bar, which is why the dark icons are used in this
            // state.
            newShopDetailLayoutBinding.newShopDetailToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else if (position == 2) {
            //切换到评论
            newShopDetailLayoutBinding.vpContent.setCurrentItem(2);
            // The strip is redrawn after a programmatic page change so the highlighted tab follows
            // the pager.
            newShopDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();
        } else if (position == 3) {
            //切换到详情
            newShopDetailLayoutBinding.vpContent.setCurrentItem(1);
            newShopDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();
        } else if (position == 4) {
            //关闭
            finish();
        }
    }

    /**
     * Same rule as the back icon: a showing popup is dismissed first, and only otherwise does the
     * activity go back.
     */
    @Override
    public void onBackPressed() {
        if (pops != null && pops.isShowing()) {
            pops.dismiss();
        } else {
            super.onBackPressed();
        }
    }

}
