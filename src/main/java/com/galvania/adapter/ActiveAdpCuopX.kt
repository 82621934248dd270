/*
 * Binds each ProductBean into an item_coup_results_x_layout row of a quick adapter, filling text,
 * prices and images from the bean and showing or hiding optional badges from its flags and from
 * AppLifecycleVariable.member. The add-to-cart button does no cart work itself: it passes the
 * product id as a string to the getSku lambda given at construction, so the caller decides what
 * happens. Every optional view gets an explicit visible or gone state on each bind, because
 * recycled rows keep whatever state the previous item left.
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

class ActiveAdpCuopX(data: MutableList<ProductBean>, private val getSku:(String)->Unit) : BaseQuickAdapter<ProductBean, BaseViewHolder>(
    R.layout.item_coup_results_x_layout, data) {

    override fun convert(helper: BaseViewHolder, item: ProductBean) {
        MyImageLoader.get().displayImage(context, item.thumbnail, helper.getView(com.minminaya.R.id.image))
        helper.setText(R.id.tv_item_add_on_item_title, item.name)//商品名称

        //AI智购标签
        helper.getView<ImageView>(R.id.ai_tag).apply {
            if (item.aiFlag) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // A bargainFlag of 1 shows bargainPrice; any other value, including 0, shows skuPrice in
        // the same view.
        if (item.bargainFlag == 1) { //显示议价的价格
            helper.setText(R.id.tv_item_add_on_item_old_price, "¥${item.bargainPrice}")//商品旧价格
        } else {
            helper.setText(R.id.tv_item_add_on_item_old_price, "¥${item.skuPrice}")//商品旧价格
        }
        //市场价
        helper.getView<TextView>(R.id.money_maker).apply {
            text = "￥${item.marketPrice}"
            paint.apply {
                // Assigning flags replaces whatever flags the paint had, leaving only
                // strike-through and anti-aliasing.
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }

        //佣金显示与隐藏
        with(helper.getView<TextView>(R.id.commission)) {
            // Commission shows only for a nonzero member value and a non-empty communityCommPrice;
            // TextUtils.isEmpty treats null as empty as well.
            if (AppLifecycleVariable.member == 0) {
                visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(item.communityCommPrice)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = "赚￥${item.communityCommPrice}"
                }
            }
        }

        // The good rate is parsed as a double and truncated, so "97.6" shows as 97%; an empty rate
        // falls back to a fixed 100%.
        helper.setText(R.id.payment_sum, "${item.soldCount}人付款")//付款
            .setText(R.id.favorable_sum,//好评
                if (TextUtils.isEmpty(item.productGoodRate)) {
                    "100%好评"
                } else {
                    "${item.productGoodRate.toDouble().toInt()}%好评"
                })
        //自营 or 国际
        with(helper.getView<TextView>(R.id.self_sup)) {
            // tradeType 0 and 1 each pick their own label and background; any other value hides
            // the badge.
            when (item.tradeType) {
                0 -> {//自营
                    visibility = View.VISIBLE
                    setText(R.string.tide_text)
                    setBackgroundResource(R.drawable.bg_red_coner_3)
                }
                1 -> {//国际
                    visibility = View.VISIBLE
                    text = this@ActiveAdpCuopX.context.getResources().getString(R.string.international_text)
                    setBackgroundResource(R.drawable.bg_violet_coner_3)
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }

        val activity: TextView = helper.getView(R.id.item_add_on_item_activity)
        val activityg: TextView = helper.getView(R.id.item_add_on_item_activityg)
        // An activityFlag of 1 shows both the activity content and the fixed discount label; any
        // other value hides both.
        if (item.activityFlag == 1) {
            activityg.setVisibility(View.VISIBLE)
            activityg.setText(item.activityContent)
        } else {
            activityg.setVisibility(View.GONE)
        }
        if (item.activityFlag == 1) {
            activity.setText("折扣")
            activity.setVisibility(View.VISIBLE)
        } else {
            activity.setVisibility(View.GONE)
        }
        helper.getView<View>(R.id.iv_item_add_on_item_add_car).setOnClickListener{
            getSku.invoke(item.id.toString())
        }
    }
}
