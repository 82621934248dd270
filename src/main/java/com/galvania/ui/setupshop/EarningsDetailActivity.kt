/*
 * Shows a shop's profit totals and a paged list of profit records that can be filtered by date,
 * with pull-to-refresh and load-more. onCreate sets up the toolbar, the date label and picker, and
 * two observers on EarningsDetailViewModel, then asks for the totals and page 0. The refresh,
 * load-more and picker callbacks each set currenPage before calling getProfitList. The list
 * observer reads currenPage to decide whether to replace the rows or append to them, so the
 * counter must be updated before each request.
 */
package com.galvania.ui.setupshop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.galvania.R
import com.galvania.adapter.EarningsDetailAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ProfitBean
import com.galvania.model.bean.Status
import com.galvania.tools.Constant
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.TimePickerBuildUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.EarningsDetailViewModel
import kotlinx.android.synthetic.main.activity_earnings_detail.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EarningsDetailActivity : NewBaseActivity() {

    private var pvTime: TimePickerView? = null

    private var startDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    private var selectedDate = Calendar.getInstance()

    /**
     * Zero-based index of the last requested page: 0 makes the next result replace the rows, and
     * anything above 0 appends to them.
     */
    private var currenPage = 0

    /**
     * Date filter sent with every list request; only the picker sets it, in yyyy-MM-dd form.
     */
    private var choseDate = ""

    private lateinit var viewModel: EarningsDetailViewModel

    /**
     * Rows given to the adapter; the list observer clears or extends this list in place and then
     * notifies the adapter.
     */
    private val list = arrayListOf<ProfitBean>()

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earnings_detail)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        viewModel =
            ViewModelProviders.of(this).get(EarningsDetailViewModel::class.java)
        viewModel.mContext = this
        val dateType = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = sdf.format(dateType)
        now_data.text = dateStr
        now_data.setOnClickListener {
            pvTime?.show()
        }
        // Calendar months are zero-based, so 1 here is February.
        startDate.set(1900, 1, 1)
        endDate.set(2050, 1, 1)
        // 时间选择器
        timePicker()
        // 收益金额
        viewModel.profitCounts.observe(this, Observer {

            if (it.data != null) {
                // Both totals are shown with a ￥ prefix; on null data the error is shown and its
                // code is handled, with 0 used when the code is null.
                money.text = "￥${it.data.alreadyCount.toString()}"
                money_await.text = "￥${it.data.waitCount.toString()}"
            }else{
                ToastUtil.showShort(this,it.error)
                RequestErrorUtils.disposeError(this,it.code?:0)
            }
        })
        // 设置列表
        val mAdapter = EarningsDetailAdapter(list)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // 获取列表
        viewModel.profitListBeans.observe(this, Observer {

            // A Loading emission only shows the spinner and returns, so the rows and the refresh
            // indicators stay untouched until a real result arrives.
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                if (it.data.list != null) {
                    // Only page 0 clears the rows and switches between the empty view and the
                    // list.
                    if (currenPage == 0) {
                        list.clear()
                        if (it.data.list.isEmpty()) {
                            empty_view.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            empty_view.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                        }
                    } else {

                        if (it.data.list.isEmpty()) {
                            ToastUtil.showShort(this, "没有更多数据了~")
                            // An empty later page means the end of the data, so the counter steps
                            // back: if page 3 comes back empty, currenPage goes from 3 to 2 and
                            // the next load-more asks for page 3 again.
                            currenPage -= 1
                        }
                    }
                    list.addAll(it.data.list)
                    mAdapter.notifyDataSetChanged()
                }
            }else{
                // A failed later page also rolls the counter back. On page 0, only the empty-info
                // code clears the rows and shows the empty view; other errors keep the rows
                // already shown.
                if (currenPage > 0) {
                    currenPage -= 1
                } else if (Constant.INFOISEMTY_ERROR_CODE == it.code) {
                    list.clear()
                    mAdapter.notifyDataSetChanged()
                    empty_view.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                }
                // This code is treated as the end of the data: a toast, with no error
                // handling.
                if (Constant.INFOISEMTY_ERROR_CODE == it.code)
                    ToastUtil.showShort(this,"没有更多数据了~")
                else{
                    ToastUtil.showShort(this,it.error)
                    RequestErrorUtils.disposeError(this,it.code?:0)
                }
            }
            // Both indicators are stopped after every non-loading result, because either gesture
            // may have started the request.
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()

        })

        refresh_layout.setOnRefreshListener {

            currenPage = 0
            viewModel.getProfitList(currenPage, choseDate)
        }
        refresh_layout.setOnLoadMoreListener {

            currenPage += 1
            viewModel.getProfitList(currenPage, choseDate)
        }

        viewModel.getProfitCount()
        viewModel.getProfitList(currenPage, choseDate)
    }

    // 时间选择器
    private fun timePicker() {
        pvTime = TimePickerBuildUtils(this).timePicker(
            OnTimeSelectListener { date, view ->
                now_data.text = SimpleDateFormat("yyyy-MM-dd").format((date)).toString()
                choseDate = now_data.text.toString()
                // A newly picked date restarts at page 0, so its results replace the old rows
                // instead of being appended.
                currenPage = 0
                viewModel.getProfitList(currenPage, choseDate)
            },
            View.OnClickListener {

                pvTime?.returnData()
                pvTime?.dismiss()
            },
            View.OnClickListener {
                pvTime?.dismiss()
            }
        ).build()
    }


}
