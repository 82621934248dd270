/*
 * Binds a shop-opening gift package card with its market and sku prices, sales count and a buy
 * button whose label and callback text follow bugFlag. A tag derived from the price names the
 * package tier and is shown only when communityRoleId is 2.
 */
package com.galvania.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CommuniGoodsBean
import com.galvania.tools.MyImageLoader

class SetUpShopCommunityAdapter(var communityRoleId: Int, data: MutableList<CommuniGoodsBean>, buyCallback: (String,String,String)->Unit)
    : BaseQuickAdapter<CommuniGoodsBean, BaseViewHolder>(R.layout.item_setup_shop_community_x_layout, data) {
    private val mBuyCallback = buyCallback
    /**
     * When false, the button reads 查看礼包 and the callback gets 查看礼包. When true, the button reads
     * 购买开店 but the callback gets 精选礼包. The click handler reads the flag at click time, while the
     * label changes only on the next bind.
     */
    var bugFlag = true
    override fun convert(helper: BaseViewHolder, item: CommuniGoodsBean) {
        helper.getView<TextView>(R.id.tv_item_marker_price).text = "￥${item.marketPrice}"

        MyImageLoader.get().displayImage(context, item.thumbnail,helper.getView<ImageView>(R.id.image))
        helper.setText(R.id.tv_item_add_on_item_title, item.name)
        helper.setText(R.id.tv_item_add_on_item_old_price, "¥ ${item.skuPrice}")
        helper.setText(R.id.payment_sum, "${item.soldCount}人付款")
        // The callback receives the id as a string, the product name and the action text.
        helper.getView<View>(R.id.btn_buy).setOnClickListener { if (!bugFlag) mBuyCallback(item.id.toString(), item.name, "查看礼包") else mBuyCallback(item.id.toString(), item.name, "精选礼包")}
        if (!bugFlag){
            helper.getView<TextView>(R.id.btn_buy).text = "查看礼包"
        }else{
            helper.getView<TextView>(R.id.btn_buy).text = "购买开店"
        }

        //礼包标签，按价格区分
        helper.getView<TextView>(R.id.type_tag).run {
            // Tiers by skuPrice: 150 gives 超值, 250 gives 豪华, and 100 or less gives 限时. The
            // boundary of exactly 200 still counts as 超值.
            text = if (item.skuPrice.toDouble() > 100 && item.skuPrice.toDouble() <= 200){
                "超值\n礼包"
            }else if (item.skuPrice.toDouble() > 200) {
                "豪华\n礼包"
            }else{
                "限时\n礼包"
            }
            // Product id 1244 overrides whatever tier the price chose with 尊享.
            if (item.id == 1244){
                text = "尊享\n礼包"
            }
            // The tag is hidden for every role except 2.
            if (communityRoleId != 2){
                visibility = View.GONE
            }
        }
    }
}
