/*
 * Binds a live-stream card: liveFlag decides whether the status badge shows and what the title
 * says, and then the cover picture is loaded.
 */
package com.galvania.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.LiveBeanHome
import com.galvania.tools.MyImageLoader

class SecondLeveMallLiveRcyAdapter(datas: MutableList<LiveBeanHome>)
    : BaseQuickAdapter<LiveBeanHome, BaseViewHolder>(R.layout.item_second_leve_mall_live_layout, datas) {

    override fun convert(helper: BaseViewHolder, item: LiveBeanHome) {
        //直播状态  1直播中 0未开始 2往期回顾
        when(item.liveFlag) {
            // Status 1 (live now) is the only case that shows the icon badge.
            1->{
                helper.getView<TextView>(R.id.icon).visibility = View.VISIBLE
                helper.setText(R.id.title,"直播中")
            }
            0->{
                helper.getView<TextView>(R.id.icon).visibility = View.GONE
                // For streams that have not started, the title is the start time followed by 直播,
                // so a teachStartTime of "20:00" gives "20:00 直播".
                helper.setText(R.id.title,"${item.teachStartTime} 直播")
            }
            2->{
                helper.getView<TextView>(R.id.icon).visibility = View.GONE
                helper.setText(R.id.title,"往期精彩")
            }

        }
        // The cover loads for every flag, including values outside 0 to 2 that match no branch and
        // so leave the badge and title as a recycled row last had them.
        MyImageLoader.get().displayImage(context,item.picUrl, helper.getView<ImageView>(R.id.image))
    }
}
