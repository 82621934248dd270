/*
 * Shows the detail of one order that is waiting to be received and lets the user act on it.
 * onCreate sets up the toolbar, the OrderViewModel, the product list adapter and every click
 * handler, then registers the LiveData observers. onResume then requests the order detail by the
 * "orderNum" extra, so the screen reloads each time it returns to the foreground. Each action
 * observer shows a loading dialog while the status is Loading, then either toasts the error or
 * acts on success: it reloads, finishes, or opens the cart. Click handlers read orderDetailBean
 * and expressListBean, and the countdown timer and clipboard listener are released in
 * onBackPressed and onDestroy.
 */
package com.galvania.ui.me.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvania.R
import com.galvania.adapter.OrderListAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.bean.OrderBean
import com.galvania.bean.OrderDetailBean
import com.galvania.model.bean.ExpressBean
import com.galvania.model.bean.Status
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.ui.comm.PayListAtyNX
import com.galvania.ui.home.NewDeductionShopDetailAty
import com.galvania.ui.me.aftersale.ApplyAllRefundActivity
import com.galvania.ui.me.aftersale.ApplyRefundActivity
import com.galvania.ui.me.aftersale.RefundAllDetailActivity
import com.galvania.ui.me.aftersale.SaleAfterScheduleActivity
import com.galvania.ui.shopcar.ShopCarActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.unity.UnityGoodesDetailsAty
import com.galvania.utils.ToastUtil
import com.galvania.utils.VUtils
import com.galvania.viewmodel.OrderViewModel
import com.galvania.widget.CustomerServicePopu
import com.galvania.widget.NotifyDialogPopX

import java.io.Serializable

/**
 * 待收货 订单详情
 */
class WaitReceiveActivityX : NewBaseActivity() {

    /**
     * The adapter is given this same list, and item clicks index into it by adapter position, so
     * it must hold the rows the RecyclerView is showing.
     */
    internal val orderListBeans = ArrayList<OrderBean.OrderProductInfoListBean>()
    internal var orderListAdapter: OrderListAdapter? = null
    internal lateinit var viewModel: OrderViewModel
    /**
     * Declared lateinit and never given a default, so any click handler that reads it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var orderDetailBean: OrderDetailBean
    /**
     * The service button ignores taps while this is null or empty.
     */
    internal var stringList: List<String>? = null

    /**
     * A showing dialog consumes the first back press, and onDestroy drops the reference.
     */
    internal var dialogPop: NotifyDialogPopX? = null

