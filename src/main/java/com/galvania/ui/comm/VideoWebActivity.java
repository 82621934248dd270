/*
 * Shows a web page with a video in a WebView, titled from the launching intent, and adds share and
 * collect actions tied to a live id. onCreates reads the url, id and title extras, sets up and
 * loads the WebView, then requests the item's details; the reply fills the share popup's image and
 * QR code and sets the collect icon. The collect button posts the id and switches the icon
 * according to the server's reply. Full-screen video is handled by the inner chrome client, which
 * swaps the WebView for a frame holding the page's view and flips orientation.
 */
package com.galvania.ui.comm;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ClassroomTeacherBean;
import com.galvania.databinding.ActivityVedioWebBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UIHelper;
import com.galvania.widget.SharePopu;

public class VideoWebActivity extends BaseActivity{

    ActivityVedioWebBinding webBinding;
    private SharePopu pops;
    /**
     * Filled only by the success callback in initData, so a share tap before that reply passes
     * null for this and img.
     */
    private String sqcode;
    private String img;
    private String id;
    /**
     * Read from the intent; used both as the page to load and as the cookie target.
     */
    private String url;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Must run first, since every later view access goes through webBinding.
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_vedio_web);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webBinding.spWebViewBack.setOnClickListener(this);
        // Extras are read before initWebView and initData because the first needs url and the
        // second needs id.
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        webBinding.spWebTitle.setText(title);
        initWebView();
        initData();
        //分享
        webBinding.webVideoShare.setOnClickListener(view -> {
            // A new popup is built on each tap from the current img and sqcode values.
            pops = new SharePopu(context,img,sqcode, null, null);
            pops.showAtLocation(webBinding.webVideoLl, Gravity.CENTER, 0, 0);
        });
        webBinding.webVideoCollection.setOnClickListener(v -> {
            NetService.create(context).post()
                    .addUrl("https://api.service.example/app/live/addCollects")
                    .addHeaderToken()
                    .addParam("liveId",id)
                    .execute(new NetCallbackBase<String>(){
                                 @Override
                                 public void onResult(boolean success, String errorMsg, String result) {
                                     super.onResult(success, errorMsg, result);
                                     // On success the server text is toasted and also picks the
                                     // icon: text containing "取消" shows teach_collect, any other
                                     // text shows teach_collected. On failure the icon stays as it
                                     // was.
                                     if(success){
                                         ToastUtil.showShort(context,result);
                                         webBinding.webVideoCollection.setImageResource(!result.contains("取消")?R.drawable.teach_collected:R.drawable.teach_collect);
                                     }
                                 }
                             }
                            ,String.class);
        });
    }

    /**
     * Fetches the details for id; on success it stores the share url in img and the QR code url in
     * sqcode, and sets the collect icon from the collect status. A failed request leaves all three
     * unchanged.
     */
    private void initData() {
        NetService.create(context).get()
                .addUrl("https://api.service.example/app/live/detail")
                .addHeaderToken()
                .addParam("liveId",id)
                .execute(new NetCallbackBase<ClassroomTeacherBean>(){

                            @Override
                            public void onResult(boolean success, String code, ClassroomTeacherBean bean) {
                                super.onResult(success, code, bean);
                                if(success){
                                    img = bean.getShareUrl();
                                    sqcode = bean.getQrCodeUrl();
                                    webBinding.webVideoCollection.setImageResource(bean.isCollectStatus()?R.drawable.teach_collected:R.drawable.teach_collect);
                                }
                            }
                        }
                ,ClassroomTeacherBean.class);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        // The progress dialog appears only while the static flag shared with WebViewAty is still
        // true, so only the first page load in the process shows it.
        if (WebViewAty.isFirst) {
            UIHelper.showDefautlProgress(context);
        }
        // Sets the cookie value "android" for the page's url and turns cookie acceptance on.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, "android");
        cookieManager.setAcceptCookie(true);

        webBinding.spWbWebvie.loadUrl(url);
        webBinding.spWbWebvie.getSettings().setJavaScriptEnabled(true);
        // This plain client is replaced further down by MyWebChromeClient, which is the one that
        // handles full-screen video.
        webBinding.spWbWebvie.setWebChromeClient(new WebChromeClient());
        webBinding.spWbWebvie.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webBinding.spWbWebvie.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webBinding.spWbWebvie.getSettings().setAllowFileAccess(true);
        webBinding.spWbWebvie.getSettings().setDomStorageEnabled(true);
        webBinding.spWbWebvie.getSettings().setAllowContentAccess(true);
        webBinding.spWbWebvie.getSettings().setAllowFileAccessFromFileURLs(false);
        webBinding.spWbWebvie.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Lets page scripts open new windows without a user gesture.
        webBinding.spWbWebvie.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 使混合内容 (HTTP & HTTPS) 互相加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webBinding.spWbWebvie.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 允许 WebView 使用缓存（应用程序缓存 API）
        webBinding.spWbWebvie.getSettings().setAppCacheEnabled(true);
        webBinding.spWbWebvie.getSettings().setUseWideViewPort(true);
        webBinding.spWbWebvie.getSettings().setLoadWithOverviewMode(true);
        webBinding.spWbWebvie.getSettings().setSupportZoom(true); //支持缩放，默认为true
        webBinding.spWbWebvie.getSettings().setPluginState(WebSettings.PluginState.ON);
        webBinding.spWbWebvie.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // next stop the bar
                super.onPageFinished(view, url);
                // The first finished page hides the dialog and clears the shared flag, so later
                // pages here or in WebViewAty skip it.
                if (WebViewAty.isFirst) {
                    UIHelper.hideProgress();
                    WebViewAty.isFirst = false;
                }
            }

        });

        // Final chrome client; replaces the plain one set earlier.
        webBinding.spWbWebvie.setWebChromeClient(new MyWebChromeClient());

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen and portrait restores the normal window;
        // each case clears the opposite flag first so the two flags are never set together.
        switch (newConfig.orientation) {
            //切换成横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            //切换成竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * Requests the orientation opposite to the current one; called both when video enters and when
     * it leaves full screen, so portrait goes to landscape and back.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity's pause and resume through to the WebView so the page's playback and
        // scripts follow the screen's state.
        if (webBinding.spWbWebvie != null) {
            webBinding.spWbWebvie.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webBinding.spWbWebvie != null) {
            webBinding.spWbWebvie.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, removes its child views and then destroys it.
        if (webBinding.spWbWebvie != null) {
            webBinding.spWbWebvie.clearCache(true);
            webBinding.spWbWebvie.removeAllViews();
            webBinding.spWbWebvie.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.sp_web_view_back:
                finish();
                break;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            fullScreen();
            // Hides the header and the WebView and puts the page's full-screen view into the
            // frame.
            webBinding.spHeadView.setVisibility(View.GONE);
            webBinding.spWbWebvie.setVisibility(View.GONE);
            webBinding.spWbFl.setVisibility(View.VISIBLE);
            webBinding.spWbFl.addView(view);
            // Keeps the callback the WebView passed in for this custom view.
            mCallback = callback;
            super.onShowCustomView(view, callback);

        }

        CustomViewCallback mCallback;

        @Override
        public void onHideCustomView() {
            // Flips orientation back, shows the header and WebView again, and hides and empties
            // the frame.
            fullScreen();
            webBinding.spHeadView.setVisibility(View.VISIBLE);
            webBinding.spWbWebvie.setVisibility(View.VISIBLE);
            webBinding.spWbFl.setVisibility(View.GONE);
            webBinding.spWbFl.removeAllViews();
            super.onHideCustomView();
        }
    }
}
