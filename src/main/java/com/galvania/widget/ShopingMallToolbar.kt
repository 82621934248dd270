/*
 * Builds the shop-mall toolbar by inflating one layout into this Toolbar at construction,
 * restyling it for a holiday period and wiring each button to open a screen. The holiday style is
 * chosen once, from the current clock, in initView. A toolbar created before a period starts
 * therefore keeps the normal look until it is rebuilt. Most buttons start an activity on the
 * view's context. The scan button instead calls a lambda that the host must supply through
 * setRichScanListen, and setMessage later updates a badge inside the same inflated view.
 */
package com.galvania.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvania.R
import com.galvania.tools.Constant
import com.galvania.ui.me.CollectActivity
import com.galvania.ui.me.msg.MsgActivity
import com.galvania.ui.shopcar.ShopCarActivity
import com.galvania.ui.shopmall.SearchActivity
import com.galvania.ui.shopmall.ShopClassIfyAty

/**
 * 商城
 */
class ShopingMallToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context!!, attrs, defStyleAttr) {
    /**
     * Root of the inflated layout; all child views, including the badge used by setMessage, are
     * looked up under it rather than under the toolbar itself.
     */
    private var mView: View? = null

    /**
     * Set in initView and exposed so callers can reach the cart area directly; it is null if the
     * inflated layout has no view with that id.
     */
    var cartLayoutView: View? = null

    init {
        // Runs during construction, so the styling and all click handlers are in place before the
        // toolbar is attached or measured.
        initView()
    }

    private fun initView() {
        if (mView == null) {
            // Inflated with no parent, so the layout's own root params are dropped; the explicit
            // Toolbar params below supply full width, wrapped height and centred gravity instead.
            mView =
                LayoutInflater.from(context).inflate(R.layout.shopping_mall_toolbar_layout, null)
            val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT, Gravity.CENTER
            )
            addView(mView, lp)
        }
        cartLayoutView = mView!!.findViewById<View>(R.id.cart_layout);
        //判断是否处于圣诞节活动期间
        val nowTime = System.currentTimeMillis()
        // Both bounds are inclusive, so a current time equal to the start or end constant still
        // counts as inside the period.
        if (Constant.START_TIME_CHRISTMAS <= nowTime && Constant.END_TIME_CHRISTMAS >= nowTime) {//属于此范围内显示样式
            mView?.findViewById<View>(R.id.parent_layout)?.setBackgroundResource(R.mipmap.homebacak1_sd)
            mView?.findViewById<TextView>(R.id.classify_btn)
                ?.setBackgroundResource(R.mipmap.classify_sd)
            mView?.findViewById<TextView>(R.id.tv_message)?.setBackgroundResource(R.mipmap.mess_sd)
            mView?.findViewById<View>(R.id.tv_scan)?.setBackgroundResource(R.mipmap.scan_code_sd)
            mView?.findViewById<TextView>(R.id.tv_search)?.apply {
                text = "画时光祝您圣诞节快乐"
                setBackgroundResource(R.drawable.bg_home_search_sd)
                val drawable = resources.getDrawable(R.mipmap.search_sd)
                // setCompoundDrawables uses the bounds exactly as given, so they are set to the
                // drawable's intrinsic size; without them the search icon would have zero size and
                // not show.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setCompoundDrawables(null, null, drawable, null)
            }
            mView?.findViewById<ImageView>(R.id.home_tag)?.visibility = View.VISIBLE
        }
        // This is a separate if rather than an else branch, so when both periods include the
        // current time, this later style overwrites the earlier backgrounds, search text and icon.
        if (Constant.START_SPRING_FESTIVAL <= nowTime && Constant.END_SPRING_FESTIVAL >= nowTime) {//属于此范围内显示样式
            mView?.findViewById<View>(R.id.parent_layout)?.setBackgroundResource(R.mipmap.homebacak1_cj)
            mView?.findViewById<TextView>(R.id.classify_btn)
                ?.setBackgroundResource(R.mipmap.classify_cj)
            mView?.findViewById<TextView>(R.id.tv_message)?.setBackgroundResource(R.mipmap.mess_cj)
            mView?.findViewById<View>(R.id.tv_scan)?.setBackgroundResource(R.mipmap.scan_code_cj)
            mView?.findViewById<TextView>(R.id.tv_search)?.apply {
                text = "新年快乐"
                setBackgroundResource(R.drawable.bg_home_search_sd)
                val drawable = resources.getDrawable(R.mipmap.search_cj)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                setCompoundDrawables(null, null, drawable, null)
            }
            mView?.findViewById<ImageView>(R.id.home_tag)?.visibility = View.VISIBLE
        }
        // Click handlers are attached after the styling and outside both holiday branches, so
        // navigation behaves the same in every look.
        mView?.findViewById<TextView>(R.id.tv_search)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                context.startActivity(Intent(context, SearchActivity::class.java))
            }
        })
        mView?.findViewById<TextView>(R.id.classify_btn)
            ?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    context.startActivity(Intent(context, ShopClassIfyAty::class.java))
                }
            })
        mView?.findViewById<View>(R.id.mess_fra)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                context.startActivity(Intent(context, MsgActivity::class.java))
            }
        })
        mView?.findViewById<View>(R.id.tv_scan)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // richScanListener is lateinit, so setRichScanListen must be called before the scan button
                // is tapped, or this throws UninitializedPropertyAccessException.
                richScanListener()
            }
        })
        mView?.findViewById<View>(R.id.collect_btn)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                context.startActivity(Intent(context, CollectActivity::class.java))
            }
        })
        mView?.findViewById<View>(R.id.shopping_cart_btn)
            ?.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    context.startActivity(Intent(context, ShopCarActivity::class.java))
                }
            })
    }

    /**
     * Supplied by the host through setRichScanListen; each later call replaces the earlier lambda.
     */
    private lateinit var richScanListener: () -> Unit

    fun setRichScanListen(meth: () -> Unit) {
        this.richScanListener = meth
    }

    /**
     * Only the exact string "0" hides the badge; any other value, including an empty string or
     * "00", shows it. The text is set in both cases, so "5" makes the badge visible showing 5,
     * while "0" stores 0 in a hidden badge.
     */
    fun setMessage(count: String) {
        if ("0" == count) {
            mView?.findViewById<TextView>(R.id.obligation_cyan)?.visibility = View.GONE

        } else {
            mView?.findViewById<TextView>(R.id.obligation_cyan)?.visibility = View.VISIBLE

        }
        mView?.findViewById<TextView>(R.id.obligation_cyan)?.text = count
    }


}
