/*
 * A bottom popup over an activity lets the user pick a coupon from a list, and it reports the
 * picked row index on the "ConfirmOrderCoupon" LiveEventBus channel when the commit button is
 * tapped. The constructor copies the list and builds the views through initPopu. showSDpopu dims
 * the host window, attaches the selection observer and shows the popup. onDismiss undoes all
 * three. Row picks arrive as SelectOnItemEven events, and the observer stores their index in
 * posion, which the commit click then posts. So posion is state shared by the observer and the
 * button.
 */
package com.galvania.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.R
import com.galvania.adapter.ConfirmOrderPopuAdpX
import com.galvania.base.NewBaseActivity
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.model.eventbean.SelectOnItemEven
import com.galvania.tools.clickDelay

/**
 * 优惠券pop
 */
class ConfirmOrderCouponsPopuX(context: Activity,confirmOrderCouponsPopuBeanList: List<ConfirmOrderCouponsPopuBean>): PopupWindow.OnDismissListener {


    private val context = context
    private lateinit var popupWindow: PopupWindow
    private lateinit var btn_commit:TextView
    private lateinit var selectObserver: Observer<SelectOnItemEven>
    /**
     * This starts at 0, so a commit with no row picked posts index 0.
     */
    private var posion = 0
    var couponsPopuBeanList:ArrayList<ConfirmOrderCouponsPopuBean> = arrayListOf()
    init {
        this.couponsPopuBeanList.addAll(confirmOrderCouponsPopuBeanList)
        // initPopu must run first because it assigns the lateinit popupWindow used on the next
        // line.
        initPopu()
        popupWindow.setOnDismissListener(this)
    }


    private fun initPopu(){

        val popu_View = LayoutInflater.from(context).inflate(R.layout.shop_cofirm_coupons_popu_layout, null)
        val shopCouponsPopuRecycle = popu_View.findViewById<RecyclerView>(R.id.shopCouponsPopuRecycle)
        val coupons_popu_relative = popu_View.findViewById<RelativeLayout>(R.id.coupons_popu_relative)


        // A tap on the outer layout closes the popup through the same path as the dismiss
        // listener.
        coupons_popu_relative.setOnClickListener {
            onDismiss()
        }
        btn_commit = popu_View.findViewById<TextView>(R.id.btn_commit)

        btn_commit.clickDelay {

            // Posting does not dismiss the popup; any closing is left to listeners on the channel.
            LiveEventBus.get<Int>("ConfirmOrderCoupon").post(posion)

        }
        // Observation is added in showSDpopu and removed in onDismiss.
        selectObserver = Observer<SelectOnItemEven> {
                // Whether isSelect is true or false, the button ends enabled and red, and posion
                // takes the event's postion.
                if (it.isSelect){
                    btn_commit.isEnabled = true
                    btn_commit.background = context.getDrawable(R.drawable.bg_red_coner_24_red)
                    btn_commit.setTextColor(context.resources.getColor(R.color.color_white))
                    posion = it.postion
                }else{
                    btn_commit.isEnabled = true
                    btn_commit.background = context.getDrawable(R.drawable.bg_red_coner_24_red)
                    btn_commit.setTextColor(context.resources.getColor(R.color.color_white))

                    posion = it.postion
                }
            }

        val couponsPopuAdp = ConfirmOrderPopuAdpX(couponsPopuBeanList)
        shopCouponsPopuRecycle.layoutManager = LinearLayoutManager(context)
        shopCouponsPopuRecycle.adapter = couponsPopuAdp
        couponsPopuAdp!!.notifyDataSetChanged()

        // The popup is created wrap-content; showSDpopu switches its height to match-parent before
        // each show.
        popupWindow = PopupWindow(popu_View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_trans))
        popupWindow.animationStyle = R.style.activityAnimationleftin

    }

    /**
     * 显示
     */
    fun showSDpopu(parent:View){
        // 设置背景颜色变暗
        val lp =  context.window.attributes
        lp.alpha = 0.5f
         context.window.attributes = lp
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Removing the observer first keeps a single registration when showSDpopu is called more
        // than once.
        LiveEventBus.get(SelectOnItemEven::class.java).removeObserver(selectObserver)
        LiveEventBus.get(SelectOnItemEven::class.java).observeForever(selectObserver)
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        // These flags are set after showing, and popupWindow.update() below applies them to the
        // window already on screen.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        //刷新状态
        popupWindow.update()
    }

    /**
     * popupWindow消失监听
     * 在Dismiss中恢复透明度
     */
    override fun onDismiss() {
        // When the outer layout is tapped, this runs, and then popupWindow.dismiss() fires the
        // listener, so it runs a second time. On that second run the popup is no longer showing
        // and dismiss does nothing.
        val lp = context.window.attributes
        lp.alpha = 1f
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
        popupWindow.dismiss()
        LiveEventBus.get(SelectOnItemEven::class.java).removeObserver(selectObserver)
    }
}
