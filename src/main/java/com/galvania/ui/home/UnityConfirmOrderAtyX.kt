/*
 * Drives the confirm-order screen for joining or starting a group-buy team. It reads the goods,
 * amount, quantity and team ids from the launching intent. It then listens to
 * ConfirmOrderViewModel streams for the default address, freight, discount, coupons and the order
 * result, and each of them updates one price field and then calls changePrice. The user picks
 * express delivery or store pickup through SelectDistributionPopu, and AddressActivity results
 * come back through onActivityResult. Submitting checks the fields the chosen delivery mode needs,
 * calls joinTeam or createTeam, and then opens the payment page or, for a zero order, the result
 * page.
 */
package com.galvania.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.adapter.ConFirmOrderAdpX
import com.galvania.base.NewBaseActivity
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.model.eventbean.OrderAndCartChangEvent
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.comm.PayListAtyNX
import com.galvania.ui.me.order.OrderPayResultActivityNX
import com.galvania.ui.me.set.AddressActivity
import com.galvania.utils.AppUtils
import com.galvania.utils.GpsLocationHelper
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.StringUtil
import com.galvania.utils.TimePickerBuildUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ConfirmOrderViewModel
import com.galvania.widget.CommMestTipDialogAlone
import com.galvania.widget.CommSimpleMestTipDialog
import com.galvania.widget.ConfirmOrderCouponsPopuX
import com.galvania.widget.SelectDistributionPopu

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 拼团下单的确认订单页
 */

class UnityConfirmOrderAtyX : NewBaseActivity(), SelectDistributionPopu.OnPopWindowClickListener {

    /**
     * Created in onCreate before anything else uses it; initData, the click handlers and every
     * observer below go through it.
     */
    private lateinit var viewModel: ConfirmOrderViewModel
    /**
     * Created in initData from shopDetailBeanList.
     */
    var conFirmOrderAdp: ConFirmOrderAdpX? = null

    /**
     * Set only in initSelf and not read in this class.
     */
    var endDate = Calendar.getInstance()
    var selectedDate = Calendar.getInstance()
    /**
     * Built on each coupon-row click and kept so the "ConfirmOrderCoupon" bus observer can dismiss
     * it after a coupon is picked.
     */
    var confirmOrderCouponsPopu: ConfirmOrderCouponsPopuX? = null
    //日期选择控件
    var pvTime: TimePickerView? = null
    /**
     * Replaced in initData by the "shopInfo" intent extra. Index 0 must exist, because its title
     * and item count are read directly.
     */
    var shopDetailBeanList = ArrayList<NewShopCarBean>()
    /**
     * Intent "type". Values 1 and 3 select the single-sku path in getFreight, which uses skuId and
     * numb instead of the joined shopSkuId.
     */
    private var type = 1
    /**
     * Quantity as a string. It is sent with freight, discount and team requests.
     */
    private var numb = "1"
    /**
     * A single sku id from the intent. When it is non-empty, initData clears sku, so
     * getSaleTicketList uses skuId together with numb.
     */
    private var skuId = ""
    /**
     * Comma-joined skuId values of the items, built in initData; for example, items with skuId 5
     * and 7 give "5,7". getFreight uses it when type is neither 1 nor 3.
     */
    private var shopSkuId: String? = null
    /**
     * Comma-joined item ids, built the same way as shopSkuId; it is emptied when skuId is set.
     */
    private var sku: String? = null
    /**
     * Coupons from the view model. The list is only appended to, and the entry with isSelectCoupon
     * true is the one applied.
     */
    var confirmOrderCouponsPopuBeanList: MutableList<ConfirmOrderCouponsPopuBean> = mutableListOf()

    /**
     * 此时的纬度和经度
     */
    var latitude = ""
    /**
     * Filled in initSelf by the location callback, and only when errorCode is 0; both values stay
     * empty otherwise.
     */
    var longitude = ""


    /**
     * Required intent extra; onCreate throws if "activityId" is missing.
     */
    private lateinit var activityId: String
    /**
     * A non-zero value means the user joins an existing team (joinTeam); 0 means a new team is
     * created (createTeam).
     */
    private var activityTeamId: Long = 0

