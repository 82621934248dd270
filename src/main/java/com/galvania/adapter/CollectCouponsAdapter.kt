/*
 * Shows coupons with name, amount, spend threshold and validity text, plus one action button whose
 * look and click both depend on receiveStatus. Claiming does not happen here. The receiveCoupon
 * lambda given to the constructor receives the coupon id as a string and a list position.
 */
package com.galvania.adapter

import android.content.Intent
import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CollectcouponBean
import com.galvania.ui.home.CouponsShopAty

class CollectCouponsAdapter(datas: MutableList<CollectcouponBean>,private val receiveCoupon: ((String, Int) -> Unit)) :
    BaseQuickAdapter<CollectcouponBean, BaseViewHolder>(R.layout.item_collect_copons_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: CollectcouponBean) {
        helper.setText(R.id.ticket_name,item.name)
            .setText(R.id.ticket_price,item.couponAmount)
            .setText(R.id.ticket_limit,"满"+item.targetPrice+"可用")
            .setText(R.id.ticket_time,item.effectiveDate)
        // Both branches set text, background and colour, so a reused holder never keeps the other
        // state's look.
        val ticket_use_now = helper.getView<TextView>(R.id.ticket_use_now)
        // receiveStatus 1 shows the use state and opens the coupon's shop. Any other value shows
        // the claim state and calls receiveCoupon.
        if (item.receiveStatus==1) {
            //去使用
            ticket_use_now.text="去使用"
            ticket_use_now.setBackgroundResource(R.drawable.bg_red_coner_coup_15_red)
            ticket_use_now.setTextColor(context.resources.getColor(R.color.color_white))
        }else{
            //立即领取
            ticket_use_now.text="立即领取"
            ticket_use_now.setBackgroundResource(R.drawable.border_bg_red_raduio_20_pading8)
            ticket_use_now.setTextColor(context.resources.getColor(R.color.app_main_na_color))
        }
        // The status is read from the item when clicked, not when bound. For a claim, the position
        // passed is the holder's absolute adapter position minus one, e.g. adapter position 1
        // reports 0.
        ticket_use_now.setOnClickListener {
            if (item.receiveStatus==1) {
                //去使用
                context.startActivity(Intent(context,CouponsShopAty::class.java).apply {
                    putExtra("couponId",item.couponId)
                    // Every ".00" is removed from amount and threshold for display, e.g. "50.00"
                    // becomes "50". If this throws, the untrimmed strings are sent instead.
                    try {
                        putExtra("name",item.couponAmount.replace(".00",""))
                        putExtra("condition","满"+item.targetPrice.replace(".00","")+"元可用")
                    }catch (e:Exception){
                        putExtra("name",item.couponAmount)
                        putExtra("condition","满"+item.targetPrice+"元可用")
                    }
                    putExtra("time",item.effectiveDate)
                })
            }else{
                //立即领取
                receiveCoupon.invoke(item.couponId.toString(), helper.absoluteAdapterPosition-1)
                Log.i("xiao","这里没有调用？"+helper.layoutPosition)
            }
        }
    }

}
