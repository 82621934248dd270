/*
 * Shows one product as a three-page pager (product, graphic detail, comments) with a bottom bar
 * for favouriting, contacting the shop, adding to cart and buying now. onCreates builds the pages
 * from the intent's product id and type, then requests the product detail. The stored detail bean,
 * favourite flag, contact list and phone number gate the favourite, chat, phone and spec-popup
 * paths, so those taps do nothing until the detail has loaded. Add-to-cart and buy-now fetch the
 * SKU list, show a spec popup, and pass the chosen SKU to skuDetail, which either posts it to the
 * cart or opens order confirmation. The product fragment changes the toolbar and paging through
 * process.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.MyFragmentPagerAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.PropertyBean;
import com.galvania.bean.ShopDetailBean;
import com.galvania.databinding.ActivityNewShopDetailLayoutBinding;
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
import com.galvania.widget.GoodsPropertyPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  商品详情界面
 */
public class NewShopDetailAty extends BaseActivity implements ShopDetailFrag.FragmentInteraction {

    /**
     * Pager adapter holding the three fragments in tab order: index 0 product, 1 graphic detail, 2
     * comments. process relies on this order.
     */
    MyFragmentPagerAdapter adapter;
    /**
     * Contact entries from the loaded detail; the chat dialog lists them and uses the text before
     * the first space of the chosen one.
     */
    List<String> stringList;
    /**
     * Favourite state shown by the heart icon; it decides whether a tap adds or removes the
     * favourite, and is only taken from the server when a token is stored.
     */
    private boolean isCollec;
    private int productId;
    /**
     * True for add-to-cart and false for buy-now; skuDetail reads it to pick the branch, and the
     * popup's generic click keeps whichever value was last set.
     */
    private boolean isAddShop;
    /**
     * Passed to the spec popup as its mode; both bottom-bar buttons reset it to 0 before opening
     * the popup.
     */
    private int skuType;
    private String shopPhone;
    /**
     * Product type from the intent: 0 sends no type to the detail request, 2 uses each SKU's new
     * price and order type 3, and 3 uses reward prices at checkout.
     */
    private int shopType = 0; //商品类型
    ActivityNewShopDetailLayoutBinding newShopDetailLayoutBinding;
    /**
     * Null until getShopDetail succeeds; every path that needs product data returns early while it
     * is null.
     */
    ShopDetailBean shopDetailBean;
    /**
     * Current spec popup, replaced each time SKUs are loaded; back handling closes it before
     * leaving the screen.
     */
    private GoodsPropertyPop pops;

