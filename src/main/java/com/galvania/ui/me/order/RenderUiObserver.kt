/*
 * Renders the order detail screen of WaitReceiveActivityX from each Lcee<OrderDetailBean> emission
 * it observes. A Loading emission only shows the activity's loader; any other status dismisses it
 * and, when data is present, stores the bean on the activity, requests the express query list for
 * its order id, and fills the group-buy panel, product list, address rows and price rows. Two
 * switches then pick the state text, icon and action buttons from status, and the refund line from
 * refundStatus. Most action buttons are only ever set to VISIBLE here, so their hidden defaults
 * must come from the layout.
 */
package com.galvania.ui.me.order

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.bean.OrderDetailBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.tools.clickDelay
import com.galvania.utils.VUtils

/**
 * Holds the activity by reference and reads and writes its public state (orderDetailBean,
 * orderListBeans, orderListAdapter, stringList, viewModel) directly, so orderListAdapter must be
 * set before the first non-loading emission or the !! accesses below throw.
 */
class RenderUiObserver(private val activity:WaitReceiveActivityX): Observer<Lcee<OrderDetailBean>> {
    override fun onChanged(t: Lcee<OrderDetailBean>) {
        // Only Loading is singled out; any other status, error included, dismisses the loader, and
        // an emission with null data then leaves every view as it was.
        if (t.status == Status.Loading) activity.showLoading() else {
            activity.dismissLoading()
            if (t.data != null) {
                // The bean is stored first because every later line reads activity.orderDetailBean
                // rather than t.data, and the express query is requested again on every emission
                // that carries data.
                activity.orderDetailBean = t.data!!
                activity.viewModel.getExpressQueryList(activity.orderDetailBean.orderId.toString())
                val unityGropNum: RecyclerView = activity.findViewById(R.id.unity_gropnum)
                // The group panel is built only when activityId is non-zero and the team list is
                // non-empty, with a null list counted as empty through the elvis fallback; in both
                // other cases unity_layout is hidden.
                if (activity.orderDetailBean.activityId != 0) {
                    if ((activity.orderDetailBean.activityTeamUserList?: ArrayList()).size != 0) {
                        // The adapter flag is only ever set to true here; nothing in this observer
                        // sets it back to false.
                        activity.orderListAdapter!!.isUnity = true;
                        // the first team member is the group leader
                        for (index in 0 until (activity.orderDetailBean.activityTeamUserList?: ArrayList()).size) {
                            // The loop visits every index but acts only at 0, so with three
                            // members only the first gets isCommander set to true and the other
                            // two keep whatever value they already had.
                            if (index == 0) (activity.orderDetailBean.activityTeamUserList?: ArrayList())[index].isCommander = true
                        }

                        // Statuses 4, 5 and 6 hide the panel even when team members exist; every
                        // other status shows it.
                        if (activity.orderDetailBean.status == 4 ||
                            activity.orderDetailBean.status == 5 ||
                            activity.orderDetailBean.status == 6
                        )
                            activity.findViewById<RelativeLayout>(R.id.unity_layout).visibility =
                                GONE
                        else
                            activity.findViewById<RelativeLayout>(R.id.unity_layout).visibility =
                                VISIBLE

                        with(unityGropNum){
                            // When the team list is non-null, the adapter receives the same list
                            // object whose first entry was just flagged, so the commander mark is
                            // visible to it.
                            adapter = ActivityTeamAdapter(
                                com.galvania.R.layout.item_unity_order_grop_layout,
                                activity.orderDetailBean.activityTeamUserList?: ArrayList()
                            )

                            // Members are laid out in a single horizontal row that is not
                            // reversed, and stackFromEnd false keeps them anchored at the start.
                            layoutManager =  LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,false
                            ).apply{
                                stackFromEnd = false
                            }

                            // Only activityStatus 0, 1 and 2 set the tag text; any other value
                            // leaves the text that unit_tag already had.
                            when (activity.orderDetailBean.activityStatus) {
                                0 -> activity.findViewById<TextView>(R.id.unit_tag).text = "拼团中"
                                1 -> activity.findViewById<TextView>(R.id.unit_tag).text = "拼团成功"
                                2 -> activity.findViewById<TextView>(R.id.unit_tag).text = "拼团失败"
                                else ->{}
                            }

                            // The click action on unity_layout is registered through clickDelay
                            // again on every emission that reaches this branch, each time with a
                            // new OpenUnityResultAction bound to the activity.
                            clickDelay(
                                activity.findViewById(R.id.unity_layout),
                                OpenUnityResultAction(activity)
                            )
                        }
                    } else
                        activity.findViewById<RelativeLayout>(R.id.unity_layout).visibility = GONE
                } else
                    activity.findViewById<RelativeLayout>(R.id.unity_layout).visibility = GONE

                // The product list is cleared and refilled in place, so the same list object is
                // kept and anyone holding that reference sees the new rows.
                activity.orderListBeans.clear()
                activity.orderListBeans.addAll(activity.orderDetailBean.productList)
                // orderType is assigned before notifyDataSetChanged so the rows rebound by that
                // call can read it.
                activity.orderListAdapter!!.orderType = activity.orderDetailBean.orderType
                activity.orderListAdapter!!.notifyDataSetChanged()
                val waitRecName: TextView = activity.findViewById(R.id.wait_receive_name)
                val waitRecAddress: TextView = activity.findViewById(R.id.wait_receive_address)
                val waitRecPhone: TextView = activity.findViewById(R.id.wait_receive_phone)
                val waitRecTitle: TextView = activity.findViewById(R.id.wait_receive_title)
                val waitRecTotal: TextView = activity.findViewById(R.id.wait_receive_total)
                val waitRecFreight: TextView = activity.findViewById(R.id.wait_receive_freight)
                val waitRecPay: TextView = activity.findViewById(R.id.wait_receive_pay)
                val waitRecing: TextView = activity.findViewById(R.id.wait_receive_ordernub)
                val waitRectime: TextView = activity.findViewById(R.id.wait_receive_ordertime)
                val deliveryModeText: TextView = activity.findViewById(R.id.wait_receive_transway)
                val promotionsAmount: TextView = activity.findViewById(R.id.wait_receive_minus)
                val couponAmount: TextView = activity.findViewById(R.id.wait_receive_sale)
                val giftCardPoint: TextView = activity.findViewById(R.id.cash_coupon_sale)
                waitRecName.text = activity.orderDetailBean.consignee
                waitRecAddress.text = activity.orderDetailBean.address
                waitRecPhone.text = activity.orderDetailBean.phone
                waitRecTitle.text = activity.orderDetailBean.shopName
                // Amounts are appended through their string form with no rounding or formatting,
                // so a totalAmount of 12.5 shows as ¥12.5.
                waitRecTotal.text = "¥" + activity.orderDetailBean.totalAmount
                waitRecFreight.text = "+¥" + activity.orderDetailBean.freightAmount
                waitRecPay.text = "¥" + activity.orderDetailBean.paidAmount
                waitRecing.text = activity.orderDetailBean.orderNum
                waitRectime.text = activity.orderDetailBean.orderTime
                // Only deliverMode 1 gets the express label; 2 and any unknown value get the
                // pickup label.
                deliveryModeText.text = if (activity.orderDetailBean.deliverMode == 1) "快递" else "自提"
                promotionsAmount.text = "- ¥" + activity.orderDetailBean.activityDiscountAmount
                couponAmount.text = "- ¥" + activity.orderDetailBean.couponAmount
                giftCardPoint.text = "- ¥" + activity.orderDetailBean.giftCardPoint
                // This flag tests activityId alone, unlike the panel check above, so an order with
                // a non-zero activityId and an empty team list still gets the group title and goes
                // through setUnityUi below.
                val flagUnity = activity.orderDetailBean.activityId != 0
                if (flagUnity) {
                    when (activity.orderDetailBean.activityStatus) {
                        0 -> activity.findViewById<TextView>(R.id.title_text).text = "拼团中"
                        1 -> activity.findViewById<TextView>(R.id.title_text).text = "拼团成功"
                        2 -> activity.findViewById<TextView>(R.id.title_text).text = "拼团失败"
                        else ->{}
                    }
                }
                // Each branch sets the state text, icon and buttons for one order status; a status
                // outside 0 to 7 changes nothing here.
                when (activity.orderDetailBean.status) {
                    0 -> {
                        val waitRecState: TextView = activity.findViewById(R.id.wait_receive_state)
                        waitRecState.text = "等待买家付款"
                        // A positive interval between orderTime and failureTime shows the
                        // highlighted validity text, starts the countdown and sets the pay icon;
                        // zero or a negative value shows the closing text instead.
                        if (
                            (
                                VUtils.getIntervalSec(
                                    activity.orderDetailBean.orderTime,
                                    activity.orderDetailBean.failureTime
                                )
                            ) > 0
                        ) {
                            // limitTime is divided by 1000 before convertSecond, so a limitTime of
                            // 900000 passes 900.
                            val s1 = "订单有效期" +
                                    VUtils.convertSecond((activity.orderDetailBean.limitTime / 1000).toInt()) +
                                    "分钟"
                            // With a prefix of five characters, a convertSecond result of length n
                            // and a two-character suffix, s1 has length 7 + n and the span runs
                            // from 5 to 5 + n; for n = 5 that is 5 to 10 of 12.
                            val span = SpannableString(s1)
                            val fcs =
                                ForegroundColorSpan(Color.parseColor("#E73036"))
                            // The highlight starts after the five-character prefix and covers
                            // exactly the text of convertSecond.
                            span.setSpan(
                                fcs,
                                5,
                                s1.length - "分钟".length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            val state: TextView = activity.findViewById(R.id.wait_receive_state_info)
                            state.text = span
                            // timeChange receives the raw limitTime, not the seconds value passed
                            // to convertSecond above.
                            activity.timeChange(activity.orderDetailBean.limitTime)
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_pay_away)
                        } else {
                            val state: TextView = activity.findViewById(R.id.wait_receive_state_info)
                            state.text = "订单即将关闭"
                        }

                        // The pay and cancel buttons are made visible only in this branch.
                        val cancel: TextView = activity.findViewById(R.id.order_buy_cancel)
                        val pay: TextView = activity.findViewById(R.id.order_btn_pay)

                        pay.visibility = VISIBLE
                        cancel.visibility = VISIBLE

                    }
                    1 -> {
                        // after_sale is first shown unless the community role flag is set, and the
                        // orderType 10 check at the end of the branch then hides it. The later
                        // GONE therefore wins, so these two steps must keep this order.
                        if (!activity.orderDetailBean.isCommunityRoleProductFlag)
                            activity.findViewById<TextView>(R.id.after_sale).visibility = VISIBLE
                        // For group orders, setUnityUi receives the state text and image views and
                        // takes over the text and icon that the else branch would otherwise set.
                        if (flagUnity)
                            activity.setUnityUi(
                                activity.findViewById(R.id.wait_receive_state),
                                activity.findViewById(R.id.state_img)
                            )
                        else {
                            val state: TextView = activity.findViewById(R.id.wait_receive_state)
                            state.text = "等待商家发货"
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_put_away)
                        }
                        if (activity.orderDetailBean.orderType == 10) activity.findViewById<TextView>(R.id.after_sale).visibility =
                            GONE
                    }
                    // Status 2 splits on deliverMode: mode 1 shows the auto-receipt text and the
                    // take-delivery and logistics buttons, and any other mode shows the pickup
                    // text and the pick-code button.
                    2 -> {
                        val waitRecState: TextView = activity.findViewById(R.id.wait_receive_state)
                        waitRecState.text =
                            if (activity.orderDetailBean.deliverMode == 1) "等待买家收货" else "门店自提"
                        val state: TextView = activity.findViewById(R.id.wait_receive_state_info)
                        // autoReceipt is printed as-is before the day suffix, so a value of 7
                        // gives the text 7天后默认已收货.
                        state.text = if (activity.orderDetailBean.deliverMode == 1) activity.orderDetailBean.autoReceipt.toString() + "天后默认已收货" else "等待买家上门提货"
                        if (activity.orderDetailBean.deliverMode == 1) {
                            activity.findViewById<TextView>(R.id.order_btn_take_delivery).visibility =
                                VISIBLE

                            activity.findViewById<TextView>(R.id.order_btn_cat_logistics).visibility =
                                VISIBLE
                        } else {
                            activity.findViewById<TextView>(R.id.order_btn_pick_code).visibility =
                                VISIBLE
                        }
                        if (!activity.orderDetailBean.isCommunityRoleProductFlag)
                            activity.findViewById<TextView>(R.id.after_sale).visibility = VISIBLE
                        if (flagUnity)
                            activity.setUnityUi(
                                activity.findViewById(R.id.wait_receive_state),
                                activity.findViewById(R.id.state_img)
                            )
                        else {
                            val state: TextView = activity.findViewById(R.id.wait_receive_state)
                            state.text =
                                if (activity.orderDetailBean.deliverMode == 1) "等待买家收货" else "门店自提"
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_put_away)
                        }
                        if (activity.orderDetailBean.orderType == 10) activity.findViewById<TextView>(R.id.after_sale).visibility =
                            GONE
                    }
                    // orderType 9 hides the address block, the freight label, the freight value
                    // and the delivery mode row; every other type shows them.
                    3 -> {
                        activity.findViewById<RelativeLayout>(R.id.wait_receive_address_rl).visibility =
                            if (activity.orderDetailBean.orderType == 9) GONE else VISIBLE
                        activity.findViewById<TextView>(R.id.wait_receive_yunfei).visibility =
                            if (activity.orderDetailBean.orderType == 9) GONE else VISIBLE
                        activity.findViewById<TextView>(R.id.wait_receive_freight).visibility =
                            if (activity.orderDetailBean.orderType == 9) GONE else VISIBLE
                        activity.findViewById<TextView>(R.id.wait_receive_transway).visibility =
                            if (activity.orderDetailBean.orderType == 9) GONE else VISIBLE
                        if (!activity.orderDetailBean.isCommunityRoleProductFlag)
                            activity.findViewById<TextView>(R.id.after_sale).visibility = VISIBLE
                        // Only deliverMode 2 shows the pick-code button here, and the pickup time
                        // row below follows the same test.
                        if (activity.orderDetailBean.deliverMode == 2)
                            activity.findViewById<TextView>(R.id.order_btn_pick_code).visibility =
                                VISIBLE
                        if (activity.orderDetailBean.orderType == 10)
                            activity.findViewById<TextView>(R.id.after_sale).visibility = GONE
                        activity.findViewById<TextView>(R.id.order_buy_again).visibility = VISIBLE
                        activity.findViewById<TextView>(R.id.order_buy_delate).visibility = VISIBLE
                        activity.findViewById<TextView>(R.id.wait_receive_time).visibility =
                            if (activity.orderDetailBean.deliverMode == 2) VISIBLE else GONE
                        val waitReceiveTime: TextView = activity.findViewById(com.galvania.R.id.wait_receive_time)
                        // The pickup time text is written even when the row has just been hidden,
                        // so it is already filled if a later emission shows the row.
                        waitReceiveTime.text = "自提时间：  ${activity.orderDetailBean.pickUpDate}"
                        // The refund check row is hidden when overtimeStatus is 1 or refundCount
                        // is zero or less; refundCount 2 with overtimeStatus 0 shows the row with
                        // the count text 2条.
                        activity.findViewById<LinearLayout>(R.id.wait_receive_check).visibility =
                            if (activity.orderDetailBean.overtimeStatus == 1 || activity.orderDetailBean.refundCount <= 0)
                                GONE
                            else
                                VISIBLE
                        // This is false for orderType 2 or overtimeStatus 1. It is assigned after
                        // the notifyDataSetChanged call above, so it reaches rows as they are next
                        // bound.
                        activity.orderListAdapter!!.isShowRefundBtn =
                            activity.orderDetailBean.orderType != 2 && activity.orderDetailBean.overtimeStatus != 1
                        val checkCount: TextView = activity.findViewById(R.id.wait_receive_check_count)
                        checkCount.text = activity.orderDetailBean.refundCount.toString() + "条"
                        if (flagUnity)
                            activity.setUnityUi(
                                activity.findViewById(R.id.wait_receive_state),
                                activity.findViewById(R.id.state_img)
                            )
                        else {
                            val state: TextView = activity.findViewById(R.id.wait_receive_state)
                            state.text = "交易成功"
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_finsh)
                        }
                    }
                    // Statuses 4 and 5 share one branch: the refund check row is always shown here
                    // whatever refundCount is, and only status 5 also shows the delete button.
                    4, 5 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_state_info)
                        state.text = "售后订单"
                        activity.findViewById<LinearLayout>(R.id.wait_receive_check).visibility =
                            VISIBLE
                        activity.findViewById<TextView>(R.id.wait_receive_time).visibility =
                            if (activity.orderDetailBean.deliverMode == 2) VISIBLE else GONE
                        // As in status 3, the pickup time text is set whether or not its row is
                        // visible.
                        activity.findViewById<TextView>(R.id.wait_receive_time).text = "自提时间：  ${activity.orderDetailBean.pickUpDate}"
                        if (activity.orderDetailBean.status == 5)
                            activity.findViewById<TextView>(R.id.order_buy_delate).visibility =
                                VISIBLE
                        if (flagUnity)
                            activity.setUnityUi(
                                activity.findViewById(R.id.wait_receive_state),
                                activity.findViewById(R.id.state_img)
                            )
                        else {
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_refund)
                            val state: TextView = activity.findViewById(R.id.wait_receive_state)
                            state.text = "已取消"
                        }
                    }
                    // The server's statusMsg is shown unchanged as the info line, and buy-again
                    // and delete are both shown.
                    6 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_state_info)
                        state.text = activity.orderDetailBean.statusMsg
                        activity.findViewById<TextView>(R.id.order_buy_again).visibility = VISIBLE
                        activity.findViewById<TextView>(R.id.order_buy_delate).visibility = VISIBLE
                        if (flagUnity)
                            activity.setUnityUi(
                                activity.findViewById(R.id.wait_receive_state),
                                activity.findViewById(R.id.state_img)
                            )
                        else {
                            val waitRecState: TextView = activity.findViewById(R.id.wait_receive_state)
                            waitRecState.text = "已取消"
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_close)
                        }
                    }
                    // Status 7 repeats the completed layout of status 3 but adds the evaluate
                    // button and, for deliverMode 2, the take-delivery button, and it does not
                    // show buy-again, delete or pick-code.
                    7 -> {
                        if (!activity.orderDetailBean.isCommunityRoleProductFlag)
                            activity.findViewById<TextView>(R.id.after_sale).visibility = VISIBLE
                        if (activity.orderDetailBean.deliverMode == 2)
                            activity.findViewById<TextView>(R.id.order_btn_take_delivery).visibility =
                                VISIBLE
                        activity.findViewById<TextView>(R.id.order_btn_evaluate).visibility =
                            VISIBLE
                        activity.findViewById<TextView>(R.id.wait_receive_time).visibility =
                            if (activity.orderDetailBean.deliverMode == 2) VISIBLE else GONE
                        val waitReceiveTime: TextView = activity.findViewById(com.galvania.R.id.wait_receive_time)
                        waitReceiveTime.text = "自提时间：  ${activity.orderDetailBean.pickUpDate}"
                        activity.findViewById<LinearLayout>(R.id.wait_receive_check).visibility =
                            if (activity.orderDetailBean.overtimeStatus == 1 || activity.orderDetailBean.refundCount <= 0)
                                GONE
                            else
                                VISIBLE
                        // This is the same rule as in status 3 written in negated form: the refund
                        // button is off for orderType 2 or overtimeStatus 1.
                        activity.orderListAdapter!!.isShowRefundBtn =
                            !(activity.orderDetailBean.orderType == 2 || activity.orderDetailBean.overtimeStatus == 1)
                        val checkCount: TextView = activity.findViewById(R.id.wait_receive_check_count)
                        checkCount.text = activity.orderDetailBean.refundCount.toString() + "条"
                        // As in the other branches, the orderType 10 check comes after after_sale
                        // may have been shown, so it overrides that step.
                        if (activity.orderDetailBean.orderType == 10) activity.findViewById<TextView>(
                            R.id.after_sale
                        ).visibility = GONE
                        if (flagUnity)
                            activity.setUnityUi(
                                activity.findViewById(R.id.wait_receive_state),
                                activity.findViewById(R.id.state_img)
                            )
                        else {
                            val waitRecState: TextView = activity.findViewById(R.id.wait_receive_state)
                            waitRecState.text = "交易成功"
                            activity.findViewById<ImageView>(R.id.state_img)
                                .setImageResource(R.mipmap.icons_order_finsh)
                        }
                    }
                    else -> {
                    }
                }
                // Only refundStatus 0, 3, 4, 5 and 8 write the refund line; any other value leaves
                // wait_receive_check_info holding its previous text. Statuses 3 and 8 share the
                // same explanation after the bar.
                when (activity.orderDetailBean.refundStatus) {
                    0 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_check_info)
                        state.text = "待审核 | 退款申请提交成功，待售后审核"
                    }
                    3 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_check_info)
                        state.text = "待退款 | 退款申请审核通过，待商家退款"
                    }
                    4 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_check_info)
                        state.text = "已退款 | 退款成功，请查看账户"
                    }
                    5 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_check_info)
                        state.text = "审核失败 | 退款申请审核失败"
                    }
                    8 -> {
                        val state: TextView = activity.findViewById(R.id.wait_receive_check_info)
                        state.text = "退款中 | 退款申请审核通过，待商家退款"
                    }
                    else -> {
                    }
                }
                // The activity's list is replaced on each emission with the value from the bean,
                // not merged with it.
                activity.stringList = activity.orderDetailBean.newCustomService //切换客服信息
                // This is the same view that the status branches filled, so its visibility
                // reflects whatever text they left, including text kept from an earlier emission.
                val state: TextView = activity.findViewById(R.id.wait_receive_state_info)
                // This runs after both switches so it sees the final text, and the row hides
                // whenever nothing filled it.
                state.visibility = if (TextUtils.isEmpty(state.text)) GONE else VISIBLE

                // orderType 4 hides the whole price block; every other type shows it.
                activity.findViewById<RelativeLayout>(R.id.order_price_rl).visibility = if (activity.orderDetailBean.orderType == 4) GONE else VISIBLE

            }
        }
    }
}
