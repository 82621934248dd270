/*
 * Binds each order to an order card row, choosing the state label, which action buttons show,
 * their labels and the nested product list from the order's status code and delivermode. Button
 * clicks either open another screen, passing the order's id or number as an extra, or show a
 * confirm popup and then send a network request. After a successful confirm-receipt, cancel or
 * delete, the adapter calls the resreshData callback so its owner can reload the list. Every popup
 * is kept in the shared dialogPop field and shown centred over mView.
 */
package com.galvania.adapter

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvania.R
import com.galvania.base.BaseQuickAdapter
import com.galvania.base.BaseViewHolder
import com.galvania.bean.OrderBean
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.ui.comm.PayListAtyX
import com.galvania.ui.me.aftersale.ApplyAllRefundActivity
import com.galvania.ui.me.order.ChargeGoodActivity
import com.galvania.ui.me.order.LogisticsInfoActivity
import com.galvania.ui.me.order.ReceiveCodeActivity
import com.galvania.ui.me.order.WaitReceiveActivity
import com.galvania.ui.shopcar.ShopCarActivity
import com.galvania.utils.UIHelper
import com.galvania.widget.NotifyDialogPop

/**
 * mView is only used as the anchor view for the confirm popups, and resreshData is the owner's
 * reload hook, called only from successful request callbacks.
 */
