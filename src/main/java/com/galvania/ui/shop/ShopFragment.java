/*
 * Builds the shop tab: a vertical list of top-level categories, a three-column grid of
 * subcategories for the selected one, and a rotating image banner. After the view is created,
 * initData() loads the top-level categories, puts an extra entry at the front, selects it and
 * calls initData(id). That call loads the subcategories and then getBanner(id). Tapping a title
 * repeats that load for its id. The lists are handed to the adapters by reference, so each update
 * clears and refills them in place and then notifies the adapter.
 */
package com.galvania.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ShopClassifyAdapter;
import com.galvania.adapter.ShopTitleAdapter;
import com.galvania.base.BaseFragment;
import com.galvania.bean.HomeClassBean;
import com.galvania.bean.HomeItemSelectBean;
import com.galvania.databinding.FragmentShopBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.ui.shopmall.SearchActivity;
import com.galvania.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {
    /**
     * Shared instance handed out by newInstance(); onDestroy() clears it only when it still points
     * to this object.
     */
    private static ShopFragment instance = null;
    private FragmentShopBinding fragmentShopBinding;
    private ShopClassifyAdapter shopClassifyAdapter;
    private ShopTitleAdapter shopTitleAdapter;
    /**
     * The adapters keep these list objects, so they are changed with clear() and addAll() and
     * never replaced; a new list would not reach the views.
     */
    private List<HomeClassBean.CategorysBean> shopClassifyBeans = new ArrayList<>();
    private List<HomeClassBean.CategorysBean> titles = new ArrayList<>();
    /**
     * Not given to any adapter. The banner click handler reads it by page position, so it may be
     * replaced whenever a new banner response arrives.
     */
    private List<HomeItemSelectBean> bannerBeans = new ArrayList<>();

    public ShopFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An older fragment that is destroyed after a newer one became the instance must not clear
        // the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * One shared instance is returned on every call until it is destroyed, so the lists below keep
     * their contents when the view is rebuilt.
     */
    public static ShopFragment newInstance() {
        if (instance == null) {
            instance = new ShopFragment();
        }
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentShopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        return fragmentShopBinding.getRoot();
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        fragmentShopBinding.shopTitle.setLayoutManager(new LinearLayoutManager(mContext));
        shopTitleAdapter = new ShopTitleAdapter(mContext, titles);
        fragmentShopBinding.shopTitle.setAdapter(shopTitleAdapter);
        // Three subcategory cells per row.
        fragmentShopBinding.shopClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        shopClassifyAdapter = new ShopClassifyAdapter(mContext, shopClassifyBeans);
        fragmentShopBinding.shopClassify.setAdapter(shopClassifyAdapter);
        // Both calls need the adapters from the lines above: the network callbacks notify them and
        // the click listeners are set on them.
        initData();
        initClickView();
    }

    private void intiAllBrand() {
    }

    private void initClickView() {
        shopTitleAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            initData(titles.get(position).getId());
            // The brand layout is shown only for position 0, which is the entry added in front of
            // the server categories.
            if (position != 0) {
                fragmentShopBinding.brandLayout.setVisibility(View.GONE);
            } else {
                fragmentShopBinding.brandLayout.setVisibility(View.VISIBLE);
            }
            // Leaves exactly one title checked, the one tapped; for example, tapping position 2
            // unchecks 0 and 1.
            for (int i = 0; i < titles.size(); i++) {
                titles.get(i).setChecked(position == i);
            }
            shopTitleAdapter.notifyDataSetChanged();
        });
        shopClassifyAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Passes the tapped subcategory's name and id to the category screen.
            startActivity(new Intent(mContext, ClassifyActivity.class)
                    .putExtra("name", shopClassifyBeans.get(position).getName())
                    .putExtra("id", shopClassifyBeans.get(position).getId()));
        });
        fragmentShopBinding.shopSearchGood.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });
    }

    private void initData() {
        NetService.create(mContext)
                .get()
                .addUrl("https://api.shop.example/public/category/list")
                .addParam("navigating", "false")
                .addParam("parentId", "")
                .execute(new NetCallbackBase<HomeClassBean>() {
                    @Override
                    public void onResult(boolean success, String msg, HomeClassBean result) {
                        super.onResult(success, msg, result);
                        // The nested if is the whole body. On failure, a null result or an empty
                        // list, the titles stay as they were and no subcategory load starts.
                        if (success)
                            if (null != result && null != result.getCategorys() && result.getCategorys().size() > 0) {
                                titles.clear();
                                // This entry gets only a name, so its id is whatever CategorysBean
                                // holds by default, and that id is used for the first subcategory
                                // and banner load.
                                HomeClassBean.CategorysBean b = new HomeClassBean.CategorysBean();
                                b.setName("全部品牌");
                                titles.add(b);
                                titles.addAll(result.getCategorys());
                                // The first item is always the added entry, so it starts selected.
                                titles.get(0).setChecked(true);
                                shopTitleAdapter.notifyDataSetChanged();
                                // Loads subcategories and the banner for the entry selected by
                                // default.
                                initData(titles.get(0).getId());
                            }


                    }
                }, HomeClassBean.class);
    }


    /**
     * Same endpoint as initData(), but parentId is set to the chosen category's id, so the
     * response lists that category's children.
     */
    private void initData(int id) {
        NetService.create(mContext)
                .get()
                .addUrl("https://api.shop.example/public/category/list")
                .addParam("navigating", "false")
                .addParam("parentId", String.valueOf(id))
                .execute(new NetCallbackBase<HomeClassBean>() {
                    @Override
                    public void onResult(boolean success, String msg, HomeClassBean result) {
                        super.onResult(success, msg, result);
                        if (success)

                            if (null != result) {
                                // The grid is cleared only when a result arrives; a null category
                                // list inside it leaves the grid empty.
                                shopClassifyBeans.clear();
                                if (null != result.getCategorys()) {
                                    shopClassifyBeans.addAll(result.getCategorys());
                                }
                                shopClassifyAdapter.notifyDataSetChanged();

                            }


                    }
                }, HomeClassBean.class);
        // Runs as soon as the subcategory request has been sent, not after it answers, so the two
        // requests complete independently.
        getBanner(id);

    }

    private void getBanner(int id) {
        NetService.create(mContext)
                .get()
                .addUrl("https://api.shop.example/public/advert/index")
                .addParam("position", "4")
                .addParam("categoryId", id)
                .execute(new NetCallbackBase<List<HomeItemSelectBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<HomeItemSelectBean> result) {
                        super.onResult(success, msg, result);
                        if (success)
                            if (null != result) {
                                // Stored before initBunner() runs; initBunner() stores it again,
                                // so later click lookups see the latest list.
                                bannerBeans = result;
                                initBunner(result);
                            }


                    }
                }, new TypeToken<List<HomeItemSelectBean>>() {
                });
    }

    private void initBunner(List<HomeItemSelectBean> result) {
        // Image URLs in the same order as result, so page index i shows result.get(i).
        List<String> mData = new ArrayList<>();
        bannerBeans = result;
        for (HomeItemSelectBean bean : result) {
            mData.add(bean.getPicUrl());
        }
        ViewGroup.LayoutParams layoutParams = fragmentShopBinding.shopBanner.getLayoutParams();
        // Banner height is 45% of its current width; for example, a 1080-pixel width gives (int)
        // 486.0 = 486.
        layoutParams.height = (int) (fragmentShopBinding.shopBanner.getWidth() * 0.45);
        fragmentShopBinding.shopBanner.setLayoutParams(layoutParams);
        // Each page gets a new NetworkImageHolderView; the two drawables serve as the indicator's
        // two states.
        fragmentShopBinding.shopBanner.setPages(() -> new NetworkImageHolderView(), mData)
                .setPageIndicator(new int[]{R.drawable.shouye_lunbo_50, R.drawable.shouye_lunbo_90})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setBackgroundResource(R.mipmap.banner_default);
        // Pages advance every 3000 ms.
        fragmentShopBinding.shopBanner.startTurning(3000);
    }

    /**
     * Inner class so that clicks can use the fragment's bannerBeans, mContext and startActivity().
     * Each holder keeps the one ImageView made in createView(), and UpdateUI() fills it for a
     * given page.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // A default image shows until ImageUtil loads the URL.
            imageView.setImageResource(R.drawable.ico_default_720_320);
            ImageUtil.displayImagess(getContext(), imageView, data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page position indexes bannerBeans, which matches because the page URLs
                    // were built from the same list in the same order.
                    HomeItemSelectBean homeItemSelectBean = bannerBeans.get(position);
                    // Type 2 opens a web page and type 3 opens a product detail; any other type
                    // does nothing.
                    switch (homeItemSelectBean.getType()) {
                        // web link
                        case 2:
                            startActivity(new Intent(mContext, WebViewAty.class)
                                    .putExtra("title", homeItemSelectBean.getTitle())
                                    .putExtra("url", homeItemSelectBean.getLinkUrl()));
                            break;
                        // product detail
                        case 3:

                            // The product id is turned into a String by concatenating an empty
                            // string.
                            startActivity(new Intent(mContext, GoodsDetailMallActivity.class).putExtra("productId", homeItemSelectBean.getProductId() + ""));

                            break;

                    }
                }
            });
        }
    }

}
