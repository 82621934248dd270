/*
 * Runs the checkout screen for one order: it loads the available payment methods, lets the user
 * pick one, then asks the server for a payment string and finishes the payment. Setup in onCreate
 * registers observers on PayViewModel's live data first and then starts the payment-type request.
 * An observer answers each request by going to the next step: it fills the list, moves on from the
 * order check, or starts the WeChat or Alipay SDK. Shared fields carry the chosen code, order
 * type, amount and password signature between these callbacks. Each success or failure path ends
 * by opening a result screen and finishing this activity.
 */
package com.galvania.ui.comm

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.adapter.PayListAdp
import com.galvania.base.BaseQuickAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.bean.AuthResult
import com.galvania.bean.PayListBean
import com.galvania.bean.WxResultBean
import com.galvania.model.bean.Lcee
import com.galvania.model.eventbean.PayEvent
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.ui.me.order.OrderPayResultActivityNX
import com.galvania.ui.me.set.PayPswActivity
import com.galvania.ui.unity.UnityResultAty
import com.galvania.utils.AlipayPayResult
import com.galvania.utils.DialogUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.utils.VUtils
import com.galvania.viewmodel.PayViewModel
import com.galvania.widget.SelectPopupWindow
import com.galvania.wxapi.WXPayEntryActivity
import kotlinx.android.synthetic.main.activity_paylist_layout_x.*

class PayListAtyNX : NewBaseActivity(), SelectPopupWindow.OnPopWindowClickListener {
    // Amount string from the intent: it is shown in the header and button, parsed as a double for
    // the balance check, and forwarded to the result screens.
    private var money: String? = null
    private var name: String? = null
    private var orderNumb: String? = null
    private var orderId: String? = null
    // Drives routing throughout: 4 hides the balance method, 7 adds an order check before paying
    // and opens UnityResultAty, -1 returns to MainActivity, and any other value uses
    // OrderPayResultActivityNX.
    private var orderType = 0
    // Comes from the server's isPayable flag and is set to true once the password-setting screen
    // returns RESULT_OK; it decides between showing the password popup and offering to set one.
    private var havePayPsw = false
    // "0" means nothing is selected; the item click sets it to the tapped row's code, and the
    // response observer reads it to pick the SDK.
    private var payCode: String = "0"

    private var balance: String? = null
    // The adapter's backing list; the payment-type observer appends to whatever list this field
    // holds when the response arrives.
    var payListBeanList: MutableList<PayListBean.PaymentTypeBean> = ArrayList()
    var payListAdp: PayListAdp? = null
    // Visible window frame, reused on each balance payment to position the password popup.
    private var rect: Rect? = null      //屏幕相关参数
    private var winHeight = 0
    private var menuWindow: SelectPopupWindow? = null   //弹出框

