/*
 * Binds a limited-time bargain card with the product name, bargain price, thumbnail and a
 * struck-through market price, plus a commission line that only members see.
 */
package com.galvania.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.Bargin
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader

class SecondLeveMallLimitRcyAdapter(datas: MutableList<Bargin>)
    : BaseQuickAdapter<Bargin, BaseViewHolder>(R.layout.item_second_leve_mall_limit_layout, datas){

    override fun convert(helper: BaseViewHolder, item: Bargin) {
        helper.setText(R.id.title, item.productName)
            .setText(R.id.car_price,"￥${item.bargainPrice}")
        MyImageLoader.get().displayImage(context, item.thumbnail, helper.getView<ImageView>(R.id.image))
        // A nonzero member value shows the commission label, and a null communityCommPrice falls
        // back to "0", giving "赚￥0".
        if (AppLifecycleVariable.member != 0){
            helper.getView<TextView>(R.id.gain_money).visibility = View.VISIBLE
            helper.setText(R.id.gain_money,"赚￥${item.communityCommPrice ?: "0"}")
        }

        //市场价
        helper.getView<TextView>(R.id.make_price).run {
            text = item.marketPrice
            // Assigning flags replaces any existing paint flags rather than adding to them, so the
            // market price is drawn struck through and anti-aliased.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // This hides the label in the non-member case because a recycled row may still be VISIBLE
        // from an earlier member bind.
        if (AppLifecycleVariable.member == 0) helper.getView<View>(R.id.gain_money).visibility = View.GONE
    }
}
