/*
 * Fills one product card in the nested grid: price, sales count, good-rate percentage, title, a
 * struck-through market price and a thumbnail of fixed height.
 */
package com.galvania.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProductBean
import com.galvania.tools.Constant
import com.galvania.tools.MyImageLoader

class NewUserEnjoyGoodsChildAdapter(datas: MutableList<ProductBean>) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_new_user_enjoy_goods_child_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        helper.setText(R.id.money, "￥" + item.newPrice)
            .setText(R.id.payment_num, item.soldCount.toString() + "人付款")
            .setText(R.id.favorable, (if (item.productGoodRate.isNullOrEmpty()) 100 else item.productGoodRate!!.toDouble().toInt()).toString() + "%好评")
            .setText(R.id.title, item.name)

        // Every image gets full width and the same height, Constant.height56, whatever the
        // picture's own size.
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            Constant.height56
        )
        val img = helper.getView<ImageView>(R.id.image)
        img.layoutParams = lp
        // Strike-through is added to the existing paint flags, marking marketPrice as the old
        // price.
        val text= helper.getView<TextView>(R.id.money_maker).apply {
            this.text=item.marketPrice
            paint.flags = (paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
        }
        text.paint.flags = (text.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
        text.text=item.marketPrice
        // The thumbnail is loaded into the view after its layout params are set.
        MyImageLoader.get().displayImage(context, item.thumbnail, img)
    }
}
