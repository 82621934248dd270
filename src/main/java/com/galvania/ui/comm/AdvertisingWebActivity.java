/*
 * Loads the advertisement link from the intent's "url" extra in a WebView and shows the "title"
 * extra in the header. A progress indicator appears before loading and is hidden when a page
 * finishes loading. Both the back-arrow view and the system back button lead to MainActivity
 * rather than the previous screen. On destroy the WebView's cache is cleared and the view is
 * destroyed.
 */
package com.galvania.ui.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityAdvertisingWebBinding;
import com.galvania.ui.MainActivity;
import com.galvania.utils.UIHelper;

/**
 * @desc 广告
 */
public class AdvertisingWebActivity extends BaseActivity {
    private ActivityAdvertisingWebBinding webBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_advertising_web);
        webBinding.ivAdvViewBack.setOnClickListener(this);
        // Hidden by onPageFinished in the client that initWebView installs.
        UIHelper.showProgress(context, "正在加载...");

        // 取得intent传值
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        webBinding.advTitle.setText(title);
        // Settings are applied before loadUrl so the first load already uses them.
        initWebView();
        webBinding.advWebvie.loadUrl(url);
    }

    private  void  initWebView(){
        webBinding.advWebvie.getSettings().setJavaScriptEnabled(true);
        // The WebView keeps only one client, so this one is replaced by the progress-hiding client
        // set at the end of the method.
        webBinding.advWebvie.setWebViewClient(new WebViewClient());
        webBinding.advWebvie.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置是否支持 localStorage
        webBinding.advWebvie.getSettings().setDomStorageEnabled(true);
        //设置缓存模式
        webBinding.advWebvie.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许访问文件数据
        webBinding.advWebvie.getSettings().setAllowFileAccess(true);
        webBinding.advWebvie.getSettings().setAllowContentAccess(true);
        //设置是否允许通过file url加载的Javascript读取其他的本地文件
        webBinding.advWebvie.getSettings().setAllowFileAccessFromFileURLs(false);
        //设置是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
        webBinding.advWebvie.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //启用webview中的缓存。
        webBinding.advWebvie.getSettings().setAppCacheEnabled(true);
        //重写加载模式
        webBinding.advWebvie.getSettings().setUseWideViewPort(true);

        //缩放至屏幕大小
        webBinding.advWebvie.getSettings().setLoadWithOverviewMode(true);
        //支持变焦
        webBinding.advWebvie.getSettings().setSupportZoom(true);
        webBinding.advWebvie.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress indicator opened in onCreates once the page has loaded.
                UIHelper.hideProgress();
            }

        });
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_adv_view_back) {
            // The back arrow goes to the main screen instead of returning to the previous
            // activity.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so back never returns to the previous screen; it opens MainActivity
        // and ends this one.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webBinding.advWebvie != null) {
            webBinding.advWebvie.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webBinding.advWebvie != null) {
            // Cache is cleared and child views detached before destroy(); after destroy the
            // WebView must not be used again.
            webBinding.advWebvie.clearCache(true);
            webBinding.advWebvie.removeAllViews();
            webBinding.advWebvie.destroy();
        }
    }
}
