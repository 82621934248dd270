/*
 * Binds each order row. The order's status and delivery mode choose which action buttons show and
 * what they say, and the click listeners test the same fields again to pick the action. Actions
 * that change an order go to the control callback; payment, pickup code, review, refund and detail
 * screens are started directly from mContext. Cancel, confirm and logistics pass the numeric id as
 * text, while buy-again and delete pass the order number.
 */
package com.galvania.adapter

import android.content.Intent
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.base.BaseQuickAdapter
import com.galvania.base.BaseViewHolder
import com.galvania.bean.OrderBean
import com.galvania.ui.comm.PayListAtyNX
import com.galvania.ui.me.aftersale.ApplyAllRefundActivity
import com.galvania.ui.me.order.ChargeGoodActivity
import com.galvania.ui.me.order.ReceiveCodeActivity
import com.galvania.ui.me.order.WaitReceiveActivityX

/**
 * 订单列表（OrderFragmentX）。删除、再次购买、取消、确认收货和查看物流交给 control(类型, 订单号或订单id)
 * 由页面处理；付款、取货码、评价、售后和订单详情直接打开对应页面。
 */
class OrderAdpX(
    data: List<OrderBean>,
    recyclerView: RecyclerView,
    private val resreshData: () -> Unit,
    private val control: (type: String, id: String) -> Unit
) : BaseQuickAdapter<OrderBean>(R.layout.item_order, data) {

    /**
     * mContext comes from the RecyclerView passed in and is used to start every screen this
     * adapter opens.
     */
    init {
        mContext = recyclerView.context
    }

    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        helper.setText(R.id.order_title, item.storeName)
        //status(0待付款1待发货2已发货3已完成4-6已取消7待评价)
        helper.setVisible(R.id.order_btn_left, item.status == 0 || (item.status == 2 && item.delivermode == 1))
        // The right button shows for unpaid orders (pay), shipped orders (confirm for courier,
        // pickup code otherwise) and orders waiting for review (review).
        helper.setVisible(R.id.order_btn_right, item.status == 0 || item.status == 2 || item.status == 7)
        // Buy-again shows for every status except 0, 1 and 2, such as completed, cancelled or
        // to-review, unless orderType is 4.
        helper.setVisible(R.id.order_buy_again, item.status != 0 && item.status != 1 && item.status != 2 && item.orderType != 4)
        // Delete is hidden only for statuses 1 and 2.
        helper.setVisible(R.id.order_buy_delate, item.status != 2 && item.status != 1)
        // After-sale shows for statuses 1, 2, 3 and 7, so unpaid and cancelled orders never show
        // it.
        helper.setVisible(R.id.after_sale, item.status == 1 || item.status == 2 || item.status == 3 || item.status == 7)
        helper.setText(R.id.order_btn_left, if (item.status == 0) "取消订单" else "查看物流")
        helper.setText(
            R.id.order_btn_right,
            if (item.status == 0) "立即付款"
            else if (item.status == 7) "评价"
            else if (item.delivermode == 1) "确认收货" else "取货码"
        )
        // For example, totalAmount 99.5 with freight 10 gives "总金额：¥99.5  (含邮费：¥10)".
        val spannable = Spannable.Factory.getInstance()
            .newSpannable("总金额：¥${item.totalAmount}  (含邮费：¥${item.freightAmount})")
        // amountEnd is the length of the total part; in the example "总金额：¥99.5" is 9 characters.
        val amountEnd = "总金额：¥${item.totalAmount}".length
        spannable.setSpan(RelativeSizeSpan(1f), 0, amountEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The first amountEnd characters keep full size, and everything from there to the end,
        // including the freight, is drawn at 0.8 size.
        spannable.setSpan(RelativeSizeSpan(.8f), amountEnd, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        helper.getView<TextView>(R.id.order_price).text = spannable
        // For statuses 1 and 2, delivermode 1 gives the courier labels, and any other mode gives
        // 门店自提 for both.
        when (item.status) {
            0 -> helper.setText(R.id.order_state, "待付款")
            1 -> helper.setText(R.id.order_state, if (item.delivermode == 1) "快递未发货" else "门店自提")
            2 -> helper.setText(R.id.order_state, if (item.delivermode == 1) "快递已发货" else "门店自提")
            3 -> helper.setText(R.id.order_state, "已完成")
            4, 5, 6 -> helper.setText(R.id.order_state, "已取消")
            7 -> helper.setText(R.id.order_state, "待评价")
        }

        //商品列表，点击打开订单详情
        val listAdapter = OrderListAdapter(mContext, item.orderProductInfoList, false)
        // A new layout manager and product adapter are set on every bind, so the nested list
        // always shows this order's products.
        helper.getView<RecyclerView>(R.id.order_list).layoutManager = LinearLayoutManager(mContext)
        helper.getView<RecyclerView>(R.id.order_list).adapter = listAdapter
        // A tap on any product opens the detail screen with this order's number, whichever product
        // was tapped.
        listAdapter.setOnRecyclerViewItemClickListener { _, _ ->
            mContext.startActivity(Intent(mContext, WaitReceiveActivityX::class.java).putExtra("orderNum", item.orderNum))
        }

        helper.getView<View>(R.id.order_btn_right).setOnClickListener {
            when {
                // Unpaid orders open payment with orderType 2, the total amount and the order
                // number.
                item.status == 0 -> mContext.startActivity(
                    Intent(mContext, PayListAtyNX::class.java)
                        .putExtra("orderType", 2)
                        .putExtra("money", item.totalAmount)
                        .putExtra("orderNumb", item.orderNum)
                )
                // This check must come before the plain status-2 case; otherwise shipped courier
                // orders would open the pickup-code screen instead of being confirmed.
                item.status == 2 && item.delivermode == 1 -> control("order_confirm", item.id.toString())
                // Any other status that reaches the branch after this one opens the review screen;
                // the button is visible only for 0, 2 and 7, so that status is 7.
                item.status == 2 -> mContext.startActivity(
                    Intent(mContext, ReceiveCodeActivity::class.java).putExtra("orderId", item.id.toString())
                )
                else -> mContext.startActivity(
                    Intent(mContext, ChargeGoodActivity::class.java).putExtra("orderId", item.id.toString())
                )
            }
        }
        // The logistics branch covers every status other than 0, but the button is visible only
        // for shipped courier orders.
        helper.getView<View>(R.id.order_btn_left).setOnClickListener {
            if (item.status == 0) {
                control("order_cancel", item.id.toString())
            } else {
                control("check_logistics", item.id.toString())
            }
        }
        // These two pass orderNum, not the numeric id, to control.
        helper.getView<View>(R.id.order_buy_again).setOnClickListener { control("order_buyagain", item.orderNum) }
        helper.getView<View>(R.id.order_buy_delate).setOnClickListener { control("order_delete", item.orderNum) }
        // After-sale opens the refund screen directly, with the order id as a string.
        helper.getView<View>(R.id.after_sale).setOnClickListener {
            mContext.startActivity(Intent(mContext, ApplyAllRefundActivity::class.java).putExtra("orderId", item.id.toString()))
        }
    }
}
