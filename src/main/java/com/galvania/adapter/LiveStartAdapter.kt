/*
 * Binds each started live entry to item_live_start_layout, setting title and lecturer, loading
 * picUrl into the image, and showing the start time behind a fixed label.
 */
package com.galvania.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.LiveStartNBean
import com.galvania.tools.MyImageLoader

class LiveStartAdapter(datas: MutableList<LiveStartNBean.StartList>) : BaseQuickAdapter<LiveStartNBean.StartList, BaseViewHolder>(R.layout.item_live_start_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: LiveStartNBean.StartList) {
        helper.setText(R.id.title,item.title)
            .setText(R.id.lecturer,item.lecturer)
            .setText(R.id.time,"直播时间："+item.teachStartTime)
        MyImageLoader.get().displayImage(
            context,
            item.picUrl,
            helper.getView<ImageView>(R.id.image)
        )
    }
}
