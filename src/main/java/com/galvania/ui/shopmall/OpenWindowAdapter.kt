package com.galvania.ui.shopmall

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R

/***
 * 监听推广提示
 */
class OpenWindowAdapter(
    private val activTypeStr: String,
    private val datalist: ArrayList<*>,
    layoutResId: Int,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * Each row shows its own item text beside one shared type label.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.promotiopn_content, item)
            .setText(R.id.promotiopn_type, activTypeStr)
    }
}
