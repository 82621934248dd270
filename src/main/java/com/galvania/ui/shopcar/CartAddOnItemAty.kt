/*
 * Shows a paged list of add-on items for the activity id passed in the intent, shows the running
 * totals for that activity, and lets the user put a chosen SKU into the cart. onCreate binds a
 * list adapter over listData and observes two view-model results: addOnItemBean fills the list
 * page by page, driven by currpage, and calculateAssembleBean fills the totals bar.
 * Pull-to-refresh, load-more, loginCallback and the first load all set currpage and then call
 * getAssembleOrder. Tapping an item's cart icon opens LoginActivity when no access token is
 * stored. Otherwise getPopInfo fetches the item's SKUs, shows a property popup, and posts the
 * chosen SKU to the cart, after which the totals are recalculated and a cart-change event is
 * posted.
 */
package com.galvania.ui.shopcar

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.AddOnItemBean
import com.galvania.model.bean.AddCartBean
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.AddCartChangEvent
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.AppUtils
import com.galvania.utils.ImageUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.CartAddOnItemViewModel
import com.galvania.widget.GoodsPropertyPop
import kotlinx.android.synthetic.main.activity_cart_add_on_item_aty.*

/**
 * 加价购
 */
class CartAddOnItemAty : RegisterLoginEventActivity() {
    // Holds the latest property popup so the add-to-cart callback can dismiss it; each successful
    // getPopInfo replaces it.
    var pops: GoodsPropertyPop? = null
    lateinit var viewModel: CartAddOnItemViewModel
    // Page index sent to getAssembleOrder. At 0 the observer replaces listData instead of
    // appending to it. Load-more increments it before the request, and a failed later page
    // decrements it again.
    private var currpage: Int = 0
    // Backing list shared with the adapter; it is changed only in the addOnItemBean observer, and
    // each change is followed by notifyDataSetChanged.
    private val listData = ArrayList<AddOnItemBean>()
    // Read from the "activityId" intent extra, defaulting to 0 when the extra is absent, and sent
    // with every list and totals request.
    var activityId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_add_on_item_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(CartAddOnItemViewModel::class.java)
        viewModel.mContext=this@CartAddOnItemAty
        activityId = intent.getIntExtra("activityId", 0)
        // Binds one add-on item per row: title, prices, commission, trade-type badge, sales and
        // rating text, image, labels and the add-to-cart button.
        val adp = object :
            BaseQuickAdapter<AddOnItemBean, BaseViewHolder>(R.layout.item_add_on_item_layout, listData) {
            override fun convert(helper: BaseViewHolder, item: AddOnItemBean) {
                helper.setText(R.id.tv_item_add_on_item_title, item.name)
                var aiTag = helper.getView<ImageView>(R.id.ai_tag)
                if (item.isAiFlag) {
                    aiTag.visibility = View.VISIBLE

                } else {
                    aiTag.visibility = View.GONE

                }
                var money_maker = helper.getView<TextView>(R.id.money_maker)
                money_maker.text = item.marketPrice
                val paint =
                    money_maker.paint
                // Strike-through is added to the paint's existing flags.
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                // When bargainFlag is 1 the bargain price is shown, otherwise skuPrice; the same
                // flag decides the discount label further down.
                if (item.bargainFlag == 1) {
                    helper.setText(R.id.tv_item_add_on_item_old_price, "\u00a5" + item.bargainPrice)
                } else {
                    helper.setText(R.id.tv_item_add_on_item_old_price, "\u00a5" + item.skuPrice)
                }
                val comm_commPrice = helper.getView<TextView>(R.id.commission)
                val role = AppLifecycleVariable.member
                // Commission is shown only when member is non-zero, and a null communityCommPrice
                // is displayed as 0.
                if (role != 0) {
                    val commission = if (item.communityCommPrice == null) "0" else item.communityCommPrice
                    comm_commPrice.visibility = View.VISIBLE
                    comm_commPrice.text = "赚￥$commission"

                } else {
                    comm_commPrice.visibility = View.GONE

                }
                helper.setText(R.id.item_add_on_item_activity, item.desc)
                // For tradeType values other than 0 and 1 the badge keeps the tide text and no
                // background is set here.
                var typeType = context.resources.getString(R.string.tide_text)
                if (item.tradeType == 0) {//潮品
                    typeType = context.resources.getString(R.string.tide_text)
                    helper.getView<View>(R.id.self_sup).setBackgroundResource(R.drawable.bg_red_coner_3)

                } else if (item.tradeType == 1) {
                    //跨境
                    typeType = context.resources.getString(R.string.international_text)
                    helper.getView<View>(R.id.self_sup).setBackgroundResource(R.drawable.bg_violet_coner_3)
                }
                helper.setText(R.id.payment_sum, item.soldCount.toString() + "人付款")
                helper.setText(R.id.self_sup, typeType)
                val goodRate = item.productGoodRate

                // Empty or null rating gives "100%好评"; otherwise the string is parsed as a double,
                // so "98" shows as "98.0%好评" and "98.5" as "98.5%好评".
                helper.setText(R.id.favorable_sum, (if(goodRate.isNullOrEmpty()) "100" else goodRate.toDouble())
                    .toString()+"%好评")

                ImageUtil.displayImage(context, helper.getView<ImageView>(R.id.iv_item_add_on_item_iamge), item.thumbnail)
                val tv_item_add_on_item_activity = helper.getView<TextView>(R.id.item_add_on_item_activity)
                val item_add_on_item_activity = helper.getView<TextView>(R.id.item_add_on_item_activityg)


                // The activity label is visible only when activityFlag is 1 and activityContent is
                // non-empty.
                if (item.activityFlag == 1) {
                    item_add_on_item_activity.text = item.activityContent
                    item_add_on_item_activity.visibility = View.VISIBLE
                    if (item.activityContent.isEmpty()) {
                        item_add_on_item_activity.visibility = View.GONE
                    }

                } else {
                    item_add_on_item_activity.visibility = View.GONE

                }


                if (item.bargainFlag == 1)
                {
                    tv_item_add_on_item_activity.visibility = View.VISIBLE
                    tv_item_add_on_item_activity.text = "折扣"
                }
                else
                {
                    tv_item_add_on_item_activity.visibility = View.GONE
                }
                helper.getView<ImageView>(R.id.iv_item_add_on_item_add_car).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_addcart))
                helper.getView<View>(R.id.iv_item_add_on_item_add_car).setOnClickListener{
                    // A blank stored accessToken sends the user to LoginActivity; otherwise the
                    // SKUs for this item's id are fetched.
                    if (TextUtils.isEmpty(SPutils.get(context, "accessToken", "").toString())) {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    } else {
                        getPopInfo(item.id)
                    }
                }
            }
        }
        recyclerView.adapter = adp
        recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.addOnItemBean.observe(this, Observer {
            // A Loading state shows the spinner and returns early, so the refresh layout is not
            // finished until a non-loading result arrives.
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            } else {
                dismissLoading()
            }
            // Non-null data: page 0 replaces the list and later pages append to it. An empty later
            // page leaves the list and the empty view as they are, while an empty page 0 clears
            // the list and shows the empty view.
            if (it.data != null) {
                if (it.data.isNotEmpty()) {
                    if (currpage == 0) {
                        listData.clear()
                    }
                    listData.addAll(it.data)
                    adp.notifyDataSetChanged()
                    empty_layout.visibility = View.GONE
                } else {
                    if (currpage == 0) {
                        listData.clear()
                        adp.notifyDataSetChanged()
                        empty_layout.visibility = View.VISIBLE
                    }
                }
            } else {
                // Null data: on page 0 the empty view is shown; on a later page currpage is
                // stepped back so the next load-more asks for the same page again.
                if (currpage == 0) {
                    empty_layout.visibility = View.VISIBLE
                } else {
                    empty_layout.visibility = View.GONE
                    currpage--
                }
                RequestErrorUtils.disposeError(this, it.code, it.error)
            }
            // Both finish calls run for every non-loading result, whichever gesture started the
            // request.
            refresh_layout.finishLoadMore()
            refresh_layout.finishRefresh()
        })

        viewModel.calculateAssembleBean.observe(this, Observer {
            if (it.data!=null){
                desc.text = it.data.desc
                total_price.text = "￥${it.data.totalPrice}"

                //加价购  再购xx元政 可以加入购物车   需要 用接口返回的 付款差额
                repeat_buy.text = if (it.data.lackPrice.toDouble()==0.0)"已经凑满，可享受活动优惠" else "再买￥${it.data.lackPrice}"
            }else
            {
                RequestErrorUtils.disposeError(this, it.code, it.error)
            }
        })

        // Refresh resets to page 0 so the observer replaces the list.
        refresh_layout.setOnRefreshListener {
            currpage = 0
            viewModel.getAssembleOrder(activityId, currpage)
        }
        // Load-more requests the next page; the observer appends it or rolls currpage back on
        // failure.
        refresh_layout.setOnLoadMoreListener {
            currpage++
            viewModel.getAssembleOrder(activityId, currpage)
        }

        // Initial load: the first list page and the totals are requested separately.
        viewModel.getAssembleOrder(activityId, currpage)
        viewModel.calculateAssembleOrder(activityId)

        // The cart button only closes this screen.
        clickDelay(go_cart) {
            finish()
        }

    }

    // This reloads from page 0, so the list is replaced. The totals are recalculated too.
    override fun loginCallback() {
        currpage = 0
        viewModel.getAssembleOrder(activityId, currpage)
        viewModel.calculateAssembleOrder(activityId)
    }


    /**
     * 获取规格参数
     */
    fun getPopInfo(productId:Int) {
        // Rapid repeat taps are dropped, so a burst of taps does not send several SKU requests or
        // stack popups.
        if (AppUtils.isFastDoubleClick())return
            NetService.create(this).get().addUrl("https://api.shop.example/public/product/skus").addHeaderToken()
            .addParam("productId",productId)
                .execute(object : NetCallbackBase<PropertyBean>() {
                    override fun onResult(isSuccess: Boolean, errorMsg: String?, response: PropertyBean?) {
                        super.onResult(isSuccess, errorMsg, response)
                        // Nothing is shown when the request fails or returns no body; only the
                        // base callback handles that case.
                        if (isSuccess&&response != null) {
                            response.preProcess()
                            for (mine in response.skus) {
                                // Each SKU's skuPrice is overwritten before the popup reads it:
                                // bargainPrice when isBargainProduct is 1, else levelPrice.
                                mine.skuPrice = if (mine.isBargainProduct == 1) mine.bargainPrice else mine.levelPrice

                            }
                            // A new popup is built for each successful fetch and anchored at the
                            // bottom of parent_layout.
                            pops = GoodsPropertyPop(this@CartAddOnItemAty, response, 0, 0)
                            pops?.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)

                            pops?.setOnClick(object : GoodsPropertyPop.OnClickCommand{
                                override fun clickCommand(
                                    mine: PropertyBean.SkusBean,
                                    count: Int,
                                    extra: String?
                                ) {

                                    // Receives the chosen SKU and count from the popup and posts
                                    // them to the cart with isSelected set to 1; extra is not
                                    // used.
                                    val post =
                                        NetService.create(this@CartAddOnItemAty).post().addUrl("https://api.shop.example/app/cart/put-V2").addHeaderToken()

                                    post.addParam("skuId", mine.id)
                                        .addParam("count", count)
                                        .addParam("isSelected", 1)
                                        .execute(object : NetCallbackBase<AddCartBean>() {
                                            override fun onResult(isSuccess: Boolean, errorMsg: String?, response: AddCartBean?) {
                                                super.onResult(isSuccess, errorMsg, response)
                                                // On success the popup is dismissed, the event is
                                                // logged, the toast is shown and the event is
                                                // posted, but the totals are recalculated only when
                                                // a response body came back.
                                                if (isSuccess) {
                                                    pops?.dismiss()
                                                    if (response != null) {
                                                        viewModel.calculateAssembleOrder(activityId)
                                                    }
                                                    MobclickAgent.onEvent(this@CartAddOnItemAty, "ZFC12") //添加至购物车

                                                    ToastUtil.showShort(this@CartAddOnItemAty, "加入购物车成功！")
                                                    // Other observers of AddCartChangEvent on the bus
                                                    // are notified that the cart changed.
                                                    LiveEventBus.get(AddCartChangEvent::class.java).post(AddCartChangEvent())
                                                }
                                            }
                                        }, AddCartBean::class.java)
                                }
                            })
                        }

                    }
                }, PropertyBean::class.java)

    }
}
