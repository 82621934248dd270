/*
 * Shows a product's description page in a WebView hosted inside a product-detail activity, and
 * adjusts that activity's toolbar area when it appears. onAttach keeps the host as
 * NewShopDetailAty and createView inflates the binding. viewCreated then configures the WebView,
 * restyles the host's back icon, cart icon, tab strip and toolbar, and finally loads the page for
 * the "id" argument. viewCreated relies on the binding that createView stores in the field, since
 * both initWebView and the page load go through it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseFragment;
import com.galvania.databinding.FragmentGraphicDetailsLayoutBinding;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;

public class GraphicDetailsFrag extends BaseFragment {

    FragmentGraphicDetailsLayoutBinding fragmentGraphicDetailsLayoutBinding;
    NewShopDetailAty newShopDetailAty;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast ties this fragment to NewShopDetailAty: attaching it to any other context
        // throws ClassCastException here.
        newShopDetailAty = (NewShopDetailAty) context;

    }

    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        initWebView();
        // A Bundle without an "id" key gives 0, so the page would load with productId=0; a
        // fragment created without arguments throws NullPointerException here instead.
        int productId = getArguments().getInt("id");

        // These lookups search the host activity's layout, not this fragment's, so they need the
        // host's content view to be set already; a missing id returns null and the calls below
        // would throw.
        RelativeLayout newShopDetailToolbar = (RelativeLayout) newShopDetailAty.findViewById(R.id.new_shop_detail_toolbar);

        NewZpwPagerSlidingTabStrip tabStrip = (NewZpwPagerSlidingTabStrip) newShopDetailAty.findViewById(R.id.psts_frag_micro_o2o);

        ImageView back = (ImageView) newShopDetailAty.findViewById(R.id.iv_new_shop_detail_back);

        ImageView shopCar = (ImageView) newShopDetailAty.findViewById(R.id.iv_shop_detail_shopcar);

        back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_return));

        shopCar.setVisibility(View.GONE);

        RelativeLayout relativeLayout = (RelativeLayout) newShopDetailAty.findViewById(R.id.new_shopdetail_relayout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // The existing params object is changed in place; the 150 is in raw pixels, so the visible
        // gap varies with screen density.
        lp.setMargins(0, 150, 0, 0);

        tabStrip.setVisibility(View.VISIBLE);

        // Alpha 255 with red, green and blue all at 255 is opaque white.
        newShopDetailToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));

        // The id is appended as a decimal query value, so id 42 requests
        // productDescription.html?productId=42.
        fragmentGraphicDetailsLayoutBinding.webContent.loadUrl("https://api.shop.example/page/productDescription.html?productId=" + productId);
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentGraphicDetailsLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_graphic_details_layout, container, false);
        return fragmentGraphicDetailsLayoutBinding.getRoot();
    }

    /**
     * Must run before loadUrl so the first load already has JavaScript and DOM storage enabled; a
     * plain WebViewClient keeps followed links inside this WebView rather than opening an external
     * browser.
     */
    private void initWebView() {
        Log.i("xiao", "webview初始化");
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setJavaScriptEnabled(true);
        fragmentGraphicDetailsLayoutBinding.webContent.setWebViewClient(new WebViewClient());
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached responses.
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setAllowFileAccess(true);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setAppCacheEnabled(true);
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setUseWideViewPort(true); // 关键点
        //设置自适应屏幕，两者合用
        fragmentGraphicDetailsLayoutBinding.webContent.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

    }
}
