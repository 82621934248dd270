/*
 * Shows a paged list of team members in a RecyclerView, with pull-to-refresh and load-more, fed by
 * the view model's LiveData. onCreate reads the "type" argument and gets the view model.
 * onCreateView builds the adapter, attaches one observer that merges each result page into the
 * shared datas list, and requests page 0. The refresh and load-more listeners and the observer
 * share the page counter currenPage, which the observer rolls back when a later page is empty or
 * fails.
 */
package com.galvania.ui.setupshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.MyteamListAdapter
import com.galvania.base.NewBaseFragment
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.MyTeamBean
import com.galvania.model.bean.Status
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.MyteamListViewModel

/**
 * 我的团队列表
 */
class MyteamListFragment : NewBaseFragment() {

    private lateinit var viewModel: MyteamListViewModel
    lateinit var mAdapter: MyteamListAdapter
    /**
     * The adapter gets this same list, so the observer changes it in place and then calls
     * notifyDataSetChanged.
     */
    private var datas = ArrayList<MyTeamBean>()
    /**
     * Zero-based page index; while it is 0, the next result replaces the list instead of being
     * appended.
     */
    private var currenPage = 0
    private var type = 0
    private var isAllGranted = false//是否获取发送短信权限
    private var observer: Observer<Lcee<List<MyTeamBean>>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(MyteamListViewModel::class.java)
        viewModel.setMContext(context)
        // requireArguments throws if the fragment has no arguments, and a missing "type" key reads
        // as 0.
        type = requireArguments().getInt("type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_recycler_view_list, container, false)
        val rv = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        val smartRefreshLayout: SmartRefreshLayout =
            view.findViewById(R.id.refresh_layout)
        mAdapter = MyteamListAdapter(datas, type, permissonCallback)
        if (isAllGranted) {
            mAdapter.isHasSendSMSPermission = true
        }
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        // Drops the earlier observer, so a rebuilt view does not leave two observers writing into
        // the same list.
        if (viewModel.myTeamBeanList.hasObservers() && observer != null) {
            viewModel.myTeamBeanList.removeObserver(observer!!)
        }
        observer = Observer {
            // Loading only shows the spinner; the data and error branches below run only for
            // finished results.
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    if (currenPage == 0) {
                        datas.clear()
                    }
                    datas.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                    if (datas.size > 0) {
                        view.findViewById<View>(com.classic.common.R.id.empty_view).visibility = View.GONE
                        rv.visibility = View.VISIBLE
                    }
                    // Example: on page 2, an empty result keeps the current items, shows the toast
                    // and sets currenPage back to 1, so the next load-more asks for page 2 again.
                    if (it.data!!.isEmpty()) {
                        if (datas.size == 0) {
                            val emptyTv: View =
                                view.findViewById(com.classic.common.R.id.empty_view)
                            emptyTv.visibility = View.VISIBLE
                            rv.visibility = View.GONE
                        }
                        if (currenPage != 0) {
                            ToastUtil.showShort(context, "已经没有更多成员了")
                            currenPage--
                        }
                    }
                } else {
                    // A failed load-more steps back so the same page is asked for again.
                    if (currenPage > 0) currenPage--
                    ToastUtil.showShort(context, it.error)
                    RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                }
                // Both finish calls run on every finished result, so whichever gesture started the
                // request stops its indicator.
                smartRefreshLayout.finishLoadMore()
                smartRefreshLayout.finishRefresh()
            }
        }
        // A rebuilt view starts again from page 0, so a replayed or refetched page replaces the list.
        currenPage = 0
        viewModel.myTeamBeanList.observe(viewLifecycleOwner, observer!!)
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener {
            currenPage = 0
            viewModel.getMyteamList(currenPage, type)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            currenPage++
            viewModel.getMyteamList(currenPage, type)
        }
        viewModel.getMyteamList(currenPage, type)
        return view
    }


    /**
     * 设置发生短信权限变化
     */
    fun setIsPermission(isAllGranted: Boolean) {
        // The flag is always kept, so that any adapter built later in onCreateView gets it too.
        this.isAllGranted = isAllGranted
        if (::mAdapter.isInitialized) {
            mAdapter.isHasSendSMSPermission = isAllGranted
        }
    }

    /**
     * Must be set through setActivityPermissonCallback before the adapter calls permissonCallback,
     * or reading this lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var activityPermissonCallback: (() -> Unit)

    /**
     * Wraps the late-set callback, so the adapter can be given a fixed lambda in onCreateView
     * before the activity supplies the real one.
     */
    val permissonCallback = {
        activityPermissonCallback()
    }

    fun setActivityPermissonCallback(activityPermissonCallback: () -> Unit) {
        this.activityPermissonCallback = activityPermissonCallback
    }

}
