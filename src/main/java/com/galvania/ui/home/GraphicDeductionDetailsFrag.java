/*
 * Fragment that shows a product's description page in a WebView inside NewDeductionShopDetailAty,
 * and restyles that activity's header when its view is created. It looks up the host's views by
 * id, so it only works when attached to that activity type.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseFragment;
import com.galvania.databinding.FragmentGraphicDetailsLayoutBinding;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;

/**
 * 图文详情
 */
public class GraphicDeductionDetailsFrag extends BaseFragment {
    FragmentGraphicDetailsLayoutBinding fragmentGraphicDetailsLayoutBinding;
    NewDeductionShopDetailAty newShopDetailAty;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        newShopDetailAty = (NewDeductionShopDetailAty) context;
    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // The WebView is configured before the page is loaded below.
        initWebView();
        // Reads the product id from the arguments; a missing key gives 0.
        int id=getArguments().getInt("id");
        /*界面相关变量初始化*/
        RelativeLayout toolbar = newShopDetailAty.findViewById(R.id.new_shop_detail_toolbar);
        NewZpwPagerSlidingTabStrip psts = newShopDetailAty.findViewById(R.id.psts_frag_micro_o2o);
        ImageView ivBack = newShopDetailAty.findViewById(R.id.iv_new_shop_detail_back);
        ImageView ivCart = newShopDetailAty.findViewById(R.id.iv_shop_detail_shopcar);
        /*调整相关页面显示逻辑*/
        ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_return));
        ivCart.setVisibility(View.GONE);

        RelativeLayout relativeLayout2 =  newShopDetailAty.findViewById(R.id.new_shopdetail_relayout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout2.getLayoutParams();
        // Sets a 150-pixel top margin, changing the host container's current layout params in
        // place.
        layoutParams.setMargins(0,150,0,0);

        psts.setVisibility(View.VISIBLE);
        // All four channels at 255 give an opaque white toolbar.
        int alpha = 255;
        int red = 255;
        int green = 255;
        int blue = 255;
        toolbar.setBackgroundColor(Color.argb(alpha,red,green,blue));
        // The product id is appended as the productId query parameter of the description page.
        fragmentGraphicDetailsLayoutBinding.webContent.loadUrl("https://api.shop.example/page/giftCardProductDescription.html?productId="+id);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentGraphicDetailsLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_graphic_details_layout, container, false);
        return fragmentGraphicDetailsLayoutBinding.getRoot();
    }
    /**
     * 初始化 WebView 设置
     */
    private void initWebView() {
        Log.i("GraphicDetails","webview初始化");
        // Enables JavaScript and DOM storage for the page. A plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to another app.
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setJavaScriptEnabled(true);
        fragmentGraphicDetailsLayoutBinding.webContent.setWebViewClient(new WebViewClient());
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes the page load from the network each time.
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setAllowFileAccess(true);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setAppCacheEnabled(true);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setUseWideViewPort(true);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setLoadWithOverviewMode(true);

    }
}
