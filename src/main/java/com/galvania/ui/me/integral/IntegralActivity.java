/*
 * Hosts the rewards screen. A header shows the available reward balance and an auto-turning advert
 * banner, and a ViewPager holds two fragments picked by a radio group: video at index 0, the
 * make-up list at index 1. The balance is loaded in onResume and is also written by
 * IntegralMakeUpFragment through the public integralBinding field. An AppBarLayout offset listener
 * turns pull-down on the visible fragment on or off by scroll position. Banner data is kept in
 * homeItemSelectBeans, which the banner holder indexes by position to route taps.
 */
package com.galvania.ui.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.MyFragmentPagerAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.HomeItemSelectBean;
import com.galvania.bean.IntegralsBean;
import com.galvania.databinding.ActivityIntegralBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.ui.home.NewShopDetailAty;
import com.galvania.ui.me.MyIntegralActivity;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.widget.AddressPop;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {
    private AddressPop addressPop;
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<HomeItemSelectBean> homeItemSelectBeans = new ArrayList<>();
    /**
     * Public because IntegralMakeUpFragment casts its host activity to this class and sets the
     * reward text directly.
     */
    public ActivityIntegralBinding integralBinding;
    /**
     * Kept as fields, not only inside tabFragments, so the app-bar listener can reach each
     * fragment's binding. The list order (video, then make-up) must match the page indexes used
     * there and by the radio group.
     */
    private IntegralMakeUpFragment makeUpFragment = new IntegralMakeUpFragment();
    private IntegralVideoFragment videoFragment = new IntegralVideoFragment();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        integralBinding = DataBindingUtil.setContentView(this, R.layout.activity_integral);
        tabFragments.add(videoFragment);
        tabFragments.add(makeUpFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), tabFragments, null);
        integralBinding.integralsVp.setAdapter(myFragmentPagerAdapter);
        integralBinding.integralsVp.setCurrentItem(0);
        initView();
        getBanner();
        integralBinding.integralIntegral.setOnClickListener(v -> {
            // The analytics event is logged first, then the stored userId is appended to the web
            // page's query string.
            MobclickAgent.onEvent(context, "ZFC11");
            startActivity(new Intent(this, WebViewAty.class)
                    .putExtra("title", "大转盘")
                    .putExtra("url", "https://api.shop.example/public/slyderAdventures?userId=" + SPutils.get(context, "userId", "")));
        });
        //appBar变化监听
        integralBinding.integralAbl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
            // collapses. Pull-down is allowed when the bar is fully expanded, or once it has
            // scrolled past 20 px short of the radio group's y. For example, with the group at
            // y=400, offsets of 0 or below -380 enable it and -100 disables it. Only the fragment
            // on the current page is updated.
            if (integralBinding.integralsVp.getCurrentItem() == 0) {
                videoFragment.videoBinding.pullLayoutVideo.setPullDownEnable(-verticalOffset > (integralBinding.integralRg.getY() - 20) || verticalOffset == 0);
            } else {
                makeUpFragment.integralMakeUpBinding.pullLayoutMakeUp.setPullDownEnable(-verticalOffset > (integralBinding.integralRg.getY() - 20) || verticalOffset == 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Only availableReward is used from this response, so the shown balance is refreshed
        // whenever the screen returns to the front.
        NetService.create(context).get().addUrl("https://api.shop.example/app/reward-exchange/product-list")
                .addHeaderToken()
                .addParam("currentPage", 0)
                .addParam("pageSize", 10)
                .execute(new NetCallbackBase<IntegralsBean>() {
                    @Override
                    public void onResult(boolean success, String message, IntegralsBean data) {
                        super.onResult(success, message, data);
                        if (success) {
                            integralBinding.integralReward.setText(String.valueOf(data.getAvailableReward()));
                        }
                    }
                }, IntegralsBean.class);
    }

    private void initView() {
        integralBinding.integralsBack.setOnClickListener(v -> {
            // When started with fromPush set, MainActivity is started before finishing, the same
            // as in onBackPressed.
            if (getIntent().getBooleanExtra("fromPush", false))
                startActivity(new Intent(context, MainActivity.class));
            finish();
        });
        // The balance is parsed from the displayed text, so that text must hold a plain integer
        // when the user taps.
        integralBinding.integralDetail.setOnClickListener(v -> startActivity(new Intent(this, MyIntegralActivity.class)
                .putExtra("availableReward", Integer.valueOf(integralBinding.integralReward.getText().toString()))));
        integralBinding.integralRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the integral_teach button maps to page 0; any other checked id selects page 1.
            // The banner is fetched again on every switch.
            integralBinding.integralsVp.setCurrentItem(checkedId == R.id.integral_teach ? 0 : 1);
            getBanner();
        });
    }

    private void getBanner() {
        NetService.create(context).get()
                .addUrl("https://api.shop.example/public/advert/index")
                .addParam("position", "3")
                .execute(new NetCallbackBase<List<HomeItemSelectBean>>() {
                    @Override
                    public void onResult(boolean success, String message, List<HomeItemSelectBean> data) {
                        super.onResult(success, message, data);
                        if (success) {
                            // A null list on success is ignored, keeping the current banner.
                            if (data != null) {
                                homeItemSelectBeans.clear();
                                // The field is replaced by the response list, so the holder's
                                // position lookups use the same list whose picUrls feed the
                                // banner.
                                homeItemSelectBeans = data;
                                initBunner(homeItemSelectBeans);
                            }
                        }
                    }
                }, new TypeToken<List<HomeItemSelectBean>>() {
                });
    }

    /**
     * Builds the banner's image URL list from each item's picUrl in order, so page i shows item i.
     * This lets a tap at a position map back to homeItemSelectBeans.get(position).
     */
    private void initBunner(List<HomeItemSelectBean> homeItemSelectBeans) {
        List<String> networkImages = new ArrayList<>();
        this.homeItemSelectBeans = homeItemSelectBeans;
        for (HomeItemSelectBean s : homeItemSelectBeans) {
            networkImages.add(s.getPicUrl());
        }
        ViewGroup.LayoutParams layoutParams1 = integralBinding.bunnerIntegralLayout.getLayoutParams();
        int windowWidth = DensityUtil.getWindowWidth(this);
        // The height is half the window width, giving a 2:1 banner; a 1080 px wide window gives
        // 540 px.
        layoutParams1.height = (int) (windowWidth * 0.5);
        integralBinding.bunnerIntegralLayout.setLayoutParams(layoutParams1);
        integralBinding.bunnerIntegralLayout
                .setPages(() -> new NetworkImageHolderView(), networkImages)
                .setPageIndicator(new int[]{R.drawable.shouye_lunbo_50, R.drawable.shouye_lunbo_90})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setBackgroundResource(R.drawable.zhanwei);
        // The banner turns to the next page every 3000 ms.
        integralBinding.bunnerIntegralLayout.startTurning(3000);
    }

    /**
     * An inner, non-static class, so tap handlers can read the activity's homeItemSelectBeans and
     * call its startActivity.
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
            // The placeholder is set first so a reused view doesn't show the previous image while
            // the new one loads.
            imageView.setImageResource(R.drawable.ico_default_720_320);
            ImageUtil.displayImagess(context, imageView, data);
            imageView.setOnClickListener(v ->
            {
                HomeItemSelectBean homeItemSelectBean = homeItemSelectBeans.get(position);
                // Type 2 opens the link URL in the web view and type 3 opens the product detail;
                // any other type does nothing on tap.
                switch (homeItemSelectBean.getType()) {
                    case 2:
                        startActivity(new Intent(context, WebViewAty.class).putExtra("title", homeItemSelectBean.getTitle()).putExtra("url", homeItemSelectBean.getLinkUrl()));
                        break;
                    case 3:
                        startActivity(new Intent(context, NewShopDetailAty.class)
                                .putExtra("productId", homeItemSelectBean.getProductId()));
                        break;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (null != addressPop) {
            if (addressPop.isShowing()) {
                addressPop.dismiss();
            }
        }
        // Same fromPush handling as the back button in initView, so both ways out behave alike.
        if (getIntent().getBooleanExtra("fromPush", false))
            startActivity(new Intent(context, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != addressPop) {
            addressPop.dismiss();
            addressPop = null;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
