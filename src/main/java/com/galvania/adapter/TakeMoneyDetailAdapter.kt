/*
 * Binds each withdrawal record to a list row. The date, the amount with a yuan sign and the
 * remarks are set first. The status value then picks the status badge's text, colour and
 * background, and decides whether the remarks line is shown. Of the three matched statuses, only a
 * failed withdrawal with non-empty remarks keeps the remarks line visible.
 */
package com.galvania.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.TakeMoney

class TakeMoneyDetailAdapter(datas: MutableList<TakeMoney>) :
    BaseQuickAdapter<TakeMoney, BaseViewHolder>(R.layout.item_take_money_detail_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: TakeMoney) {
        // The amount is joined as plain text, so a takeProfit of 12.5 shows as ￥12.5 with no
        // formatting applied here.
        helper.setText(R.id.time, item.createDate).setText(R.id.take_money_num, "￥"+item.takeProfit)
            .setText(R.id.reason_info,item.remarks)

        val statu = helper.getView<TextView>(R.id.take_statu)
        val reason_info = helper.getView<TextView>(R.id.reason_info)
        when (item.status) {
            "审核中" -> {
                statu.text = "审核中……"
                statu.setTextColor(context.resources.getColor(R.color.color_19c9fa))
                statu.setBackgroundResource(R.drawable.bg_19c9fa_corner5)
                reason_info.visibility = View.GONE
            }
            "提现成功" -> {
                statu.text = "提现成功"
                statu.setTextColor(context.resources.getColor(R.color.color_classify_text_secltct))
                statu.setBackgroundResource(R.drawable.bg_f0f0f0_corner10)
                reason_info.visibility = View.GONE
            }
            "提现失败" -> {
                statu.text = "提现失败"
                statu.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                statu.setBackgroundResource(R.drawable.bg_fff0f2_corner5)
                // Remarks appear only when non-empty, so a failure with no reason leaves no blank
                // line under the row.
                if (item.remarks.isNotEmpty()) {
                    reason_info.text = item.remarks
                    reason_info.visibility = View.VISIBLE
                } else {
                    reason_info.visibility = View.GONE
                }
            }
        }
    }
}
