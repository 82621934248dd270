/*
 * Runs the order-confirmation screen. It reads the cart or buy-now items from the launching Intent
 * and builds comma-joined id strings from them. It then asks ConfirmOrderViewModel for the default
 * address, promotions, coupons and freight, and submits the order through one of four view-model
 * calls. Each LiveData observer registered in onCreate updates a field such as postage, sale or
 * tickets and then calls changePrice to redraw the payable total. LiveEventBus events for gift
 * choice, login and coupon choice rewrite the same state and rerun initData or changePrice, and
 * deliverMode decides what the submit button checks.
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
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.adapter.ConFirmOrderAdpX
import com.galvania.base.NewBaseActivity
import com.galvania.bean.ConfirmBean
import com.galvania.bean.ConfirmBeans
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.GiftSelectEvent
import com.galvania.model.eventbean.LoginEvent
import com.galvania.model.eventbean.OrderAndCartChangEvent
import com.galvania.mv.GiftBean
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
import kotlinx.android.synthetic.main.activity_confirm_order_x.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as the listener for SelectDistributionPopu, so the delivery choice made in that popup
 * arrives in onPopWindowClickListener.
 */
class ConfirmOrderAtyX : NewBaseActivity(), SelectDistributionPopu.OnPopWindowClickListener {

    /**
     * A new popup is built on each distribution click, and only the latest one is held here.
     */
    var popView: SelectDistributionPopu? = null
    private lateinit var viewModel: ConfirmOrderViewModel
    /**
     * Stays null until initSelf runs, so the pickup-time row only hides the keyboard before then.
     */
    var pvTime: TimePickerView? = null
    var endDate = Calendar.getInstance()
    var selectedDate = Calendar.getInstance()
    /**
     * A new popup is built on each coupon click; the ConfirmOrderCoupon handler closes it through
     * this reference, so that handler relies on a popup having been shown first.
     */
    var confirmOrderCouponsPopu: ConfirmOrderCouponsPopuX? = null

