package com.galvania.ui.me

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minminaya.R
import com.galvania.model.bean.MeListItemBean

class MeListAdapter(private val fragment: NewMeFragment, layoutResId: Int, data: MutableList<MeListItemBean>?) :
    BaseQuickAdapter<MeListItemBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MeListItemBean) {
        // The image id comes from com.minminaya.R and the text id from com.galvania.R. The item layout
        // must contain both.
        helper.getView<ImageView>(R.id.image).setImageResource(item.icon)
        helper.setText(com.galvania.R.id.text, item.title)
    }
}
