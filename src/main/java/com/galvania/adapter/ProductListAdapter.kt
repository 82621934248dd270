/*
 * Binds one product card per ProductBean into a list row: thumbnail, AI badge, struck-through
 * market price, current price, sales count, rating, member commission, trade-type label and the
 * activity and discount tags. BaseQuickAdapter calls convert for each row it shows, and rows are
 * reused for other products, so each item-dependent view is set for both the on and off case. The
 * one piece of state shared across rows is the cached default text of the trade-type label, taken
 * on the first bind and reused by every later one.
 */
package com.galvania.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProductBean
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader

class ProductListAdapter(datas: MutableList<ProductBean>)  : BaseQuickAdapter<ProductBean,BaseViewHolder>(R.layout.item_search_results_x_layout,datas){

    /**
     * Holds the original self_sup text from the layout, captured before any bind rewrites it, so
     * tradeType 0 can put it back on a reused row that last showed the international text.
     */
    private var domesticText: CharSequence? = null

    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        val image = helper.getView<ImageView>(R.id.image)
        MyImageLoader.get().displayImage(context, item.thumbnail, image)//图片
        if (item.aiFlag){
            helper.getView<ImageView>(R.id.ai_tag).visibility=View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.ai_tag).visibility=View.GONE
        }
        val view = helper.getView<TextView>(R.id.money_maker)
        // Assigning flags replaces the paint's whole flag set with exactly strike-through plus
        // anti-alias, so the line does not stack on repeated binds.
        view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG // 中间显示横线和抗锯齿
        view.text = "￥"+item.marketPrice
        //设置内容
        val activiVisible = item.bargainFlag==1
        // bargainFlag 1 picks bargainPrice and any other value picks skuPrice; the same flag
        // drives the 折扣 tag at the end of convert.
        val price = when (activiVisible) {
            true -> {
                item.bargainPrice//折扣
            }
            false -> {
                item.skuPrice//没有折扣
            }
        }
        // TextUtils.isEmpty is also true for null, so a null or empty productGoodRate shows 100%;
        // otherwise the rate is parsed as a double and truncated, e.g. "98.6" shows 98%.
        helper.setText(R.id.good_title, item.name)
                .setText(R.id.good_price, price)
                .setText(R.id.payment_num, item.soldCount.toString() + "人付款")
                .setText(R.id.good_comment, "${if (!TextUtils.isEmpty(item.productGoodRate)) item.productGoodRate?.toDouble()!!.toInt() else 100}%好评")

        //赚为 动态设定
        if (AppLifecycleVariable.member!=0){
            val  item_sale_commission = helper.getView<TextView>(R.id.commission)
            if (item.communityCommPrice!="0"&&item.communityCommPrice!=""){
                // A communityCommPrice of "0" or "" hides the view; anything else shows it, e.g.
                // "3.5" gives 赚￥3.5.
                item_sale_commission.visibility=View.VISIBLE
                item_sale_commission.text = "赚￥" + item.communityCommPrice
            }else{
                item_sale_commission.visibility=View.GONE
            }
        }
        //区分市内和跨境
        val selfSup = helper.getView<TextView>(R.id.self_sup)
        // Only the first call captures the text, and that call happens before any branch below has
        // changed the label, so the cached value is the layout's own text.
        if (domesticText == null) domesticText = selfSup.text
        // 0 shows the cached text on red, 1 shows the international string on violet, and any
        // other value hides the label.
        when(item.tradeType){
            0->{
                selfSup.visibility=View.VISIBLE
                selfSup.text=domesticText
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
        val sjxBq:TextView=helper.getView(R.id.activi)
        val hdBq:TextView =helper.getView(R.id.activi2)//是否是活动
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
