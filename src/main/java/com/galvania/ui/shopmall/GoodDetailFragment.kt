/*
 * Hosts a WebView for product detail content and swaps a placeholder image whenever a "source"
 * event arrives on LiveEventBus. onCreateView inflates the layout, subscribes to the event and
 * configures the WebView. loadUrl and loadText do nothing until that view exists or when given an
 * empty string.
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
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.R

class GoodDetailFragment : Fragment() {
    private var mView: View? = null
    private var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Detaches a view kept from an earlier onCreateView from its old parent, then replaces it
        // with a fresh inflation.
        if (mView != null) (mView!!.parent as? ViewGroup)?.removeView(mView)
        mView = inflater.inflate(R.layout.fragment_good_detail, container, false)
        webView = mView!!.findViewById(R.id.webView)
        // A "source" event of 0 shows image_linshi_1, and any other Int shows image_linshi_2.
        // Updates stop with this fragment's view lifecycle.
        LiveEventBus.get<Any>("source").observe(viewLifecycleOwner, Observer { source ->
            if(source as Int ==0){
                mView!!.findViewById<ImageView>(R.id.linshi_image).setImageResource(R.drawable.image_linshi_1)
            }else{
                mView!!.findViewById<ImageView>(R.id.linshi_image).setImageResource(R.drawable.image_linshi_2)
            }
        })
        // Configured before the view is returned, so pages loaded later get JavaScript, DOM
        // storage and wide-viewport layout.
        webViewInit(webView!!)
        return mView!!
    }

    /**
     * Setting a plain WebViewClient keeps link navigation inside this WebView. On API 21 and
     * above, mixed content is allowed in compatibility mode.
     */
    private fun webViewInit(mWebView: WebView) {
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = WebChromeClient()
        mWebView.isFocusable=false
        val webSetting = mWebView.settings
        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.useWideViewPort = true
        webSetting.builtInZoomControls = false
        webSetting.javaScriptEnabled = true
        webSetting.blockNetworkImage = false
        webSetting.loadWithOverviewMode = true
        webSetting.domStorageEnabled = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(true)
        webSetting.displayZoomControls = false
        if (Build.VERSION.SDK_INT >= 21) webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /**
     * Does nothing before onCreateView has run or when s is empty.
     */
    fun loadUrl(s: String) {
        if (webView != null && !TextUtils.isEmpty(s)) {
            webView!!.loadUrl(s)
        }
    }

    /**
     * Also passes s to loadUrl under the same guards, so s must be something loadUrl accepts.
     */
    fun loadText(s: String) {
        if (webView != null && !TextUtils.isEmpty(s)) {
            webView?.loadUrl(s)
        }
    }

    private fun getHtmlData(bodyHTML: String): String {
        return ""
    }
}
