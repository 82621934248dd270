/*
 * Shows a paged list of orders filtered by a status taken from the fragment arguments, and lets
 * the user delete, cancel, confirm receipt, buy again or view logistics for an order. The adapter
 * reports these actions through controlCallback, which forwards them to OrderViewModel. The
 * LiveData observers set up in onCreateView handle the results by updating the shared orderBeans
 * list, the page counter and the refresh layout. Successful changes post LiveEventBus events so
 * other instances reload, and they call mMnitorListener, which must be assigned before any event
 * or result arrives. onCreate must run before onCreateView because viewModel is created there.
 */
package com.galvania.ui.me.order

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.OrderAdpX
import com.galvania.api.RetrofitFactory
import com.galvania.base.NewBaseFragment
import com.galvania.bean.OrderBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.OrderEvent
import com.galvania.repository.Repository
import com.galvania.repository.RepositoryImp
import com.galvania.tools.Constant
import com.galvania.ui.shopcar.ShopCarActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.OrderViewModel
import com.galvania.widget.CommMestTipDialog
import com.galvania.widget.NotifyDialogPopX
import java.io.Serializable

class OrderFragmentX : NewBaseFragment() {


    private var recyclerView: RecyclerView? = null
    private var dialogPop: NotifyDialogPopX? = null
    private lateinit var mRepository: Repository
    private var mRootView: View? = null
    /**
     * Zero-based page index to request. It is reset to 0 on refresh and incremented on load-more.
     * It is stepped back when a later page returns empty or fails, so the next load-more asks for
     * the same page again.
     */
    private var page = 0
    private lateinit var mAdapter: OrderAdpX
    /**
     * This list is shared by reference with the adapter. It is cleared only when a page-0 result
     * arrives, and later pages are appended to it.
     */
    private val orderBeans: ArrayList<OrderBean> = ArrayList()
    private lateinit var viewModel: OrderViewModel
    /**
     * Status filter read in onCreate. It is sent with every list request and also decides which
     * bus events this instance observes.
     */
    private var status: Int = 0
    /**
     * Assigned from outside. Every success path and bus observer calls it, so it must be set first
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mMnitorListener: () -> Unit
    /**
     * Last search key, reused by refresh and load-more so paging keeps the same filter.
     */
    private var keywords = ""

    /**
     * Reloads from the first page with the current keywords. It is handed to the adapter and run
     * after each successful change.
     */
    val resreshData: () -> Unit = {
        page = 0
        getOderList(keywords)
    }

    /**
     * Dispatches an adapter action by its type string; unknown types are ignored. Delete, cancel
     * and confirm first ask for confirmation, while buy-again and logistics call the view model
     * directly. Results come back through the observers in onCreateView.
     */
    val controlCallback: (String, String) -> Unit = { type: String, id: String ->
        when (type) {
            "order_delete" -> {//删除
                // Needs the fragment to be attached, because context is force-unwrapped.
                mDialogPop = CommMestTipDialog(this.context!!)
                mDialogPop!!.setTitle("温馨提示")
                    .setDescribe("确定删除该订单？")
                    .setmListener(object : CommMestTipDialog.ConfirmListener {
                        override fun onClickConfirm() {
                            viewModel.deleteOrder(id)
                            // Dismisses whatever dialog mDialogPop holds now, which is the one
                            // just shown unless another action replaced it.
                            mDialogPop!!.dismiss()
                        }
                    })
                mDialogPop?.show()

            }
            "order_buyagain" -> {//再次购买
                viewModel.buyAgain(id)
            }
            "order_cancel" -> { //取消
                mDialogPop = CommMestTipDialog(this.context!!)
                mDialogPop!!.setTitle("温馨提示")
                    .setDescribe("确定取消该订单？")
                    .setmListener(object : CommMestTipDialog.ConfirmListener {
                        override fun onClickConfirm() {
                            viewModel.cancelOrder(id)
                            mDialogPop!!.dismiss()
                        }
                    })
                mDialogPop?.show()
            }
            "order_confirm" -> { //确认订单
                mDialogPop = CommMestTipDialog(this.context!!)
                mDialogPop!!.setTitle("温馨提示")
                    .setDescribe("是否确认收货？")
                    .setmListener(object : CommMestTipDialog.ConfirmListener {
                        override fun onClickConfirm() {
                            viewModel.confirmOrder(id)
                            mDialogPop!!.dismiss()
                        }
                    })
                mDialogPop?.show()
            }
            "check_logistics" -> { //查看物流
                viewModel.getExpressQueryList(id)
            }
        }
    }
    /**
     * Stores the key even when viewModel is not yet initialized, so later refresh and load-more
     * calls use it. A request is only sent once viewModel exists, using the current page and
     * status.
     */
    fun getOderList(key: String = "") {
        keywords = key
        if (::viewModel.isInitialized)
            viewModel.getOrderList(page, status, key)
    }


