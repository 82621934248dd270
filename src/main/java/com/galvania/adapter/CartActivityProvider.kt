/*
 * Renders the activity header row of the cart list for CartActivityBean nodes, labelling the
 * activity type and switching between a no-activity view and the activity info. Its more button
 * opens one of two add-on screens, chosen by activity type and given the activity id.
 */
package com.galvania.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CartActivityBean
import com.galvania.ui.shopcar.AddOnItemsAty
import com.galvania.ui.shopcar.CartAddOnItemAty

class CartActivityProvider : BaseNodeProvider() {

    /**
     * Must equal the type that CartAdapter.getItemType returns for CartActivityBean, which is 1.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.section_cart_activity_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast relies on the adapter sending only CartActivityBean nodes to view type 1; any
        // other node would throw here.
        val product = item as CartActivityBean
        // Types 3 and 7 both read 满赠; any unlisted type reads 没有.
        val typeName: String = when (product.activityType) {
            1 -> "满减"
            2 -> "满折"
            3, 7 -> "满赠"
            6 -> "心选"
            else -> "没有"
        }

        helper.setText(R.id.activityName_tv, product.activityName)
            .setText(R.id.activityTypeTV, typeName)
        // An actvId of -100 marks a group with no activity, which shows the no-activity view
        // instead of the info layout.
        if (product.actvId == -100) {
            helper.getView<View>(R.id.item_shop_car_no_activity).visibility = View.VISIBLE
            helper.getView<View>(R.id.activityInfoLayout).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.item_shop_car_no_activity).visibility = View.GONE
            helper.getView<View>(R.id.activityInfoLayout).visibility = View.VISIBLE
        }
        // Type 7 opens CartAddOnItemAty with only activityId; every other type opens AddOnItemsAty
        // with nowTarget, id and type.
        helper.getView<View>(R.id.moreIV).setOnClickListener { v ->
            if(item.activityType == 7){
                v.context.startActivity(
                    Intent(
                        v.context,
                        CartAddOnItemAty::class.java
                    ).putExtra("activityId", product.actvId)
                )

            }else{
                v.context.startActivity(
                    Intent(
                        v.context,
                        AddOnItemsAty::class.java
                    ).putExtra("nowTarget", product.nowTarget).putExtra("id", product.actvId)
                        .putExtra("type", product.activityType)
                )

            }
        }
    }
}
