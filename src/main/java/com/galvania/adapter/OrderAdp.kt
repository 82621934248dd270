/*
 * Binds one order card: store name, status label, which action buttons show and what they say, a
 * two-size total line and a nested list of the order's products. Each button forwards its tap to
 * the single OnClickListener given through setOnClickListener, passing either the row's layout
 * position or the order number. That listener must be set before any tap, since every handler
 * calls it through !!.
 */
package com.galvania.adapter

import android.content.Context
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

class OrderAdp(context: Context, data: List<OrderBean>) :
    BaseQuickAdapter<OrderBean>(R.layout.item_order, data) {

    private var onClickListener: OnClickListener? = null

    init {
        // mContext, held by the base adapter, is what convert later uses to build the nested
        // OrderListAdapter and its layout manager.
        mContext = context
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        helper.setText(R.id.order_title, item.storeName)
        //status(0待付款1待发货2已发货3已完成7待评价)
        helper.setVisible(
            R.id.order_btn_left, item.status == 0 || ((item.status == 7 ||
                    item.status == 2) && item.delivermode == 1)
        )
        // The left button shows for status 0, or for 2 and 7 only with delivermode 1; the right
        // button shows for 0, 2 and 7.
        helper.setVisible(
            R.id.order_btn_right, item.status == 0 || item.status == 2 || item.status == 7
        )
        // Buy again hides for statuses 0, 1 and 2 and for orderType 4; delete hides only for 1 and
        // 2, so status 0 shows delete beside cancel.
        helper.setVisible(R.id.order_buy_again, item.status!=0&&item.status!=1&&item.status!=2&&item.orderType!=4)
        helper.setVisible(R.id.order_delate, item.status != 2&&item.status != 1)
        helper.setText(
            R.id.order_btn_left,
            if (item.status == 0) "取消订单" else "查看物流"
        )
        // The right label is picked in order: status 0 pays, 7 reviews, then delivermode 1
        // confirms receipt and any other mode shows the pickup code; taps on all of these go to
        // payListener, which must branch on the order itself.
        helper.setText(
            R.id.order_btn_right,
            if (item.status == 0) "立即付款"
            else if (item.status == 7) "评价"
            else if (item.delivermode == 1) "确认收货" else "取货码"
        )
        //金额
        val spannable = Spannable.Factory.getInstance()
            .newSpannable("总金额：¥${item.totalAmount}  (含邮费：¥${item.freightAmount})")
        val sizeSpan = RelativeSizeSpan(1f) //字号大小
        val sizeSpan1 = RelativeSizeSpan(.8f) //字号大小
        // The label 总金额：¥ is five characters, so 0 to length+5 covers the label and totalAmount at
        // full size; from length+6, past one space, the rest is 0.8 size. With totalAmount "12.50"
        // the spans are 0..10 and 11..end.
        spannable.setSpan(sizeSpan, 0, item.totalAmount.length + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(
            sizeSpan1,
            item.totalAmount.length + 6,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        helper.getView<TextView>(R.id.order_price).text = spannable
        // Status values with no branch set nothing, so a recycled row keeps its previous label.
        when (item.status) {
            //待付款
            0 -> helper.setText(R.id.order_state, "待付款")
            //待发货
            1 -> helper.setText(
                R.id.order_state, if (item.delivermode == 1) "快递未发货"
                else "门店自提"
            )
            //待收货
            2 -> helper.setText(
                R.id.order_state, if (item.delivermode == 1) "快递已发货"
                else "门店自提"
            )
            //已完成
            3 -> helper.setText(R.id.order_state, "已完成")
            //已取消
            4, 5, 6 -> helper.setText(R.id.order_state, "已取消")
            //待评价
            7 -> helper.setText(R.id.order_state, "待评价")
        }
        //商品列表
        val orderListAdapter = OrderListAdapter(mContext, item.orderProductInfoList, false)
        helper.getView<RecyclerView>(R.id.order_list).layoutManager =
            LinearLayoutManager(mContext)
        helper.getView<RecyclerView>(R.id.order_list).adapter = orderListAdapter
        //商品列表点击
        orderListAdapter.setOnRecyclerViewItemClickListener(
            object : BaseQuickAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    // Tapping any product in the nested list reports the whole order number, not
                    // the product.
                    onClickListener!!.rvListener(item.orderNum)
                }
            })
        //付款
        helper.getView<View>(R.id.order_btn_right).setOnClickListener {
            onClickListener!!.payListener(helper.layoutPosition)
        }
        //取消订单
        helper.getView<View>(R.id.order_btn_left).setOnClickListener {
            onClickListener!!.cancleListener(helper.layoutPosition)
        }
        //再次购买
        helper.getView<View>(R.id.order_buy_again).setOnClickListener {
            onClickListener!!.buyAgainListener(item.orderNum)
        }
        //删除订单
        helper.getView<View>(R.id.order_delate).setOnClickListener {
            onClickListener!!.delateOrderListener(item.orderNum)
        }
    }


    interface OnClickListener {
        fun rvListener(id: String)
        fun payListener(position: Int)
        fun cancleListener(position: Int)
        fun buyAgainListener(id: String)
        fun delateOrderListener(id: String)
    }
}
