/*
 * Binds one ProductBean per row of a goods list: the image, the AI tag, the struck-through market
 * price, the selling price, the buyer count, the positive rating, the commission for members, a
 * trade-type badge and an activity label. The trade-type badge keeps the layout's original text in
 * a view tag on first bind, so tradeType 0 can restore it.
 */
package com.galvania.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProductBean
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader

class HeartChooseGoodsListAdapter(datas: MutableList<ProductBean>) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_heart_choose_goods_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        val view = helper.getView<ImageView>(R.id.image)
        MyImageLoader.get().displayImage(
            context,
            item.thumbnail,
            view
        )

        val view1_ = helper.getView<ImageView>(R.id.ai_tag)
        if (item.aiFlag){
            view1_.visibility = View.VISIBLE
        }else{
            view1_.visibility = View.GONE
        }

        val view1 = helper.getView<TextView>(R.id.money_maker)
        view1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        view1.text = item.marketPrice

        var soldPrice = item.skuPrice
        if (item.bargainFlag == 1) {
            soldPrice = item.bargainPrice
        }

        helper.setText(R.id.name, item.name)
            .setText(R.id.price, soldPrice)
            .setText(R.id.payment_num,item.soldCount.toString() + "人付款")
            .setText(R.id.good_comment,((if (item.productGoodRate.isEmpty()) 100 else item.productGoodRate.toDouble().toInt()).toString() + "%好评"))

        // The commission view is shown only when member is non-zero, and this method never sets it
        // back to GONE.
        if (AppLifecycleVariable.member != 0){
            val view2 = helper.getView<TextView>(R.id.commission)
            view2.visibility = View.VISIBLE
            view2.text = "赚￥${item.communityCommPrice}"
        }
        val view2 = helper.getView<TextView>(R.id.self_sup)
        // The first bind saves the layout's own text under the R.id.self_sup tag key, so tradeType
        // 0 can restore it after the view has shown the international text.
        if (view2.getTag(R.id.self_sup) == null) view2.setTag(R.id.self_sup, view2.text)

        when(item.tradeType){
            0 ->{
                view2.visibility = View.VISIBLE
                view2.text = view2.getTag(R.id.self_sup) as CharSequence
                view2.setBackgroundResource(R.drawable.bg_red_coner_3)
            }
            1 ->{
                view2.visibility = View.VISIBLE
                view2.text = context.resources.getString(R.string.international_text)
                view2.setBackgroundResource(R.drawable.bg_violet_coner_3)
            }
            else ->{
                view2.visibility = View.GONE
            }
        }

        val textView22 = helper.getView<TextView>(R.id.activi)
        // Shows activityContent when activityFlag is 1, or 折扣 when only bargainFlag is 1, and is
        // hidden when neither flag is 1.
        if (item.activityFlag == 1 || item.bargainFlag == 1){
            textView22.visibility = View.VISIBLE
            if (item.activityFlag == 1) {
                textView22.text = item.activityContent
            } else {
                textView22.text = "折扣"
            }
        }else{
            textView22.visibility = View.GONE
        }
    }
}
