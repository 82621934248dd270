/*
 * Binds a cart group header: the shop title, plus a group checkbox that mirrors isSelect == 1 and,
 * when clicked, passes its new state to CartAdapter for a whole list.
 */
package com.galvania.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CartParentBean

class CartParenProvider :BaseNodeProvider(){
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.section_header_shopping_cart_x

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as CartParentBean
        helper.setText(R.id.shopName_tv,data.title)
        val adapter1 = getAdapter() as CartAdapter
        val checkBox = helper.getView<CheckBox>(R.id.checkBox)
        checkBox.isChecked=data.isSelect==1
        checkBox.setOnClickListener {
            // The header title picks the list key that is sent back, and any unknown title falls
            // back to the first key. Scope 1 and id 0 are passed where the row provider sends 0
            // and an item id.
            val listKey = when (item.title) {
                "国内仓" -> "chinaList"
                "海外仓" -> "foreignList"
                "无效商品" -> "invalidList"
                else -> "chinaList"
            }
            adapter1.selectChangCartItemCallback(
                1,
                if (checkBox.isChecked) 1 else 0,
                listKey,0
            )
        }
    }
}
