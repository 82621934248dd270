/*
 * Lists coupons in a popup, and each click leaves at most one coupon selected. A click clears
 * every flag, then toggles the clicked coupon and posts a SelectOnItemEven on LiveEventBus with
 * the new state and its position, or -1 when nothing is selected. The whole list is then redrawn
 * so each row's selected look matches the flags.
 */
package com.galvania.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.R
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.model.eventbean.SelectOnItemEven
import com.galvania.tools.clickDelay

class ConfirmOrderPopuAdpX(data: MutableList<ConfirmOrderCouponsPopuBean>) :
    BaseQuickAdapter<ConfirmOrderCouponsPopuBean, BaseViewHolder>(R.layout.item_confirm_order_coupons_layout, data) {

    /**
     * Holds the layout position of the last clicked row; it is read only right after being set in
     * the click handler.
     */
    private var layoutPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: ConfirmOrderCouponsPopuBean) {
        holder.apply {
            getView<View>(R.id.item_confirm_order_coupons_to_receive).isSelected =
                item.isSelectCoupon
            setText(
                R.id.item_confirm_order_coupons_price,
                item.couponAmount.toString()
            )
            setText(R.id.item_confirm_order_coupon_limit, "满${item.couponTarget}元可用")
            setText(R.id.item_confirm_order_coupons_shop_name, item.name)
            setText(R.id.item_confirm_order_coupons_time, item.validDate)

            getView<View>(R.id.layout_coupon).clickDelay {
                //这里的positon就是索引值
                this@ConfirmOrderPopuAdpX.layoutPosition = holder.layoutPosition
                // Read before the loop because the loop also clears this item's flag. For example,
                // a selected coupon posts (false, -1), and an unselected coupon at position 2
                // posts (true, 2).
                val selectCoupon = item.isSelectCoupon
                for (bean in data) {
                    bean.isSelectCoupon = false
                }
                if (selectCoupon) {
                    item.isSelectCoupon = false
                    LiveEventBus.get(SelectOnItemEven::class.java).post(
                        SelectOnItemEven(false, -1)
                    )
                } else {
                    item.isSelectCoupon = true
                    LiveEventBus.get(SelectOnItemEven::class.java).post(
                        SelectOnItemEven(true, this@ConfirmOrderPopuAdpX.layoutPosition)
                    )
                }
                notifyDataSetChanged() //刷新数据
            }
        }
    }
}