class NewOrderAdp(context: Context, data: List<OrderBean>, var mView: View, val resreshData:()->Unit) :
    BaseQuickAdapter<OrderBean>(R.layout.item_order, data) {
    init {
        // convert, the nested adapter, every Intent and every NetService call read mContext, so it
        // must be set here before any row is bound.
        mContext = context
    }

    /**
     * Holds the popup opened most recently by any row. Each confirm callback dismisses it through
     * this field after deciding whether to start a request.
     */
    var dialogPop: NotifyDialogPop? = null

    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        helper.setText(R.id.time, "2020-8-12")
        helper.setText(R.id.order_title, item.storeName)
        // The left button shows for unpaid orders (status 0), or shipped orders (status 2) with
        // delivermode 1; for example, status 2 with any other delivermode hides it.
        helper.setVisible(R.id.order_btn_left, item.status == 0 || (item.status == 2 && item.delivermode == 1))
        // The right button shows only for status 0, 2 and 7, so its click handler's final else
        // branch can only be reached with status 7.
        helper.setVisible(R.id.order_btn_right, item.status == 0 || item.status == 2 || item.status == 7)
        // Buy-again is hidden for status 0, 1 and 2 and for orderType 4; for example, status 3
        // with orderType 1 shows it.
        helper.setVisible(
            R.id.order_buy_again,
            item.status != 0 && item.status != 1 && item.status != 2 && item.orderType != 4
        )
        // Delete is offered for every status except 1 and 2.
        helper.setVisible(R.id.order_buy_delate, item.status != 2 && item.status != 1)
        // The left label is the cancel text for status 0 and the logistics text otherwise,
        // matching the left click handler's two branches.
        helper.setText(R.id.order_btn_left, if (item.status == 0) "取消订单" else "查看物流")
        // The right label is pay for 0 and review for 7. Any other status falls through to
        // delivermode, so status 2 reads confirm-receipt when delivermode is 1 and pickup-code
        // otherwise.
        helper.setText(
            R.id.order_btn_right,
            if (item.status == 0) "立即付款"
            else if (item.status == 7) "评价"
            else if (item.delivermode == 1) "确认收货" else "取货码"
        )
        // totalAmount is a String here; its length drives the span offsets below.
        val spannable = Spannable.Factory.getInstance()
            .newSpannable("总金额：¥${item.totalAmount}  (含邮费：¥${item.freightAmount})")
        val span = RelativeSizeSpan(1f)
        val span1 = RelativeSizeSpan(.8f)
        // The prefix before the amount is 5 characters, so the first span covers the prefix plus
        // the amount. For example, with "12.50" it covers 0 to 10 at normal size.
        spannable.setSpan(span, 0, item.totalAmount.length + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The second span starts at amount length plus 6, after the first of the two spaces. For
        // "12.50" it runs from 11 to the end, shrinking the freight part to 0.8 size.
        spannable.setSpan(span1, item.totalAmount.length + 6, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        (helper.getView<View>(R.id.order_price) as TextView).text = spannable

        // The after-sale button is shown with its label for statuses 1, 2, 3 and 7 and hidden for
        // 0, 4 to 6 and any unknown code. For 1 and 2 the state text depends on delivermode 1
        // (express) versus store pickup.
        when (item.status) {
            0 -> {
                helper.setText(R.id.order_state, "待付款")
                helper.setText(R.id.order_btn_left, "取消订单")
                helper.getView<View>(R.id.after_sale).visibility = View.GONE
            }
            1 -> {
                helper.setText(
                    R.id.order_state,
                    if (item.delivermode == 1) {
                        "快递未发货"
                    } else {
                        "门店自提"
                    }
                )
                helper.setText(R.id.after_sale, "售后服务")
                helper.getView<View>(R.id.after_sale).visibility = View.VISIBLE
            }
            2 -> {
                helper.setText(
                    R.id.order_state,
                    if (item.delivermode == 1) {
                        "快递已发货"
                    } else {
                        "门店自提"
                    }
                )
                helper.setText(R.id.after_sale, "售后服务")
                helper.getView<View>(R.id.after_sale).visibility = View.VISIBLE
            }
            3 -> {
                helper.setText(R.id.order_state, "已完成")
                helper.setText(R.id.after_sale, "售后服务")
                helper.getView<View>(R.id.after_sale).visibility = View.VISIBLE
            }
            // Status codes 4, 5 and 6 all display the same cancelled state.
            4, 5, 6 -> {
                helper.setText(R.id.order_state, "已取消")
                helper.getView<View>(R.id.after_sale).visibility = View.GONE
            }
            7 -> {
                helper.setText(R.id.order_state, "待评价")
                helper.setText(R.id.after_sale, "售后服务")
                helper.getView<View>(R.id.after_sale).visibility = View.VISIBLE
            }
            else -> helper.getView<View>(R.id.after_sale).visibility = View.GONE
        }

        // A fresh product adapter and layout manager are attached to the nested RecyclerView on
        // every bind, so a recycled row never shows another order's products.
        val adapter = OrderListAdapter(mContext, item.orderProductInfoList, false)
        (helper.getView<View>(R.id.order_list) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        (helper.getView<View>(R.id.order_list) as RecyclerView).adapter = adapter
        // Any product row click opens the order detail using the captured item's orderNum,
        // whichever product was tapped.
        adapter.setOnRecyclerViewItemClickListener(object : BaseQuickAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                mContext.startActivity(
                    Intent(mContext, WaitReceiveActivity::class.java)
                        .putExtra("orderNum", item.orderNum)
                )
            }

        })
        helper.getView<View>(R.id.order_btn_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The row reads its current layout position at click time and looks the order up
                // in mData, rather than using the item captured when the row was bound.
                val position = helper.layoutPosition
                if (mData[position].status == 0) {
                    mContext.startActivity(
                        Intent(mContext, PayListAtyX::class.java)
                            .putExtra("orderType", 2)
                            .putExtra("money", mData[position].totalAmount)
                            .putExtra("orderNumb", mData[position].orderNum)
                    )
                } else if(mData[position].status == 2){
                    // Only express orders (delivermode 1) go through the confirm popup. Other
                    // shipped orders open the pickup-code screen with the id as a string.
                    if (mData[position].delivermode == 1) {
                        dialogPop = NotifyDialogPop(mContext,"是否确认收货？","确认收货","取消收货")
                        dialogPop!!.showAtLocation(mView, Gravity.CENTER, 0, 0)
                        dialogPop!!.setOnClickListener(object : NotifyDialogPop.OnClick {
                            override fun clickListener(confirm: Boolean) {
                                if (confirm){
                                    // The request starts only on confirm. The popup is dismissed
                                    // right after, without waiting for the response.
                                    NetService.create(mContext).get()
                                        .addUrl("https://api.shop.example/app/orders/confirm")
                                        .addHeaderToken()
                                        .addParam("id",mData[position].id)
                                        .execute(object : NetCallbackBase<String>(){
                                            override fun onResult(
                                                isSuccess: Boolean,
                                                errorMsg: String?,
                                                response: String?
                                            ) {
                                                super.onResult(isSuccess, errorMsg, response)
                                                if (isSuccess){
                                                    // On success it opens the order detail, shows a
                                                    // toast and then asks the owner to reload. On
                                                    // failure it does nothing beyond the base callback.
                                                    mContext.startActivity(Intent(mContext, WaitReceiveActivity::class.java)
                                                        .putExtra("orderNum",mData[position].orderNum))
                                                    UIHelper.showShortToast(mContext,"确认收货成功！")
                                                    resreshData()
                                                }
                                            }

                                        },String::class.java)
                                }
                                // This runs for both confirm and cancel choices, so either button
                                // closes the popup.
                                dialogPop!!.dismiss()
                            }
                        })
                    }else {
                        mContext.startActivity(
                            Intent(
                                mContext,
                                ReceiveCodeActivity::class.java
                            ).putExtra("orderId", mData[position].id.toString())
                        )
                    }
                } else {
                    // Given the right button's visibility rule, this branch is reached for status
                    // 7 and opens the review screen with the order id.
                    mContext.startActivity(
                        Intent(
                            mContext,
                            ChargeGoodActivity::class.java
                        ).putExtra("orderId", mData[position].id.toString())
                    )
                }
            }
        })
        helper.getView<View>(R.id.order_btn_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val position = helper.layoutPosition
                // Status 0 cancels after a confirm popup. Every other visible case (status 2 with
                // delivermode 1) opens logistics.
                if (mData[position].status == 0) {
                    dialogPop = NotifyDialogPop(mContext,"要不要再考虑下，好商品不等人哦","确认取消","再考虑下")
                    dialogPop!!.showAtLocation(mView, Gravity.CENTER, 0, 0)
                    dialogPop!!.setOnClickListener(object : NotifyDialogPop.OnClick {
                        override fun clickListener(confirm: Boolean) {
                            if (confirm){
                                NetService.create(mContext).get()
                                    .addUrl("https://api.shop.example/app/orders/cancel")
                                    .addHeaderToken()
                                    .addParam("id",mData[position].id.toString())
                                    .addDefaultProgressing()
                                    .execute(object : NetCallbackBase<String>(){
                                        override fun onResult(
                                            isSuccess: Boolean,
                                            errorMsg: String?,
                                            response: String?
                                        ) {
                                            super.onResult(isSuccess, errorMsg, response)
                                            if (isSuccess){
                                                UIHelper.showShortToast(mContext,"取消成功")
                                                resreshData()
                                            }
                                        }

                                    },String::class.java)
                            }
                            // The popup closes whichever choice was made, before the cancel
                            // request returns.
                            dialogPop!!.dismiss()
                        }
                    })
                } else {
                    // The logistics screen takes the first product's thumbnail, so this branch
                    // assumes orderProductInfoList has at least one entry.
                    mContext.startActivity(
                        Intent(mContext, LogisticsInfoActivity::class.java)
                            .putExtra("id", mData[position].id)
                            .putExtra("img", mData[position].orderProductInfoList[0].thumbnail)
                    )
                }
            }
        })
        // The refund screen gets the order id as a string. This is only clickable when the
        // after-sale button is visible (status 1, 2, 3 or 7).
        helper.getView<View>(R.id.after_sale).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val position = helper.layoutPosition
                mContext.startActivity(Intent(mContext,ApplyAllRefundActivity::class.java)
                    .putExtra("orderId",mData[position].id.toString()))
            }
        })
        // Unlike the position-based handlers, buy-again and delete use the item captured at bind
        // time and send its orderNum.
        helper.getView<View>(R.id.order_buy_again).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                NetService.create(mContext).post()
                    .addUrl("https://api.shop.example/app/orders/buy-again")
                    .addHeaderToken()
                    .addParam("orderNum", item.orderNum)
                    .execute(object : NetCallbackBase<String>() {
                        override fun onResult(isSuccess: Boolean, errorMsg: String?, response: String?) {
                            super.onResult(isSuccess, errorMsg, response)
                            if (isSuccess) {
                                // On success it opens the cart and finishes the hosting screen,
                                // which requires mContext to be an AppCompatActivity.
                                mContext.startActivity(Intent(mContext, ShopCarActivity::class.java))
                                (mContext as AppCompatActivity).finish()
                            }
                        }
                    }, String::class.java)
            }
        })
        // The delete flow mirrors cancel: confirm popup, request, toast, then reload through
        // resreshData.
        helper.getView<View>(R.id.order_buy_delate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialogPop = NotifyDialogPop(mContext,"确定删除该订单？","是","否")
                dialogPop!!.showAtLocation(mView, Gravity.CENTER, 0, 0)
                dialogPop!!.setOnClickListener(object : NotifyDialogPop.OnClick {
                    override fun clickListener(confirm: Boolean) {
                        if (confirm){
                            NetService.create(mContext)
                                .post()
                                .addUrl("https://api.shop.example/app/orders/delete-order")
                                .addHeaderToken()
                                .addParam("orderNum",item.orderNum)
                                .execute(object :NetCallbackBase<String>(){
                                    override fun onResult(
                                        isSuccess: Boolean,
                                        errorMsg: String?,
                                        response: String?
                                    ) {
                                        super.onResult(isSuccess, errorMsg, response)
                                        if (isSuccess){
                                            UIHelper.showShortToast(mContext,"订单删除成功！")
                                            resreshData() }
                                    }
                                },String::class.java)
                        }
                        // The popup closes on either choice. The delete request, if started,
                        // finishes afterwards.
                        dialogPop!!.dismiss()
                    }
                })
            }
        })

    }

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        /**
         * 支付
         */
        fun payListener(position: Int)

        /**
         * 取消订单
         */
        fun cancleListener(position: Int)

        /**
         * 去评价
         */
        fun rvListener(id: String)

        /**
         * 删除订单
         */
        fun delateOrderListener(id: String)

        /**
         * 再次购买  跳转购买
         */
        fun buyAgainListener(id: String)
    }
}
