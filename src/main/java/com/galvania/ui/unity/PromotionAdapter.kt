package com.galvania.ui.unity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import kotlin.jvm.internal.Ref

class PromotionAdapter(
        private val activTypeStr: Ref.ObjectRef<*>,
        private val datalist: ArrayList<*>,
        layoutResId: Int,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Every row gets the same type label, read from activTypeStr at bind time. The element must be
     * a String or the cast throws.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper
                .setText(R.id.promotiopn_content, item)
                .setText(R.id.promotiopn_type, activTypeStr.element as String)
    }
}
