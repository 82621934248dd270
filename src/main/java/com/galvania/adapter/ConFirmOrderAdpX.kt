/*
 * Binds each NewShopCarBean group to one confirm-order row: its title goes into a text view and
 * its items fill the row's MyGridView.
 */
package com.galvania.adapter

import android.widget.ListAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.bean.NewShopCarBean
import com.galvania.utils.MyGridView

class ConFirmOrderAdpX(data: MutableList<NewShopCarBean>) :
    BaseQuickAdapter<NewShopCarBean, BaseViewHolder>(R.layout.item_confirm_order_layout, data) {

    override fun convert(helper: BaseViewHolder, item: NewShopCarBean) {
        helper.setText(R.id.item_confirmorder_name,item.title)

        // A new child adapter is built on every bind, so a recycled row shows only this group's
        // items.
        val adp = ConfirmOrderChildAdp(context,item.items)
        helper.getView<MyGridView>(R.id.item_confirm_order_child).adapter = adp
    }
}
