/*
 * Binds one ProfitBean per row: the date, the amount prefixed with ￥, the commission type, and a
 * status label whose colour and background depend on the status text.
 */
package com.galvania.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProfitBean

class EarningsDetailAdapter(datas: MutableList<ProfitBean>) :
    BaseQuickAdapter<ProfitBean, BaseViewHolder>(R.layout.item_earnings_detail_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ProfitBean) {
        helper.setText(R.id.time, item.createDate)
            .setText(R.id.get_price, "￥" + item.commPrice)
            .setText(R.id.source_title, item.commType)

        val view = helper.getView<TextView>(R.id.take_statu)
        view.text = item.status
        // 已结算 gets its own colour and the f0f0f0 background, while 待结算 and 已关闭 share the main
        // colour and the fff0f2 background; any other status keeps the styling the recycled view
        // last had.
        when(item.status){
            "已结算"->{
                view.setTextColor(context.resources.getColor(R.color.color_classify_text_secltct))
                view.setBackgroundResource(R.drawable.bg_f0f0f0_corner10)
            }
            "待结算"->{
                view.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                view.setBackgroundResource(R.drawable.bg_fff0f2_corner5)
            }
            "已关闭"->{
                view.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                view.setBackgroundResource(R.drawable.bg_fff0f2_corner5)
            }
        }
    }
}
