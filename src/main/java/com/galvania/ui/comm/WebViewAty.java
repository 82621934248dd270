/*
 * Loads an intent-supplied url under a title, can follow the page's own title, and exposes a
 * JavaScript bridge named "Android" that the page calls to open the prize-claim screen. A
 * GetPrizeEvent posted on the EventBus reloads the page; registering in onCreates is paired with
 * unregistering in onDestroy. The static isFirst flag, shared with VideoWebActivity, shows a
 * progress dialog until the first page in the process finishes loading. System back first walks
 * the WebView history, and when the screen was opened with fromPush it starts MainActivity before
 * leaving.
 */
package com.galvania.ui.comm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityWebviewLayoutBinding;
import com.galvania.event.GetPrizeEvent;
import com.galvania.ui.MainActivity;
import com.galvania.ui.home.WinningRecordAty;
import com.galvania.ui.me.GetPrizeActivity;
import com.galvania.utils.LogUtil;
import com.galvania.utils.UIHelper;
import com.galvania.widget.AddressPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewAty extends BaseActivity {

    ActivityWebviewLayoutBinding webviewLayoutBinding;
    /**
     * Public and static, so it is shared by every instance and by VideoWebActivity; it starts true
     * and is set to false after the first finished page, and the code here never sets it back to
     * true.
     */
    public static boolean isFirst = true;
    private AddressPop addressPop;

    /**
     * Set from the "changeTitle" extra, false by default; when true the toolbar title follows the
     * page's document title.
     */
    private boolean changeTitle;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        webviewLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview_layout);
        // Registered before the page loads, so any GetPrizeEvent during this screen's life reloads
        // it.
        EventBus.getDefault().register(this);
        if (isFirst) {
            UIHelper.showDefautlProgress(context);
        }
        webviewLayoutBinding.ivWebViewBack.setOnClickListener(this);
        webviewLayoutBinding.winningRecord.setOnClickListener(this);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        changeTitle = getIntent().getBooleanExtra("changeTitle", false);
        LogUtil.d("url", url);
        // The winning-record button appears only when the title equals "大转盘"; calling equals on
        // the literal also covers a null title.
        if ("大转盘".equals(title)) {
            webviewLayoutBinding.winningRecord.setVisibility(View.VISIBLE);
        } else {
            webviewLayoutBinding.winningRecord.setVisibility(View.GONE);
        }
        webviewLayoutBinding.webTitle.setText(title);
        // Settings, clients and the bridge are installed before loadUrl, so the first page already
        // has them.
        initWebView();
        webviewLayoutBinding.wbWebvie.loadUrl(url);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        webviewLayoutBinding.wbWebvie.getSettings().setJavaScriptEnabled(true);
        // Replaced below by the client that tracks the page title.
        webviewLayoutBinding.wbWebvie.setWebChromeClient(new WebChromeClient());
        webviewLayoutBinding.wbWebvie.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webviewLayoutBinding.wbWebvie.getSettings().setDomStorageEnabled(true);
        webviewLayoutBinding.wbWebvie.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webviewLayoutBinding.wbWebvie.getSettings().setAllowFileAccess(true);
        webviewLayoutBinding.wbWebvie.getSettings().setAllowContentAccess(true);
        webviewLayoutBinding.wbWebvie.getSettings().setAllowFileAccessFromFileURLs(false);
        webviewLayoutBinding.wbWebvie.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 允许 WebView 使用缓存（应用程序缓存 API）
        webviewLayoutBinding.wbWebvie.getSettings().setAppCacheEnabled(true);
        webviewLayoutBinding.wbWebvie.getSettings().setUseWideViewPort(true);
        webviewLayoutBinding.wbWebvie.getSettings().setLoadWithOverviewMode(true);
        webviewLayoutBinding.wbWebvie.getSettings().setSupportZoom(true); //支持缩放，默认为true
        webviewLayoutBinding.wbWebvie.getSettings().setPluginState(WebSettings.PluginState.ON);
        webviewLayoutBinding.wbWebvie.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // next stop the bar
                super.onPageFinished(view, url);
                if (isFirst) {
                    UIHelper.hideProgress();
                    isFirst = false;
                }
            }

        });

        webviewLayoutBinding.wbWebvie.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (changeTitle) {
                    webviewLayoutBinding.webTitle.setText(title);
                }
            }
        });

        // Exposes a WebClient instance to page scripts as the global Android object; only its
        // @JavascriptInterface methods can be called.
        webviewLayoutBinding.wbWebvie.addJavascriptInterface(new WebClient(), "Android");
    }


    /**
     * <p>
     * 统⼀获取每个js的参数
     *
     * <p>
     * 参数1：商品名称
     * 参数2：商品图⽚地址
     * 参数3：奖品id
     * 参数4：邮费
     */
    public class WebClient {
        /**
         * Called by the page with name, picture, record id and postage, and opens GetPrizeActivity
         * with them as extras; the int id is passed as text, so 42 becomes "42".
         */
        @JavascriptInterface
        public void getCommodity(String productName, String picture, int recordId, String postage) {
            startActivity(new Intent(context, GetPrizeActivity.class)
                    .putExtra("recordId", String.valueOf(recordId))
                    .putExtra("picture", picture)
                    .putExtra("productName", productName)
                    .putExtra("postage", postage));
        }
    }

    /**
     * While the WebView has history, a showing address popup is dismissed in place of going back a
     * page. With no history, a fromPush launch starts MainActivity before the default back
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (webviewLayoutBinding.wbWebvie.canGoBack()) {
            if (addressPop != null && addressPop.isShowing()) {
                addressPop.dismiss();
                return;
            }
            webviewLayoutBinding.wbWebvie.goBack();
        } else {
            if (getIntent().getBooleanExtra("fromPush", false)) {
                startActivity(new Intent(context, MainActivity.class));
            }
            super.onBackPressed();
        }
    }

    /**
     * Reloads the page so it shows the state after a prize is claimed.
     */
    @Subscribe
    public void onEvent(GetPrizeEvent events) {
        webviewLayoutBinding.wbWebvie.reload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             *   中奖记录
             */
            case R.id.winning_record:
                startActivity(new Intent(context, WinningRecordAty.class));
                break;

            // Unlike system back, the toolbar back ignores the WebView history and closes the
            // screen at once.
            case R.id.iv_web_view_back:
                if (addressPop != null && addressPop.isShowing()) {
                    addressPop.dismiss();
                }
                if (getIntent().getBooleanExtra("fromPush", false)) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (webviewLayoutBinding.wbWebvie != null) {
            webviewLayoutBinding.wbWebvie.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache, removes child views and destroys the WebView, then drops the popup and
        // unregisters from the EventBus to match the register call in onCreates.
        if (webviewLayoutBinding.wbWebvie != null) {
            webviewLayoutBinding.wbWebvie.clearCache(true);
            webviewLayoutBinding.wbWebvie.removeAllViews();
            webviewLayoutBinding.wbWebvie.destroy();
        }
        if (addressPop != null) {
            addressPop = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
