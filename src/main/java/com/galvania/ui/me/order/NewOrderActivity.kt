/*
 * Shows orders in five tabbed pages by keeping a TabLayout of five text tabs in step with a
 * ViewPager of five OrderFrgment instances, each given a "status" argument. Picking a tab moves
 * the pager to the same position, and swiping the pager selects the matching tab and sets the
 * title text. Each tab draws a custom view from item_order_tab_mark_layout, in bold when selected
 * and in normal style otherwise. Its badge shows a pending count from the launching intent, capped
 * at "99+". The counts must be read before the tab views are built, and the first page comes from
 * the "currentItem" extra, which setCurrentItem maps to a page.
 */
package com.galvania.ui.me.order

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galvania.R
import com.galvania.adapter.OrderAdp
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.bean.OrderBean
import com.galvania.widget.NotifyDialogPop

class NewOrderActivity : NewBaseActivity(){

    private var orderAdp: OrderAdp?=null
    private var page = 0
    private var httpTag = 0
    /**
     * Holds the "currentItem" intent extra, which is an order status code and not a page index.
     */
    private var status = 0
    /**
     * Pending counts for the 待付款, 待收货 and 待评价 badges, read once from the launching intent. Zero or
     * a missing extra hides the badge.
     */
    private var waitPayCount = 0
    private var waitReceiveCount = 0
    private var waitCommentCount = 0
    private val orderBeans = ArrayList<OrderBean>()
    /**
     * Only read and cleared in onBackPressed.
     */
    private var dialogPop: NotifyDialogPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_order)
        // These must be read before any tab view is built below, because every badge is filled
        // from these fields.
        waitPayCount = intent.getIntExtra("waitPayCount", 0)
        waitReceiveCount = intent.getIntExtra("waitReceiveCount", 0)
        waitCommentCount = intent.getIntExtra("waitCommentCount", 0)
        findViewById<ImageView>(R.id.order_back).setOnClickListener(object :View.OnClickListener{
            public override fun onClick(v: View) {
                finish()
            }
        })



        val tabLayout =findViewById<TabLayout>(R.id.tabs)
        // The labels double as keys: the badge branches below compare tab.text with these exact
        // strings, so changing a label here without changing them loses its badge.
        tabLayout.addTab(this.findViewById<TabLayout>(R.id.tabs).newTab().setText("全部"))
        tabLayout.addTab(this.findViewById<TabLayout>(R.id.tabs).newTab().setText("待付款"))
        tabLayout.addTab(this.findViewById<TabLayout>(R.id.tabs).newTab().setText("待收货"))
        tabLayout.addTab(this.findViewById<TabLayout>(R.id.tabs).newTab().setText("待评价"))
        tabLayout.addTab(this.findViewById<TabLayout>(R.id.tabs).newTab().setText("已取消"))
        // Selecting a tab rebuilds its custom view in bold and moves the pager to the same
        // position. The tab being left is rebuilt in normal style.
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener {
            public override fun onTabSelected(tab: TabLayout.Tab) {
                val tabnum1 = findViewById<TextView>(R.id.title_text)
                // The title gets the plain tab label here. onPageSelected later overwrites it, so
                // for position 0 "全部" becomes "全部订单".
                tabnum1.text=tab.text
                tab.customView=null
                val view = LayoutInflater.from(this@NewOrderActivity).inflate(R.layout.item_order_tab_mark_layout,null)
                val abrBadge=view.findViewById<TextView>(R.id.tv_title)
                abrBadge.typeface=Typeface.defaultFromStyle(Typeface.BOLD);
                abrBadge.setTextColor(tabLayout.resources.getColor(R.color.black0_4))
                abrBadge.text=tab.text
                abrBadge.gravity=Gravity.CENTER
                var cyan=view.findViewById<TextView>(R.id.cyan)
                // Badge example: waitPayCount 7 shows "7", 150 shows "99+", and 0 hides it. 全部 and
                // 已取消 fall to else and never show a badge.
                when{
                    tab.text=="待付款" ->
                        if(waitPayCount>0){
                            cyan.text=if(waitPayCount<=99)waitPayCount.toString()else "99+"
                            cyan.visibility=View.VISIBLE
                        }else{
                            cyan.visibility=View.GONE
                        }
                    tab.text=="待收货" ->    if(waitReceiveCount>0){
                        cyan.text=if(waitReceiveCount<=99)waitReceiveCount.toString()else "99+"
                        cyan.visibility=View.VISIBLE
                        }else{
                            cyan.visibility=View.GONE
                        }
                    tab.text=="待评价" ->   if(waitCommentCount>0){
                        cyan.text=if(waitCommentCount<=99)waitCommentCount.toString()else "99+"
                        cyan.visibility=View.VISIBLE
                   }else{
                        cyan.visibility=View.GONE
                    }
                    else -> cyan.visibility=View.GONE

                }
                tab.customView=view;
                val viewPage = findViewById<ViewPager>(R.id.viewpage)
                // When the pager is already at this position, as after a swipe, this assignment
                // leaves the page as it is.
                viewPage.currentItem = tab.position
            }

            // Mirrors onTabSelected with a normal typeface and no pager change, so only the
            // selected tab is bold.
            public override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView=null
                val view1 = LayoutInflater.from(this@NewOrderActivity).inflate(R.layout.item_order_tab_mark_layout,null)
                val abrBadge=view1.findViewById<TextView>(R.id.tv_title)
                abrBadge.typeface=Typeface.defaultFromStyle(Typeface.NORMAL);
                abrBadge.setTextColor(tabLayout.resources.getColor(R.color.black0_4))
                abrBadge.text=tab.text
                abrBadge.gravity=Gravity.CENTER
                var cyan=view1.findViewById<TextView>(R.id.cyan)
                when{
                    tab.text=="待付款" ->
                        if(waitPayCount>0){
                            cyan.text=if(waitPayCount<=99)waitPayCount.toString()else "99+"
                            cyan.visibility=View.VISIBLE
                        }else{
                            cyan.visibility=View.GONE
                        }
                    tab.text=="待收货" ->    if(waitReceiveCount>0){
                        cyan.text=if(waitReceiveCount<=99)waitReceiveCount.toString()else "99+"
                        cyan.visibility=View.VISIBLE
                    }else{
                        cyan.visibility=View.GONE
                    }
                    tab.text=="待评价" ->   if(waitCommentCount>0){
                        cyan.text=if(waitCommentCount<=99)waitCommentCount.toString()else "99+"
                        cyan.visibility=View.VISIBLE
                    }else{
                        cyan.visibility=View.GONE
                    }
                    else -> cyan.visibility=View.GONE

                }
                tab.customView=view1
            }

            // Left empty. onPageSelected calls select() on its tab, and when that tab is already
            // selected TabLayout reports it here.
            public override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The listener was added after the tabs, so it did not see the first tab being selected
        // automatically when it was added. The first views are therefore built here by hand, all
        // in normal style.
        var tab=tabLayout.getTabAt(0)
        val view = LayoutInflater.from(this).inflate(R.layout.item_order_tab_mark_layout,null)
        val abrBadge=view.findViewById<TextView>(R.id.tv_title)
        abrBadge.typeface=Typeface.defaultFromStyle(Typeface.NORMAL);
        abrBadge.setTextColor(tabLayout.resources.getColor(R.color.black0_4))
        // Falls back to "全部" when the tab or its text is null.
        abrBadge.text=tab?.text?:"全部"
        abrBadge.gravity=Gravity.CENTER
        tab?.customView=view;
        // Indices 1 to 4 cover the four remaining tabs, and each gets the same badge rules the
        // listener uses.
        for (i in 1..4) {
            tab = tabLayout.getTabAt(i)
            val view1 = LayoutInflater.from(this).inflate(R.layout.item_order_tab_mark_layout,null)
            val abrBadge1=view1.findViewById<TextView>(R.id.tv_title)
            abrBadge1.typeface=Typeface.defaultFromStyle(Typeface.NORMAL);
            abrBadge1.setTextColor(tabLayout.resources.getColor(R.color.black0_4))
            abrBadge1.text=tab?.text?:"全部"
            abrBadge1.gravity=Gravity.CENTER
            var cyan=view1.findViewById<TextView>(R.id.cyan)
            when{
                tab?.text=="待付款" ->
                    if(waitPayCount>0){
                        cyan.text=if(waitPayCount<=99)waitPayCount.toString()else "99+"
                        cyan.visibility=View.VISIBLE
                    }else{
                       cyan.visibility=View.GONE
                    }
                tab?.text=="待收货" ->    if(waitReceiveCount>0){
                    cyan.text=if(waitReceiveCount<=99)waitReceiveCount.toString()else "99+"
                    cyan.visibility=View.VISIBLE
                }else{
                    cyan.visibility=View.GONE
                }
                tab?.text=="待评价" ->   if(waitCommentCount>0){
                    cyan.text=if(waitCommentCount<=99)waitCommentCount.toString()else "99+"
                    cyan.visibility=View.VISIBLE
                }else{
                    cyan.visibility=View.GONE
                }
                else -> cyan.visibility=View.GONE

            }
            tab?.customView=view1
        }


        // pages 0..2 use status 0..2, page 3 (待评价) uses status 5, page 4 (已取消) uses status 4
        val mFragments = ArrayList<Fragment>()
        // Each fragment gets its status under the "status" key of its arguments.
        for (i in 0..2) {
            val orderFrgment = OrderFrgment()
            val bundle = Bundle()
            bundle.putInt("status", i)
            orderFrgment.arguments = bundle
            mFragments.add(orderFrgment)
        }
        // Pages must be added in tab order, since a tab and a page are linked only by position.
        val orderFrgment = OrderFrgment()
        val bundle = Bundle()
        bundle.putInt("status", 5)
        orderFrgment.arguments = bundle
        mFragments.add(orderFrgment)
        val orderFrgment1 = OrderFrgment()
        val bundle1 = Bundle()
        bundle1.putInt("status", 4)
        orderFrgment1.arguments = bundle1
        mFragments.add(orderFrgment1)
        val shopMallClassifyPageAdapter = CommonFragmentViewPagerAdapter(supportFragmentManager, mFragments)
        val viewPage = findViewById<ViewPager>(R.id.viewpage)
        viewPage.adapter = shopMallClassifyPageAdapter

        viewPage.currentItem = 0
        // Registered before setCurrentItem below, so the first jump to a nonzero page also selects
        // the matching tab and sets the title.
        viewPage.addOnPageChangeListener(object :ViewPager.OnPageChangeListener {
            public override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            public override fun onPageSelected(position: Int) {
                val tabun1 = findViewById<TabLayout>(R.id.tabs)
                // The !! holds only while position stays within the five tabs, which is true as
                // long as the pager keeps the same five pages.
                tabun1.getTabAt(position)!!.select()
                // This runs after select(), so the titles set here replace the tab label written
                // in onTabSelected.
                when (position) {
                    0 -> {
                        val tabun = findViewById<TextView>(R.id.title_text)
                        tabun.text="全部订单"
                    }
                    1 -> {
                        val tabun1 = findViewById<TextView>(R.id.title_text)
                        tabun1.text="待付款"
                    }
                    2 -> {
                        val tabun2 = findViewById<TextView>(R.id.title_text)
                        tabun2.text="待收货"
                    }
                    3 -> {
                        val tabun3 = findViewById<TextView>(R.id.title_text)
                        tabun3.text="待评价"
                    }
                    4 -> {
                        val tabun4 = findViewById<TextView>(R.id.title_text)
                        tabun4.text="已取消"
                    }
                }
            }

            public override fun onPageScrollStateChanged(state: Int) {}
        })
        // Example: an extra of 5 opens page 3 (待评价) and 4 opens page 4 (已取消). With no extra, the
        // default 0 keeps page 0.
        status = intent.getIntExtra("currentItem", 0)
        setCurrentItem(status)
        // The adapter is built over the orderBeans list, which is still empty at this point.
        orderAdp = OrderAdp(this, orderBeans)
    }





    /**
     * Turns a status code back into a page index, the inverse of the fragment arguments: 0, 1, 2
     * and 4 map to the same page, and 5 maps to page 3. Any other code, such as 3, matches no
     * branch, so the pager stays on page 0 and the title is not set here.
     */
    private fun setCurrentItem(statusCode: Int) {
        when (statusCode) {
            0 -> {
                val viewpage = findViewById<ViewPager>(R.id.viewpage)
                viewpage.currentItem = statusCode
                val title_text1 = findViewById<TextView>(R.id.title_text)
                title_text1.text="全部订单"
            }
            1 -> {
                var viewpage = findViewById<ViewPager>(R.id.viewpage)
                viewpage.currentItem = statusCode
                var title_text1 = findViewById<TextView>(R.id.title_text)
                title_text1.text="待付款"
            }
            2 -> {
                var viewpage = findViewById<ViewPager>(R.id.viewpage)
                viewpage.currentItem = statusCode
                var title_text1 = findViewById<TextView>(R.id.title_text)
                title_text1.text="待收货"
            }
            4 -> {
                var viewpage = findViewById<ViewPager>(R.id.viewpage)
                viewpage.currentItem = statusCode
                var title_text1 = findViewById<TextView>(R.id.title_text)
                title_text1.text="已取消"
            }
            5 -> {
                var viewpage = findViewById<ViewPager>(R.id.viewpage)
                viewpage.currentItem = 3
                var title_text1 = findViewById<TextView>(R.id.title_text)
                title_text1.text="待评价"
            }
        }

    }

    /**
     * Dismisses the popup first if it is showing and drops the reference, then hands over to the
     * inherited back handling.
     */
    override fun onBackPressed() {
        if (dialogPop != null) {
            if (dialogPop!!.isShowing()) dialogPop!!.dismiss()
            dialogPop = null
        }
        super.onBackPressed()
    }
}