    /**
     * Stays null until the express observer receives non-null data, and the logistics buttons
     * toast a notice while it is null.
     */
    private var expressListBean: List<ExpressBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wait_receive_x)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        // The action bar was set on the line above, so the non-null assertion holds here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { v -> finish() }
        //绑定ViewModel
        viewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        // The observers are attached in renderUi, which runs before onResume triggers the first
        // request, so the first result is not missed.
        viewModel.setMContext(this)
        orderListAdapter = OrderListAdapter(this, orderListBeans, true)
        val myOrderRecyclerview = findViewById<RecyclerView>(R.id.wait_receive_rv)
        myOrderRecyclerview.layoutManager = LinearLayoutManager(this)
        myOrderRecyclerview.adapter = orderListAdapter

        initClickView()
        //添加livedata监听
        renderUi()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start and on every return to this screen, so the detail is refetched
        // after a sub-screen such as refund or payment closes.
        initData()
    }

    fun renderUi() {
        // The detail observer is constructed with this activity; the product rows and the action
        // buttons depend on what it renders.
        viewModel.orderDetailData.observe(this, RenderUiObserver(this))

        viewModel.confirmOrderData.observe(this, Observer { stringLcee ->
            if (stringLcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (stringLcee.data != null) {
                    ToastUtil.showShort(this, "确认收货成功！")
                    // Hides every action button before requesting the detail again.
                    setViewsGone()
                    initData()
                } else {
                    ToastUtil.showShort(this, stringLcee.error)
                }
            }

        })
        // The Loading state is ignored here, and a result with null data is dropped without a
        // message.
        viewModel.expressListBean.observe(this, Observer { listLcee ->
            if (listLcee.status == Status.Loading) {

            } else {
                if (listLcee.data != null) {
                    expressListBean = listLcee.data
                    // The badge layout is only made visible when at least one express record
                    // exists. With an empty list it keeps whatever visibility the layout gives it.
                    if (expressListBean!!.size>0){
                        val logisticsLayout = findViewById<RelativeLayout>(R.id.logistics_layout)
                        logisticsLayout.visibility = View.VISIBLE
                        val logisticsNum = findViewById<TextView>(R.id.logistics_num)
                        // Shows the record count as text, for example 3 records shows "3".
                        logisticsNum.text = ""+expressListBean!!.size
                    }

                }
            }

        })
        viewModel.deleteOrderData.observe(this, Observer { stringLcee ->
            if (stringLcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (stringLcee.data != null) {
                    ToastUtil.showShort(this, "订单删除成功~")
                    finish()
                } else {
                    ToastUtil.showShort(this, stringLcee.error)
                }
            }

        })
        viewModel.cancelOrderData.observe(this, Observer { stringLcee ->
            if (stringLcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (stringLcee.data != null) {
                    ToastUtil.showShort(this, "取消成功~")
                    setViewsGone()
                    initData()
                } else {
                    ToastUtil.showShort(this, stringLcee.error)
                }
            }

        })
        viewModel.buyAgainderData.observe(this, Observer { stringLcee ->
            if (stringLcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (stringLcee.data != null) {
                    // On success the cart opens and this screen finishes, so back from the cart
                    // does not return to this order.
                    startActivity(Intent(this@WaitReceiveActivityX, ShopCarActivity::class.java))
                    finish()
                } else {
                    ToastUtil.showShort(this, stringLcee.error)
                }
            }
        })

    }

    private fun initData() {
        // The order number comes only from the launching intent; the detail and buy-again requests
        // both use it.
        val orderNum = intent.getStringExtra("orderNum")
        viewModel.getOrderDetail(orderNum)
    }

    private fun initClickView() {
        findViewById<View>(R.id.wait_receive_check).setOnClickListener {
            // Status 4 or 5 opens the full refund detail. Any other status opens the after-sale
            // progress screen. Both receive the order id as a string.
            if (orderDetailBean.status.toInt() == 4 || orderDetailBean.status.toInt() == 5) {
                startActivity(Intent(this@WaitReceiveActivityX, RefundAllDetailActivity::class.java).putExtra("orderId", orderDetailBean.orderId.toString()))
            } else {
                startActivity(Intent(this@WaitReceiveActivityX, SaleAfterScheduleActivity::class.java).putExtra("orderId", orderDetailBean.orderId.toString()))
            }
        }

        findViewById<View>(R.id.service).setOnClickListener {
            if (stringList == null || stringList!!.isEmpty()) {
                return@setOnClickListener
            }
            // A new ArrayList copy is passed, but the popup is only built on the first call, so
            // later lists are not shown.
            showCustomerService(ArrayList(stringList!!))
        }

        findViewById<View>(R.id.coy).setOnClickListener { copy(findViewById<TextView>(R.id.wait_receive_ordernub).text.toString()) }
        // Delete and cancel clicks go to listener classes built with this activity; their results
        // come back through deleteOrderData and cancelOrderData.
        findViewById<View>(R.id.order_buy_delate).setOnClickListener(DeleteOrderListener(this))
        findViewById<View>(R.id.order_buy_cancel).setOnClickListener(CancelOrderListener(this))
        findViewById<View>(R.id.after_sale).setOnClickListener {
            //申请售后
            val intent = Intent(this@WaitReceiveActivityX, ApplyAllRefundActivity::class.java)
                    .putExtra("price", orderDetailBean.paidAmount)
                    .putExtra("freightAmount", orderDetailBean.freightAmount)
                    .putExtra("orderId", orderDetailBean.orderId.toString())
            startActivity(intent)
            // This screen finishes after launching the refund request, so back from that screen
            // does not land here.
            finish()
        }
        // Uses the intent's order number rather than orderDetailBean, so this button does not
        // depend on the detail having loaded.
        findViewById<View>(R.id.order_buy_again).setOnClickListener { viewModel.buyAgain(intent.getStringExtra("orderNum")) }
        findViewById<View>(R.id.order_btn_cat_logistics).setOnClickListener {
            if (expressListBean == null) {
                ToastUtil.showShort("暂时无物流信息~")
                return@setOnClickListener
            }
            // An empty list does nothing. One record opens its logistics detail directly, and
            // several open the list screen. Each cast to Serializable throws ClassCastException if
            // the runtime object is not Serializable.
            if (expressListBean!!.isNotEmpty()) {
                if (expressListBean!!.size == 1) {
                    startActivity(Intent(this@WaitReceiveActivityX, LogisticsInfoActivity::class.java).putExtra("expressBean", expressListBean!![0] as Serializable))
                } else {
                    startActivity(Intent(this@WaitReceiveActivityX, LogisticsListActivity::class.java).putExtra("expressBean", expressListBean as Serializable?))
                }
            }
        }

        val orderCatLogistics = findViewById<RelativeLayout>(R.id.logistics_layout)
        // The logistics badge layout follows the same null, single and multiple branching as the
        // logistics button above.
        orderCatLogistics.clickDelay {
            if (expressListBean == null) {
                ToastUtil.showShort("暂时无物流信息~")
                return@clickDelay
            }
            if (expressListBean!!.isNotEmpty()) {
                if (expressListBean!!.size == 1) {
                    startActivity(Intent(this@WaitReceiveActivityX, LogisticsInfoActivity::class.java).putExtra("expressBean", expressListBean!![0] as Serializable))
                } else {
                    startActivity(Intent(this@WaitReceiveActivityX, LogisticsListActivity::class.java).putExtra("expressBean", expressListBean as Serializable?))
                }
            }
        }
        findViewById<View>(R.id.order_btn_take_delivery).setOnClickListener(ConfirmReceiveListener(this@WaitReceiveActivityX))
        findViewById<View>(R.id.order_btn_evaluate).setOnClickListener { startActivity(Intent(this@WaitReceiveActivityX, ChargeGoodActivity::class.java).putExtra("orderId", orderDetailBean.orderId.toString())) }
        findViewById<View>(R.id.order_btn_pick_code).setOnClickListener { startActivity(Intent(this@WaitReceiveActivityX, ReceiveCodeActivity::class.java).putExtra("orderId", orderDetailBean.orderId.toString())) }
        findViewById<View>(R.id.order_btn_pay).setOnClickListener {
            // A non-zero activityId pays as order type 7 and also passes the order id as a Long.
            // Otherwise it pays as order type 2 with only the amount and order number.
            if (orderDetailBean.activityId != 0) {
                //拼团支付
                startActivity(Intent(this@WaitReceiveActivityX, PayListAtyNX::class.java)
                        .putExtra("orderType", 7)
                        .putExtra("money", orderDetailBean.paidAmount)
                        .putExtra("orderNumb", orderDetailBean.orderNum)
                        .putExtra("orderId", orderDetailBean.orderId.toLong()))
            } else {
                startActivity(Intent(this@WaitReceiveActivityX, PayListAtyNX::class.java)
                        .putExtra("orderType", 2)
                        .putExtra("money", orderDetailBean.paidAmount)
                        .putExtra("orderNumb", orderDetailBean.orderNum))
            }
        }
        orderListAdapter!!.setOnClickCommand(object : OrderListAdapter.ApplyRefund {
            override fun apply(position: Int) {
                // The position comes from the adapter and indexes orderDetailBean.productList,
                // whose entries are cast to the product bean type. The refundable count, unit
                // price, freight, paid amount, order id and item id are all forwarded.
                startActivity(Intent(this@WaitReceiveActivityX, ApplyRefundActivity::class.java)
                        .putExtra("refundableNumber", (orderDetailBean.productList[position] as OrderBean.OrderProductInfoListBean).refundableNumber)
                        .putExtra("shopPrice", (orderDetailBean.productList[position] as OrderBean.OrderProductInfoListBean).price)
                        .putExtra("youfei", orderDetailBean.freightAmount)
                        .putExtra("price",orderDetailBean.paidAmount)
                        .putExtra("orderId", orderDetailBean.orderId.toString())
                        .putExtra("orderItemId", (orderDetailBean.productList[position] as OrderBean.OrderProductInfoListBean).orderItemId.toString()))
            }
        })
        // An adapter order type of 11 opens the deduction shop detail with type 3 and skips the
        // rest. Otherwise an activity order opens the group-buy detail with its activityId. Any
        // remaining order whose orderType is not 4 opens the mall product page, and orderType 4
        // does nothing.
        orderListAdapter!!.setOnRecyclerViewItemClickListener { view, i ->
            if (orderListAdapter!!.orderType == 11) {
                startActivity(Intent(this@WaitReceiveActivityX, NewDeductionShopDetailAty::class.java)
                        .putExtra("productId", orderListBeans[i].productId)
                        .putExtra("type", 3))
                return@setOnRecyclerViewItemClickListener
            }
            if (orderDetailBean.isActivityFlag) {
                startActivity(Intent(this@WaitReceiveActivityX, UnityGoodesDetailsAty::class.java)
                        .putExtra("productId", "" + orderListBeans[i].productId.toString())
                        .putExtra("type", "0")
                        .putExtra("activityId", orderDetailBean.activityId.toString() + ""))
            } else {
                //普通产品
                if (orderDetailBean.orderType != 4) {
                    startActivity(Intent(this@WaitReceiveActivityX, GoodsDetailMallActivity::class.java)
                            .putExtra("productId", orderListBeans[i].productId.toString() + ""))
                }
            }
        }
    }

    override fun onBackPressed() {
        // A visible dialog is dismissed and the back press stops there, leaving the activity open.
        if (dialogPop != null && dialogPop!!.isShowing) {
            dialogPop!!.dismiss()
            return
        }
        if (time != null) {
            time!!.cancel()
            time = null
        }
        // When opened from a push, MainActivity is started before finishing, so back does not
        // leave the app empty.
        if (intent.getBooleanExtra("fromPush", false)) {
            startActivity(Intent(this@WaitReceiveActivityX, MainActivity::class.java))
        }
        super.onBackPressed()

    }

    private var time: CountDownTimer? = null

    //设置时间变化

    internal fun timeChange(times: Long) {
        // Any running countdown is cancelled first, so repeated calls never leave two timers
        // writing to the same label.
        time?.cancel()
        // Ticks once a second for the given number of milliseconds.
        time = object : CountDownTimer(times, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Milliseconds are truncated to whole seconds, for example 59999 becomes 59.
                val time = (millisUntilFinished / 1000).toInt()
                val timeStr = "剩余" + VUtils.convertSecond(time) + "自动关闭"
                val spanneBuilder = SpannableString(timeStr)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#ffffff"))
                // The two-character prefix "剩余" puts the countdown at index 2. If the converted
                // time string has 8 characters, the span covers indices 2 to 10, coloring only the
                // time and leaving "自动关闭" unstyled.
                spanneBuilder.setSpan(colorSpan, 2, 2 + VUtils.convertSecond(time).toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val timeCount = findViewById<TextView>(R.id.wait_receive_state_info)
                timeCount.text = spanneBuilder
            }

            override fun onFinish() {
                // When the countdown ends, the detail is requested again so the screen shows the
                // order's new state.
                initData()
            }
        }
        time!!.start()
    }

    /**
     * Holds the text most recently seen on the clipboard by the listener below; copy compares
     * against it to skip copying again.
     */
    private var copyOrderStr = ""
    private var clipboardManager: ClipboardManager? = null
    private var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    override fun onDestroy() {
        super.onDestroy()
        if (time != null) {
            time!!.cancel()
            time = null
        }
        if (dialogPop != null) {
            dialogPop = null
        }
        // The listener is only registered inside copy, so both fields are null if the user never
        // copied and nothing is removed.
        if (clipboardManager != null && onPrimaryClipChangedListener != null) {
            clipboardManager!!.removePrimaryClipChangedListener(onPrimaryClipChangedListener!!)
        }
    }

    private fun copy(data: String) {
        // Copying the same order number a second time only shows an "already copied" toast and
        // leaves the clipboard alone.
        if (copyOrderStr == data) {
            ToastUtil.showShort(this, "订单编号已经复制")
            return
        }
        // The clipboard service and its change listener are created lazily on the first copy, so
        // the listener is registered only once per activity.
        if (clipboardManager == null) {
            clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            onPrimaryClipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
                //先判断剪切板中是否有内容
                clipboardManager!!.hasPrimaryClip()
                //获取剪切板中的内容
                clipboardManager!!.getPrimaryClip()?.itemCount
                //先判断剪切板中是否有内容
                if (clipboardManager!!.hasPrimaryClip() && (clipboardManager!!.getPrimaryClip()?.itemCount ?: 0) > 0) {
                    //获取剪切板中的内容
                    val addedClip = clipboardManager!!.getPrimaryClip()!!.getItemAt(0)
                    // The success toast and the stored text come from the clipboard change
                    // callback, not from setPrimaryClip directly, so copyOrderStr holds whatever
                    // text the clipboard reports after a change.
                    val addedText = addedClip.text
                    if (addedText != null) {
                        ToastUtil.showShort(this, "订单编号复制成功")
                        copyOrderStr = addedText.toString()
                    }
                }
            }
            clipboardManager!!.addPrimaryClipChangedListener(onPrimaryClipChangedListener!!)
        }
        //创建一个剪贴对象
        val clipData = ClipData.newPlainText(null, data) //data传入的字符串
        //把clip对象放在剪贴板中
        clipboardManager!!.setPrimaryClip(clipData)
    }

    private var customerServicePopu: CustomerServicePopu? = null

    private fun showCustomerService(arrayList: ArrayList<String>) {
        // The popup is built once and reused, keeping the list it was first given.
        if (customerServicePopu == null) {
            customerServicePopu = CustomerServicePopu(this, arrayList)
        }
        customerServicePopu!!.setBackgroundDrawable(ColorDrawable(0))
        //当弹出的时候让界面变暗
        customerServicePopu!!.setOnDismissListener {
            // On dismiss, window alpha is set back to 1.0, undoing the dimming applied before
            // showing.
            val window = window
            val wl = window.attributes
            wl.alpha = 1.0f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = wl
        }
        val window = window
        val wl = window.attributes
        // Halves window alpha while the popup is open, so the page behind appears dimmed.
        wl.alpha = 0.5f
        window.attributes = wl
        customerServicePopu!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        customerServicePopu!!.isFocusable = true
        customerServicePopu!!.update()
        // Anchored at the bottom of the window relative to the grey divider view.
        customerServicePopu!!.showAtLocation(findViewById<View>(R.id.line_grey), Gravity.BOTTOM, 0, 0)
    }

    /**
     * 隐藏所有订单操作按钮
     */
    fun setViewsGone() {
        // Hides all nine action buttons.
        setGone(findViewById(R.id.order_buy_delate))
        setGone(findViewById(R.id.order_buy_cancel))
        setGone(findViewById(R.id.after_sale))
        setGone(findViewById(R.id.order_buy_again))
        setGone(findViewById(R.id.order_btn_cat_logistics))
        setGone(findViewById(R.id.order_btn_take_delivery))
        setGone(findViewById(R.id.order_btn_evaluate))
        setGone(findViewById(R.id.order_btn_pick_code))
        setGone(findViewById(R.id.order_btn_pay))
    }

    /**
     * 设置tv的GONE隐藏
     */
    fun setGone(view: View) {
        view.visibility = View.GONE
    }

    /**
     * 拼团UI显示
     */
    fun setUnityUi(tv: TextView, img: ImageView) {
        // activityStatus 0, 1 and 2 map to in progress, success and failure. Any other value
        // leaves the text and icon unchanged.
        when (orderDetailBean.activityStatus) {
            0 -> {
                tv.text = "拼团进行中"
                img.setImageResource(R.mipmap.icons_order_unity_pining)
            }
            1 -> {
                tv.text = "拼团成功"
                img.setImageResource(R.mipmap.icons_order_finsh)
            }

            2 -> {
                tv.text = "拼团失败"
                img.setImageResource(R.mipmap.icons_order_close)
            }
        }
    }

    companion object {
        /**
         * Returns true when at least one activity can resolve the intent, queried with no flags.
         */
        fun isValidIntent(context: Context, intent: Intent?): Boolean {
            val packageManager = context.packageManager
            val activities = packageManager.queryIntentActivities(intent, 0)
            return !activities.isEmpty()
        }
    }
}