    /**
     * Coupon discount as a decimal string, subtracted in changePrice.
     */
    private var tickets = "0.00"
    /**
     * 1 is express delivery and needs adressId; 2 is store pickup and needs storeId, a time and
     * the pickup person.
     */
    private var deliverMode = 1
    /**
     * Goods amount from the intent "money" extra. It is the starting value of the total in
     * changePrice.
     */
    private var amount = "0.00"
    /**
     * Activity discount from nowSubtract, subtracted in changePrice.
     */
    private var sale = "0.00"
    /**
     * Freight from the freights stream. changePrice forces it to "0.00" unless delivery is express
     * and an address is set.
     */
    private var postage = "0.00"
    /**
     * Pickup store id from the BY_SELF result. It is cleared when an address is picked, and must
     * be non-empty to submit in pickup mode.
     */
    private var storeId = ""
    /**
     * Intent "orderType". 2 blocks coupons; only 0 and 2 let the user change the delivery mode;
     * getNowActivityInfo maps it to a request type.
     */
    private var orderType = 0
    private var userCouponId = 0
    /**
     * -1 means the extra is absent. Any other value shows the gift refund hint and forwards the
     * role to the payment page.
     */
    private var communityRoleId = -1
    /**
     * 0 means no address is chosen; the submit check and changePrice both rely on this.
     */
    var adressId = 0
    /**
     * Set true in initData when any item has a positive miniLivePrice; not read elsewhere in this
     * class.
     */
    private var isMinLiveGoods = false
    /**
     * Set true once initSelf has run.
     */
    var isInitSelf = false
    var tradeType = 0
    /**
     * Rebuilt on each delivery-mode click; its choice comes back through onPopWindowClickListener.
     */
    var popView: SelectDistributionPopu? = null

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: BY_TRANS for a
     * delivery address and BY_SELF for a pickup store.
     */
    companion object {
        var BY_TRANS = 11
        var BY_SELF = 222
    }

