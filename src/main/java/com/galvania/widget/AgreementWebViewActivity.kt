/*
 * Shows a privacy-policy or user-agreement page in a WebView under a toolbar whose back arrow
 * closes the screen. The intent's "code" extra picks the title and the "url" extra gives the page.
 * onCreate loads the page, then sets zoom and layout options, then installs a client that pads the
 * page body after each load finishes.
 */
package com.galvania.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galvania.R
import com.galvania.base.NewBaseActivity
import kotlinx.android.synthetic.main.activity_agreement_web_view.*

class AgreementWebViewActivity : NewBaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement_web_view)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        });
        // A missing "code" extra reads as 0, so the privacy title is shown; any value other than 0
        // or 1 loads no page and leaves the title as the layout has it.
        var code = intent.getIntExtra("code",0)//0代表隐私权政策  推荐1 表示用户协议条款
        var url = intent.getStringExtra("url")
        if(code == 0){
            webview.loadUrl(url)
            web_title.text = "隐私权政策"
        }
        else if(code == 1){
            webview.loadUrl(url)
            web_title.text = "用户协议条款"
        }

        webview.settings.setJavaScriptEnabled(true)
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webview.getSettings().setLoadWithOverviewMode(true)
        webview.settings.setSupportZoom(true)
        webview.settings.setUseWideViewPort(true)
        webview.settings.setBuiltInZoomControls(false)
        webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This runs after every finished page load, including links followed inside the
                // WebView. Without "void 0", the assignment's string result would replace the
                // document.
                view?.loadUrl("javascript:document.body.style.padding=\"2%\"; void 0")
            }
        })


    }

}
