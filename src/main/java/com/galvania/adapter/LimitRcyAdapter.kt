/*
 * Binds each Bargin to item_limit_layout, showing its product name, its bargain price prefixed
 * with ￥ and its thumbnail. The gain_money commission label is shown only to members, and only
 * when a commission is set.
 */
package com.galvania.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.Bargin
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader

class LimitRcyAdapter(datas: MutableList<Bargin>) : BaseQuickAdapter<Bargin, BaseViewHolder>(R.layout.item_limit_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: Bargin) {
        helper.setText(R.id.title,item.productName)
            .setText(R.id.prod_price,"￥${item.bargainPrice}")

        MyImageLoader.get().displayImage(
            context,
            item.thumbnail,
            helper.getView<ImageView>(R.id.image)
        )

        // A member value of 0 hides the label whatever the commission is.
        if (AppLifecycleVariable.member == 0){
            helper.getView<View>(R.id.gain_money).visibility = View.GONE
        }else{
            // Elvis binds tighter than ==, so a null commission counts as "0". The match is
            // textual: null or "0" hide the label, while "12.5" shows 赚￥12.5.
            if (item.communityCommPrice ?: "0" == "0"){
                helper.getView<View>(R.id.gain_money).visibility = View.GONE
            }else{
                helper.getView<View>(R.id.gain_money).visibility = View.VISIBLE
                helper.setText(R.id.gain_money,"赚￥${item.communityCommPrice ?: "0"}")
            }
        }


    }
}
