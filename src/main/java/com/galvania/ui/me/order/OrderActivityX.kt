/*
 * Shows a searchable order list split over five pager pages, each an OrderFragmentX whose "status"
 * argument selects which orders it loads. The tab strip and the ViewPager are kept in step:
 * picking a tab moves the pager and reloads that page with the saved keywords, and swiping selects
 * the matching tab. Each tab is redrawn from item_order_tab_mark_layout, bold while selected, with
 * a badge fed by three pending counts. Those counts come from the launching intent and are
 * refreshed by monitorListener, which the fragments can call.
 */
package com.galvania.ui.me.order

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.api.RetrofitFactory
import com.galvania.base.NewBaseActivity
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.repository.RepositoryImp
import com.galvania.utils.KeybordS
import com.galvania.utils.SPutils
import kotlinx.android.synthetic.main.activity_order_list_x.*

class OrderActivityX : NewBaseActivity(), TextView.OnEditorActionListener {

    // Holds the pager position after user navigation, but at startup briefly holds the raw
    // "currentItem" intent value, which is a status code such as 5 rather than a position.
    private var status: Int = 0
    // Badge counts for the second to fourth tabs; zero or less hides the badge.
    private var waitPayCount = 0
    private var waitReceiveCount = 0
    private var waitCommentCount = 0
    // Indexed by both tab position and pager index, so its order must match the five tabs:
    // positions 0 to 4 carry statuses 0, 1, 2, 5, 4.
    var fragments = ArrayList<Fragment>()
    // Last submitted search text, reused whenever another page is shown so the filter carries
    // across tabs.
    private var keywords = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list_x)
        waitPayCount = intent.getIntExtra("waitPayCount", 0)
        waitReceiveCount = intent.getIntExtra("waitReceiveCount", 0)
        waitCommentCount = intent.getIntExtra("waitCommentCount", 0)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // The `!!` relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        edit.setOnEditorActionListener(this)

        // changOrderNumber picks a badge by comparing tab text, so these titles must stay
        // identical to the strings in its branches.
        tabs.addTab(tabs.newTab().setText("全部"))
        tabs.addTab(tabs.newTab().setText("待付款"))
        tabs.addTab(tabs.newTab().setText("待收货"))
        tabs.addTab(tabs.newTab().setText("待评价"))
        tabs.addTab(tabs.newTab().setText("已取消"))

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            // Rebuilds the tab's view in normal weight and re-evaluates its badge, so the count
            // stays visible after the tab loses focus.
            override fun onTabUnselected(p0: TabLayout.Tab) {
                p0.customView = null
                var inflate =
                    LayoutInflater.from(this@OrderActivityX)
                        .inflate(R.layout.item_order_tab_mark_layout, null)
                var tab_cONTENT = inflate.findViewById<TextView>(R.id.tv_title)
                tab_cONTENT.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tab_cONTENT.setTextColor(tabs.resources.getColor(R.color.color_black))
                tab_cONTENT.text = p0.text

                tab_cONTENT.gravity = Gravity.CENTER

                changOrderNumber(p0, inflate.findViewById(R.id.cyan))
                p0.customView = inflate
            }

            @SuppressLint("SetTextI18n")
            override fun onTabSelected(p0: TabLayout.Tab) {
                title_text.text = p0.text
                p0.customView = null
                var inflate =
                    LayoutInflater.from(this@OrderActivityX)
                        .inflate(R.layout.item_order_tab_mark_layout, null)
                var tab_cONTENT = inflate.findViewById<TextView>(R.id.tv_title)
                tab_cONTENT.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tab_cONTENT.setTextColor(tabs.resources.getColor(R.color.color_black))
                tab_cONTENT.text = p0.text
                tab_cONTENT.gravity = Gravity.CENTER
                changOrderNumber(p0, inflate.findViewById(R.id.cyan))
                p0.customView = inflate
                // Tab position equals pager index, which equals the fragments index used below.
                viewpage.currentItem = p0.position;
                status = p0.position
                (fragments[p0.position] as OrderFragmentX).getOderList(keywords)
            }

        }
        )
        // Tab 0 is set up here because initOrderNumber starts at index 1; it has no badge view.
        var inflate =
            LayoutInflater.from(this@OrderActivityX)
                .inflate(R.layout.item_order_tab_mark_layout, null)
        var tab_cONTENT = inflate.findViewById<TextView>(R.id.tv_title)
        tab_cONTENT.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        tab_cONTENT.setTextColor(tabs.resources.getColor(R.color.color_black))
        tab_cONTENT.text = tabs.getTabAt(0)?.text ?: "全部"

        tab_cONTENT.gravity = Gravity.CENTER

        tabs.getTabAt(0)?.customView = inflate
        // Runs before any user-info refresh, so badges first show the intent counts.
        initOrderNumber()
        for (i in 0..2) {
            fragments.add(OrderFragmentX().apply {
                arguments = Bundle().apply { putInt("status", i) }
                mMnitorListener = monitorListener
            })
        }
        // Position 3 gets status 5, not 3, which is why setCurrentItem maps 5 to page 3.
        fragments.add(OrderFragmentX().apply {
            arguments = Bundle().apply { putInt("status", 5) }
            mMnitorListener = monitorListener
        })
        // This fragment is created without setting mMnitorListener.
        fragments.add(OrderFragmentX().apply {
            arguments = Bundle().apply { putInt("status", 4) }

        })
        viewpage.adapter =
            CommonFragmentViewPagerAdapter(supportFragmentManager, fragments)
        // A start value only; setCurrentItem below may move the pager.
        viewpage.currentItem = 0
        viewpage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The `!!` holds because the pager has five pages and there are five tabs, so
                // every position has a tab.
                tabs.getTabAt(position)!!.select()
                status = position
                when (position) {
                    0 -> {
                        title_text.text = "全部订单"
                    }
                    1 -> {
                        title_text.text = "待付款"
                    }
                    2 -> {
                        title_text.text = "待收货"
                    }
                    3 -> {
                        title_text.text = "待评价"
                    }
                    4 -> {
                        title_text.text = "已取消"
                    }
                }
                (fragments[position] as OrderFragmentX).getOderList(keywords)
            }
        })

        // The extra is a status code, not a page index: for example 5 ends up on page 3.
        status = intent.getIntExtra("currentItem", 0)
        setCurrentItem(status)

    }

    // Maps a status code to a page and title: 0, 1, 2 and 4 map to the same page number and 5 maps
    // to page 3. Any other value, including 3, leaves the pager on page 0 and the title unchanged.
    private fun setCurrentItem(status: Int) {
        when (status) {
            0 -> {
                viewpage.currentItem = status
                title_text.text = "全部订单"
            }
            1 -> {
                viewpage.currentItem = status
                title_text.text = "待付款"
            }
            2 -> {
                viewpage.currentItem = status
                title_text.text = "待收货"
            }
            5 -> {
                viewpage.currentItem = 3
                title_text.text = "待评价"
            }
            4 -> {
                viewpage.currentItem = 4
                title_text.text = "已取消"
            }
        }
    }

    /**
     * 改变订单数字
     */
    fun changOrderNumber(tb: TabLayout.Tab?, tv: TextView) {
        // A tab with no text falls back to the first title, which reaches the else branch and
        // hides the badge.
        var title = tb?.text ?: "全部"
        when (title) {
            "待付款" -> {
                if (waitPayCount > 0) {
                    // Caps the badge at two digits: 150 shows "99+", 7 shows "7".
                    tv.text = if (waitPayCount > 99) "99+" else "$waitPayCount"
                    tv.visibility = View.VISIBLE
                } else {
                    tv.visibility = View.GONE
                }
            }
            "待收货" -> {
                if (waitReceiveCount > 0) {
                    tv.text = if (waitReceiveCount > 99) "99+" else "$waitReceiveCount"
                    tv.visibility = View.VISIBLE
                } else {
                    tv.visibility = View.GONE
                }
            }
            "待评价" -> {
                if (waitCommentCount > 0) {
                    tv.text = if (waitCommentCount > 99) "99+" else "$waitCommentCount"
                    tv.visibility = View.VISIBLE
                } else {
                    tv.visibility = View.GONE
                }
            }
            else -> {
                tv.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化Tab上的订单数字
     */
    fun initOrderNumber() {
        // Tab 0 is built separately before this loop. Tab 4 has no counter and falls through to
        // the hidden branch. Every tab here is redrawn in normal weight unless it is selected.
        for (i in 1..4) {
            // A missing tab still gets a view built, but the null-safe calls below just skip
            // attaching it.
            var tab = tabs.getTabAt(i)

            var inflate =
                LayoutInflater.from(this@OrderActivityX)
                    .inflate(R.layout.item_order_tab_mark_layout, null)
            var tab_cONTENT = inflate.findViewById<TextView>(R.id.tv_title)
            tab_cONTENT.setTypeface(Typeface.defaultFromStyle(if (tab?.isSelected == true) Typeface.BOLD else Typeface.NORMAL))
            tab_cONTENT.setTextColor(tabs.resources.getColor(R.color.color_black))
            tab_cONTENT.text = tab?.text ?: "全部"

            tab_cONTENT.gravity = Gravity.CENTER

            changOrderNumber(tab, inflate.findViewById(R.id.cyan))
            // Clearing the old view first makes the next assignment a full replacement.
            tab?.customView = null
            tab?.customView = inflate


        }


    }

    // Reads the token saved under "accessToken" (empty string if absent) and asks the repository
    // for user info. When data arrives it copies the three pending counts and redraws tabs 1 to 4.
    // A response with null data leaves the counts and badges as they were.
    val monitorListener: () -> Unit = {
        val mRetrofit = RetrofitFactory.getTokenRetrofit(
            SPutils.get(
                this,
                "accessToken",
                ""
            ).toString()
        )
        RepositoryImp(
            mRetrofit
        ).getUserInfo(object :
            GetDataListener<Lcee<UserInfoBean>> {
            override fun complete(t: Lcee<UserInfoBean>) {
                if (t.data != null) {
                    waitPayCount = t.data.getWaitPayCount()
                    waitReceiveCount = t.data.getWaitReceiveCount()
                    waitCommentCount = t.data.getWaitCommentCount()
                    // Redrawing rebuilds each view, keeping bold on whichever tab is selected.
                    initOrderNumber()
                }
            }
        }
        )
    }


    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Fires on the IME search action or on an Enter key-down event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && (event!!.keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_DOWN) {
            // Blank input takes the else branch, which clears the filter instead of searching.
            if (!TextUtils.isEmpty(v.text)) {
                //搜索操作
                (fragments[viewpage.currentItem] as OrderFragmentX).getOderList(
                    v.getText()
                        .toString().trim()
                )
                // Saved so that later tab or page switches reload with the same filter.
                keywords = v.getText().toString().trim()
                edit.setFocusable(true)
                edit.setFocusableInTouchMode(true)
                // Hides the soft keyboard once the search has been sent.
                KeybordS.closeKeybord(edit, this@OrderActivityX)
            } else {
                (fragments[viewpage.currentItem] as OrderFragmentX).getOderList("")
                keywords = ""
                edit.setFocusable(true)
                edit.setFocusableInTouchMode(true)
                KeybordS.closeKeybord(edit, this@OrderActivityX)
            }
        }
        // Returns true even when no search ran, so every editor action is consumed here.
        return true
    }

}