    /**
     * Order of steps: read the intent extras, then run initData and initClick, then register
     * observers. communityRoleId must be read before initData, because initData checks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order_x)
        viewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel::class.java)
        viewModel.setMContext(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        // Forwarded to AddressActivity, and compared with 1 to decide whether an ID-card number is
        // needed on the chosen address.
        tradeType = intent.getIntExtra("tradeType", 0)

        activityId = intent.getStringExtra("activityId")!!
        activityTeamId = intent.getLongExtra("activityTeamId", 0)
        Log.i("xiao","订单页这个团队id是：$activityTeamId")

        communityRoleId = intent.getIntExtra("communityRoleId", -1)
        // Default coupon text; initData may overwrite it for orderType 2 or 3, or for gift orders.
        findViewById<TextView>(R.id.confirm_order_coupons_price).text = "拼团暂不能使用优惠券"
        initData()
        initClick()
        // After a login the view model context is set again and initData reloads the goods,
        // address and coupon observer.
        LiveEventBus.get(LoginEvent::class.java).observe(this) {
            viewModel.setMContext(this)
            initData()

        }
        // On success, postage and expressPrice (the text shown in the delivery popup) are updated.
        // Error code 10008 skips the toast but is still passed to RequestErrorUtils.
        viewModel.freights.observe(this, {
            if (it.data != null) {
                postage = "${it.data}"
                findViewById<TextView>(R.id.confirm_order_postage).text = "￥$postage"
                expressPrice = "￥$postage"
                changePrice()
            } else if (it.error != null) {
                if (it.code != 10008) {
                    ToastUtil.showShort(this, it.error)
                }
                // Requires a non-null code whenever error is set.
                RequestErrorUtils.disposeError(this, it.code!!)
            }

        })
        // Result of joinTeam or createTeam. While loading, the observer returns early, so the
        // submit button stays disabled until a success or error arrives.
        viewModel.confirmBeans.observe(this, {
            if (it.status == Status.Loading) {
                showLoading("加载中~")
                return@observe
            }
            dismissLoading()
            if (it.data != null) {
                // A zero-amount order goes straight to the pay-result page as a success. Otherwise
                // the paid amount, order number and id go to PayListAtyNX with orderType 7.
                if (it.data!!.zeroOrder) {
                    startActivity(Intent(this, OrderPayResultActivityNX::class.java)
                            .putExtra("isSuccess", 0)
                            .putExtra("orderType", orderType)
                            .putExtra("money", "0.00")
                            .putExtra("payType", "1")
                            .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0)))
                    finish()
                    // Other screens listening for OrderAndCartChangEvent get the change after this
                    // screen finishes.
                    LiveEventBus.get(OrderAndCartChangEvent::class.java).post(OrderAndCartChangEvent())
                } else {
                    //总​​金额
                    var money = it.data!!.paidAmount
                    //活动名称
                    var strName = shopDetailBeanList[0].title
                    //订单号
                    val orderNumb = it.data!!.orderNum
                    //订单id
                    var orderId = it.data!!.orderId
                    val intentPay = Intent(this, PayListAtyNX::class.java)
                            .putExtra("orderType", 7)
                            .putExtra("name", strName)
                            .putExtra("money", money)
                            .putExtra("orderNumb", orderNumb)
                            .putExtra("orderId", orderId)
                    // The role is forwarded only when one was supplied; the extra is read again
                    // with 0 as its default.
                    if (communityRoleId != -1) {
                        intentPay.putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                    }
                    startActivity(intentPay)
                    finish()
                    LiveEventBus.get(OrderAndCartChangEvent::class.java).post(OrderAndCartChangEvent())
                }
            } else if (it.error != null) {
                if (it.code != 10008) {
                    ToastUtil.showShort(
                            this,
                            if (TextUtils.isEmpty(it.error)) "网络异常" else it.error
                    )
                }
                // A null code is passed as 0.
                RequestErrorUtils.disposeError(this, it.code ?: 0)
            }
            // Re-enables the button that confurmOrder disabled, so a failed request can be
            // retried.
            findViewById<TextView>(R.id.tv_confirm_order).isEnabled = true
        })
        //默认收货地址
        viewModel.receiptPlaceBean.observe(this, {
            val receiptPlaceBean = it.data
            findViewById<RelativeLayout>(R.id.confirm_order_adress_relative).visibility =
                    if (receiptPlaceBean != null) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(R.id.confirmOrderAddAdress_layout).visibility =
                    if (receiptPlaceBean != null) View.GONE else View.VISIBLE
            if (receiptPlaceBean != null) {
                adressId = receiptPlaceBean.id
                if (adressId != 0) {
                    getFreight(adressId)
                }
                findViewById<TextView>(R.id.confirm_order_consignee_name).text = receiptPlaceBean.name
                findViewById<TextView>(R.id.confirm_order_consignee_phone).text = receiptPlaceBean.phone
                findViewById<TextView>(R.id.confirm_order_consignee_adress).text = receiptPlaceBean.provinceCity + receiptPlaceBean.addressDetail
            }
            // Runs even with no address, so postage is reset to 0.00 in that case.
            changePrice()
        })

       //获取可用优惠券
        viewModel.confirmOrderCouponsPopuBean.observe(this, {
            // Null or empty results keep the current coupon state.
            if (it.data == null || it.data!!.isEmpty()) {
                return@observe
            }
            // Results are appended, so each delivery adds to the list. The first entry is
            // preselected and its amount applied.
            confirmOrderCouponsPopuBeanList.addAll(it.data!!)
            if (confirmOrderCouponsPopuBeanList.size != 0) {
                this.tickets = confirmOrderCouponsPopuBeanList[0].couponAmount
                this.userCouponId = confirmOrderCouponsPopuBeanList[0].userCouponId
                confirmOrderCouponsPopuBeanList[0].isSelectCoupon = true
                findViewById<TextView>(R.id.confirm_order_coupons_price).text = "¥$tickets"
                findViewById<TextView>(R.id.confirm_order_counp_num).text = "-¥$tickets"
            } else {
                tickets = "0"
                findViewById<TextView>(R.id.confirm_order_coupons_price).text = "拼团暂不能使用优惠券"
            }
            changePrice()
        })

        viewModel.nowSubtract.observe(this, {
            if (it.data != null) {
                // A missing activityAmountRmbStr counts as no discount.
                this.sale = if (it?.data!!.activityAmountRmbStr == null) "0.00" else it?.data!!.activityAmountRmbStr.toString()
            } else if (it.error != null) {
                // Errors are dispatched first; the toast is skipped for code 401.
                RequestErrorUtils.disposeError(this, it.code!!)
                if (it.code != 401) {
                    ToastUtil.showShort(this, it.error)
                }
            }
            changePrice()
        })

    }

    /**
     * Runs from onCreate and again on each LoginEvent. Each run reloads the intent goods, rebuilds
     * the list adapter, builds the sku strings and asks for the default address.
     */
    private fun initData() {
        shopDetailBeanList = intent.getSerializableExtra("shopInfo") as ArrayList<NewShopCarBean>
        Log.i("xiao", "商品的总个数：" + shopDetailBeanList[0].items.size)
        Log.i("xiao", "商品的总父个数：" + shopDetailBeanList.size)
        for (i in 0 until shopDetailBeanList.size) {
            var itemb = shopDetailBeanList[i]
            for (k in 0 until itemb.items.size) {
                var itemc = shopDetailBeanList[i].items[k]
                itemc.source
            }
        }

        // Gift orders show the refund hint.
        if (communityRoleId != -1) {
            findViewById<TextView>(R.id.gift_refund_hint).visibility = View.VISIBLE
        }
        orderType = intent.getIntExtra("orderType", 0)

        amount = intent.getStringExtra("money")
                ?: "0.00"
        numb = intent.getStringExtra("numb")
                ?: "1"
        type = intent.getIntExtra("type", 0)
        skuId = intent.getStringExtra("skuId")
                ?: ""
        val conOrdRecycle = findViewById<RecyclerView>(R.id.conOrdRecycle)
        conOrdRecycle.setHasFixedSize(true)
        conOrdRecycle.isNestedScrollingEnabled = false
        conFirmOrderAdp = ConFirmOrderAdpX(shopDetailBeanList)
        conOrdRecycle.layoutManager = LinearLayoutManager(this)
        conOrdRecycle.adapter = conFirmOrderAdp
        // Joins the skuId and id values of every item with commas. The first item starts the
        // strings and later items append ", id".
        run {
            var i = 0
            while (i < shopDetailBeanList.size) {
                var itemb = shopDetailBeanList[i]
                var k = 0
                while (k < itemb.items.size) {
                    // A null or non-positive miniLivePrice leaves the flag unchanged.
                    if (shopDetailBeanList[i].items[k].miniLivePrice != null && shopDetailBeanList[i].items[k].miniLivePrice.toDouble() > 0) {
                        isMinLiveGoods = true
                    }
                    if (k == 0) {

                        shopSkuId = shopDetailBeanList[i].items[k].skuId.toString()
                        sku = shopDetailBeanList[i].items[k].id.toString()
                    } else {
                        shopSkuId = shopSkuId + "," + shopDetailBeanList[i].items[k].skuId
                        sku = sku + "," + shopDetailBeanList[i].items[k].id
                    }
                    Log.i("xiaoli", "这里是sku:$sku")
                    k++
                }
                i++
            }
        }
        // A given skuId wins: sku is emptied, so getSaleTicketList takes the skuId+numb branch. A
        // null sku also becomes empty.
        if (sku == null || skuId.length > 0) {
            sku = ""
        }
        when (type) {
            1, 3 -> if (skuId.length > 0) {

            } else {

            }
            else -> {
            }
        }
        // Types 2 and 3 show "no coupons available". Gift orders show that gift packs cannot use
        // coupons; other cases keep the group-buy text.
        when (orderType) {
            3, 2 -> {
                findViewById<TextView>(R.id.confirm_order_coupons_price).text = "暂无可用优惠券"
            }
            else -> {
                //订单类型
                if (communityRoleId != -1) {
                    findViewById<TextView>(R.id.confirm_order_coupons_price).text = "大礼包不可使用优惠券"
                } else {
                }
            }
        }
        // Its result arrives through the receiptPlaceBean observer, which then requests freight.
        initDressAndSale()

        // Receives the coupon index picked in the popup, where -1 means none. The popup must
        // exist, because it is dismissed unconditionally.
        LiveEventBus.get<Int>("ConfirmOrderCoupon").observe(this, {
            val currentPosition = it as Int
            confirmOrderCouponsPopu!!.onDismiss()
            // Clears every selection before marking the new one, so at most one coupon stays
            // selected.
            for (i in confirmOrderCouponsPopuBeanList.indices) {
                if (confirmOrderCouponsPopuBeanList[i].isSelectCoupon) {
                    confirmOrderCouponsPopuBeanList[i].isSelectCoupon = false
                }
            }
            if (currentPosition != -1) {
                confirmOrderCouponsPopuBeanList[it].isSelectCoupon = true
                tickets = confirmOrderCouponsPopuBeanList[currentPosition].couponAmount
                findViewById<TextView>(R.id.confirm_order_coupons_price).text = "¥ $tickets"
                findViewById<TextView>(R.id.confirm_order_counp_num).text = "-¥ $tickets"
                userCouponId = confirmOrderCouponsPopuBeanList[currentPosition].userCouponId
            } else {
                // With no coupon, the discount and userCouponId are reset to zero.
                findViewById<TextView>(R.id.confirm_order_coupons_price).text = "未使用优惠券"
                findViewById<TextView>(R.id.confirm_order_counp_num).text = "-¥ 0.00"
                tickets = "0.00"
                userCouponId = 0
            }
            changePrice()
        })
    }


