/*
 * Binds each not-yet-started live entry from LiveStartNBean to item_live_pre_layout, setting
 * title, lecturer and start time as given and loading picUrl into the image.
 */
package com.galvania.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.LiveStartNBean
import com.galvania.tools.MyImageLoader

class LivePreAdapter(datas: MutableList<LiveStartNBean.NotStartList>) : BaseQuickAdapter<LiveStartNBean.NotStartList, BaseViewHolder>(R.layout.item_live_pre_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: LiveStartNBean.NotStartList) {
        // The lecturer name goes into the view with id live_ttage.
        helper.setText(R.id.title,item.title)
            .setText(R.id.live_ttage,item.lecturer)
            .setText(R.id.time,item.teachStartTime)
        MyImageLoader.get().displayImage(
            context,
            item.picUrl,
            helper.getView<ImageView>(R.id.image)
        )
    }
}
