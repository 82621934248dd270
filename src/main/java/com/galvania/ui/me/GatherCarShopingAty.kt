/*
 * Builds the gift-card deduction screen: a toolbar whose back button finishes the activity, a
 * points total loaded through the view model, and two tabs paired with two DeductionMakeUpFragment
 * pages. The tabs and the ViewPager are kept in step by two listeners. Selecting a tab moves the
 * pager, and swiping the pager selects the matching tab. Each tab's label is a custom TextView
 * that is swapped for a fresh one on every selection change. The selected tab gets color_ff3355
 * and bold text; the others get color_1A1A1A and normal text.
 */
package com.galvania.ui.me

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.tools.clickDelay
import com.galvania.viewmodel.DeductionShopListViewModel

class GatherCarShopingAty : RegisterLoginEventActivity() {

    private lateinit var viewModel: DeductionShopListViewModel

    private var tabSekectListener: TabLayout.OnTabSelectedListener?= null
    private var viewpageLisener : ViewPager.OnPageChangeListener ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gather_car_shoping_aty)
        findViewById<Toolbar>(R.id.toolbar).setTitle("")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // setSupportActionBar was just called with the toolbar, so supportActionBar is not null
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        viewModel = ViewModelProviders.of(this).get(DeductionShopListViewModel::class.java)
        viewModel.setMContext(this)
        viewModel.getGiftCardToal()
        // Every emission with data rewrites the total and sets a new click handler on detail, so
        // the screen it opens always gets the latest points value.
        viewModel.giftCardTotalPointBean.observe(this, Observer {
            val cardPointBean = it.data
            if (cardPointBean != null){
                findViewById<TextView>(R.id.deduction_num).setText("${cardPointBean.points}元")
                findViewById<TextView>(R.id.detail).clickDelay {
                    startActivity(
                        Intent(this,MyDeductionActivity::class.java)
                            .putExtra("points",cardPointBean.points)
                    )
                }
            }
        })

        // Tab order must match fragmentList order, because both listeners map a tab position
        // straight to a page position. Tab 0 pairs with freeFreight 2 and tab 1 with freeFreight
        // 1.
        findViewById<TabLayout>(R.id.tabs).addTab(findViewById<TabLayout>(R.id.tabs).newTab().setText("0元兑换"))
        findViewById<TabLayout>(R.id.tabs).addTab(findViewById<TabLayout>(R.id.tabs).newTab().setText("随心兑换"))



        val fragmentList = ArrayList<Fragment>()

        fragmentList.add(DeductionMakeUpFragment().apply {
            arguments =  Bundle().apply {
                putInt("freeFreight",2)
            }
        })
        fragmentList.add(DeductionMakeUpFragment().apply {
            arguments = Bundle().apply {
                putInt("freeFreight",1)
            }
        })


        val firstTab = findViewById<TabLayout>(R.id.tabs).getTabAt(0)
        val secondTab = findViewById<TabLayout>(R.id.tabs).getTabAt(1)
        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(2)
        // TabLayout selects the first tab as soon as it is added, before the listener below
        // exists. This first label is therefore styled as selected by hand.
        val firstTabView = TextView(this)
        firstTabView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        firstTabView.textSize = 13f
        firstTabView.text = firstTab?.text
        firstTabView.setTextColor(resources.getColor(R.color.color_ff3355))
        firstTabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        firstTabView.gravity = Gravity.CENTER
        firstTab?.customView = firstTabView

        // The second tab starts unselected, so it gets the normal style.
        val secondTabView = TextView(this)
        secondTabView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        secondTabView.textSize = 13f
        secondTabView.text = secondTab?.text
        secondTabView.setTextColor(resources.getColor(R.color.color_1A1A1A))
        secondTabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        secondTabView.gravity = Gravity.CENTER
        secondTab?.customView = secondTabView

        val textViewTab = TextView(this)
        textViewTab.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        textViewTab.textSize = 13f
        textViewTab.text = tab?.text ?: null
        textViewTab.setTextColor(resources.getColor(R.color.color_1A1A1A))
        textViewTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        textViewTab.gravity = Gravity.CENTER
        tab?.customView = textViewTab

        // A listener already held in the field is removed before it is added again, so one
        // instance is never registered twice.
        if (tabSekectListener != null){
            findViewById<TabLayout>(R.id.tabs).removeOnTabSelectedListener(tabSekectListener!!)
        }else{
            tabSekectListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                     // The old custom view is cleared and a new normal-style label is built from
                     // the tab's own text.
                     override fun onTabUnselected(tab: TabLayout.Tab?) {
                         tab!!.customView = null
                val textView = TextView(this@GatherCarShopingAty)
                textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                textView.textSize = 13f
                textView.text = tab?.text
                textView.setTextColor(resources.getColor(R.color.color_1A1A1A))
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                textView.gravity = Gravity.CENTER
                tab!!.customView = textView
            }
            // Builds the selected-style label and then moves the pager to the same position. This
            // is the tab-to-page half of the sync.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab!!.customView = null

                val textView = TextView(this@GatherCarShopingAty)
                textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                textView.textSize = 13f
                textView.text = tab?.text
                textView.setTextColor(resources.getColor(R.color.color_ff3355))
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                textView.gravity = Gravity.CENTER
                tab!!.customView = textView
                findViewById<ViewPager>(R.id.view_page).setCurrentItem(tab!!.position)
            }

        }
        }
        // The listener is attached only after the first tab has been styled, so it reacts only to
        // later changes.
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(tabSekectListener!!)


        // Pager position i shows fragmentList[i], so tab 0 shows the freeFreight 2 list.
        val adp = CommonFragmentViewPagerAdapter(supportFragmentManager,fragmentList)
        findViewById<ViewPager>(R.id.view_page).adapter = adp
        findViewById<ViewPager>(R.id.view_page).setCurrentItem(0)
        if (viewpageLisener != null){
            findViewById<ViewPager>(R.id.view_page).removeOnPageChangeListener(viewpageLisener!!)
        }else{
            viewpageLisener = object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // For example, tapping tab 1 calls onTabSelected, which calls setCurrentItem(1),
                // which calls this method with 1. Selecting tab 1 again only fires the empty
                // onTabReselected, so the two listeners do not call each other without end.
                override fun onPageSelected(position: Int) {
                     val tabAt = findViewById<TabLayout>(R.id.tabs).getTabAt(position)
                       tabAt!!.select()
                }

            }
        }
        findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(viewpageLisener!!)
    }

    /**
     * A login event triggers nothing on this screen.
     */
    override fun loginCallback() {
    }

}
