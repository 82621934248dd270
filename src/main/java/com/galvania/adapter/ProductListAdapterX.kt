/*
 * Binds the same product card as the plain product list adapter, but through a data-binding holder
 * over its own layout, still reaching each view by id. Rows are reused for other products, so
 * every item-dependent view is set for both the on and off case. The price follows bargainFlag,
 * the rating falls back to 100%, and the commission appears only for a non-zero member value.
 * Unlike the plain adapter, the trade-type label's default text is kept on each label view as a
 * tag rather than in an adapter field, so every view carries its own saved copy.
 */
package com.galvania.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvania.R
import com.galvania.databinding.ItemSearchResultsDatabindXLayoutBinding
import com.galvania.model.bean.ProductBean
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader

class ProductListAdapterX(datas: MutableList<ProductBean>) : DataBindingAdapter<ProductBean,ItemSearchResultsDatabindXLayoutBinding>(R.layout.item_search_results_databind_x_layout,datas) {
    override fun convert(helper: BaseDataBindingHolder<ItemSearchResultsDatabindXLayoutBinding>, item: ProductBean) {
        val image = helper.getView<ImageView>(R.id.image)
        MyImageLoader.get().displayImage(context, item.thumbnail, image)//图片
        if (item.aiFlag){
            helper.getView<ImageView>(R.id.ai_tag).visibility=View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.ai_tag).visibility=View.GONE
        }
        val view = helper.getView<TextView>(R.id.money_maker)
        // Assigning flags replaces the whole flag set with exactly strike-through plus anti-alias,
        // so it stays the same however often the row is rebound.
        view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG // 中间显示横线和抗锯齿
        view.text = "￥"+item.marketPrice
        //设置内容
        val activiVisible = item.bargainFlag==1
        // bargainFlag 1 selects bargainPrice and anything else selects skuPrice; the discount tag
        // at the end uses the same test.
        val price = when (activiVisible) {
            true -> {
                item.bargainPrice//折扣
            }
            false -> {
                item.skuPrice//没有折扣
            }
        }
        helper.setText(R.id.good_title, item.name)
            .setText(R.id.good_price, price)
            .setText(R.id.payment_num, item.soldCount.toString() + "人付款")
            .setText(R.id.good_comment, "${if (!TextUtils.isEmpty(item.productGoodRate)) item.productGoodRate?.toDouble()!!.toInt() else 100}%好评")

        //赚为 动态设定
        if (AppLifecycleVariable.member!=0){
            val  item_sale_commission = helper.getView<TextView>(R.id.commission)
            // "0" and "" both count as no commission and hide the view; e.g. "3.5" is shown as
            // 赚￥3.5.
            if (item.communityCommPrice!="0"&&item.communityCommPrice!=""){
                item_sale_commission.visibility=View.VISIBLE
                item_sale_commission.text = "赚￥" + item.communityCommPrice
            }else{
                item_sale_commission.visibility=View.GONE
            }
        }
        //区分市内和跨境
        val selfSup = helper.getView<TextView>(R.id.self_sup)
        // The tag is written only while empty, on the first bind of this view, before the when
        // below can overwrite the text, so it keeps the layout's default label.
        if (selfSup.getTag(R.id.self_sup) == null) selfSup.setTag(R.id.self_sup, selfSup.text)
        // Only 0 and 1 show the label, red and violet respectively. 1 replaces its text; 0 restores the layout text.
        when(item.tradeType){
            0->{
                selfSup.visibility=View.VISIBLE
                selfSup.text=selfSup.getTag(R.id.self_sup) as CharSequence
                selfSup.setBackgroundResource(R.drawable.bg_red_coner_3)
            }
            1->{
                selfSup.visibility=View.VISIBLE
                selfSup.text=context.resources.getString(R.string.international_text)
                selfSup.setBackgroundResource(R.drawable.bg_violet_coner_3)
            }
            else->{
                selfSup.visibility=View.GONE
            }
        }
        //该商品的活动标签
        val sjxBq:TextView= helper.getView(R.id.activi)
        val hdBq:TextView = helper.getView(R.id.activi2) //是否是活动
        //活动
        if (item.activityFlag==1){
            hdBq.visibility=View.VISIBLE
            hdBq.text=item.activityContent
        }else{
            hdBq.visibility=View.GONE
        }
        if (item.bargainFlag==1){//折扣显示
            sjxBq.text="折扣"
            sjxBq.visibility=View.VISIBLE
        }else{
            sjxBq.visibility=View.GONE
        }
    }
}
