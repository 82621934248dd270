/*
 * Binds one coupon card in a list of new-user coupons: each NewZone becomes an amount, a
 * minimum-spend line and a scope label. One mStatus flag, fixed at construction, greys out every
 * card of the adapter at once.
 */
package com.galvania.adapter

import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.NewZone

class NewUserEnjoyGitfChildAdapter(
    datas: MutableList<NewZone>,
    private val mStatus: Boolean = false
) :
    BaseQuickAdapter<NewZone, BaseViewHolder>(R.layout.item_new_user_enjoy_gift_child_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: NewZone) {
        lateinit var tag: String
        // couponRange 0, 1 and 3 each pick their own scope label; 2 and any other value fall to
        // the else label.
        when (item.couponRange) {
            0 -> tag = "全部商品可用"
            1 -> tag = "指定品类可用"
            3 -> tag = "指定商品可用"
            else -> tag = "全部商品"
        }
        helper.setText(R.id.money, "￥" + item.couponAmount)
            .setText(R.id.site, "满" + item.targetPrice + "元可用")
            .setText(R.id.site_shop, tag)

        val rlBg = helper.getView<RelativeLayout>(R.id.layout)
        // mStatus swaps both the background image and the amount colour, so all cards of one
        // adapter share the same look.
        if (mStatus){
            rlBg.setBackgroundResource(R.mipmap.icons_new_user_red_packet_n)
            helper.getView<TextView>(R.id.money).setTextColor(context.resources.getColor(R.color.gray))
        }else{
            rlBg.setBackgroundResource(R.mipmap.icons_new_user_red_packet)
            helper.getView<TextView>(R.id.money).setTextColor(context.resources.getColor(R.color.app_main_na_color))
        }
    }
}
