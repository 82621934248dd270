/*
 * Binds each screening option into a grid cell that shows its name. When isClidIsOpen is true the
 * cell gets red text on a red rounded background, and grey otherwise. A click calls
 * setBackClidOpend on the item and then refreshes only that cell, so the colors are drawn again
 * from the item's new state.
 */
package com.galvania.adapter

import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.bean.ScreeningPopuBean

class ZpwScreeningPopuGridAdpX(data: MutableList<ScreeningPopuBean.OptionsBean>) : BaseQuickAdapter<ScreeningPopuBean.OptionsBean, BaseViewHolder>(R.layout.item_screening_child_layout_x, data) {
    override fun convert(helper: BaseViewHolder, item: ScreeningPopuBean.OptionsBean) {
        helper.setText(R.id.item_screening_select, item.name)
        helper.getView<TextView>(R.id.item_screening_select).setTextColor(ContextCompat.getColor(context,if(item.isClidIsOpen) R.color.color_red_e73036 else R.color.color_666666))
        val attr = helper.getView<LinearLayout>(R.id.item_screening_child_linear)
        attr.setBackgroundResource(if(item.isClidIsOpen)R.drawable.bg_hong_corner5 else R.drawable.bg_hui_corner5)
        // The listener is set again on every bind, so it always acts on the item this cell
        // currently holds.
        attr.setOnClickListener {
            item.setBackClidOpend()
            // layoutPosition is read at click time; refreshing that position runs convert again,
            // which redraws the colors from the item.
            notifyItemChanged(helper.layoutPosition)
        }
    }
}
