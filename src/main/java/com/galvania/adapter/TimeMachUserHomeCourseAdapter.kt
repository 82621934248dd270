/*
 * Binds a user's course cards: cover image, title, name and teaching time range, plus a sign-up
 * button styled by sign-up status. A signed-up course gets a filled red button. Otherwise the
 * button is white with red text and shows either the free label or the price.
 */
package com.galvania.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.TimeMachCourseItem
import com.galvania.tools.MyImageLoader

class TimeMachUserHomeCourseAdapter(datas: MutableList<TimeMachCourseItem>) : BaseQuickAdapter<TimeMachCourseItem, BaseViewHolder>(R.layout.item_time_mach_user_home_course_layout,datas) {
    override fun convert(helper: BaseViewHolder, item: TimeMachCourseItem) {
        MyImageLoader.get().displayImage(context,item.picUrl,helper.getView(R.id.image))
        helper.setText(R.id.title,item.title)
            .setText(R.id.name,item.name)
            .setText(R.id.live_time,"授课时间：${item.teachStartTime}-${item.teachEndTime}")

        val signUpBtn = helper.getView<TextView>(R.id.sign_up_btn)
        if(item.signUpStatus){
            signUpBtn.text = "已报名"
            signUpBtn.setBackgroundResource(R.drawable.bg_ff3355_corner2)
            signUpBtn.setTextColor(context.resources.getColor(R.color.color_white))
        }else{
            signUpBtn.setBackgroundResource(R.color.color_white)
            signUpBtn.setTextColor(context.resources.getColor(R.color.color_ff3355))
            // Only a price that converts to exactly zero shows the free label. For example, 0
            // shows the free text, while 19.9 shows ￥19.9.
            if(item.price.toFloat() == 0F){
                signUpBtn.text = "免费"
            }else{
                signUpBtn.text = "￥"+item.price
            }
        }

    }

}
