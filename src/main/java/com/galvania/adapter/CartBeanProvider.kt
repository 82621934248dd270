/*
 * Binds one cart row in the node-based cart list and draws either a goods entry or a gift entry,
 * depending on the item's type string. User actions go back to the owning CartAdapter through its
 * callbacks for operate, select, count change and spec change, so the cart itself is not edited
 * here. The only state changed locally is each row's isOpenoperate flag, which is shared by all
 * third-level nodes. A long click clears that flag everywhere, refreshes the list and opens this
 * row's operate panel. A plain click clears it the same way before opening goods detail.
 */
package com.galvania.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.mv.CartGoodsXM
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.shopcar.SelectGiftAty
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.ToastUtil

/**
 * cartItem
 * giveProduct
 */
class CartBeanProvider : BaseNodeProvider() {

    /**
     * Type 2 is how the node adapter routes rows to this provider, so it must differ from the
     * types of the other providers on the same adapter, such as 0 for group headers.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.section_cart_item_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node of another class is given type 2, so only CartGoodsXM should
        // reach this provider.
        val data = item as CartGoodsXM
        val adapter1 = getAdapter() as CartAdapter
        val goodsInfoRL = helper.getView<View>(R.id.info_layout)
        // The last row of a group gets the rounded-bottom background so the group's card closes.
        // Other rows are reset to plain white because the holder is reused.
        if (data.isEndItem) {
            goodsInfoRL.setBackgroundResource(R.drawable.bg_white_buttom_corner_8)
        } else {
            goodsInfoRL.setBackgroundResource(R.color.color_white)
        }
        // A type that matches neither string leaves both layouts' visibility as the recycled
        // holder had it.
        if (data.type == "cartItem") {
            helper.getView<View>(R.id.cartitem_layout).visibility = View.VISIBLE
            helper.getView<View>(R.id.goodsInfoRL2).visibility = View.GONE
            val operate_layout = helper.getView<View>(R.id.operate_layout)
            // Visibility follows the flag on every bind, so a reused holder does not keep another
            // row's open panel.
            if (data.isOpenoperate) {
                operate_layout.visibility = View.VISIBLE
            } else {
                operate_layout.visibility = View.GONE
            }
            // Tapping the panel itself dismisses it for this row only.
            operate_layout.setOnClickListener {
                data.isOpenoperate = false
                operate_layout.visibility = View.GONE
            }
            // Walks groups, then their children, then those children's children, clearing the flag
            // on every node at that third level. The cast assumes every node there is a
            // CartGoodsXM. After the refresh, the flag is set on this item and the panel is shown
            // directly, so the rebind also reads it as open.
            goodsInfoRL.setOnLongClickListener {
                //自动关闭其它的
                getAdapter()?.data?.let {
                    Log.i("xiao", "总共几组数据" + it.size)
                    it.forEach {
                        val groupChildren = it?.childNode ?: ArrayList()
                        groupChildren.forEach { childNode ->
                            val grandChildren = childNode?.childNode ?: ArrayList()
                            grandChildren.forEach {
                                (it as CartGoodsXM).isOpenoperate = false
                            }
                        }
                    }

                }
                getAdapter()?.notifyDataSetChanged()
                item.isOpenoperate = true
                operate_layout.visibility = View.VISIBLE
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire.
                return@setOnLongClickListener true
            }
            helper.getView<View>(R.id.collect_bt).clickDelay {
                // Codes 1 and 2 pick which operate action the adapter callback runs. The panel
                // closes at once, without waiting for any result.
                adapter1.operateCartItemCallback(item, 1)
                data.isOpenoperate = false
                operate_layout.visibility = View.GONE
            }
            helper.getView<View>(R.id.detele_bt).clickDelay {
                adapter1.operateCartItemCallback(item, 2)
                data.isOpenoperate = false
                operate_layout.visibility = View.GONE
            }
            // Does the same reset as the long click, so any open panel closes before the detail
            // screen starts. productId is sent as a string extra.
            goodsInfoRL.setOnClickListener {
                //关闭长按状态，所有数据为false
                getAdapter()?.data?.let {
                    Log.i("xiao", "总共几组数据" + it.size)
                    it.forEach {
                        val groupChildren = it?.childNode ?: ArrayList()
                        groupChildren.forEach { childNode ->
                            val grandChildren = childNode?.childNode ?: ArrayList()
                            grandChildren.forEach {
                                (it as CartGoodsXM).isOpenoperate = false
                            }
                        }
                    }

                }
                getAdapter()?.notifyDataSetChanged()
                context.startActivity(Intent(it.context, GoodsDetailMallActivity::class.java).apply {
                    putExtra("productId", data.productId.toString())
                })
            }
            //商品图片
            MyImageLoader.get().displayImage(context, data.thumbnail, helper.getView<ImageView>(R.id.goodsIV))
            //商品价格
            val buyPriceTV = helper.getView<TextView>(R.id.buyPriceTV)
            val buyPriceTV_tag = helper.getView<TextView>(R.id.buyPriceTV_tag)
            if (!TextUtils.isEmpty(data.miniLivePrice) && (data.miniLivePrice ?: "0").toDouble() > 0) {
                buyPriceTV.text = "￥" + data.miniLivePrice
                buyPriceTV_tag.visibility = View.VISIBLE
                buyPriceTV_tag.text = "直播价"
            } else if (data.isBargainProduct == 0) {
                buyPriceTV_tag.visibility = View.GONE
                buyPriceTV.text = "￥" + data.skuPrice
            } else if (data.isBargainProduct == 1) {
                buyPriceTV_tag.visibility = View.VISIBLE
                buyPriceTV_tag.text = "折扣"
                buyPriceTV.text = "￥" + data.bargainPrice
            }

            helper.setText(R.id.goodsNameTV, data.name)
                    .setText(R.id.specificationTV, data.desc)
                    .setText(R.id.goodsNumTV, data.count.toString())
            helper.getView<View>(R.id.specificationTV).clickDelay {
                adapter1.changPopInfoCartItemCallback(data.productId, data.id)
            }
            helper.getView<View>(R.id.reduceCountIV).clickDelay {
                // The lower limit is read from the displayed count text, not from data.count. At 1
                // a toast is shown and no update is sent, so this button never requests a count
                // below 1.
                if (helper.getView<TextView>(R.id.goodsNumTV).text.toString().toInt() == 1) {
                    ToastUtil.showShort(context, "亲,已减少到极限~")
                    return@clickDelay
                }
                adapter1.updateCartItemCallback(data.id.toString(), -1)
            }
            // Only a stock of zero or less blocks the increase. Otherwise a +1 change is sent with
            // the item id as a string.
            helper.getView<View>(R.id.increaseCountIV).clickDelay {
                //点击增加购物车
                if (data.stock <= 0) {
                    //具体库存超过了
                    ToastUtil.showShort("库存不足~")
                } else {
                    adapter1.updateCartItemCallback(data.id.toString(), 1)
                }
            }
            val checkBox = helper.getView<CheckBox>(R.id.checkBox)
            // Sold-out or invalid rows are forced unchecked and disabled whatever isSelected says.
            // Otherwise the box mirrors isSelected == 1.
            if (data.soldOut || !data.valid) {
                //不可选
                checkBox.isEnabled = false
                checkBox.isChecked = false
            } else {
                checkBox.isEnabled = true
                checkBox.isChecked = data.isSelected == 1
            }
            checkBox.setOnClickListener {
                // The box has already toggled when its click listener runs, so isChecked is the
                // new state. This call site passes 0, an empty key and the item id, while the
                // group header passes 1, a list key and 0.
                adapter1.selectChangCartItemCallback(0, if (checkBox.isChecked) 1 else 0, "", item.id)
            }
            if (data.soldOut) {
                helper.getView<View>(R.id.soldOutTV).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.soldOutTV).visibility = View.GONE
            }
        } else if (data.type == "giveProduct") {
            helper.getView<View>(R.id.cartitem_layout).visibility = View.GONE
            helper.getView<View>(R.id.goodsInfoRL2).visibility = View.VISIBLE
            helper.setText(R.id.desc_text, data.name)
                .setText(R.id.tv_count, "x"+data.count)
            //活动id
            helper.getView<View>(R.id.goodsInfoRL2).clickDelay {
                // A gift row opens the gift chooser, keyed by the item's activityId.
                context.startActivity(Intent(context, SelectGiftAty::class.java).apply {
                    putExtra("activityId", item.activityId)
                })
            }
            // Only the last gift row shows the git_go view.
            if (data.isEndItem) {
                helper.getView<View>(R.id.git_go).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.git_go).visibility = View.GONE
            }
        }
    }

}
