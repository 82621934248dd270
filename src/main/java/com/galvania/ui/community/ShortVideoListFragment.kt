/*
 * Shows one tab of recommended community content as a two-column staggered grid, optionally with
 * one advert card. The arguments supply the tab position and recommendTagId. Position 0 first asks
 * for an advert and requests the first content page only after that answer arrives; other
 * positions request content directly. The recommendBean observer builds list page by page, adding
 * an isAdv placeholder on tab 0 when adBean is set. Tapping that card goes through
 * JumpTools.AdvJump with advJumpRoleProd, which stores advRoleProductId and starts a purchase
 * check. The checkRoleIsBuyBean observer then opens goods detail or login.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvania.R
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.Advert
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.JumpTools
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.TimeMachRecommmendViewModel

private const val RECOMMENDTAGID = "recommendTagId"

class ShortVideoListFragment : RegisterLoginEventFragment() {

    /**
     * First advert from advertTimeMachBeanV. While it is null, no placeholder card is inserted and
     * advert clicks do nothing.
     */
    var adBean: Advert? = null
    /**
     * Zero-based page index. A page-0 response replaces list, and later pages append to it.
     */
    private var currerPage = 0
    /**
     * Tab index from the arguments. Only 0 enables the advert request and the advert card.
     */
    private var postion = 0
    private var recommendTagId = ""
    lateinit var viewModel: TimeMachRecommmendViewModel
    /**
     * "-1" means no purchase check is pending. Any other value is the product id whose check
     * result should open goods detail.
     */
    private var advRoleProductId = "-1"
    private lateinit var adViewModel: AdvViewModel
    /**
     * Holds 100 until the first non-empty page overwrites it with totalPages.
     */
    private var totalPage = 100

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing tag id becomes "0". Without
            // any arguments, recommendTagId stays "" and postion stays 0.
            postion = requireArguments().getInt("postion")
            recommendTagId = requireArguments().getInt("recommendTagId").toString()
        }
        Log.i("xiao", "这个页面创建了吗")
        viewModel = ViewModelProviders.of(this).get(TimeMachRecommmendViewModel::class.java)
        adViewModel = ViewModelProviders.of(this).get(AdvViewModel::class.java)
        adViewModel.setMContext(context)
        // The content view model gets a context only when already logged in; loginCallback
        // supplies it later otherwise.
        if (AppTools.isLogin(context)) {
            viewModel.setMContext(context)
        }
    }

    /**
     * After login, both view models receive the context. A product check left pending, for example
     * after an advert tap sent the user to login, is retried. Then the current page is reloaded.
     */
    override fun loginCallback(event: LoginEvent) {
        viewModel.setMContext(context)
        adViewModel.setMContext(context)
        if (advRoleProductId != "-1") {
            adViewModel.checkRoleIsBuy(advRoleProductId)
        }
        viewModel
            .getRecommendContent(
                currerPage, recommendTagId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("xiao", "这个页面执行了吗")
        val rootView = inflater.inflate(R.layout.fragment_short_video_list, container, false)
        val empty = rootView.findViewById<View>(R.id.empty_view)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycle)
        val list = ArrayList<CommunityBean>()
        // The adapter shows list, which the observers below mutate in place before notifying.
        val mAdapter = ShortVideoListAdapter(this, list, R.layout.item_shortvideo_list_layout, list)
        // Advert cards jump through AdvJump only when adBean is set. For content, type 0 opens
        // image-text details, type 1 opens video details, and other types are ignored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (list[position].isAdv) {
                //广告
                if (adBean != null) {
                    JumpTools.AdvJump(
                        requireContext(), AdverBeanParent(adBean!!.linkUrl, adBean!!.picUrl,
                            adBean!!.productId, adBean!!.title, adBean!!.type), advJumpRoleProd
                    )
                }
                Log.i("xiao", "广告链接：${adBean?.picUrl}")
            } else {
                if (list[position].type == 0) {
                    //图文
                    context?.startActivity(
                        Intent(
                            context,
                            TimeMachImageTextDetailsAty::class.java
                        ).putExtra("contentId", list[position].id.toString())
                    )
                } else if (list[position].type == 1) {
                    //视频
                    context?.startActivity(
                        Intent(
                            context,
                            TimeMachDetailsAty::class.java
                        ).putExtra("contentId", list[position].id.toString())
                    )
                }
            }

        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val smartRefresh = rootView.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        viewModel.recommentBean.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // Only a non-empty page updates totalPage and the visibility, clearing list
                    // first when on page 0.
                    if (!it.data!!.list.isNullOrEmpty()) {
                        empty.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        totalPage = it.data!!.totalPages
                        if (currerPage==0) {
                            list.clear()
                        }
                        val newList = ArrayList<CommunityBean>()
                        // On tab 0 the placeholder goes before index 1 of every page. For example,
                        // a page A, B, C becomes A, ad, B, C, and each later page gets its own
                        // card.
                        it.data!!.list?.forEachIndexed { index, communityBean ->
                            if (postion == 0 && index == 1) {
                                if (adBean != null) {
                                    // A blank bean; only isAdv matters, because the click handler
                                    // routes on it.
                                    val bean = CommunityBean(
                                        0, "", 0, false, 0, 0, null,
                                        null, "", 0, "",
                                        0, "", "", null, 0, ""
                                    )
                                    bean.isAdv = true
                                    newList.add(bean)
                                }
                            }
                            newList.add(communityBean)
                        }
                        list.addAll(newList)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        //空状态
                        if (currerPage==0) {
                            list.clear()
                            mAdapter.notifyDataSetChanged()
                            empty.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }
                    }
                } else {
                    // On failure, page 0 empties the grid. Unlike the empty-page branch, the error
                    // handler and toast run for every page.
                    if (currerPage==0) {
                        list.clear()
                        mAdapter.notifyDataSetChanged()
                        empty.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                    RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                    ToastUtil.showShort(it.error)
                }
                // Both indicators are finished for every non-loading result.
                smartRefresh.finishRefresh()
                smartRefresh.finishLoadMore()
            }
        })
        adViewModel.checkRoleIsBuyBean.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // On success with a pending id, goods detail opens with iscanbuy taken from
                    // data.status and isGiftPacks set to true. The id is then reset to "-1".
                    if (advRoleProductId != "-1") startActivity(
                        Intent(
                            context,
                            GoodsDetailMallActivity::class.java
                        ).putExtra("productId", advRoleProductId)
                            .putExtra("iscanbuy", it.data!!.status).putExtra("isGiftPacks", true)
                    )
                    advRoleProductId = "-1"
                } else {
                    // Code 401 opens login but keeps advRoleProductId, so loginCallback can retry
                    // the check. Other errors clear it.
                    if ((it.code ?: 0) == 401) {
                        startActivity(
                            Intent(
                                context,
                                LoginActivity::class.java
                            )
                        )
                    } else {
                        ToastUtil.showShort(context, it.error)
                        advRoleProductId = "-1"
                    }
                }
            }
        })
        smartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Page 0 makes the observer clear list before adding the fresh page.
                currerPage = 0
                viewModel.getRecommendContent(currerPage, recommendTagId)
            }

        })
        smartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The index is incremented before an equality check. For example, with totalPage 3
                // and pages 0–2 loaded, the index becomes 3 and no request is sent.
                currerPage++
                if (totalPage == currerPage) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    viewModel
                        .getRecommendContent(
                            currerPage, recommendTagId
                        )
                }
            }

        })
        // Tab 0 waits for the advert answer before loading content; that observer makes the first
        // content request.
        if (postion == 0) {
            viewModel.getRecommendAdLand(13)
        } else {
            viewModel
                .getRecommendContent(
                    currerPage, recommendTagId
                )
        }
        // Content is requested at the current page whether or not the advert call succeeded, so a
        // failed advert does not block the list.
        viewModel.advertTimeMachBeanV.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                if (!it.data!!.list.isNullOrEmpty()) {
                    adBean = it.data!!.list!![0]
                }
            } else {
                RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
            viewModel.
            getRecommendContent(
                currerPage, recommendTagId)
        })
        // Finds rows whose id matches the returned bean. It adjusts likeNum on that returned
        // object, +1 when contentLikeFlag is now true and −1 otherwise, then redraws the row.
        viewModel.likeOperationBean.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                list.forEachIndexed { index, communityBean ->
                    if ((it.data as CommunityBean).id == list[index].id) {
                        if (it.data.contentLikeFlag) {
                            it.data.likeNum++
                        } else {
                            it.data.likeNum--
                        }
                        mAdapter.notifyItemChanged(index)
                    }
                }
            } else {
                RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        return rootView
    }
    /**
     * Passed to AdvJump. It stores the product id first, so that whether the check runs now or
     * after a login redirect, the result can be matched to this product.
     */
    val advJumpRoleProd: (productId: String) -> Unit = {
        advRoleProductId = it
        //已登录则查询该产品是否已购买，结果回调中跳转商品详情；未登录则跳转登录
        if (AppTools.isLogin(context)) {
            adViewModel.checkRoleIsBuy(it)
        } else {
            startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            )
        }
    }
}