    /**
     * Read from the "cash" extra and used only to show or hide cash_layout; the cash amount itself
     * comes from the cash_coupon extra in initData.
     */
    private var cashSource: Boolean = false              //现金券来源
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order_x)
        // mContext is set before any view-model request is made, and it is set again when a
        // LoginEvent arrives.
        viewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel::class.java)
        viewModel.mContext = this
        toolbar.title = ""
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Rebuilds the item list around a newly chosen gift set. Old gift rows of the same
        // activity are dropped, and the new gifts are inserted after the item that sat just before
        // the first dropped gift.
        LiveEventBus.get(GiftSelectEvent::class.java).observe(this,
            object : Observer<GiftSelectEvent> {
                override fun onChanged(t: GiftSelectEvent) {
                    // Cleared on each event so that the minimum taken below comes only from this
                    // rebuild.
                    postionNumX.clear()
                    giftBeanList.clear()
                    giftBeanList.addAll(t.list)
                    Log.i("xiao", "ji" + giftBeanList.size)


                    // The first gift's activity id stands for the whole set. With an empty list it
                    // is 0, so only giveProduct rows whose activyId is 0 are dropped.
                    val activeId = if (giftBeanList.size > 0) giftBeanList[0].activityId else 0//活动id

                    val newList = ArrayList<NewShopCarBean>()

                    // In the first pass each shop is copied with its title, type and checked flag.
                    // Every item is kept except giveProduct rows of this activity, whose indices
                    // are recorded.
                    for (entity in shopDetailBeanList) {
                        val cllBean = NewShopCarBean()//店铺
                        cllBean.setTitle(entity.getTitle())
                        cllBean.setType(entity.getType())
                        val itemsBeanList = ArrayList<ItemsBean>()
                        cllBean.setItems(itemsBeanList)
                        cllBean.isSetChecked = entity.isSetChecked
                        for (i in entity.getItems().indices) {
                            val listDataBean = entity.getItems().get(i)
                            // Example: items [A(act 5), G1(act 5, gift), G2(act 5, gift), B(act
                            // 0)] with activeId 5 leave [A, B] and record indices 1 and 2.
                            if (listDataBean.activyId == activeId) {
                                if (listDataBean.type == "giveProduct") {
                                    // 先删除赠品礼品，后续生成
                                    postionNumX.add(i)

                                } else {
                                    itemsBeanList.add(listDataBean)

                                }
                            } else {
                                //加载正常的商品
                                itemsBeanList.add(listDataBean)
                            }
                        }
                        newList.add(cllBean)
                    }

                    // The smallest recorded index marks where the old gifts started. Null means no
                    // gift row was dropped, so the second pass is skipped and the new gifts are
                    // not inserted.
                    val postion = postionNumX.minOrNull()
                    Log.i("xiaoxiao","最小位置："+Gson().toJson(postionNumX).toString()+"最小"+postion)


                    //List重新赋值
                    if (postion != null) {
                        // In the second pass every kept item is copied, and the gifts are appended
                        // right after the item of this activity at index postion - 1. In the
                        // example postion is 1, so the gifts follow A at index 0, giving [A, new
                        // gifts..., B].
                        for (enty in newList) {
                            val newitemsBeanList = ArrayList<ItemsBean>()

                            for (i in enty.items.indices) {
                                newitemsBeanList.add(enty.items.get(i))
                                val listDataBean = enty.items.get(i)
                                if (listDataBean.activyId == activeId) {
                                    if (i == postion - 1) {
                                        for (k in giftBeanList.indices) {
                                            val ggfItemsBean = giftBeanList.get(k)
                                            // Each GiftBean becomes a giveProduct ItemsBean with
                                            // the same ids, count and activity id. Because of that
                                            // type, initData routes it into giveSkuIds and
                                            // giveCounts in buy-now mode, or into sku in cart
                                            // mode.
                                            val pp = ItemsBean()
                                            pp.setThumbnail(ggfItemsBean.thumbnail)
                                            pp.setProductId(ggfItemsBean.productId)
                                            pp.setCount(ggfItemsBean.count)
                                            pp.setName(ggfItemsBean.name)
                                            pp.setSkuId(ggfItemsBean.skuId)
                                            pp.setType("giveProduct")
                                            pp.setActivyId(ggfItemsBean.activityId)
                                            pp.setId(ggfItemsBean.id)
                                            if (k == giftBeanList.size - 1) {//这里就可以替换商品 且最后一个赠品代替商品
                                                pp.setShowGifBtn(true)
                                            }
                                            newitemsBeanList.add(pp)
                                        }
                                    }
                                }
                            }


                            //替换原来的list  删除重新添加
                            enty.items.clear()
                            // The existing items list is cleared and refilled in place rather than
                            // reassigned.
                            enty.items.addAll(newitemsBeanList)
                        }
                    }
                    //重新赋值
                    shopDetailBeanList.clear()
                    // The same list object is emptied and refilled before notifyDataSetChanged.
                    shopDetailBeanList.addAll(newList)
                    Log.i("xiaoxiao", Gson().toJson(shopDetailBeanList).toString())

                    conFirmOrderAdp!!.notifyDataSetChanged()
                    // initData then reads the items from the shopInfo extra again, builds a new
                    // adapter, recomputes the id strings and sends the promotion, coupon and
                    // address requests again.
                    initData()

                }
            })



        // tradeType 1 turns on the id-card handling in onActivityResult. isDeductionType 1 routes
        // submission to createGiftCardOrder. Any communityRoleId other than -1 routes it to
        // submitOrderCommunity and disables coupons.
        tradeType = intent.getIntExtra("tradeType", 0)
        isDeductionType = intent.getIntExtra("isDeductionType", 0)
        communityRoleId = intent.getIntExtra("communityRoleId", -1)
        //获取到当前是否现金券来源
        cashSource = intent.getBooleanExtra("cash", false)
        if (cashSource) {
            cash_layout.visibility = View.VISIBLE
        } else {
            cash_layout.visibility = View.GONE
        }
        //初始化数据
        initData()
        //初始化点击事件
        initClick()

        //监听第一次 进入APP 未登录的用户 进行购物后登录的
        LiveEventBus.get(LoginEvent::class.java).observe(this,
            object : Observer<LoginEvent> {
                // After a login that happens during checkout, the context is reset and initData
                // reruns the item setup and every request.
                override fun onChanged(t: LoginEvent) {
                    viewModel.mContext = this@ConfirmOrderAtyX
                    initData()
                }

            })

        //获取运费
        viewModel.freights.observe(this,
            object : Observer<Lcee<String?>> {
                // The freight price string is stored in postage and also kept as expressPrice,
                // which is the price shown in the distribution popup.
                override fun onChanged(lcee: Lcee<String?>) {
                    if (lcee.data != null) {
                        postage = lcee.data
                        confirm_order_postage.setText("￥" + postage)
                        expressPrice = "￥" + postage
                        changePrice()
                    } else if (lcee.error != null) {
                        // Error code 10008 only suppresses the toast. RequestErrorUtils still
                        // receives every error with its code, or 0 when there is no code.
                        if (lcee.code == null || lcee.code != 10008) {
                            ToastUtil.showShort(this@ConfirmOrderAtyX, lcee.error)
                        }
                        RequestErrorUtils.disposeError(this@ConfirmOrderAtyX, lcee.code ?: 0, lcee.error)
                    }
                }

            })


        //提交订单回调
        viewModel.confirmBeans.observe(this,
            object : Observer<Lcee<ConfirmBean?>> {
                // A Loading status shows the dialog and returns early. Every other status hides
                // the dialog first.
                override fun onChanged(lcee: Lcee<ConfirmBean?>) {
                    if (lcee.status == Status.Loading) {
                        showLoading("加载中~")
                        return
                    } else {
                        dismissLoading()
                    }
                    if (lcee.data != null) {
                        // A zero-amount order skips payment and opens the result screen, then
                        // closes this page and tells the order and cart screens.
                        if (lcee.data.zeroOrder) {
                            startActivity(
                                Intent(this@ConfirmOrderAtyX, OrderPayResultActivityNX::class.java)
                                    .putExtra("isSuccess", 0)
                                    .putExtra("orderType", orderType)
                                    .putExtra("money", "0.00")
                                    .putExtra("payType", "1")
                                    .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                            )
                            finish()
                            LiveEventBus.get(OrderAndCartChangEvent::class.java).post(OrderAndCartChangEvent())
                            return
                        }
                        // A normal order goes to the payment list with the paid amount and order
                        // number from the server. The name comes from the first shop's title, so
                        // this step expects shopDetailBeanList to be non-empty.
                        val mIntent = Intent(this@ConfirmOrderAtyX, PayListAtyNX::class.java)
                            .putExtra("orderType", orderType)
                            .putExtra("name", shopDetailBeanList[0].title)
                            .putExtra("money", lcee.data.paidAmount)
                            .putExtra("orderNumb", lcee.data.orderNum)
                        // communityRoleId is forwarded only for gift-pack orders, where it differs
                        // from -1.
                        if (communityRoleId != -1) {
                            mIntent.putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                        }

                        startActivity(mIntent)

                        // The page closes first, and then OrderAndCartChangEvent tells other
                        // screens to refresh.
                        finish()

                        //通知订单和购物车变化
                        LiveEventBus.get(OrderAndCartChangEvent::class.java).post(OrderAndCartChangEvent())
                    } else if (lcee.error != null) {
                        if (lcee.code == null || lcee.code != 10008) {
                            ToastUtil.showShort(this@ConfirmOrderAtyX, if (TextUtils.isEmpty(lcee.error)) "网络异常" else lcee.error)
                        }
                        RequestErrorUtils.disposeError(this@ConfirmOrderAtyX, lcee.code ?: 0)
                    }

                    // Re-enables the submit button that confurmOrder disabled. The zero-order path
                    // returns before reaching this line.
                    tv_confirm_order.setEnabled(true)
                }

            })
        //地址回调
        viewModel.receiptPlaceBean.observe(this,
            ReceiptPlaceObserver(this))

        //优惠券回调
        viewModel.confirmOrderCouponsPopuBean.observe(this,
            object : Observer<Lcee<List<ConfirmOrderCouponsPopuBean>?>> {
                override fun onChanged(lcee: Lcee<List<ConfirmOrderCouponsPopuBean>?>) {
                    if (lcee.data != null) {
                        // An empty result leaves the previous list, selection and tickets
                        // untouched.
                        if (lcee.data.isEmpty()) {
                            return
                        }

                        // Results replace the list. The first coupon is preselected and
                        // its amount applied to the price.
                        confirmOrderCouponsPopuBeanList.clear()
                        confirmOrderCouponsPopuBeanList.addAll(lcee.data)
                        if (confirmOrderCouponsPopuBeanList.size != 0) {
                            // tickets and userCouponId follow the preselected first coupon, so an
                            // order submitted without opening the popup uses that coupon.
                            tickets = confirmOrderCouponsPopuBeanList[0].couponAmount
                            userCouponId = confirmOrderCouponsPopuBeanList[0].userCouponId
                            confirmOrderCouponsPopuBeanList[0].setSelectCoupon(true)
                            confirm_order_coupons_price.setText("¥" + tickets)
                            confirm_order_counp_num.setText("-¥" + tickets)
                        } else {
                            tickets = "0"
                            confirm_order_coupons_price.setText("暂无可用优惠券")
                        }
                        changePrice()
                    }
                }

            })
        // A promotion result from getNowActivityInfo or getActivityInfo sets sale to the discount
        // string, or to "0.00" when it is missing. On error sale is unchanged, but changePrice
        // still runs.
        viewModel.nowSubtract.observe(this,
            object : Observer<Lcee<ConfirmBeans?>> {
                override fun onChanged(lcee: Lcee<ConfirmBeans?>) {
                    if (lcee.data != null) {
                        sale = lcee.data.activityAmountRmbStr ?: "0.00"
                    } else if (lcee.error != null) {
                        RequestErrorUtils.disposeError(this@ConfirmOrderAtyX, lcee.code, lcee.error)
                    }
                    changePrice()
                }

            })
    }

    /**
     * Runs from onCreate, on login and after a gift change. Each run reads the items from the
     * shopInfo extra again, resets giveSkuIds and giveCounts, and builds a new adapter.
     */
    private fun initData() {

        shopDetailBeanList = intent.getSerializableExtra("shopInfo") as ArrayList<NewShopCarBean>
        Log.i("xiao","商品的总个数："+shopDetailBeanList[0].items.size)
        Log.i("xiao","商品的总父个数："+shopDetailBeanList.size)
        if (communityRoleId!=-1){
            gift_refund_hint.visibility = View.VISIBLE
        }
        // In this file, orderType 11 skips the promotion lookups, and 2, 3 and 11 skip coupons.
        // The same value is mapped to an order-type string in getNowActivityInfo and confurmOrder.
        orderType = intent.getIntExtra("orderType", 0)
        // Both amount and cash_coupon default to "0.00". cash_coupon is only displayed, while
        // amount enters the payable total.
        amount = intent.getStringExtra("money") ?: "0.00"
        cash_coupon = intent.getStringExtra("cash_coupon") ?: "0.00"
        numb = intent.getStringExtra("numb") ?: "1"
        // type 1 or 3 selects the single-sku path, which uses skuId and numb; any other value uses
        // ids built from the cart items.
        type = intent.getIntExtra("type", 0)
        skuId = intent.getStringExtra("skuId") ?: ""
        giveSkuIds = ""
        giveCounts = ""
        conOrdRecycle.setHasFixedSize(true)
        conOrdRecycle.setNestedScrollingEnabled(false)

        conFirmOrderAdp = ConFirmOrderAdpX(shopDetailBeanList)
        conOrdRecycle.layoutManager = LinearLayoutManager(this)
        conOrdRecycle.adapter = conFirmOrderAdp
        // Walks every item of every shop to build the id strings the requests use. With a
        // non-empty skuId, gift rows feed giveSkuIds and giveCounts and the other rows feed
        // shopSkuId and sku. Otherwise every row goes into sku, while only non-gift rows go into
        // shopSkuId and conspId.
        for (i in shopDetailBeanList.indices) {
            for (j in 0 until shopDetailBeanList[i].items.size) {
                shopDetailBeanList[i].items[j].source
                // One item with a positive miniLivePrice flags the whole order, and submitOrder
                // receives that flag.
                if (shopDetailBeanList[i].items[j].miniLivePrice != null && shopDetailBeanList[i].items[j].miniLivePrice.toDouble() > 0) {
                    isMinLiveGoods = true
                }
                if (skuId.isNotEmpty()) {
                    if (shopDetailBeanList[i].items.get(j).getType() == "giveProduct") {
                        // Each gift adds a leading comma: sku ids 80 and 81 with counts 1 and 2
                        // give ",80,81" and ",1,2", which are trimmed below.
                        giveSkuIds = giveSkuIds + "," + shopDetailBeanList[i].items.get(j).getSkuId()
                        giveCounts = giveCounts + "," + shopDetailBeanList[i].items.get(j).getCount()
                    } else {

                        // In buy-now mode j == 0 restarts shopSkuId and sku at the first item of
                        // each shop instead of appending.
                        if (j == 0) {
                            shopSkuId = shopDetailBeanList[i].items[j].skuId.toString()
                            sku = shopDetailBeanList.get(i).items.get(j).getId().toString()
                        } else {
                            shopSkuId = shopSkuId + "," + shopDetailBeanList[i].items[j].skuId
                            sku = sku + "," + shopDetailBeanList.get(i).items.get(j).getId()
                        }
                    }
                    Log.i("xiaoli", "这里是sku:" + sku)
                } else {
                    // Cart mode starts the strings at the very first item and appends with commas
                    // after it. Example: items with ids 7 and 8 (skus 70 and 80), where 8 is a
                    // gift, give sku "7,8", conspId "7" and shopSkuId "70".
                    if (i == 0 && j == 0) {
                        if (shopDetailBeanList.get(i).items.get(j).getType() != "giveProduct") {
                            shopSkuId = shopDetailBeanList[i].items[j].skuId.toString()
                            conspId = shopDetailBeanList.get(i).items.get(j).getId().toString()
                        }
                        sku = shopDetailBeanList.get(i).items.get(j).getId().toString()
                    } else {
                        if (shopDetailBeanList.get(i).items.get(j).getType() != "giveProduct") {
                            shopSkuId = shopSkuId + "," + shopDetailBeanList[i].items[j].skuId
                            conspId = conspId + "," + shopDetailBeanList.get(i).items.get(j).getId()
                        }
                        sku = sku + "," + shopDetailBeanList.get(i).items.get(j).getId()
                    }
                }
            }
        }
        Log.i("xiaoli", "这里是sku:" + sku)


        //赠品帮处理
        if (giveSkuIds.length > 1) {//排除第一位默认的,
            giveSkuIds = giveSkuIds.substring(1)
        }
        if (giveCounts.length > 1) {//排除第一位默认的,
            giveCounts = giveCounts.substring(1)
        }

        // sku is forced to "" whenever skuId is set. getSaleTicketList tests for that empty sku to
        // pick the skuId-and-numb form of the coupon request.
        if (sku == null || skuId.isNotEmpty()) {
            sku = ""
        }


        //获取活动信息  获取这些活动存在的折扣
        if (orderType != 11) {
            // With type 1 or 3, the single-sku promotion is requested only when skuId is known.
            // Other types send the cart item ids held in sku.
            if (type == 1 || type == 3) {
                if (skuId.isNotEmpty()) {
                    getNowActivityInfo(skuId)
                }
            } else if (sku != null) {
                getActivityInfo(sku!!)
            }
        }


        //获取优惠券的信息
        if (orderType == 3 || orderType == 2 || orderType == 11) {
            confirm_order_coupons_price.setText("暂无可用优惠券")
        } else {
            if (communityRoleId == -1) {
                getSaleTicketList()
            } else {
                confirm_order_coupons_price.setText("大礼包不可使用优惠券")
            }
        }

        //获取收货地址接口
        initDressAndSale()


        //自定义选择优惠券
        LiveEventBus.get<Any>("ConfirmOrderCoupon").observe(this,
            object : Observer<Any> {
                // Receives the position chosen in the coupon popup, or -1 for no coupon. The popup
                // is closed and every selection flag cleared, then tickets and userCouponId follow
                // the choice before the total is redrawn. For -1, tickets becomes "0.00" and
                // userCouponId 0, which confurmOrder sends as an empty coupon id.
                override fun onChanged(t: Any?) {

                    val selectPostion = t as Int
                    confirmOrderCouponsPopu!!.onDismiss()

                    //清空所有的
                    for (i in confirmOrderCouponsPopuBeanList.indices) {

                        if (confirmOrderCouponsPopuBeanList[i].isSelectCoupon) {
                            confirmOrderCouponsPopuBeanList[i].isSelectCoupon = false
                        }
                    }
                    if (selectPostion != -1) {
                        //设置当前选中
                        confirmOrderCouponsPopuBeanList[selectPostion].isSelectCoupon = true
                        tickets = confirmOrderCouponsPopuBeanList[selectPostion].couponAmount
                        confirm_order_coupons_price.setText("¥ $tickets")
                        confirm_order_counp_num.setText("-¥ $tickets")
                        userCouponId = confirmOrderCouponsPopuBeanList[selectPostion].getUserCouponId()
                    } else {
                        confirm_order_coupons_price.setText("未使用优惠券")
                        //不使用优惠券
                        confirm_order_counp_num.setText("-¥ 0.00")
                        tickets = "0.00"
                        userCouponId = 0
                    }

                    changePrice()

                }

            })

    }

    /**
     * Here it runs from the permission callback once both location permissions are granted. It
     * builds the pickup-time picker, which writes the chosen date to confirm_time as yyyy-MM-dd,
     * and then sets isInitSelf.
     */
    internal fun initSelf() {
        GpsLocationHelper.getInstance().createLocationConfig(this@ConfirmOrderAtyX).setOnLocationCallback(
            object : GpsLocationHelper.OnLocationCallback {
                override fun currentLocation(aMapLocation: AMapLocation) {
                    // For any other error code, latitude and longitude keep their previous values,
                    // which start as "".
                    if (aMapLocation.errorCode == 0) {
                        longitude = aMapLocation.longitude.toString()
                        latitude = aMapLocation.latitude.toString()
                    }
                }
            })

        endDate[2100, 1] = 1

        // The first lambda formats the chosen date. The other two close the picker, and one of
        // them calls returnData first.
        pvTime = TimePickerBuildUtils(this).timePicker(OnTimeSelectListener { date, v ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            confirm_time.text = format.format(date)
        }, { view: View? ->
            pvTime?.returnData()
            pvTime?.dismiss()
        }) { view: View? -> pvTime?.dismiss() }.build()
        isInitSelf = true
    }

    /**
     * Replaced by each GiftSelectEvent; the first entry's activityId decides which gift rows are
     * dropped.
     */
    var giftBeanList = ArrayList<GiftBean>()   //赠品数据

    private fun initClick() {
        // The checks run in order: orderType 2 is refused, a missing accessToken opens login, and
        // an empty coupon list shows a toast. Only after all three pass is a new popup built over
        // the current list and shown at confirm_relative.
        confirmOrderCoupons.clickDelay {

            when {
                //新人不能用
                orderType == 2 -> {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "新人专区不可使用优惠券")
                    return@clickDelay
                }
                //未登录
                TextUtils.isEmpty(SPutils.get(this@ConfirmOrderAtyX, "accessToken", "").toString()) -> {
                    startActivity(Intent(this@ConfirmOrderAtyX, LoginActivity::class.java))
                    return@clickDelay
                }
                //为空提示
                confirmOrderCouponsPopuBeanList.size == 0 -> {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "暂无可用优惠券")
                    return@clickDelay
                }
                else -> {
                    confirmOrderCouponsPopu = ConfirmOrderCouponsPopuX(this@ConfirmOrderAtyX, confirmOrderCouponsPopuBeanList)
                    confirmOrderCouponsPopu!!.showSDpopu(confirm_relative)
                }
            }
        }
        confirmOrderAddAdress_layout.clickDelay {
            // Both address rows open AddressActivity with request code BY_TRANS, and
            // onActivityResult reads the chosen address.
            startActivityForResult(Intent(this@ConfirmOrderAtyX, AddressActivity::class.java)
                .putExtra("tradeType", tradeType), BY_TRANS)
        }

        confirm_order_adress_relative.setOnClickListener {
            startActivityForResult(Intent(this@ConfirmOrderAtyX,
                AddressActivity::class.java)
                .putExtra("tradeType", tradeType), BY_TRANS)
        }

        // Delivery can be changed only for orderType 0 or 2. The popup gets expressPrice, which
        // stays null until freight has loaded.
        confirm_order_distribution.setOnClickListener { v ->
            if (orderType == 0 || orderType == 2) {
                popView = SelectDistributionPopu(this, this)
                popView!!.showSelectDistribution(v)
                popView!!.setPrice(expressPrice)
            }
        }
        confirm_order_distribution_relative.setOnClickListener { v ->
            if (orderType == 0 || orderType == 2) {
                popView = SelectDistributionPopu(this, this)
                popView!!.showSelectDistribution(v)
                popView!!.setPrice(expressPrice)
            }
        }
        // Store selection is handed to InitClickLocationAction built with this activity; results
        // for BY_SELF are read in onActivityResult.
        confirm_order_select_relative.clickDelay(InitClickLocationAction(this))
        confirm_order_select_time_relative.setOnClickListener { v ->
            val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.hideSoftInputFromWindow(v.windowToken, 0) //强制隐藏键盘
            // pvTime exists only after initSelf, so before then this tap does nothing beyond
            // hiding the keyboard.
            if (pvTime != null) {
                pvTime!!.show()
            }
        }
        // AppUtils.isFastDoubleClick adds a second guard on top of clickDelay. Express delivery
        // then needs an address id, and pickup needs a store, time, name and phone. Each failed
        // check shows a toast and returns before confurmOrder.
        tv_confirm_order.clickDelay {
            //防重复点击
            if (AppUtils.isFastDoubleClick()) {
                return@clickDelay
            }
            if (deliverMode == 1) {
                if (adressId == 0) {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "请选择收货地址！")
                    return@clickDelay
                }
            } else {
                if ("" == storeId) {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "请选择自提门店")
                    return@clickDelay
                }
                if (TextUtils.isEmpty(confirm_time.text.toString())) {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "请选择自提时间")
                    return@clickDelay
                }
                if (TextUtils.isEmpty(ti_name.text.toString())) {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "提货人姓名不能为空~")
                    return@clickDelay
                }
                if (TextUtils.isEmpty(ti_phone.text.toString())) {
                    ToastUtil.showShort(this@ConfirmOrderAtyX, "提货人手机号不能为空~")
                    return@clickDelay
                }
            }

            confurmOrder()
        }
    }


    /**
     * Asks for the default address; ReceiptPlaceObserver, registered in onCreate, handles the
     * result.
     */
    private fun initDressAndSale() {
        //收货地址获取
        viewModel.findDeftAddress()
    }

    /**
     * Maps orderType to the request's order-type string: 2 gives "3", 3 gives "2", and 0 or any
     * other value gives "1". confurmOrder uses the same mapping.
     */
    private fun getNowActivityInfo(sku: String) {
        var orTp = "1"
        if (orderType != 0) {
            if (orderType == 2) {
                orTp = "3"
            } else if (orderType == 3) {
                orTp = "2"
            }
        }
        viewModel.getNowActivityInfo(sku, numb, orTp)
    }

    private fun getActivityInfo(itemIds: String) {
        viewModel.getActivityInfo(itemIds)
    }

    //    获取优惠券
    private fun getSaleTicketList() {
        // sku is empty in buy-now mode, so the request uses skuId and numb; otherwise it uses
        // conspId, the non-gift cart item ids.
        if (TextUtils.isEmpty(sku)) {
            viewModel.getUsableCoupons(skuId, numb)
        } else {
            viewModel.getUsableCoupons(conspId.toString())
        }
    }


    /**
     * In this file, types 1 and 3 both take the single-sku path.
     */
    private var type = 1//订单类型 0购物车 1立即购买
    private var numb = "1" //购买数量
    private var skuId = ""
    /**
     * The other values checked in this file are 0, 3 and 11.
     */
    private var orderType = 0 //2新人专区
    /**
     * 0 means no address. Express submission is blocked while it is 0, and changePrice then zeroes
     * postage.
     */
    var adressId = 0 //收货地址
    var tradeType = 0//商品类型 普通商品 （1跨境商品）
    private var isDeductionType = 0    //为1时走礼品卡下单
    private var recordAcvId = 0

    /**
     * Request codes for startActivityForResult: BY_TRANS for a delivery address, BY_SELF for a
     * pickup store.
     */
    companion object {
        var BY_TRANS = 11
        var BY_SELF = 222
    }

    /**
     * 0 means no coupon, and it is sent as an empty string.
     */
    private var userCouponId: Int = 0//优惠券id
    /**
     * 1 is express delivery and 2 is store pickup.
     */
    private var deliverMode = 1//收货方式 配送方式
    private var amount = "0.00"
    private var cash_coupon = "0.00"//现金券
    private var sale = "0.00"//促销活动金额
    private var postage = "0.00"//运费
    private var tickets = "0.00"//优惠券金额
    /**
     * Comma-joined cart item ids; emptied in buy-now mode.
     */
    private var sku: String? = null
    /**
     * Comma-joined sku ids that the freight request uses in cart mode.
     */
    private var shopSkuId: String? = null
    var conFirmOrderAdp: ConFirmOrderAdpX? = null
    private var expressPrice: String? = null
    /**
     * Pickup store id, where "" means none is chosen; picking a delivery address clears it.
     */
    private var storeId = ""
    var isInitSelf = false
    var shopDetailBeanList = ArrayList<NewShopCarBean>()
    /**
     * Non-gift cart item ids sent to the coupon request.
     */
    private var conspId: String? = null
    private var isMinLiveGoods = false
    /**
     * Shared by the coupon observer, the coupon popup and the ConfirmOrderCoupon handler, which
     * indexes into it by position.
     */
    var confirmOrderCouponsPopuBeanList: MutableList<ConfirmOrderCouponsPopuBean> = ArrayList()
    /**
     * Coordinates from the last location fix with error code 0, kept as strings.
     */
    var latitude = ""
    var longitude = ""
    private var communityRoleId = -1

    //确认订单

    private fun confurmOrder() {
        // Stays disabled until the confirmBeans observer receives a non-loading update.
        tv_confirm_order.setEnabled(false)
        MobclickAgent.onEvent(this, "ZFC13") //点击支付
        //大礼包确认订单
        if (communityRoleId != -1) {
            viewModel.submitOrderCommunity(skuId, numb, "1", deliverMode.toString(),
                if (adressId == 0) "" else adressId.toString(),
                if (userCouponId == 0) "" else userCouponId.toString(),
                ti_name.text.toString(),
                ti_phone.text.toString(),
                confirm_time.text.toString(),
                storeId,
                edit_remark.text.toString()
            )
            return
        }

        // skuId and numb are parsed to numbers; if either is not numeric, the exception is only
        // printed and no gift-card order is sent. Postage is truncated to a whole number, so
        // "12.50" becomes 12, and "0.00" is sent as 0.
        if (isDeductionType == 1) {//下单送模式 普通商品选择
            try {
                viewModel.createGiftCardOrder(skuId.toLong(),
                    if (adressId == 0) 0 else adressId.toLong(),
                    numb.toInt(),
                    if (postage == "0.00") 0 else postage.toDouble().toLong(),
                    edit_remark.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // Single-sku orders send skuId, numb, the mapped order type and the gift sku ids and
            // counts from initData. Any other type submits the cart item ids in sku together with
            // isMinLiveGoods.
            if (type == 1 || type == 3) {
                val orderTp = when (orderType) {
                    0 -> "1"
                    2 -> "3"
                    3 -> "2"
                    else -> "1"
                }

                viewModel.createOrder(skuId, deliverMode.toString(), numb, orderTp,
                    if (userCouponId == 0) "" else userCouponId.toString(),
                    ti_name.text.toString(),
                    ti_phone.text.toString(),
                    confirm_time.text.toString(),
                    storeId,
                    "",
                    if (adressId == 0) "" else adressId.toString(),
                    if (TextUtils.isEmpty(edit_remark.text)) "" else edit_remark.text.toString(),
                    giveSkuIds,//赠品skuisd
                    giveCounts//赠品商品数量
                )
            } else {
                //普通下单 skuids
                viewModel.submitOrder(sku!!, deliverMode.toString(),
                    if (adressId == 0) "" else adressId.toString(),
                    if (userCouponId == 0) "" else userCouponId.toString(),
                    ti_name.text.toString(),
                    ti_phone.text.toString(),
                    confirm_time.text.toString(),
                    storeId,
                    isMinLiveGoods,
                    if (TextUtils.isEmpty(edit_remark.text)) "" else edit_remark.text.toString()
                )
            }

        }

    }

    /**
     * "快递" selects express: mode 1, the add-address row shown, the pickup rows hidden, and the
     * default address fetched again. Any other choice selects pickup and requests location
     * permission, but the switch to mode 2 happens at once without waiting for the answer.
     * adressId is reset, so changePrice zeroes postage.
     */
    override fun onPopWindowClickListener(str: String) {
        if ("快递" == str) {
            deliverMode = 1
            confirmOrderAddAdress_layout.visibility = View.VISIBLE
            confirm_order_distribution.setText(str)
            confirm_order_select_relative.visibility = View.GONE
            confirm_order_select_time_relative.visibility = View.GONE
            take_person_info.visibility = View.GONE
            initDressAndSale()
        } else {
            // Only a full grant runs initSelf and so creates the time picker; otherwise a toast
            // says pickup needs location.
            PermissionX.init(this@ConfirmOrderAtyX)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason { scope: ExplainScope, deniedList: List<String?>? ->
                    CommSimpleMestTipDialog(this@ConfirmOrderAtyX)
                        .setTitle("即将重新申请的权限是程序必须依赖的权限")
                        .setConfirmBtnTex("我已明白")
                        .setDescribe("使用门店自提功能必须要获取位置信息权限")
                    scope.showRequestReasonDialog(deniedList, "使用门店自提功能必须要获取位置信息权限", "我已明白", "取消")
                }
                .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                    if (allGranted) {
                        initSelf()
                    } else {
                        Toast.makeText(this@ConfirmOrderAtyX, "使用门店自提功能必须要获取位置信息权限", Toast.LENGTH_SHORT).show()
                    }
                }
            deliverMode = 2
            confirmOrderAddAdress_layout.visibility = View.GONE
            confirm_order_distribution.setText(str)
            confirm_order_select_relative.visibility = View.VISIBLE
            confirm_order_select_time_relative.visibility = View.VISIBLE
            confirm_order_adress_relative.visibility = View.GONE
            take_person_info.visibility = View.VISIBLE
            adressId = 0
            changePrice()
        }
    }

    /**
     * BY_TRANS returns a ReceiptPlaceBean in "placeBean". BY_SELF returns a store id in the
     * "adressId" int extra and its text in "adress". A result with no data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == BY_TRANS) {
            // Picking an address clears any pickup store, and a BY_SELF result clears adressId.
            storeId = ""
            val bean = data.getSerializableExtra("placeBean") as ReceiptPlaceBean
            confirm_order_adress_relative.visibility = if (bean == null) View.GONE else View.VISIBLE
            confirmOrderAddAdress_layout.visibility = if (bean == null) View.VISIBLE else View.GONE
            if (bean != null) {
                adressId = bean.id
                if (adressId != 0) {
                    // Freight is fetched only for a non-zero address id, and the answer updates
                    // postage through the freights observer.
                    getFreight(adressId)
                    //跨境营养品类别实名处理
                    if (!TextUtils.isEmpty(bean.idcard)) {
                        if (tradeType == 1) {
                            identity_layout.visibility = View.VISIBLE
                            receipt_name.text = bean.name
                            identity_card.text = bean.idcard
                        }
                    } else {
                        identity_layout.visibility = View.GONE
                        if (tradeType == 1) {
                            //提交提示层
                            val alone = CommMestTipDialogAlone(this)
                            alone.setTitle("温馨提示")
                                .setDescribe("根据海关要求跨境商品需要提交收货人身份证号码，请切换已通过实名认证的收货地址或者完善当前收货地址信息。")
                                .setmListener(DismissOnConfirmListener(alone))
                                .show()
                        }
                    }
                }
                confirm_order_consignee_name.text = bean.name
                confirm_order_consignee_phone.text = bean.phone
                confirm_order_consignee_adress.text = bean.provinceCity + bean.addressDetail
            }
        } else if (data != null && requestCode == BY_SELF) {
            adressId = 0
            storeId = data.getIntExtra("adressId", 0).toString()
            confirm_order_select_relative.visibility = View.VISIBLE
            confirm_site.text = data.getStringExtra("adress")
        }
    }

    /**
     * Single-sku orders send skuId and numb; cart orders send shopSkuId (or "" when it is null)
     * and an empty count.
     */
    internal fun getFreight(adressId: Int) {
        viewModel.getFreight(adressId.toString(),
            if (type == 1 || type == 3) skuId else (shopSkuId ?: ""),
            if (type == 1 || type == 3) numb else ""
        )
    }

    //金额重新计算
    @Synchronized
    fun changePrice() {
        // Postage counts only for express delivery with an address, so pickup or a missing address
        // forces it to "0.00" before display.
        if (deliverMode != 1 || adressId == 0) {
            postage = "0.00"
        }
        // Every amount label is rewritten from the fields on each call, so callers only need to
        // update the fields before calling this.
        confirm_order_heji.setText("¥ $amount")
        var mM = "-¥ $cash_coupon" + "现金券"
        cash_coupon_num.setText(mM)
        mM = "-¥ $sale"
        confirm_order_lijian.setText(mM)
        var price = "+¥ $postage"
        confirm_order_postage.setText(price)
        price = "-¥ $tickets"
        confirm_order_counp_num.setText(price)
        try {
            val jianMj = sale.toDouble()//促销
            // 促销 + 优惠券
            val subMj = StringUtil.add(jianMj, tickets.toDouble())
            val allMj = StringUtil.add(amount.toDouble(), postage.toDouble())
            //总结应付款
            val sub = StringUtil.sub(allMj, subMj)
            if (sub > 0) {
                val zfPrice = String.format("%.2f", sub)
                total_price.text = "¥ " + zfPrice + "元"
            } else {
                total_price.text = "¥ 0.0元"
            }
        } catch (e: Exception) {
            Log.i("xiao", "double类型转换转换异常")
        }
    }


    internal var postionNum = HashMap<Int, Int>()
    /**
     * Indices, within each shop's item list, of the gift rows dropped by the last GiftSelectEvent;
     * only the minimum is used.
     */
    internal var postionNumX = ArrayList<Int>()    //赠品所在位置

    /**
     * Comma-joined gift sku ids and counts in matching order. They are filled in buy-now mode and
     * sent by createOrder.
     */
    internal var giveSkuIds = ""//赠品的 skuid
    internal var giveCounts = ""//赠品的数量
}
