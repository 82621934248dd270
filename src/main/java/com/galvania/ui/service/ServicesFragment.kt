/*
 * Builds a three-page screen where a TabLayout and a ViewPager drive each other. Choosing a tab
 * gives it a bold custom label and moves the pager to that position. Swiping the pager selects the
 * tab at the same position, which runs the same tab listener. Both sides use plain positions as
 * indices, so the tab order and the order of the fragment list must match.
 */
package com.galvania.ui.service

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.NewBaseFragment

import java.util.ArrayList

class ServicesFragment : NewBaseFragment() {

    private var mRootView: View? = null

    override fun onResume() {
        super.onResume()
    }

    /**
     * Puts the given value in the arguments Bundle under the key "type"; this screen builds two
     * such pages, with types 1 and 3.
     */
    private fun getStoresFrag(type: Int): StoresFrag {
        var frag = StoresFrag()
        var bundle = Bundle()
        bundle.putInt("type", type)
        frag.arguments = bundle
        return frag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_services, container, false)
        var tabLayout: TabLayout? = mRootView?.findViewById(R.id.tab_layout)
        var viewPager: ViewPager? = mRootView?.findViewById(R.id.view_pager)

        tabLayout?.apply {
            addTab(newTab().setText("附近门店"))
            addTab(newTab().setText("化妆师人气排行"))
            addTab(newTab().setText("化妆教学"))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                // Removing the custom view puts back the tab's default label, so only the selected
                // tab shows the bold TextView.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView = null
                }

                // Sets a bold, colored TextView with the tab's text as the label, then moves the
                // pager to the tab's position; a null tab sends it to page 0.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    var textView = TextView(context).apply {
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setTextColor(resources.getColor(R.color.color_classify_text_secltct))
                        text = tab?.text
                        gravity = Gravity.CENTER
                    }
                    tab?.customView = textView
                    viewPager?.currentItem = tab?.position ?: 0
                }

            })
        }

        // Page order here sets which tab shows which page: index 0 is type 1, index 1 is
        // MakeUpFrag, index 2 is type 3.
        var stores: StoresFrag = getStoresFrag(1)
        var markup: MakeUpFrag = MakeUpFrag()
        var teach: StoresFrag = getStoresFrag(3)

        var fragList = ArrayList<Fragment>()
        fragList.add(stores)
        fragList.add(markup)
        fragList.add(teach)

        // The child fragment manager is used because these pages sit inside this fragment.
        var mAdapter = CommonFragmentViewPagerAdapter(childFragmentManager, fragList)
        viewPager?.apply {
            adapter = mAdapter
            currentItem = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // The `!!` throws if there is no tab at this position; both the tabs and the pages
                // number three here.
                override fun onPageSelected(position: Int) {
                    var tabItem = tabLayout?.getTabAt(position)
                    tabItem!!.select()
                }
            })
        }
        viewPager?.setCurrentItem(0)
        return mRootView
    }

}