    private lateinit var viewModel: PayViewModel
    // Password signature kept between pay() and the order-check response, because checkUnityOrder
    // does not return it.
    private var mSign: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paylist_layout_x)
        payListToolBar.title = ""
        setSupportActionBar(payListToolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        payListToolBar.setNavigationOnClickListener { finish() }
        val that = this

        viewModel = ViewModelProviders.of(this).get(PayViewModel::class.java)

        viewModel.mContext = that

        // A missing extra gives 0L, so orderId becomes "0" rather than null.
        orderId = this.intent.getLongExtra("orderId", 0).toString()
        Log.i("xiao", "没有订单号？：" + orderId)

        // Each non-null response appends to the existing list rather than replacing it, so the
        // adapter shows every method received so far.
        viewModel.payListBean.observe(this, object : Observer<Lcee<PayListBean>> {
            override fun onChanged(lcee: Lcee<PayListBean>) {
                if (lcee.data != null) {
                    havePayPsw = lcee.data!!.isPayable
                    balance = lcee.data!!.banlance
                    if (lcee.data!!.paymentTypeList != null) {
                        for (bean in lcee.data!!.paymentTypeList!!) {
                            // Order type 4 never offers balance payment (code "5"), so that entry
                            // is dropped before it reaches the list.
                            if (orderType == 4) {
                                if ("5" == bean.code) {
                                    continue
                                }
                            }
                            // Only the balance row gets the account balance attached, so its item
                            // can display it.
                            if ("5" == bean.code) {
                                bean.balance = lcee.data!!.banlance
                            }
                            payListBeanList.add(bean)
                        }
                    }

                    payListAdp!!.notifyDataSetChanged()
                } else {
                    // A null body with no error message is ignored silently.
                    if (lcee.error != null) {
                        RequestErrorUtils.disposeError(that, lcee.code ?: 0)
                        ToastUtil.showShort(this@PayListAtyNX, lcee.error)
                    }
                }

            }
        })

        // Fires only for orderType 7, after pay() calls checkUnityOrder; a true result continues
        // to the payment request with the signature saved in mSign.
        viewModel.checkUnityOrderBean.observe(this, object : Observer<Lcee<Boolean>> {
            override fun onChanged(lcee: Lcee<Boolean>) {
                if (lcee.data == true) {
                    viewModel.payOrderStr(orderNumb ?: "", payCode, mSign!!)
                } else {
                    ToastUtil.showShort(lcee.error)
                    RequestErrorUtils.disposeError(that, lcee.code ?: 0)
                }
            }
        })

        // A non-empty string is third-party order data for the SDK chosen by payCode. An empty
        // string is treated as a completed payment and goes straight to the result screens.
        viewModel.payorderBean.observe(this, Observer {
            if (it.data != null) {
                if (!TextUtils.isEmpty(it.data)) {
                    // payCode is read when the response arrives, not when the request was sent; a
                    // non-empty string for code "5" matches neither branch and does nothing.
                    when (payCode) {
                        "1" -> {
                            val gson = Gson()
                            // The WeChat payload arrives as JSON and is mapped onto WxResultBean
                            // before the request is built.
                            val wx = gson.fromJson(it.data, WxResultBean::class.java)
                            wxPayMethod(wx)
                        }
                        "2" -> {
                            alipayMethod(it.data!!)
                        }
                    }
                } else {

                    MobclickAgent.onEvent(this, "ZFC03")
                    // Order type -1 goes back to MainActivity with isTeachSuccess=1 instead of
                    // opening a result screen.
                    if (orderType == -1) {
                        ToastUtil.showShort(this, "支付成功")
                        startActivity(
                                Intent(this, MainActivity::class.java).putExtra(
                                        "isTeachSuccess",
                                        1
                                )
                        )
                    } else if (orderType == 7) {
                        // Order-type 7 results always pass payType "1" and the order id, whichever
                        // method was used.
                        startActivity(Intent(this, UnityResultAty::class.java)
                                .putExtra("orderType", orderType)
                                .putExtra("money", money)
                                .putExtra("name", name)
                                .putExtra("payType", "1")
                                .putExtra("orderId", orderId)
                                .putExtra(
                                        "communityRoleId",
                                        intent.getIntExtra("communityRoleId", 0)
                                )
                        )
                    } else {

                        // The generic result screen gets isSuccess=0 here, the same value the
                        // Alipay and bus success paths send for a successful payment.
                        startActivity(
                                Intent(this, OrderPayResultActivityNX::class.java).putExtra(
                                        "isSuccess",
                                        0
                                )
                                        .putExtra("orderType", orderType)
                                        .putExtra("money", money)
                                        .putExtra("name", name)
                                        .putExtra("payType", payCode)
                                        .putExtra(
                                                "communityRoleId",
                                                intent.getIntExtra("communityRoleId", 0)
                                        )

                        )
                    }
                    // Finishing removes the paid checkout from the back stack, so going back
                    // cannot start a second payment.
                    this.finish()
                }
            } else if (it.error != null) {
                RequestErrorUtils.disposeError(that, it.code ?: 0)
                ToastUtil.showShort(this@PayListAtyNX, it.error)
            }
        })


        // Handles PayEvent posts on the bus, tied to this activity's lifecycle; payType -2 is
        // ignored and leaves the screen open.
        LiveEventBus.get(PayEvent::class.java).observe(this, object : Observer<PayEvent> {
            override fun onChanged(t: PayEvent) {
                if (t.payType == -2) {
                    return
                }
                // For order types -1 and 7 every event other than -2 follows the success route;
                // only the generic branch checks payType.
                if (orderType == -1) {
                    MobclickAgent.onEvent(this@PayListAtyNX, "ZFC03")
                    ToastUtil.showShort(this@PayListAtyNX, "支付成功")
                    startActivity(
                            Intent(
                                    this@PayListAtyNX,
                                    MainActivity::class.java
                            ).putExtra(
                                    "isTeachSuccess",
                                    1
                            )
                    )
                } else if (orderType == 7) {

                    startActivity(Intent(this@PayListAtyNX, UnityResultAty::class.java)
                            .putExtra("orderType", orderType)
                            .putExtra("money", money)
                            .putExtra("name", name)
                            .putExtra("payType", "1")
                            .putExtra("orderId", orderId)
                            .putExtra(
                                    "communityRoleId",
                                    intent.getIntExtra("communityRoleId", 0)
                            )
                    )
                } else {
                    // payType 1 counts as success: it logs the analytics event and sends
                    // isSuccess=0, while any other value sends isSuccess=1.
                    if (t.payType == 1) {
                        MobclickAgent.onEvent(this@PayListAtyNX, "ZFC03")
                    }
                    startActivity(
                            Intent(
                                    this@PayListAtyNX,
                                    OrderPayResultActivityNX::class.java
                            ).putExtra(
                                    "isSuccess",
                                    if (t.payType == 1) 0 else 1
                            )
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("payType", "2")
                                    .putExtra(
                                            "communityRoleId",
                                            intent.getIntExtra("communityRoleId", 0)
                                    )

                    )

                }
                this@PayListAtyNX.finish()
            }

        })

        // Checks run in order: a method must be chosen, balance payments need enough funds and a
        // password, and WeChat and Alipay pay at once.
        tv_pay_list_money.clickDelay {
            if ("0" == payCode) {
                ToastUtil.showShort(this, "请选择支付方式")
                return@clickDelay
            }
            if ("5" == payCode) {
                // Both strings are parsed as doubles; for example money "30.00" against balance
                // "25.5" is refused with a toast.
                if (money!!.toDouble() > balance!!.toDouble()) {
                    ToastUtil.showShort(this, "余额不足，请选择其他支付方式")
                    return@clickDelay
                }

                if (havePayPsw) {
                    // The frame is measured again on each click because the height taken in
                    // onCreate may be 0 before layout.
                    window.decorView.getWindowVisibleDisplayFrame(rect)
                    winHeight = window.decorView.height
                    // Raises the popup by the part of the window below the visible frame; with a
                    // decor height of 2000 and a visible bottom of 1900 it sits 100 px above the
                    // bottom edge.
                    menuWindow!!.showAtLocation(
                            window.decorView,
                            Gravity.BOTTOM, 0, winHeight - rect!!.bottom
                    )
                } else {
                    // With no password, the dialog leads to PayPswActivity under request code 100,
                    // and onActivityResult then sets havePayPsw.
                    DialogUtils.showDialog(this, "", "暂无支付密码，是否去设置密码？",
                            "去设置",
                            DialogInterface.OnClickListener { _, _ ->
                                startActivityForResult(
                                        Intent(
                                                this,
                                                PayPswActivity::class.java
                                        ), 100
                                )
                            },
                            "取消", null
                    )
                }
            } else {
                // Non-balance methods send an empty password, so pay() leaves the signature empty.
                pay("")
            }
        }
        // This activity is the popup's listener, so an entered password comes back through
        // onPopWindowClickListener.
        menuWindow = SelectPopupWindow(this, this)

        //获取窗口可见区域
        rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        //统计大小屏高度
        winHeight = window.decorView.height


        money = intent.getStringExtra("money")
        orderNumb = intent.getStringExtra("orderNumb")
        name = intent.getStringExtra("name")
        orderType = intent.getIntExtra("orderType", 0)

        pay_money.text = "¥ $money"

        // Replaces the starting list before the adapter is built, so the adapter and the observer
        // share this list.
        payListBeanList = mutableListOf()
        payListAdp = PayListAdp(payListBeanList, that)
        payRecycleview.layoutManager = LinearLayoutManager(that)
        payRecycleview.adapter = payListAdp
        // Starts the payment-type request; its result arrives in the payListBean observer
        // registered above.
        payList()

        payListAdp!!.setOnRecyclerViewItemClickListener(object :
                BaseQuickAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Tapping the checked row again clears the check (-1); any other row becomes the
                // checked one.
                payListAdp!!.checkedPostion = if (payListAdp!!.checkedPostion == position) -1 else position


                payListAdp!!.notifyDataSetChanged()
                // A second tap on the same method also clears payCode, so the visual check and the
                // selected code stay in step.
                if (payCode == payListBeanList[position].code) {
                    payCode = "0"
                    tv_pay_list_money.text = "请选择支付方式"
                    return
                }
                payCode = payListBeanList[position].code


                // Codes other than "1", "2" and "5" change payCode but leave the button label as
                // it was.
                when (payCode) {
                    "1" -> tv_pay_list_money.text = "微信支付¥ $money"
                    "2" -> tv_pay_list_money.text = "支付宝支付¥ $money"
                    "5" -> tv_pay_list_money.text = "余额支付¥ $money"
                }

            }
        })
    }

    // Builds an MD5 signature only when a password is given: psw "123456", order "A1" and user "u"
    // hash the string "123456-A1-u". Order type 7 first checks the order and keeps the signature
    // in mSign. Other types request the payment string at once.
    fun pay(psw: String) {
        Log.i("xiao", "开始检测~")
        var sign: String = ""
        if (!TextUtils.isEmpty(psw)) {
            sign = VUtils.md5(psw + "-" + orderNumb + "-" + SPutils.get(this, "username", "").toString())
        }
        if (orderType == 7) {
            Log.i("xiao", "发生了检测吗？~")
            mSign = sign
            viewModel.checkUnityOrder(orderId.toString())
        } else {
            viewModel.payOrderStr(orderNumb ?: "", payCode, sign)
        }
    }

    private fun payList() {
        viewModel.getPayType()
    }

    // Stores the API instance in WXPayEntryActivity.api and sends the pay request only when the
    // installed WeChat supports payments; otherwise it shows a toast.
    private fun wxPayMethod(wx: WxResultBean) {
        val api = WXAPIFactory.createWXAPI(
            this@PayListAtyNX,
            wx.appId
        )
        WXPayEntryActivity.api = api
        if (api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT) {
            val req = PayReq()
            req.appId = wx.appId
            req.partnerId = wx.partnerId
            req.prepayId = wx.prepayId
            req.nonceStr = wx.noncestr
            req.timeStamp = wx.timestamp
            req.packageValue = wx.packageValue
            req.sign = wx.sign
            api.sendReq(req)

        } else {
            ToastUtil.showShort(this, "您未安装微信或者安装的版本过低，不支持微信支付")
        }

    }

    // Any request that returns RESULT_OK marks the password as set; the request code is not
    // checked.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            havePayPsw = true
        }
    }

    // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and returns its
    // result map to mHandler as an SDK_PAY_FLAG message.
    fun alipayMethod(payInfo: String) {
        val payRunnable = Runnable {
            val alipay =
                PayTask(this@PayListAtyNX)
            val result = alipay.payV2(payInfo, true)

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    // Created with the no-argument Handler constructor while the activity is built, so it uses the
    // main looper and its UI work runs on the main thread.
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val result = AlipayPayResult(msg.obj as Map<String, String>)

                    // The status string from the result map is the only value checked; "9000"
                    // means success, and every other status takes the failure branch.
                    val resultStatus = result.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(this@PayListAtyNX, "ZFC03")
                        ToastUtil.showShort(this@PayListAtyNX, "支付成功")
                        // Success routing matches the empty-string path in the payorderBean
                        // observer, except that every branch here also shows a success toast.
                        if (orderType == -1) {
                            startActivity(
                                Intent(
                                    this@PayListAtyNX,
                                    MainActivity::class.java
                                ).putExtra(
                                    "isTeachSuccess",
                                    1
                                )
                            )
                        } else if (orderType == 7) {
                            startActivity(Intent(this@PayListAtyNX, UnityResultAty::class.java)
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("name", name)
                                    .putExtra("payType", "1")
                                    .putExtra("orderId", orderId)
                                    .putExtra(
                                            "communityRoleId",
                                            intent.getIntExtra("communityRoleId", 0)
                                    )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@PayListAtyNX,
                                    OrderPayResultActivityNX::class.java
                                ).putExtra(
                                    "isSuccess",
                                    0
                                )
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("name", name)
                                    .putExtra("payType", "1")
                                    .putExtra(
                                        "communityRoleId",
                                        intent.getIntExtra("communityRoleId", 0)
                                    )

                            )
                        }
                    } else {
                        // For order type -1 a failure only shows a toast; all other types,
                        // including 7, open OrderPayResultActivityNX with isSuccess=1.
                        if (orderType == -1) {
                            ToastUtil.showShort(this@PayListAtyNX, "支付失败")
                        } else {
                            startActivity(
                                Intent(
                                    this@PayListAtyNX,
                                    OrderPayResultActivityNX::class.java
                                ).putExtra(
                                    "isSuccess",
                                    1
                                )
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", money)
                                    .putExtra("name", name)
                                    .putExtra("payType", "1")
                                    .putExtra(
                                        "communityRoleId",
                                        intent.getIntExtra("communityRoleId", 0)
                                    )
                            )
                        }

                    }
                    // Runs after both success and failure, so the checkout closes whatever Alipay
                    // reports.
                    this@PayListAtyNX.finish()
                }
                // Auth results succeed only when status is "9000" and result code is "200"; either
                // outcome just shows a toast with the auth code.
                SDK_CHECK_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String, String>
                    val authResult = AuthResult(map, true)
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        Toast.makeText(
                            this@PayListAtyNX, """
                             授权成功
                             ${String.format("authCode:%s", authResult.authCode)}
                             """.trimIndent(), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(
                            this@PayListAtyNX,
                            "授权失败" + String.format("authCode:%s", authResult.authCode),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    // Pays only once the popup reports a complete password; partial input is ignored.
    override fun onPopWindowClickListener(psw: String, isComplete: Boolean) {
        if (isComplete) {
            pay(psw)
        }
    }


    // Message codes that mHandler uses to tell Alipay payment results from authorization results.
    companion object {

        private const val SDK_PAY_FLAG = 1
        private const val SDK_CHECK_FLAG = 2

    }

}
