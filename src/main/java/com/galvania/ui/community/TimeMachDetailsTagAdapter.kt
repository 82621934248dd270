package com.galvania.ui.community

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R

/**
 * The tag names under a video post, one text item each. The activity passes the same list as
 * both tagList and data, and adds to it before notifyDataSetChanged.
 */
class TimeMachDetailsTagAdapter(
        private val tagList: ArrayList<String>,
        layoutResId: Int,
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }
}
