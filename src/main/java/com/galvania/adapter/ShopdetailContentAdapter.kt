/*
 * Loads each string as a URL into the row's WebView, one page per list entry, and each bind starts
 * a new load, so a recycled row coming back into view reloads its page.
 */
package com.galvania.adapter

import android.webkit.WebView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R

class ShopdetailContentAdapter(datas: MutableList<String>):
    BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_shopdetail_webview_content_layout,datas) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<WebView>(R.id.details_webview).loadUrl(item)
    }
}
