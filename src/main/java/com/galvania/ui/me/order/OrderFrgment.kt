/*
 * Shows a paged list of orders for the status passed in the fragment arguments, fetching ten at a
 * time through a repository built on a token-carrying Retrofit instance. onCreate reads the status
 * and builds the repository, and onCreateView wires the list, the adapter and the refresh layout,
 * then fires the first request. Pull-to-refresh resets the shared page counter to 0 and load-more
 * advances it. Each response either replaces or extends the shared orderBeans list that the
 * adapter displays. The adapter also gets resreshData, which reloads page 0 without touching the
 * empty-state views or the refresh layout.
 */
package com.galvania.ui.me.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.NewOrderAdp
import com.galvania.api.RetrofitFactory
import com.galvania.bean.OrderBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.repository.Repository
import com.galvania.repository.RepositoryImp
import com.galvania.tools.Constant
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil

import retrofit2.Retrofit

class OrderFrgment : Fragment() {
    private var status = 0
    private val orderBeans = arrayListOf<OrderBean>()
    private lateinit var mAdapter: NewOrderAdp
    private var mRootView: View? = null

    private var mRepository: Repository? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry an int under "status" before onCreate runs, or the !! throws.
        status = arguments!!.getInt("status")
        // The token is read from SPutils under "accessToken", with "" as the default when none is
        // stored.
        val tokenRetrofit: Retrofit = RetrofitFactory.getTokenRetrofit(
            SPutils.get(
                context,
                "accessToken", ""
            ).toString()
        )
        mRepository = RepositoryImp(tokenRetrofit)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_order_layout, container, false)
        var recyclerView:RecyclerView = mRootView?.findViewById(R.id.oder_list)!!
        // The adapter is given this same orderBeans instance, so clearing or appending to it and
        // then calling notifyDataSetChanged updates the list.
        mAdapter = NewOrderAdp(context!!, orderBeans, recyclerView, resreshData)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val refreshLayout =
            mRootView!!.findViewById(R.id.orderRereshLayout) as SmartRefreshLayout
        refreshLayout.setOnRefreshListener {
            page = 0
            getOderList(refreshLayout)
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if the request fails, the error branch
            // steps it back so the next load-more asks for the same page again.
            page++
            getOderList(refreshLayout)
        }
        getOderList(refreshLayout)

        return mRootView


    }

    /**
     * Zero-based page index shared by refresh, load-more and resreshData.
     */
    private var page = 0
    private fun getOderList(refreshLayout: SmartRefreshLayout) {
        mRepository!!.getOrderList(page, 10, status, "", object : GetDataListener<Lcee<List<OrderBean>>> {
            override fun complete(t: Lcee<List<OrderBean>>) {
                if (t.data != null) {
                    // Only the first page decides the empty state: an empty page 0 shows
                    // empty_icon and hides the list, while an empty later page just appends
                    // nothing.
                    if (page == 0) {
                        orderBeans.clear()
                        if(t.data!!.isEmpty()){
                            if(null!=mRootView?.findViewById<View>(R.id.empty_icon)){
                                mRootView?.findViewById<View>(R.id.empty_icon)!!.visibility = View.VISIBLE
                            }
                            if(null!=mRootView?.findViewById<View>(R.id.oder_list)){
                                mRootView?.findViewById<View>(R.id.oder_list)!!.visibility = View.GONE
                            }
                        }else{
                            if(null!=mRootView?.findViewById<View>(R.id.empty_icon)){
                                mRootView?.findViewById<View>(R.id.empty_icon)!!.visibility = View.GONE
                            }
                            if(null!=mRootView?.findViewById<View>(R.id.oder_list)){
                                mRootView?.findViewById<View>(R.id.oder_list)!!.visibility = View.VISIBLE
                            }

                        }
                    }
                    orderBeans.addAll(t.data!!)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // Null data with INFOISEMTY_ERROR_CODE counts as the end of the list. Any
                    // other code shows the error and passes the code, or 0 when it is null, to
                    // RequestErrorUtils.
                    if (t.code != Constant.INFOISEMTY_ERROR_CODE) {
                        if (page > 0) page--
                        ToastUtil.showShort(context, t.error)
                        RequestErrorUtils.disposeError(
                            context!!, if (t.code != null) t.code!! else 0
                        )
                    } else {
                        ToastUtil.showShort(context, "没有更多订单了~")
                    }
                }
                // Both finish calls run after every response, so whichever animation was started
                // gets stopped.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }

    /**
     * Because page is set to 0 first, every successful reply replaces the list; a reply with null
     * data leaves the list unchanged and shows nothing.
     */
    val resreshData:  () -> Unit = {
        page = 0
        mRepository!!.getOrderList(page, 10, status, "", object : GetDataListener<Lcee<List<OrderBean>>> {
            override fun complete(t: Lcee<List<OrderBean>>) {
                if(t.data!=null) {
                    if (page == 0) {
                        orderBeans.clear()
                    }
                    orderBeans.addAll(t.data!!)
                    mAdapter.notifyDataSetChanged()
                }

            }

        })
    }

}