    /**
     * Holds only the most recent confirmation dialog. Each delete, cancel or confirm action
     * overwrites it.
     */
    private var mDialogPop: CommMestTipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be present. A missing "status" key yields 0, which behaves as the status
        // that listens to every bus event.
        status = arguments!!.getInt("status")
        mRepository = RepositoryImp(RetrofitFactory.getTokenRetrofit(SPutils.get(this.context, "accessToken", "").toString()))

        // The ViewModel is scoped to this fragment, so it outlives view recreation. Its LiveData
        // fields are observed per view in onCreateView.
        viewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        viewModel.setMContext(this.context)

        // These observers use the fragment, not the view, as lifecycle owner, so they stay
        // registered across view recreation. Status 0 and 5 reload on "evaluate".
        if (status == 5 || status == 0) {
            LiveEventBus
                .get("evaluate", OrderEvent::class.java)
                .observe(this, Observer<OrderEvent> {
                    Log.i("xiao", "评价事件是否背监听")
                    resreshData()
                    mMnitorListener()

                })
        }

        // Only status 0 reloads on these events. Because this instance also posts them after its
        // own successful actions, a status-0 list reloads twice: once directly and once from the
        // event.
        if (status == 0) {
            LiveEventBus
                .get("confirm_receipt", OrderEvent::class.java)
                .observe(this, Observer<OrderEvent> {
                    resreshData()
                    mMnitorListener()
                })
            LiveEventBus
                .get("cancle_order", OrderEvent::class.java)
                .observe(this, Observer<OrderEvent> {
                    resreshData()
                    mMnitorListener()
                })
            LiveEventBus
                .get("delete_order", OrderEvent::class.java)
                .observe(this, Observer<OrderEvent> {
                    resreshData()
                    mMnitorListener()
                })
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_order_layout, container, false)
        recyclerView = mRootView?.findViewById(R.id.recycleview)