    /**
     * Runs only after location permission is granted for store pickup. It starts a location
     * request and builds the pickup-date picker, so pvTime stays null before then.
     */
    fun initSelf() {
        val locationHelper = GpsLocationHelper.getInstance()
        // The callback fires later; coordinates keep their previous values when errorCode is
        // non-zero.
        locationHelper!!.createLocationConfig(this).setOnLocationCallback { myAMapLocation ->
            if (myAMapLocation.errorCode == 0) {
                longitude = myAMapLocation.longitude.toString()
                latitude = myAMapLocation.latitude.toString()
            }
        }
        endDate.set(2100, 1, 1)
        //初始化控件
        pvTime = TimePickerBuildUtils(this).timePicker(OnTimeSelectListener { date: Date?, _: View? ->
            //获取选择的时间戳
            findViewById<TextView>(R.id.confirm_time).text = SimpleDateFormat("yyyy-MM-dd").format(date)
        }, View.OnClickListener {
            // Confirm calls returnData before dismissing; cancel only dismisses, leaving
            // confirm_time unchanged.
            if (pvTime != null) {
                pvTime!!.returnData()
            }
            if (pvTime != null) {
                pvTime!!.dismiss()
            }
        }, View.OnClickListener {
            if (pvTime != null) {
                pvTime!!.dismiss()
            }
        }).build()
        isInitSelf = true
    }

