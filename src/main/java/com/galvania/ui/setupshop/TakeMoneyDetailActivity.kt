/*
 * Shows a paged list of TakeMoney records and a total profit amount, optionally filtered by a date
 * picked in a time picker. Refresh, load-more, date selection and onResume all call
 * getTakeMoenyList with the shared currenPage and choseDate. A single observer on takeMoneyLists
 * handles every result. Page 0 replaces the list and later pages append to it. The button opens
 * BalanceActivity with a "type" extra of 1.
 */
package com.galvania.ui.setupshop

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.galvania.R
import com.galvania.adapter.TakeMoneyDetailAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Status
import com.galvania.model.bean.TakeMoney
import com.galvania.tools.Constant
import com.galvania.ui.me.balance.BalanceActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.TimePickerBuildUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TakeMoneyDetailListViewModel
import kotlinx.android.synthetic.main.activity_take_money_detail.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TakeMoneyDetailActivity : NewBaseActivity() {
    /**
     * Zero-based page index sent with each request. It is reset to 0 for fresh loads, raised by
     * load-more and lowered again by the observer when a later page fails.
     */
    private var currenPage = 0
    private lateinit var viewModel: TakeMoneyDetailListViewModel
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified, never replaced.
     */
    private val list: ArrayList<TakeMoney> = arrayListOf()
    private var pvTime: TimePickerView? = null
    private val startDate = Calendar.getInstance()
    private val endDate = Calendar.getInstance()
    private val selectedDate = Calendar.getInstance()
    /**
     * Stays empty until a date is chosen in the picker, even though now_data already shows today's
     * date.
     */
    private var choseDate = ""
    private var takeProfit = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_money_detail)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener { finish() }

        viewModel = ViewModelProviders.of(this).get(TakeMoneyDetailListViewModel::class.java)
        // The context is set right after the view model is obtained, before any request is made
        // through it.
        viewModel.setMContext(this)
        var date = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val curDate = dateFormat.format(date)
        now_data.text = curDate

        now_data.setOnClickListener {
            if (pvTime != null)
                pvTime!!.show()
        }

        take_money_btn.setOnClickListener {
            startActivity(Intent(this, BalanceActivity::class.java).putExtra("type", 1))
        }
        startDate.set(1900, 1, 1)
        endDate.set(2050, 1, 1)
        // Builds pvTime once; the null check in the now_data click listener covers clicks that
        // happen before it exists.
        timePicker()

        val adapter = TakeMoneyDetailAdapter(list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Loading shows the spinner. Any other status dismisses it, and the presence of data, not
        // the status, decides between the success and failure branches.
        viewModel.takeMoneyLists.observe(this, Observer {
            when (it.status) {
                Status.Loading -> showLoading()
                else -> {
                    dismissLoading()
                    if (it.data != null) {
                        money.text = "￥${it.data.communityTotalProfit}"
                        takeProfit = it.data.communityTotalProfit
                        if (it.data.list != null) {
                            // For example, a refresh sets the page to 0, so old rows are cleared
                            // before the new ones are added; load-more at page 1 keeps the
                            // existing rows and appends.
                            if (currenPage == 0) {
                                list.clear()
                                if (it.data.list.isEmpty()) {
                                    empty_view.visibility = View.VISIBLE
                                    recyclerView.visibility = View.GONE
                                } else {
                                    empty_view.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                }
                            }
                            list.addAll(it.data.list)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // A failed or empty load-more steps back so the same page is asked for again.
                        if (currenPage > 0) currenPage--
                        else if (Constant.INFOISEMTY_ERROR_CODE == it.code) {
                            list.clear()
                            adapter.notifyDataSetChanged()
                            empty_view.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }
                        if (Constant.INFOISEMTY_ERROR_CODE == it.code)
                            ToastUtil.showShort(this, "没有更多数据了~")
                        else {
                            ToastUtil.showShort(this, it.error)
                            RequestErrorUtils.disposeError(this, it.code ?: 0)
                        }
                    }
                    // Both indicators are finished whatever the outcome, so whichever of refresh
                    // or load-more is running stops.
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                }
            }
        })

        refresh_layout.setOnRefreshListener {
            currenPage = 0
            viewModel.getTakeMoenyList(currenPage, choseDate)
        }

        refresh_layout.setOnLoadMoreListener {
            // The page is raised before the request; the observer lowers it again if nothing comes
            // back.
            currenPage++
            viewModel.getTakeMoenyList(currenPage, choseDate)
        }

    }

    override fun onResume() {
        super.onResume()
        // This reloads from the first page, with the current date filter.
        currenPage = 0
        viewModel.getTakeMoenyList(currenPage, choseDate)
    }

    private fun timePicker() {
        pvTime = TimePickerBuildUtils(this)
            .timePicker(
                OnTimeSelectListener { date, v ->
                    now_data.text = SimpleDateFormat("yyyy-MM-dd").format(date).toString()
                    // The filter is read back from the label, so it uses the same yyyy-MM-dd
                    // format that is shown.
                    choseDate = now_data.text.toString()
                    currenPage = 0
                    viewModel.getTakeMoenyList(currenPage, choseDate)
                },
                View.OnClickListener {
                    // 确定
                    if (pvTime != null) {
                        // returnData hands the selected date to the OnTimeSelectListener above,
                        // which reloads from page 0, before the picker is dismissed.
                        pvTime!!.returnData()
                    }
                    if (pvTime != null) {
                        pvTime!!.dismiss()
                    }
                },
                View.OnClickListener {
                    // 取消
                    if (pvTime != null) {
                        pvTime!!.dismiss()
                    }
                }
            ).build()
    }


}