        // The adapter gets the same orderBeans instance, so notifyDataSetChanged shows every clear
        // and addAll made below.
        mAdapter = OrderAdpX(orderBeans, recyclerView!!, resreshData, controlCallback)
        recyclerView?.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this.context)
        }


        var refreshLayout = mRootView!!.findViewById<SmartRefreshLayout>(R.id.smartrefresh)
        // Pull-to-refresh restarts paging, like resreshData.
        refreshLayout.setOnRefreshListener {
            page = 0
            getOderList(keywords)
        }
        // Load-more increments page before requesting. The observer undoes the increment if
        // nothing comes back.
        refreshLayout.setOnLoadMoreListener {
            page += 1
            getOderList(keywords)
        }

        // LiveData hands its latest value to an observer when it becomes active, so a result set
        // before the observe call below is still delivered.
        getOderList(keywords)

        viewModel.orderListData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (it.data != null) {

                        // A first-page result replaces the list and switches between the empty
                        // view and the list. Later pages leave visibility unchanged.
                        if (page == 0) {
                            orderBeans.clear()
                            if (it.data!!.isEmpty()) {
                                mRootView?.findViewById<View>(com.classic.common.R.id.empty_view)?.visibility = View.VISIBLE
                                mRootView?.findViewById<View>(R.id.recycleview)?.visibility = View.GONE
                            } else {
                                mRootView?.findViewById<View>(com.classic.common.R.id.empty_view)?.visibility = View.GONE
                                mRootView?.findViewById<View>(R.id.recycleview)?.visibility = View.VISIBLE
                            }
                        }
                        // Example: page 2 returns an empty list, so page goes back to 1 and the
                        // next load-more requests page 2 again.
                        if (page > 0 && it.data!!.isEmpty()) page -= 1
                        orderBeans.addAll(it.data!!)
                        mAdapter.notifyDataSetChanged()
                    } else if (it.code != null && it.code == Constant.INFOISEMTY_ERROR_CODE) {
                        if (page > 0) page -= 1
                        ToastUtil.showShort(this.context, "没有更多订单了~")
                    } else {
                        if (page > 0) page -= 1
                        ToastUtil.showShort(this.context, it.error)
                        // A null code is passed on as 0.
                        RequestErrorUtils.disposeError(this.context!!, it.code?.toInt() ?: 0)
                    }
                    // Both finish calls run whichever gesture started the load, so neither
                    // indicator is left spinning.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()

                }


            }

        })
        viewModel.deleteOrderData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> { //loaded
                    dismissLoading()
                    // On success the list reloads and "delete_order" is broadcast for the status-0
                    // instance.
                    if (it.data != null) {
                        ToastUtil.showShort(this.context, "订单删除成功！")
                        resreshData()
                        LiveEventBus.get("delete_order", OrderEvent::class.java)
                            .post(OrderEvent())
                    } else {

                        ToastUtil.showShort(this.context, "订单删除失败！")

                    }
                }
            }
        })
        viewModel.cancelOrderData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> { //loaded
                    dismissLoading()
                    if (it.data != null) {
                        ToastUtil.showShort(this.context, "订单取消成功！")
                        // The listener is called here directly and again by the "cancle_order"
                        // observer when this instance has status 0.
                        mMnitorListener()
                        resreshData()
                        LiveEventBus.get("cancle_order", OrderEvent::class.java)
                            .post(OrderEvent())
                    } else {
                        ToastUtil.showShort(this.context, "订单取消失败！")
                    }
                }
            }
        })
        viewModel.buyAgainderData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> { //loaded
                    dismissLoading()
                    if (it.data != null) {
                        if (this.context != null)
                            // After opening the cart, the host is cast to AppCompatActivity and
                            // finished.
                            this.context!!.startActivity(Intent(this.context, ShopCarActivity::class.java))

                        (this.context as AppCompatActivity).finish()
                    } else {
                        ToastUtil.showShort(this.context, "操作失败！")
                    }
                }
            }
        })
        viewModel.confirmOrderData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> { //loaded
                    dismissLoading()
                    if (it.data != null) {
                        ToastUtil.showShort(this.context, "确认收货成功！")
                        mMnitorListener()
                        resreshData()
                        // Posting both events makes status-5 instances reload through "evaluate"
                        // and status-0 instances through both events.
                        LiveEventBus.get("evaluate", OrderEvent::class.java)
                            .post(OrderEvent())
                        LiveEventBus.get("confirm_receipt", OrderEvent::class.java)
                            .post(OrderEvent())
                    } else {
                        ToastUtil.showShort(this.context, "操作失败！")
                    }
                }
            }
        })
        viewModel.expressListBean.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> { //loaded
                    dismissLoading()
                    if (it.data != null) {
                        if (it.data.isNotEmpty()) {
                            // One shipment opens the detail screen with that single item. Several
                            // open the list screen with the whole list. An empty list does
                            // nothing.
                            if (it.data.size == 1) {
                                this.context?.let { cxt ->
                                    cxt.startActivity(
                                        Intent(this.context,
                                            LogisticsInfoActivity::class.java)
                                            .putExtra("expressBean",
                                                it.data[0] as Serializable))
                                }
                            } else {
                                this.context?.let { cxt ->
                                    cxt.startActivity(
                                        Intent(this.context,
                                            LogisticsListActivity::class.java)
                                            .putExtra("expressBean",
                                                it.data as Serializable))
                                }
                            }
                        }

                    } else {
                        // A null result shows the error message from the response.
                        ToastUtil.showShort(it.error)

                    }
                }
            }
        })


        return mRootView
    }


}