    /**
     * Binds the coupon, address, delivery-mode, store, pickup-time and submit actions. Only the
     * submit action checks delivery fields.
     */
    private fun initClick() {
        //点击优惠券
        findViewById<RelativeLayout>(R.id.confirmOrderCoupons).clickDelay {
            // The checks run in order: new-user orders, then login (an empty access token opens
            // LoginActivity), then an empty coupon list.
            if (orderType == 2) {
                ToastUtil.showShort(this, "新人专区不可使用优惠券")
                return@clickDelay
            }
            if (TextUtils.isEmpty(SPutils.get(this, "accessToken", "").toString())) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@clickDelay
            }

            if (confirmOrderCouponsPopuBeanList.size == 0) {
                ToastUtil.showShort(this, "暂无可用优惠券")
                return@clickDelay
            }
            confirmOrderCouponsPopu = ConfirmOrderCouponsPopuX(this, confirmOrderCouponsPopuBeanList)
            confirmOrderCouponsPopu!!.showSDpopu(findViewById<RelativeLayout>(R.id.confirm_relative))
        }
        // Both the add-address row and the address card open AddressActivity with BY_TRANS;
        // onActivityResult handles the result.
        findViewById<RelativeLayout>(R.id.confirmOrderAddAdress_layout).clickDelay {
            startActivityForResult(Intent(this, AddressActivity::class.java)
                    .putExtra("tradeType", tradeType), BY_TRANS)
        }
        //重新选择地址
        findViewById<RelativeLayout>(R.id.confirm_order_adress_relative).setOnClickListener {
            startActivityForResult(Intent(this, AddressActivity::class.java)
                    .putExtra("tradeType", tradeType
                    ), BY_TRANS)
        }

