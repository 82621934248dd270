/*
 * Shows search results for one keyword in four tabs (goods, content, courses, users), each backed
 * by a fragment held in `fragments` at the same index as its tab. The keyword comes from the
 * "word` extra, and `keywords` is the shared state that every reload reads. Tab clicks move the
 * pager, and pager moves select the tab and reload that page with `keywords`. Submitting from the
 * toolbar's search box updates `keywords` and saves it to the history table off the main thread.
 * It then reloads only the page currently shown.
 */
package com.galvania.ui.community

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.db.AppDataBase
import com.galvania.db.SearHistoryTable
import com.galvania.tools.clickDelay
import com.galvania.utils.KeybordS
import kotlinx.android.synthetic.main.activity_synthesis_search_results_aty.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SynthesisSearchResultsAty : NewBaseActivity(), TextView.OnEditorActionListener {

    /**
     * The current search term; empty when the box is cleared or submitted blank, and passed to
     * every fragment reload.
     */
    private var keywords: String=""
    /**
     * Index-aligned with the tabs added below, so the casts by position in `onPageSelected` depend
     * on this add order.
     */
    private val fragments= arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_synthesis_search_results_aty)
        toolbar.title=""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        keywords=intent.getStringExtra("word")
        toolbar.getmEdt().setText(keywords)
        // Clearing the box also clears `keywords`, but nothing reloads until the next submit or
        // page change.
        toolbar.close.clickDelay(clickAction = {
            toolbar.getmEdt().setText("")
            keywords=""
        })
        toolbar.getmEdt().setOnEditorActionListener(this)
        tabs.addTab(tabs.newTab().setText("商品"))
        tabs.addTab(tabs.newTab().setText("内容"))
        tabs.addTab(tabs.newTab().setText("教程"))
        tabs.addTab(tabs.newTab().setText("用户"))
        fragments.add(SynthesisResultsGoodsFragment())
        fragments.add(SynthesisResultsContentFragment())
        fragments.add(SynthesisResultsCourseFragment())
        fragments.add(SynthesisResultsUserFragment())
        (fragments[1] as SynthesisResultsContentFragment).getContentList(keywords)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Drops any custom view on the tab being left; selection itself only moves the
                // pager.
                tab.setCustomView(null)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                view_page!!.currentItem=tab.position
            }
        })
        view_page.adapter= CommonFragmentViewPagerAdapter(supportFragmentManager, fragments)
        // Set before the page listener is attached, so showing page 0 here triggers no reload.
        view_page.currentItem=0
        view_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Selecting the tab that is already selected only reaches the empty
                // `onTabReselected`, so tab and pager do not keep triggering each other.
                tabs.getTabAt(position)!!.select()
                // reload the selected page with the current keywords
                when(position){
                    0->(fragments[position] as SynthesisResultsGoodsFragment).getProductList(keywords)
                    1->(fragments[position]as SynthesisResultsContentFragment).getContentList(keywords)
                    2->(fragments[position] as SynthesisResultsCourseFragment).getCourseList(keywords)
                    3->(fragments[position] as SynthesisResultsUserFragment).getUserList(keywords)
                }
            }
        })
        // Now that the listener is attached, moving from page 0 to 1 fires `onPageSelected(1)`,
        // which selects the content tab and loads content for `keywords` again.
        view_page.currentItem=1
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Accepts either the keyboard's search action or a hardware Enter key-down; any other
        // action falls through and is still consumed by the `return true` below.
        if(actionId==EditorInfo.IME_ACTION_SEARCH||(event!=null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)){
            val mEdt=toolbar.getmEdt()
            // A blank submit clears `keywords` and skips the history write, yet the current page
            // still reloads with the empty term.
            if(TextUtils.isEmpty(v.text)){
                keywords=""
            }else {
                // The trimmed text is the term searched, while the history row below stores the
                // text untrimmed.
                keywords=v.text.toString().trim()
                // store the search word in the history table
                GlobalScope.launch{
                    Log.i("xiao","数据："+v.text.toString())
                    AppDataBase.getInstance(this@SynthesisSearchResultsAty).searDao().insertWord(
                        SearHistoryTable(v.text.toString())
                    ).also {
                        Log.d("xiao", "插入触发$it")
                    }
                }
            }
            // The page to reload is chosen by fragment type, not by position, so this part does
            // not depend on the list order.
            val fragment=
                fragments[view_page.currentItem]
            if(fragment is SynthesisResultsGoodsFragment)
                fragment.getProductList(keywords)
            if(fragment is SynthesisResultsContentFragment)
                fragment.getContentList(keywords)
            if(fragment is SynthesisResultsCourseFragment)
                fragment.getCourseList(keywords)
            if(fragment is SynthesisResultsUserFragment)
                fragment.getUserList(keywords)
            mEdt.isFocusable=true
            mEdt.isFocusableInTouchMode=true
            KeybordS.closeKeybord(mEdt,this)
        }
        return true
    }
}
