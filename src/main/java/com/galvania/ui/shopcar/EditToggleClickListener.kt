/*
 * Switches the cart screen between normal mode and edit mode each time the edit button is clicked,
 * writing labels, colours and visibility straight into views held by the ShopCartFragmentXAty
 * passed in. The branch follows the fragment's current isEditing value and the flag is flipped
 * only at the end, so each branch lays out the mode being entered.
 */
package com.galvania.ui.shopcar

import android.view.View
import android.widget.TextView
import com.galvania.R

class EditToggleClickListener(
    private val editButton: TextView,
    private val totalLayout: View,
    private val aty: ShopCartFragmentXAty
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // True here means edit mode is being left, so the totals come back and the settle button
        // is rebuilt from totalGoodsCount.
        if (aty.isEditing) {
            totalLayout.visibility = View.VISIBLE
            editButton.text = "编辑"
            aty.cartTotalAmountText.visibility = View.VISIBLE
            aty.join_collect.visibility = View.GONE
            // A count of 3 gives the enabled label 结算(3) on the red background; a count of 0 gives
            // a disabled 结算 on grey.
            if (aty.totalGoodsCount > 0) {
                aty.settlementText.text = "结算(${aty.totalGoodsCount})"
                // 设置背景
                aty.settlementText.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                aty.settlementText.setTextColor(editButton.resources.getColor(R.color.color_white))
                aty.settlementText.isEnabled = true
            } else {
                aty.settlementText.text = "结算"
                aty.settlementText.isEnabled = false
                aty.settlementText.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
                aty.settlementText.setTextColor(editButton.resources.getColor(R.color.color_white))
            }
        } else {
            // INVISIBLE keeps the space of the total layout in the row, unlike GONE.
            totalLayout.visibility = View.INVISIBLE
            aty.cartTotalAmountText.visibility = View.GONE
            aty.join_collect.visibility = View.VISIBLE
            aty.settlementText.text = "删除"
            aty.settlementText.setTextColor(aty.settlementText.resources.getColor(R.color.color_020202))
            aty.settlementText.setBackgroundResource(R.drawable.bg_ffcc33_corner20)
            aty.settlementText.isEnabled = true
            editButton.text = "完成"
        }
        aty.isEditing = !aty.isEditing
    }

}
