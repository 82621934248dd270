/*
 * Hosts a single WebView for a goods detail page, set up in onCreateView, whose content the host
 * loads later through loadUrl or loadText. Both methods hand the string to WebView.loadUrl and do
 * nothing when the WebView does not yet exist or the string is empty.
 */
package com.galvania.ui.shopmall

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.galvania.R

class UpShopGoodDetailFragment : Fragment() {

    private var webView: WebView? = null
    private var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If a view from an earlier onCreateView is still attached to a parent, it is detached
        // first; a new view is then inflated and replaces it.
        if (mView != null) {
            val parent = mView!!.parent as? ViewGroup
            parent?.removeView(mView!!)
        }
        mView = inflater.inflate(R.layout.fragment_good_detail, container, false)
        webView = mView!!.findViewById(R.id.webView)
        webViewInit(webView!!)
        return mView

    }

    private fun webViewInit(mWebView: WebView) {
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = WebChromeClient()
        mWebView.isFocusable = false
        val webSetting: WebSettings = mWebView.settings
        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.useWideViewPort = true
        //设置缩放按钮
        webSetting.builtInZoomControls = false
        //设置可加载javascript
        webSetting.javaScriptEnabled = true
        //设置可加载图片
        webSetting.blockNetworkImage = false
        //设置缩放至屏幕大小
        webSetting.loadWithOverviewMode = true
        //设置可存储
        webSetting.domStorageEnabled = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(true)
        webSetting.displayZoomControls = false
        // Mixed content mode exists only from API 21; compatibility mode lets some insecure
        // subresources load inside secure pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    private fun getHtmlData(bodyHTML: String): String {
        return ""
    }

    fun loadUrl(s: String) {
        // The null check covers calls made before onCreateView has created the WebView.
        if (webView != null && !TextUtils.isEmpty(s)) {
            webView!!.loadUrl(s)
        }
    }

    /**
     * The string is handed to loadUrl, so it must be a loadable URL and not raw HTML.
     */
    fun loadText(s: String) {
        if (webView != null && !TextUtils.isEmpty(s)) {
            if (webView != null) {
                webView!!.loadUrl(s)
            }
        }
    }


}
