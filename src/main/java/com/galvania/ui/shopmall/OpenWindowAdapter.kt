package com.galvania.ui.shopmall

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R

import kotlin.jvm.internal.Ref

/***
 * 监听推广提示
 */
class OpenWindowAdapter(
    private val activTypeStr: Ref.ObjectRef<*>,
    private val datalist: ArrayList<*>,
    layoutResId: Int,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * Each row shows its own item text beside one shared type label, read from the reference on
     * every bind.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.promotiopn_content, item)
            .setText(R.id.promotiopn_type, activTypeStr.element as String?)
    }
}
