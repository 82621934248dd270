/*
 * Binds each payback entry to item_live_pay_back_layout: title, name and teachStartTime go to text
 * views unchanged, and picUrl is loaded into the image through MyImageLoader.
 */
package com.galvania.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.LivePayBackBean
import com.galvania.tools.MyImageLoader

class LivePayBackAdapter(datas: MutableList<LivePayBackBean.PayBackList>) : BaseQuickAdapter<LivePayBackBean.PayBackList, BaseViewHolder>(R.layout.item_live_pay_back_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: LivePayBackBean.PayBackList) {
        // The time string is shown exactly as supplied, with no label or formatting.
        helper.setText(R.id.title,item.title)
            .setText(R.id.live_t,item.name)
            .setText(R.id.time,item.teachStartTime)

        MyImageLoader.get().displayImage(
            context,
            item.picUrl,
            helper.getView<ImageView>(R.id.image)
        )

    }
}
