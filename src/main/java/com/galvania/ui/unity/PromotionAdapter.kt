/*
 * Binds promotion rows in which each String item fills the content text view.
 */
package com.galvania.ui.unity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R

class PromotionAdapter(
        private val activTypeStr: String,
        private val datalist: ArrayList<*>,
        layoutResId: Int,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Every row gets the same type label, activTypeStr.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        // setText returns the holder, so both calls chain on the same row.
        helper
                .setText(R.id.promotiopn_content, item)
                .setText(R.id.promotiopn_type, activTypeStr)
    }
}
