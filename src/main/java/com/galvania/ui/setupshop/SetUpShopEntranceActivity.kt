/*
 * Hosts a two-page pager of shop-opening fragments and picks the starting page from intent extras.
 * The order the fragments are added fixes the indices: 0 is SetUpMangerEntranceFragment and 1 is
 * SetUpPartnerEntranceFragment. Before the pager shows either page, the activity may set a
 * fragment's isShowEquities flag or call isshowDialog on the partner fragment.
 */
package com.galvania.ui.setupshop

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.tools.AppLifecycleVariable
import kotlinx.android.synthetic.main.activity_set_up_shop_entrance.*

/**
 * 开店相关内容
 */
class SetUpShopEntranceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_up_shop_entrance)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        // "page" counts from 1 (1 is the first tab, 2 the second), and -1 means the extra was not
        // passed.
        val page = intent.getIntExtra("page", -1)
        val ispartner = intent.getBooleanExtra("ispartner", false)
        val listViews = java.util.ArrayList<Fragment>()
        val partnerFragment = SetUpPartnerEntranceFragment()
        val shopkeerFragment = SetUpMangerEntranceFragment()
        // The first fragment added becomes index 0, so page 1 and member type 2 both land on it.
        listViews.add(shopkeerFragment)
        listViews.add(partnerFragment)
        val mPageAdapter = CommonFragmentViewPagerAdapter(supportFragmentManager, listViews)
        viewpage.adapter = mPageAdapter
        if(page != -1){
            when(page){
                1->{
                    shopkeerFragment.isShowEquities = true
                }
                2 ->{
                    partnerFragment.isShowEquities = true
                }
            }
            // Example: page 2 sets the partner fragment's flag, then currentItem 1. Any other
            // value skips both flags but still sets currentItem to page - 1.
            viewpage.currentItem = page - 1
        }else if (ispartner){
            // This branch runs only when no page was given.
            viewpage.currentItem = 1
            partnerFragment.isshowDialog(true)
        }else {
            // 根据会员类型选择默认页
            when (AppLifecycleVariable.member) {
                // Member types 1 and 3 open the partner tab and 2 opens the manager tab. Any other
                // value leaves the pager on its default item.
                1 -> viewpage.currentItem = 1
                2 -> viewpage.currentItem = 0
                3 -> viewpage.currentItem = 1
            }
        }

    }
}