        // Only orderType 0 or 2 can switch delivery mode; the popup reports back through
        // onPopWindowClickListener.
        findViewById<TextView>(R.id.confirm_order_distribution).setOnClickListener {
            if (orderType == 0 || orderType == 2) {
                popView = SelectDistributionPopu(this, this)
                popView!!.showSelectDistribution(it)
                popView!!.setPrice(expressPrice)
            }
        }

        findViewById<RelativeLayout>(R.id.confirm_order_distribution_relative).setOnClickListener {
            if (orderType == 0 || orderType == 2) {
                popView = SelectDistributionPopu(this, this)
                popView!!.showSelectDistribution(it)
                popView!!.setPrice(expressPrice)
            }
        }

        findViewById<RelativeLayout>(R.id.confirm_order_select_relative).clickDelay(SelfExtractionClickAction(this))
        // Hides the soft keyboard before showing the picker. Nothing opens while pvTime is null,
        // that is, until initSelf has run.
        findViewById<RelativeLayout>(R.id.confirm_order_select_time_relative).setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            if (pvTime != null) {
                pvTime!!.show()
            }
        }
        // Guarded by both clickDelay and isFastDoubleClick. Express needs an address; pickup needs
        // a store, a date, a name and a phone.
        findViewById<TextView>(R.id.tv_confirm_order).clickDelay {
            if (AppUtils.isFastDoubleClick()) return@clickDelay
            if (deliverMode == 1) {
                if (adressId == 0) {
                    ToastUtil.showShort(this, "请选择收货地址！")
                    return@clickDelay
                }
            } else {
                if ("" == storeId) {
                    ToastUtil.showShort(this, "请选择自提门店")
                    return@clickDelay
                }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.confirm_time).text.toString())) {
                    ToastUtil.showShort(this, "请选择自提时间")
                    return@clickDelay

                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.ti_name).text.toString())) {
                    ToastUtil.showShort(this, "提货人姓名不能为空~")
                    return@clickDelay

                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.ti_phone).text.toString())) {
                    ToastUtil.showShort(this, "提货人手机号不能为空~")
                    return@clickDelay
                }
            }
            confurmOrder()
        }
    }


    /**
     * Its result is handled by the receiptPlaceBean observer.
     */
    private fun initDressAndSale() {
        viewModel.findDeftAddress()
    }


    /**
     * Request type mapping: orderType 0 and unlisted values give "1", 2 gives "3", and 3 gives
     * "2".
     */
    private fun getNowActivityInfo(s: String) {
        var type = "1"
        when (orderType) {
            0 -> {
            }
            2 -> {
                type = "3"
            }
            3 -> {
                type = "2"
            }
        }
        viewModel.getNowActivityInfo(s, numb, type)
    }

    private fun getActivityInfo(itemIds: String) {
        viewModel.getActivityInfo(itemIds)
    }


    /**
     * An empty sku means the single-sku path: coupons are requested by skuId and quantity.
     * Otherwise the joined item ids are sent.
     */
    private fun getSaleTicketList() {
        if (TextUtils.isEmpty(sku)) {
            viewModel.getUsableCoupons(skuId, numb)
        } else {
            viewModel.getUsableCoupons(sku!!)
        }

    }

    /**
     * For type 1 or 3, sends the single skuId and numb; for example, skuId "88" with numb "2". For
     * other types it sends the joined shopSkuId with an empty quantity.
     */
    fun getFreight(adressId: Int) {
        val numb = when (type) {
            1, 3 -> numb
            else -> ""
        }
        val adressIds = adressId.toString()
        val skuId1 = when (type) {
            1, 3 -> skuId
            else -> shopSkuId ?: ""
        }

        viewModel.getFreight(adressIds, skuId1, numb)
    }


    /**
     * Disables submit until the confirmBeans observer re-enables it, and records an analytics
     * event. A zero adressId is sent as an empty string.
     */
    private fun confurmOrder() {
        findViewById<TextView>(R.id.tv_confirm_order).isEnabled = false
        MobclickAgent.onEvent(this, "ZFC13")
        // A non-zero team id joins that team. Otherwise a new team is created with the same
        // delivery, pickup and remark fields.
        if (activityTeamId != 0L) {
            viewModel.joinTeam(
                    activityId, skuId,
                    numb, deliverMode.toString(),
                    if (adressId == 0) "" else adressId.toString(),
                    activityTeamId, findViewById<EditText>(R.id.ti_name).text.toString(), findViewById<EditText>(R.id.ti_phone).text.toString(), findViewById<TextView>(R.id.confirm_time).text.toString(), storeId, findViewById<EditText>(R.id.edit_remark).text.toString()
            )
        } else {
                viewModel.createTeam(
                        activityId, skuId,
                        numb, deliverMode.toString(),
                        if (adressId == 0) "" else adressId.toString(),
                        findViewById<EditText>(R.id.ti_name).text.toString(),
                        findViewById<EditText>(R.id.ti_phone).text.toString(),
                        findViewById<TextView>(R.id.confirm_time).text.toString(),
                        storeId, findViewById<EditText>(R.id.edit_remark).text.toString())
        }
    }

    /**
     * Last freight text, such as "￥8.00", shown in the delivery popup; it is null until the first
     * freight result.
     */
    private var expressPrice: String? = null
    /**
     * The string "快递" selects express; any other choice selects store pickup.
     */
    override fun onPopWindowClickListener(str: String) {
        if ("快递" == str) {
            deliverMode = 1

            findViewById<RelativeLayout>(R.id.confirmOrderAddAdress_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.confirm_order_distribution).text = str
            findViewById<RelativeLayout>(R.id.confirm_order_select_relative).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.confirm_order_select_time_relative).visibility = View.GONE
            findViewById<LinearLayout>(R.id.take_person_info).visibility = View.GONE
            // Reloading the default address restores the address card and freight for express
            // mode.
            initDressAndSale()
        } else {
            // The permission request is asynchronous. The mode switches to pickup below whether or
            // not it is granted; only initSelf waits for the grant.
            PermissionX.init(this)
                    .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .onExplainRequestReason { scope, deniedList ->
                        CommSimpleMestTipDialog(this).setTitle("即将重新申请的权限是程序必须依赖的权限")
                                .setConfirmBtnTex("我已明白")
                                .setDescribe("使用门店自提功能必须要获取位置信息权限")
                        scope.showRequestReasonDialog(deniedList, "使用门店自提功能必须要获取位置信息权限", "我已明白", "取消")

                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                         initSelf()
                        } else {
                            Toast.makeText(this, "使用门店自提功能必须要获取位置信息权限", Toast.LENGTH_SHORT).show()
                        }
                    }
            deliverMode = 2

            findViewById<RelativeLayout>(R.id.confirmOrderAddAdress_layout).visibility = View.GONE
            findViewById<TextView>(R.id.confirm_order_distribution).text = str
            findViewById<RelativeLayout>(R.id.confirm_order_select_relative).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.confirm_order_select_time_relative).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.confirm_order_adress_relative).visibility = View.GONE
            findViewById<LinearLayout>(R.id.take_person_info).visibility = View.VISIBLE

            // Clearing the address makes changePrice zero the postage.
            adressId = 0
            changePrice()
        }
    }

    /**
     * Results without data are ignored. BY_TRANS sets a delivery address and clears storeId;
     * BY_SELF sets a pickup store and clears adressId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == BY_TRANS) {
            storeId = ""
            //传递到收货地址页的要货地点的bean实体
            val receiptPlaceBean: ReceiptPlaceBean = data.getSerializableExtra("placeBean") as ReceiptPlaceBean
            findViewById<RelativeLayout>(R.id.confirm_order_adress_relative).visibility =
                    if (receiptPlaceBean != null) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(R.id.confirmOrderAddAdress_layout).visibility =
                    if (receiptPlaceBean != null) View.GONE else View.VISIBLE
            if (receiptPlaceBean != null) {
                adressId = receiptPlaceBean.id
                if (adressId != 0) {
                    // The price is recomputed when this freight result arrives through the
                    // freights observer.
                    getFreight(adressId)
                    // When tradeType is 1, an address with an ID card shows the identity block.
                    // Without one, the block is hidden and, for tradeType 1, a customs notice
                    // dialog is shown.
                    if (!TextUtils.isEmpty(receiptPlaceBean.idcard)) {
                        if (tradeType == 1) {
                            findViewById<LinearLayout>(R.id.identity_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.receipt_name).text = receiptPlaceBean.name
                            findViewById<TextView>(R.id.identity_card).text = receiptPlaceBean.idcard
                        }
                    } else {

                        findViewById<LinearLayout>(R.id.identity_layout).visibility = View.GONE
                        if (tradeType == 1) {
                            val alone = CommMestTipDialogAlone(this)
                            alone.setTitle("温馨提示")
                                    .setDescribe("根据海关要求跨境商品需要提交收货人身份证号码，请切换已通过实名认证的收货地址或者完善当前收货地址信息。")
                                    .setmListener(CommMestTipDialogAlone.ConfirmListener { alone.dismiss() })
                                    .show()
                        }
                    }
                }
                findViewById<TextView>(R.id.confirm_order_consignee_name).text = receiptPlaceBean.name
                findViewById<TextView>(R.id.confirm_order_consignee_phone).text = receiptPlaceBean.phone
                findViewById<TextView>(R.id.confirm_order_consignee_adress).text = receiptPlaceBean.provinceCity + receiptPlaceBean.addressDetail
            }
        } else if (data != null && requestCode == BY_SELF) {
            // The store id arrives as the int extra "adressId" and is kept as a string; a missing
            // value gives "0".
            storeId = data.getIntExtra("adressId", 0).toString()
            adressId = 0
            findViewById<RelativeLayout>(R.id.confirm_order_select_relative).visibility = View.VISIBLE
            findViewById<TextView>(R.id.confirm_site).text = data.getStringExtra("adress")

        }
    }

    /**
     * Recomputes every price line from the string fields. The total is amount + postage - (sale +
     * tickets).
     */
    @Synchronized
    fun changePrice() {
        // Postage counts only for express delivery with an address.
        if (deliverMode != 1 || adressId == 0) {
            postage = "0.00"
        }
        findViewById<TextView>(R.id.confirm_order_heji).text = "¥ $amount"
        findViewById<TextView>(R.id.confirm_order_lijian).text = "-¥ $sale"
        findViewById<TextView>(R.id.confirm_order_postage).text = "+¥ $postage"
        findViewById<TextView>(R.id.confirm_order_counp_num).text = "-¥ $tickets"
        // Example: amount 100.00, postage 8.00, sale 10.00 and tickets 5.00 give 108 - 15 = 93,
        // shown as "¥ 93.00元". A total of zero or less shows "¥ 0.0元".
        try {
            val aa = sale.toDouble()
            val bb = tickets.toDouble()
            val add = StringUtil.add(aa, bb)
            val price = StringUtil.sub(StringUtil.add(amount.toDouble(), postage.toDouble()), add)
            if (price > 0) {
                findViewById<TextView>(R.id.total_price).text = "¥ ${String.format("%.2f", price)}元"
            } else {
                findViewById<TextView>(R.id.total_price).text = "¥ 0.0元"
            }
        } catch (e: Exception) {
            // A non-numeric field lands here and leaves the total text as it was.
            Log.i("xiao", "double类型转换转换异常")
        }
    }


}