    /**
     * Entry point called by BaseActivity; it wires the clicks, builds the pages, then starts the
     * detail request.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        newShopDetailLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_shop_detail_layout);

        newShopDetailLayoutBinding.ivNewShopDetailBack.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.ivShopDetailShopcar.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.shopDetailFavio.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.shopDetailTellSever.setOnClickListener(this::onClick);
        newShopDetailLayoutBinding.tvLoginAddCar.setOnClickListener(this::onClick); //加入购物车
        newShopDetailLayoutBinding.tvLoginImmediately.setOnClickListener(this::onClick); //立即购买
        newShopDetailLayoutBinding.shopDetailQqSever.setOnClickListener(this::onClick);

        // A missing extra gives 0, which is still sent as the product id to every fragment and
        // request.
        productId = getIntent().getIntExtra("productId", 0);
        /*----获取商品类型*/
        shopType = getIntent().getIntExtra("type", 0);
        // Tab titles, index-aligned with the fragments list below.
        List<String> strings = new ArrayList<>(); //标题
        List<Fragment> fragments = new ArrayList<>(); //fragmentList集合
        strings.clear();
        fragments.clear();
        strings.add("商品");
        strings.add("详情");
        strings.add("评论");
        // Fragments are added in the same order as the titles so each tab shows the matching page.
        fragments.add(getFrag());
        fragments.add(getGrapFrag());
        fragments.add(getComFrag());
        // The strip is bound after the pager has its adapter, since it reads its tabs from the
        // pager.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, strings);
        newShopDetailLayoutBinding.vpContent.setAdapter(adapter);
        newShopDetailLayoutBinding.pstsFragMicroO2o.setViewPager(newShopDetailLayoutBinding.vpContent);
        newShopDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();
        //获取商品详情信息
        getShopDetail();
    }


    /*-----商品-----*/
    private ShopDetailFrag getFrag() {
        // The product fragment receives both id and type as strings, while the other two pages
        // receive only the id as an int under "id".
        ShopDetailFrag yhjfragment = new ShopDetailFrag();
        Bundle bundles = new Bundle();
        bundles.putString("productId", productId + "");
        bundles.putString("shopType", shopType + "");
        yhjfragment.setArguments(bundles);
        return yhjfragment;
    }

    /*-----评论-----*/
    private CommentsFrag getComFrag() {
        CommentsFrag frag = new CommentsFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("id", productId);
        frag.setArguments(bundle);
        return frag;
    }

    /*-----详情-----*/
    private GraphicDetailsFrag getGrapFrag() {
        GraphicDetailsFrag frag = new GraphicDetailsFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("id", productId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onClick(View view) {
        // Each case ends with break or return; the early returns skip the rest of the handler and
        // have no other effect.
        switch (view.getId()) {
            case R.id.iv_new_shop_detail_back: /*返回*/
                // Back first closes an open spec popup, so one tap never both closes the popup and
                // leaves the screen.
                if (pops != null && pops.isShowing()) {
                    pops.dismiss();
                } else {
                    finish();
                }
                break;
            case R.id.iv_shop_detail_shopcar:   /*购物车*/
                // Repeat taps that AppUtils reports as fast are ignored, so one tap cannot open
                // two screens.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // A non-empty stored access token counts as logged in; otherwise the login screen
                // opens and this screen stays.
                if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, ShopCarActivity.class));
                    // The cart screen replaces this one instead of stacking on top of it.
                    finish();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                break;
            case R.id.shop_detail_favio:      /*收藏*/
                if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Favourite calls need the product id from the loaded detail, so taps before
                    // the detail loads are ignored.
                    if (shopDetailBean == null) {
                        return;
                    }
                    // The current flag picks the call; it only flips when that call reports
                    // success.
                    if (isCollec) {
                        cancelCollection();
                    } else {
                        addCollection();
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                break;
            case R.id.shop_detail_qq_sever:   /*QQ客服*/
                // No contact entries loaded yet, or none returned, means there is nothing to show.
                if (stringList == null || stringList.size() == 0) {  //客服qq 数据
                    return;
                }
                // The dialog takes an array, so the list is copied into one of the same size.
                String[] qQ = new String[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    qQ[i] = stringList.get(i);
                }
                DialogUtils.showListDialog(context, "客服QQ", qQ, (dialog, which) -> {
                    if (ShareUtils.isQQClientAvailable(context)) {
                        // Only the first space-separated token is used as the account; for example
                        // the entry "12345 Sales" yields "12345".
                        String qq = stringList.get(which).split(" ")[0];
                        // Custom-scheme URI that the chat app resolves to open a conversation with
                        // that account.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Only started when some activity handles the URI, because startActivity
                        // throws ActivityNotFoundException when nothing does.
                        if (isValidIntent(context, intent)) {
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, "您还没有安装QQ，请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.shop_detail_tell_sever:    /*电话客服*/
                // Phone stays null until the detail loads, and an empty number is ignored.
                if (shopPhone == null || "".equals(shopPhone)) {  //电话客服 数据
                    return;
                }
                CallUtils.call(context, shopPhone);
                break;
            case R.id.tv_login_add_car:     /*加入购物车*/
                if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    // Login is checked here and again in getPopInfo; this flag tells skuDetail to
                    // post to the cart.
                    skuType = 0;
                    isAddShop = true;
                    //加载商品规格,添加到购物车
                    getPopInfo();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                break;
            case R.id.tv_login_immediately:   /*立即购买*/
                if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    skuType = 0;
                    // False routes the chosen SKU to order confirmation instead of the cart.
                    isAddShop = false;
                    getPopInfo();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                break;
        }
    }
    /**
     * True when at least one installed activity can handle the intent, found by asking
     * PackageManager with no filter flags.
     */
    public static boolean isValidIntent(Context ctx, Intent intent) {
        PackageManager pm = ctx.getPackageManager();
        return !pm.queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // Sends the product id from the loaded detail with the user's token; on success the flag
        // and icon switch to favourited and the server message is shown.
        NetService.create(context).addUrl("https://api.shop.example/app/myFavourite/addFavourite")
                .addHeaderToken().addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        super.onResult(success, message, data);
                        if (success) {
                            isCollec = true;
                            newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                            ToastUtil.showShort(context, message);
                        }
                    }
                }, String.class);
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Removes this product from the favourites; on failure the server message is shown and the
        // flag and icon stay as they were.
        NetService.create(context).addUrl("https://api.shop.example/app/myFavourite/deleteFavourite")
                .addHeaderToken().addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        super.onResult(success, message, data);
                        if (success) {
                            isCollec = false;
                            newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                            ToastUtil.showShort(context, "取消收藏");
                        } else {
                            ToastUtil.showShort(context, message);
                        }
                    }
                }, String.class);
    }

    /**
     * 加载商品规格并弹出规格选择框
     */
    private void getPopInfo() {
        // Bottom-bar taps pass through these checks again, so the fast-click, login, loaded-detail
        // and on-sale tests all apply before any request.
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
        // A selling value other than 1 blocks purchase and shows a toast, without a request.
        if (shopDetailBean.getSelling() != 1) {
            ToastUtil.showShort(context, "商品已下架,不能购买!");
            return;
        }
        // The SKU request uses the intent's product id, not the one in the loaded bean.
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/product/skus")
                .addHeaderToken()
                .addParam("productId", productId)
                .execute(new NetCallbackBase<PropertyBean>() {
                    @Override
                    public void onResult(boolean success, String message, PropertyBean data) {
                        super.onResult(success, message, data);
                        if (success && data != null) {
                            // PropertyBean prepares its own data here, before prices are set and
                            // before the popup reads it.
                            data.preProcess();
                            //设置各规格的价格
                            if (shopType != 2) {
                                // For types other than 2, each SKU's price is its bargain price
                                // when its bargain marker is 1, else its level price.
                                for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                    skusBean.setSkuPrice(skusBean.getIsBargainProduct() == 1 ? skusBean.getBargainPrice() : skusBean.getLevelPrice());
                                }
                            } else {
                                // Type 2 products price every SKU at its new price.
                                for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                    skusBean.setSkuPrice(skusBean.getNewPrice());
                                }
                            }
                            //商品购买规格弹窗
                            if (shopType == 3) {
                                // Type 3 passes 3 as the popup's last argument; the other branch
                                // passes 0, since its condition cannot hold there.
                                pops = new GoodsPropertyPop(context, data, skuType, shopType);
                            } else {
                                pops = new GoodsPropertyPop(context, data, skuType, shopType == 3 ? 1 : 0);
                            }
                            // The popup is centred on the root layout and a new one is built on
                            // each load.
                            pops.showAtLocation(newShopDetailLayoutBinding.newShopDetailRela, Gravity.CENTER, 0, 0);
                            // The popup's own add and buy buttons set the mode themselves, so the
                            // user can switch between them inside one popup.
                            pops.setOnAddShopCarClick((skuid, count, sku) -> {
                                isAddShop = true;
                                skuDetail(skuid, count, sku);
                            });
                            pops.setOnBuyNowClick((skus, i, s) -> {
                                isAddShop = false;
                                skuDetail(skus, i, s);
                            });
                            // The generic confirm keeps the mode set by whichever bottom-bar
                            // button opened the popup.
                            pops.setOnClick((skus, i, s) -> skuDetail(skus, i, s));
                        }
                    }
                }, PropertyBean.class);
    }

    private void skuDetail(PropertyBean.SkusBean skuid, int count, String sku) {
        // The popup reports the chosen SKU, the count and a spec label; the mode decides between a
        // cart post and checkout.
        if (isAddShop) {
            // Adds count units of the SKU to the cart; the popup stays open and no toast appears
            // unless the call succeeds.
            NetService.create(context).post().addUrl("https://api.shop.example/app/cart/put-V2")
                    .addHeaderToken().addParam("skuId", skuid.getId()).addParam("count", count)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            super.onResult(success, message, data);
                            if (success) {
                                // The popup closes only on success; MobclickAgent then records an
                                // analytics event.
                                pops.dismiss();
                                MobclickAgent.onEvent(context, "ZFC12");
                                ToastUtil.showShort(context, "加入购物车成功！");
                            }
                        }
                    }, String.class);
        } else {
            // Buy-now closes the popup at once and builds a one-item order list grouped under the
            // shop name.
            pops.dismiss();
            List<NewShopCarBean> par = new ArrayList<>();
            List<ItemsBean> itemsBeans = new ArrayList<>();
            // Type 2 uses order type 3, no reward price, and the SKU price times the count as the
            // total.
            if (shopType == 2) {
                // The label is cut after the first full-width colon; for example "Color：Red" gives
                // "Red", and with no such colon indexOf returns -1, so the whole label is kept.
                itemsBeans.add(new ItemsBean(skuid.getThumbnail(), productId, skuid.getSkuPrice(), count, sku.substring(sku.indexOf("：") + 1), shopDetailBean.getProductName(), "", skuid.getReward(), skuid.getId()));
                par.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                startActivity(new Intent(context, ConfirmOrderAtyX.class).putExtra("type", 3).putExtra("orderType", shopType).putExtra("skuId", String.valueOf(skuid.getId())).putExtra("numb", String.valueOf(count)).putExtra("shopInfo", (Serializable) par).putExtra("money", StringUtil.mul(Double.valueOf(skuid.getSkuPrice()), Double.valueOf(count))));
            } else if (shopType == 3) {
                // Type 3 stores the reward price on the item and bases the total on it instead of
                // the SKU price.
                itemsBeans.add(new ItemsBean(skuid.getThumbnail(), productId, skuid.getSkuPrice(), count, sku.substring(sku.indexOf("：") + 1), shopDetailBean.getProductName(), skuid.getRewardPrice(), skuid.getReward(), skuid.getId()));
                par.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                // StringUtil.mul receives the reward price and the count, both as Double.
                startActivity(new Intent(context, ConfirmOrderAtyX.class).putExtra("type", 1).putExtra("orderType", shopType).putExtra("skuId", String.valueOf(skuid.getId())).putExtra("numb", String.valueOf(count)).putExtra("shopInfo", (Serializable) par).putExtra("money", StringUtil.mul(Double.valueOf(skuid.getRewardPrice()), Double.valueOf(count))));
            } else {
                // All other types use order type 1, no reward price, and the SKU price as the base
                // of the total.
                itemsBeans.add(new ItemsBean(skuid.getThumbnail(), productId, skuid.getSkuPrice(), count, sku.substring(sku.indexOf("：") + 1), shopDetailBean.getProductName(), "", skuid.getReward(), skuid.getId()));
                par.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                startActivity(new Intent(context, ConfirmOrderAtyX.class).putExtra("type", 1).putExtra("orderType", shopType).putExtra("skuId", String.valueOf(skuid.getId())).putExtra("numb", String.valueOf(count)).putExtra("shopInfo", (Serializable) par).putExtra("money", StringUtil.mul(Double.valueOf(skuid.getSkuPrice()), Double.valueOf(count))));
            }
        }
    }

    /**
     * 获取商品详情信息
     */
    private void getShopDetail() {
        Map<String, String> params = new HashMap<>();
        // Type 0 sends only the product id; any other type also sends the type.
        if (shopType == 0) {
            params.put("productId", productId + "");
        } else {
            params.put("type", shopType + "");
            params.put("productId", productId + "");
        }
        NetService service = NetService.create(context).get()
                .addUrl("https://api.shop.example/public/product/detail");
        // The token header is added only when one is stored, so guests can still load the detail.
        if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            service.addHeaderToken();
        }
        service.addParam(params)
                .execute(new NetCallbackBase<ShopDetailBean>() {
                    @Override
                    public void onResult(boolean success, String message, ShopDetailBean data) {
                        super.onResult(success, message, data);
                        // A failed call or null data leaves every field unset, which keeps the
                        // bottom-bar actions disabled.
                        if (success && data != null) {
                            shopDetailBean = data;
                            // The favourite flag is only taken from the server for logged-in
                            // users, but the icon below always follows the server value.
                            if (!TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                                isCollec = data.isCollected();
                            }
                            if (data.isCollected()) {
                                newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                            } else {
                                newShopDetailLayoutBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                            }
                            // The contact list and phone number are stored here; the chat and
                            // phone taps return early while they are missing.
                            stringList = data.getNewShopQq();//客服qq
                            shopPhone = data.getShopPhone();
                        }
                    }
                }, ShopDetailBean.class);
    }

    @Override
    public void process(int level) {
        // Callback from the product fragment: 0 and 1 switch the toolbar style, 2 and 3 jump to a
        // page, and 4 closes the screen; other values do nothing.
        if (level == 0) {
            newShopDetailLayoutBinding.pstsFragMicroO2o.setVisibility(View.VISIBLE);
            newShopDetailLayoutBinding.newShopDetailTitle.setVisibility(View.GONE);
            newShopDetailLayoutBinding.vpContent.setNoScroll(false);
            newShopDetailLayoutBinding.ivNewShopDetailBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_fanhui));
            newShopDetailLayoutBinding.ivShopDetailShopcar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_gouwuche));
            // Alpha 0 makes the toolbar fully transparent, so only the tab strip and light icons
            // show.
            newShopDetailLayoutBinding.newShopDetailToolbar.setBackgroundColor(Color.argb(0, 0x90, 0x97, 0xFF));
        } else if (level == 1) {
            newShopDetailLayoutBinding.pstsFragMicroO2o.setVisibility(View.GONE);
            newShopDetailLayoutBinding.newShopDetailTitle.setVisibility(View.VISIBLE);
            // Level 1 hides the tabs, shows the title on an opaque white toolbar with dark icons,
            // and disables swiping between pages.
            newShopDetailLayoutBinding.vpContent.setNoScroll(true);
            newShopDetailLayoutBinding.ivNewShopDetailBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_return));
            newShopDetailLayoutBinding.ivShopDetailShopcar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhuangpin_xiangqing_icon_gouwuche_heise));
            newShopDetailLayoutBinding.newShopDetailToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else if (level == 2) {
            // Index 2 is the comments page, and the strip is refreshed to highlight that tab.
            newShopDetailLayoutBinding.vpContent.setCurrentItem(2);
            newShopDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();
        } else if (level == 3) {
            // Index 1 is the graphic detail page.
            newShopDetailLayoutBinding.vpContent.setCurrentItem(1);
            newShopDetailLayoutBinding.pstsFragMicroO2o.notifyDataSetChanged();
        } else if (level == 4) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button closes an open popup first, like the toolbar back button.
        if (pops != null && pops.isShowing()) {
            pops.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
