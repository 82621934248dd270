/*
 * Shows a paged list of time-limited bargain items for the activity id passed in the intent,
 * fetched through TimeLimitDiscountViewModel and drawn by a RecyclerView with an image header row.
 * The activity observes the view model's bargainBeans LiveData of Lcee results. A loading status
 * shows a spinner. Data on page 0 replaces the list and switches between the empty image and the
 * list, while data on other pages is appended. Pull-to-refresh and loginCallback both call
 * getBargainList again with the current page and activity id.
 */
package com.galvania.ui.shopmall

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.TimeLimitDicountAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeLimitDiscountViewModel

class TimeLimitDiscountActivity : RegisterLoginEventActivity() {

    /**
     * Backing list shared by reference with the adapter, so clearing or adding here followed by
     * notifyDataSetChanged is what updates the rows.
     */
    private val barginList = ArrayList<BargainBean>()
    private lateinit var timeLimitViewModel: TimeLimitDiscountViewModel
    /**
     * Page index sent to the request as a string; 0 marks a first-page load, which makes a result
     * replace the list instead of appending to it.
     */
    private var currenPage = 0

    //活动的id
    private var activityId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_limit_discount)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // A missing extra becomes an empty string, which is still passed unchanged to every
        // getBargainList call.
        activityId = intent.getStringExtra("activityId") ?: ""
        timeLimitViewModel = ViewModelProviders.of(this).get(TimeLimitDiscountViewModel::class.java)
        // The view model only gets this context when already logged in; otherwise loginCallback
        // supplies it after login.
        if (AppTools.isLogin(this)) {
            timeLimitViewModel.mContext = this
        }

        val mAdapter = TimeLimitDicountAdapter(barginList)
        val mHeadView = ImageView(this)
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mHeadView.layoutParams = params
        mHeadView.setImageResource(R.mipmap.icons_time_limit_back)
        // The header image becomes the first row, above all bargain items.
        mAdapter.addHeaderView(mHeadView)
        timeLimitViewModel.bargainBeans.observe(this, Observer<Lcee<List<BargainBean>>> {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                Log.i("xiao", "这边是否进入")
                if (it.data != null) {
                    // Example: a page-0 result with 3 items clears the list, shows the
                    // RecyclerView and adds 3 rows, while a page-0 result with an empty list shows
                    // the empty image and adds nothing.
                    if (currenPage == 0) {
                        barginList.clear()
                        if (it.data!!.isEmpty()) {
                            findViewById<ImageView>(R.id.empty_view).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.recyview).visibility = View.GONE
                        } else {
                            findViewById<ImageView>(R.id.empty_view).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.recyview).visibility = View.VISIBLE
                        }
                    }
                    barginList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()

                } else {
                    Log.i("code", "codema" + it.code)
                    // This code means no more data. It stops refresh and load-more and returns
                    // before the two finish calls below.
                    if (it.code != null && it.code!! == Constant.INFOISEMTY_ERROR_CODE) {
                        if (currenPage == 0) {
                            barginList.clear()
                            mAdapter.notifyDataSetChanged()
                        }
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                        ToastUtil.showShort(this, "已没有更多商品")
                        return@Observer
                    } else {
                        // Any other failure shows the error text and hands the code to
                        // RequestErrorUtils, using 0 when the code is null.
                        ToastUtil.showShort(this, it.error)
                        RequestErrorUtils.disposeError(this, it.code ?: 0)

                    }

                }
                // Both indicators are finished because the same observer handles results whether a
                // refresh or a load-more started them.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            }

        })


        findViewById<RecyclerView>(R.id.recyview).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@TimeLimitDiscountActivity)
        }
        // Resetting the page to 0 makes the next result replace the current list.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            currenPage = 0
            timeLimitViewModel.getBargainList(currenPage.toString(),activityId)

        }
        // Initial request for the first page, sent once the observer, adapter and refresh listener
        // are in place.
        timeLimitViewModel.getBargainList(currenPage.toString(),activityId)


    }

    /**
     * Base-activity hook that gives the view model this context and repeats the request for the
     * current page.
     */
    override fun loginCallback() {
        timeLimitViewModel.mContext = this@TimeLimitDiscountActivity
        timeLimitViewModel.getBargainList(currenPage.toString(),activityId)
    }
}
