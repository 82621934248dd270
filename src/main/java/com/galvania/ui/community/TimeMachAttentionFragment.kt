/*
 * Builds the community "follow" tab, which is three lists fed by `TimeMachAttentionViewModel`
 * LiveData. One is the posts of followed users, with pull-to-refresh and load-more paging. The
 * other two are recommended users (horizontal) and their recommended content. Each observer copies
 * results into the backing lists that the adapters share and then notifies its adapter.
 * `currerPage` and `totalPage` are shared between the refresh/load-more listeners, which set the
 * page before requesting, and the list observer, which reads the page to decide whether to replace
 * or append. The first request waits until the fragment is first shown. The single `player` lives
 * from `onCreate` to `onDestroy`.
 */
package com.galvania.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.rtmp.TXVodPlayer
import com.galvania.R
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.PushContentBean
import com.galvania.model.bean.Status
import com.galvania.model.bean.TimeMachUser
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachAttentionViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The follow tab of the community: the posts of the users I follow, page by page. While I follow
 * nobody, it shows recommended users and their posts instead. TimeMachineFragment shows this tab
 * only to a logged-in user, so it loads when it is first shown.
 */
class TimeMachAttentionFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to this fragment, so the LiveData it holds survives view recreation while the
     * fragment lives.
     */
    lateinit var viewModel: TimeMachAttentionViewModel
    /**
     * The one player the video rows render into.
     */
    lateinit var player: TXVodPlayer
    /**
     * Zero-based page index: 0 means the first page, which replaces the list instead of appending.
     */
    private var currerPage = 0
    /**
     * Upper bound for load-more until the first response replaces it with the server's
     * `totalPages`.
     */
    private var totalPage = 100
    /**
     * Followed posts, shared by reference with the adapter, which is why every change here is
     * followed by a notify call.
     */
    private val list = ArrayList<CommunityBean>()
    private val userList = ArrayList<TimeMachUser>()
    private val contentList = ArrayList<PushContentBean>()
    /**
     * Guards `onHiddenChanged` so the initial request is sent only the first time the tab is
     * shown.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        viewModel = ViewModelProviders.of(this).get(TimeMachAttentionViewModel::class.java)
        player = TXVodPlayer(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_tiemmach_attention, container, false)
        val recommendLayout = rootView.findViewById<View>(R.id.recommend_layout)
        val smartRefresh = rootView.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycle)
        // The same list instance is passed for both list arguments, so the adapter sees each
        // change made by the observers.
        val mAdapter = TimeMachAttentionAdapter(this, list, R.layout.item_time_mach_attention_layout, list)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val userRecycle = rootView.findViewById<RecyclerView>(R.id.user_recycle)
        val userAdapter = TimeMachUserAdapter(this, userList, R.layout.item_time_mach_attention_user_layout, userList)
        userRecycle.adapter = userAdapter
        userRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val contentRecycle = rootView.findViewById<RecyclerView>(R.id.content_recycle)
        val contentAdapter = TimeMachUserContentAdapter(this, contentList, R.layout.item_time_mach_attention_recommend_content_layout, contentList)
        contentRecycle.adapter = contentAdapter
        contentRecycle.layoutManager = LinearLayoutManager(context)

        viewModel.attentionListBean.observe(viewLifecycleOwner, Observer {
            // Loading states are skipped so the refresh and load-more indicators are finished only
            // once a result or error arrives.
            if (it.status == Status.Loading) return@Observer
            if (it.data != null) {
                totalPage = it.data!!.totalPages
                // Example: refreshing sets the page to 0, so the old posts are cleared; loading
                // page 2 keeps pages 0–1 and appends.
                if (currerPage == 0) list.clear()
                list.addAll(it.data!!.list ?: listOf())
                mAdapter.notifyDataSetChanged()
                // With nobody followed yet, recommended users take the place of the empty list.
                if (currerPage == 0 && list.isEmpty()) {
                    recommendLayout.visibility = View.VISIBLE
                    smartRefresh.visibility = View.GONE
                    // Its result arrives through `attentionListUserBean`, which fills the
                    // recommend layout made visible just above.
                    viewModel.getrecommendUser()
                } else {
                    recommendLayout.visibility = View.GONE
                    smartRefresh.visibility = View.VISIBLE
                }
            } else {
                // A failed load-more leaves the page number on the last page that loaded.
                if (currerPage > 0) currerPage--
                RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
            // Both are finished on every non-loading result because the same observer serves both
            // refresh and load-more.
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
        })
        viewModel.attentionListUserBean.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                // Recommendations are replaced whole each time, with no paging.
                userList.clear()
                userList.addAll(it.data!!.userList ?: listOf())
                userAdapter.notifyDataSetChanged()
                contentList.clear()
                contentList.addAll(it.data!!.contentList ?: listOf())
                contentAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showShort(it.error)
            }
        })
        viewModel.isAttentionBean.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.Loading) return@Observer
            if (it.data != null) {
                // After a follow or unfollow, the recommend lists are only redrawn, so they show
                // whatever state their items already hold.
                userAdapter.notifyDataSetChanged()
                contentAdapter.notifyDataSetChanged()
            } else {
                RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        viewModel.likeOperationBean.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                // Finds the post by `equals`; if the returned item matches none in the list,
                // nothing is redrawn.
                val index = list.indexOf(it.data)
                if (index >= 0) mAdapter.notifyItemChanged(index)
            } else {
                RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        smartRefresh.setOnRefreshListener {
            currerPage = 0
            viewModel.getAttentionList(currerPage)
        }
        smartRefresh.setOnLoadMoreListener {
            // The page is advanced before the check. Example: with `totalPage` = 3, pages 0, 1 and
            // 2 load, and the next pull makes it 3, so 3 <= 3 ends paging without a request.
            currerPage++
            if (totalPage <= currerPage) {
                smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                viewModel.getAttentionList(currerPage)
            }
        }
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // `onHiddenChanged` fires only for show/hide transactions, so the first load depends on
        // the host hiding and showing this fragment.
        if (!hidden && !loaded) {
            loaded = true
            // The view model receives a context before its first request.
            viewModel.setMContext(context)
            currerPage = 0
            viewModel.getAttentionList(currerPage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared player when the fragment is destroyed, not when its view is.
        player.stopPlay(true)
    }
}
