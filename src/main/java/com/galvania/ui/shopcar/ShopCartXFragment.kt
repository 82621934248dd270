/*
 * Shows the cart as a flat row list in HxyShopCartAdapter: an express-tips header, then each
 * ShopcartBean group followed by its cartItem rows. This adapter is joined with a
 * recommended-products adapter in one RecyclerView. ShopCartViewModel LiveData drives the screen:
 * each cart reply rebuilds the rows, tags the first goods row after an activity entry, clears the
 * checks and recalculates, and update, delete and favourite replies reload the cart. calculate
 * derives totals and the select-all state from the checked rows, and submitEvent splits the
 * checked goods by tradeType for ConfirmOrderAtyX.
 */
package com.galvania.ui.shopcar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ocnyang.cartlayout.bean.CartItemBean
import com.ocnyang.cartlayout.bean.ICartItem
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener
import com.ocnyang.cartlayout.listener.OnCheckChangeListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.HomeLeveMallGuessAdapter
import com.galvania.adapter.chartadapter.HxyShopCartAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.model.bean.CartGoods
import com.galvania.model.bean.ExpressTipsBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.ShopcartBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.AddCartChangEvent
import com.galvania.model.eventbean.LoginEvent
import com.galvania.model.eventbean.OrderAndCartChangEvent
import com.galvania.net.NetService
import com.galvania.bean.PropertyBean
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.utils.AppUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.MainViewModle
import com.galvania.viewmodel.ShopCartViewModel
import com.galvania.widget.CartGoToOrderDialog
import com.galvania.widget.GoodsPropertyPop
import com.galvania.widget.shopcart.ContextMenuRecyclerView
import java.io.Serializable
import java.math.BigDecimal
import kotlin.random.Random

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 新型购物车
 */
class ShopCartXFragment : RegisterLoginEventFragment(), View.OnClickListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach, so it is ready before onCreateView uses it for the adapter, toasts and
     * dialogs.
     */
    lateinit var mContext: Context
    /**
     * Inflated in onCreateView; initView and the long-click listener look up views through it.
     */
    internal var mRootView: View? = null
    lateinit var backIV: ImageView
    lateinit var cartTotalAmountText: TextView
    lateinit var allCheckBox: CheckBox
    lateinit var selectNumTV: TextView// 选择全部
    lateinit var settlementText: TextView // 结算
    lateinit var join_collect: TextView // 加入收藏

    /**
     * Rows shown by HxyShopCartAdapter; the cart observer clears and refills this same list, then
     * notifies the adapter.
     */
    private val cartItemBeans: ArrayList<CartItemBean> = ArrayList()

    internal var mViewModel: ShopCartViewModel? = null
    private var mainViewModle: MainViewModle? = null
    private var hxyAdapter: HxyShopCartAdapter? = null
    /**
     * True while editing. editListener sets it, and the delete and favourite observers reset it to
     * false.
     */
    private var isEditing: Boolean = false//是否处于编辑状态

    private var refreshLayout: SmartRefreshLayout? = null
    private var currenPage: Int = 0

    /**
     * Counts every checked goods row, sold-out and invalid ones included, because calculate
     * compares it with the row count to set the select-all box.
     */
    private var totalCheckedCount = 0 //已选数量
    /**
     * Sum of the quantities of checked, valid, unsold goods, shown on the settle button.
     */
    private var totalGoodsCount = 0 //选中商品数量
    private var totalCount = 0 //总数量
    /**
     * activFlag, activName, activDesc and activId carry the latest activity or noactivity entry
     * forward to the next cartItem row. activFlag is 1 after an activity, 2 after a noactivity
     * entry, and 0 once a row has taken it. As fields, they keep their values from one reply to
     * the next.
     */
    private var activFlag: Int = 0  //活动标记
    private var activName: String = "init" //活动名称
    private var activDesc: String = "init" //活动名称描述
    private var activId: Int = 0
    /**
     * Sum of price × count over checked, valid, unsold goods, rebuilt by calculate; a checkout
     * with a single kind sends it as money.
     */
    private var totalPrice: BigDecimal = BigDecimal(0) //总结算价格
    private var shopListData: ArrayList<ProductListBean> = ArrayList()
    /**
     * Built with page "0" and size "10"; the refresh and load-more listeners set page before each
     * later request.
     */
    private val paramBean = ProductParamBean(currenPage.toString(), "10")
    /**
     * Refilled by calculate with the checked, valid, unsold goods.
     */
    private val buyProducts = ArrayList<CartGoods>()//购买商品列表

    //新的支付方式（根据商品的tradeType值在购买是加以区分）
    private val newShopCarBeanList = ArrayList<ShopcartBean>()

    //商品选择弹窗
    internal var pops: GoodsPropertyPop? = null

    companion object {
        /**
         * Held in the companion, so newInstance returns the same fragment until that fragment is
         * destroyed.
         */
        private var instance: ShopCartXFragment? = null

        fun newInstance(): ShopCartXFragment {
            if (instance == null) {
                instance = ShopCartXFragment()
            }
            return instance!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        mViewModel = ViewModelProviders.of(this).get(ShopCartViewModel::class.java)
        // The main view model is scoped to the host activity, so the activity must be attached at
        // this point.
        mainViewModle = ViewModelProviders.of(activity!!).get(MainViewModle::class.java)

        // The cart view model needs a context before it makes requests, so it is set here and
        // again after login.
        mViewModel!!.mContext = context
    }

    //登录了接收的回调事件
    override fun loginCallback(event: LoginEvent) {
        Log.i("xiao", "接收登录信息成功:${event.token}")
        mViewModel!!.mContext = context
        mViewModel!!.getShopCartList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If an adapter is left from an earlier view, it is dropped and the rows are cleared. The
        // block near the end then builds a new adapter bound to the new RecyclerView.
        if (hxyAdapter != null) {
            hxyAdapter = null
            cartItemBeans.clear()
        }
        // Inflated before initView, which finds every control through mRootView.
        mRootView = inflater.inflate(R.layout.fragment_shop_cart_x, container, false)

        initView()

        //订单改变事件
        LiveEventBus.get(OrderAndCartChangEvent::class.java).observe(viewLifecycleOwner, Observer { orderChangEvent ->
            mViewModel?.getShopCartList()
        })

        //加入购物车监听
        LiveEventBus.get(AddCartChangEvent::class.java).observe(viewLifecycleOwner, Observer {
            mViewModel?.getShopCartList()
            Log.i("xiaoqi", "加入购物车监听事件")

        })

        //获取购物车列表
        mViewModel!!.shopcartBeanData.observe(viewLifecycleOwner, Observer {

            when (it.status) {
                // Loading only shows the indicator; everything below runs for the other statuses.
                Status.Loading -> showLoading()

                else -> {
                    dismissLoading()

                    it.data?.let { list ->
                        val firstGroupCount: Int = when {
                            list.isNotEmpty() -> {
                                list[0].count
                            }
                            else -> {
                                0
                            }
                        }

                        // skuSize takes the first group's count, or 0 when the reply holds no
                        // groups.
                        hxyAdapter?.skuSize = firstGroupCount

                        cartItemBeans.clear()

                        newShopCarBeanList.clear()
                        newShopCarBeanList.addAll(list)

                        // Row 0 is always the ExpressTipsBean. Each group bean follows as a header
                        // row with its cartItem rows after it; activity and noactivity entries do
                        // not become rows themselves.
                        cartItemBeans.add(ExpressTipsBean(false))

                        for (shopcartBean in list) {

                            cartItemBeans.add(shopcartBean)


                            for (i in 0 until shopcartBean.items.size) {
                                val items = shopcartBean.items[i]
                                items.name?.let { goodsName->
                                    Log.i("xiaoli",goodsName+"类型"+items.type)
                                }
                                // An activity entry sets activFlag to 1 and maps actType to a
                                // label: 1 满减, 2 满折, 3 满赠, 6 心选, -1 没有, and any other value 满减
                                // again.
                                if (items.type == "activity") {
                                    activFlag = 1
                                    activName =when (items.actType) {
                                        1 -> {
                                            "满减"
                                        }
                                        2 -> {
                                            "满折"
                                        }
                                        3 -> {
                                            "满赠"
                                        }
                                        6 -> {
                                            "心选"
                                        }
                                        -1 -> {
                                            "没有"
                                        }
                                        else -> {
                                            "满减"
                                        }
                                    }
                                    activDesc = items.desc
                                    activId = items.id

                                } else if (items.type == "noactivity") {
                                    activFlag = 2
                                } else if (items.type == "cartItem") {

                                    // Only the first cartItem after an entry takes its data: it
                                    // becomes the leader with itType 1 or 2, and then activFlag
                                    // drops to 0. E.g. the sequence activity, A, B makes A the
                                    // leader with the activity's name, desc and id, and leaves B
                                    // untagged.
                                    if (activFlag == 1) {
                                        val shopcartdata = shopcartBean.items[i]
                                        shopcartdata.itType = 1
                                        shopcartdata.isLeader = true
                                        shopcartdata.actvNmae = activName
                                        shopcartdata.actvDesc = activDesc
                                        shopcartdata.actvId = activId.toString()
                                        activFlag = 0
                                        activName = "init"
                                        activDesc = "init"
                                        activId = 0
                                    } else if (activFlag == 2) {
                                        val shopcartdata = shopcartBean.items[i]
                                        shopcartdata.itType = 2
                                        shopcartdata.isLeader = true
                                        activFlag = 0
                                    }
                                    // Every cartItem is added as a row, tagged or not; giveProduct
                                    // and other entry types are not added.
                                    cartItemBeans.add(shopcartBean.items[i])
                                }
                            }
                        }
                        hxyAdapter!!.notifyDataSetChanged()
                        mRootView?.findViewById<ContextMenuRecyclerView>(R.id.recycler_express_item)?.visibility =
                            View.VISIBLE
                        refreshLayout?.finishRefresh()

                    }

                    // With no data, the error is toasted and logged, the code goes to
                    // RequestErrorUtils, and the cart list is hidden.
                    if (it.data == null) {
                        ToastUtil.showShort(mContext, it.error)
                        Log.i("xiao", it.error)
                        refreshLayout?.finishRefresh()
                        RequestErrorUtils.disposeError(mContext, it.code ?: 0)
                        mRootView?.findViewById<ContextMenuRecyclerView>(R.id.recycler_express_item)?.visibility =
                            View.GONE
                    }

                    // When the adapter exists, every non-loading reply, failed ones included,
                    // unticks the select-all box, passes false to checkedAll and recomputes the
                    // totals.
                    hxyAdapter?.apply {
                        allCheckBox.isChecked = false
                        checkedAll(allCheckBox.isChecked)
                        //全选状态下总数
                        calculate()
                    }
                    // The select controls become clickable again once a reply has been handled.
                    allCheckBox.isClickable = true
                    selectNumTV.isClickable = true
                }
            }
        })

        //更新车请求结果
        mViewModel!!.updateCartBeanData.observe(viewLifecycleOwner, Observer {
            // A successful update toasts and reloads the cart; a failure only toasts.
            it.data?.let { _ ->
                ToastUtil.showShort(mContext, "商品更新成功")

                mViewModel?.getShopCartList()
            } ?: run {
                ToastUtil.showShort(mContext, it.error)
                return@Observer
            }
        })
        //删除车请求结果
        mViewModel!!.deleteCartData.observe(viewLifecycleOwner, Observer {
            // On success the totals are recomputed on the rows still shown, edit mode is left
            // through editListener and the adapter, and the cart reloads. A failed delete shows
            // nothing here.
            it.data?.let { data ->
                ToastUtil.showShort(mContext, "商品删除成功")

                calculate()
                isEditing = false
                editListener(isEditing)
                hxyAdapter!!.setEdingStatu(isEditing)

                mViewModel?.getShopCartList()

            }
        })
        // Built for each view over shopListData and shown after the cart rows through
        // ConcatAdapter.
        val breaderAdapter = HomeLeveMallGuessAdapter(shopListData)

        //获取回来的商品
        mViewModel!!.searProductList.observe(viewLifecycleOwner, Observer {

            it.data?.let { bannner1 ->
                if (currenPage == 0) {//当刷新时
                    shopListData.clear()
                    shopListData.add(bannner1)
                    // A random page is picked on each refresh, and later load-more pages count up
                    // from it.
                    currenPage = Random.nextInt(20)
                    Log.i("xiao", "随机的数字$currenPage")

                } else {//加载更多
                    // Load-more appends into the first result's list, so shopListData keeps at
                    // most one ProductListBean.
                    if (shopListData.size > 0) {
                        shopListData[0].list?.addAll(bannner1.list ?: ArrayList())
                    }
                }
                breaderAdapter.notifyDataSetChanged()
            }
            // finishLoadMore runs whether or not data came back.
            refreshLayout?.finishLoadMore()
        })

        //收藏商品请求结果
        mViewModel!!.favouriteData.observe(viewLifecycleOwner, Observer {

            // On success edit mode is left and the cart reloads; a failure only toasts.
            it.data?.let { data ->
                ToastUtil.showShort(mContext, "商品收藏成功")
                isEditing = false
                editListener(isEditing)
                hxyAdapter!!.setEdingStatu(isEditing)

                mViewModel?.getShopCartList()

            } ?: run {
                ToastUtil.showShort(mContext, it.error)
                return@Observer
            }
        })

        // Built only when no adapter exists. onCreateView nulls any earlier one at the top, so
        // this runs for each new view and binds the long-click listener to the current
        // RecyclerView.
        if (hxyAdapter == null) {
            hxyAdapter = HxyShopCartAdapter(mContext, cartItemBeans, editListener, object :
                OnCartItemLongClickListener(mRootView!!.findViewById(R.id.recycler_express_item)) {
                // Both menu actions cast the row at position to CartGoods, so they expect a goods
                // row rather than a header, and they act on that single item.
                override fun showDeleteDialog(position: Int) {

                    val cartGoods: CartGoods = hxyAdapter?.data?.get(position) as CartGoods

                    deleteGoodsInCart(cartGoods)

                }

                override fun collectDialog(position: Int) {
                    val cartGoods: CartGoods = hxyAdapter?.data?.get(position) as CartGoods

                    favouriteGoods(cartGoods)
                }

            })
            val contextMenuRecyclerView: ContextMenuRecyclerView =
                mRootView!!.findViewById(R.id.recycler_express_item)


            //切换多选的商品数量（监听已选商品数量概述）显示
            val onCheckChangeListener: OnCheckChangeListener =
                object : CartOnCheckChangeListener(contextMenuRecyclerView, hxyAdapter) {
                    override fun onCalculateChanged(cartItemBean: ICartItem?, changCount: Int) {
                        // A non-zero quantity change goes to the server and the cart reloads on
                        // success; a plain check toggle only recomputes totals locally.
                        if (cartItemBean != null && changCount != 0) {
                            val cartGoods: CartGoods = cartItemBean as CartGoods
                            changeGoodsNumInCart(cartGoods, changCount)
                        } else {
                            calculate()
                        }
                    }

                }

            //商品新属性模型选择弹出选择
            hxyAdapter?.mPopInfoListener = { productId, id ->
                getPopInfo(productId, 0, 0, id)
            }

            // The check listener built above is attached so that check and quantity changes reach
            // calculate or the server.
            hxyAdapter!!.setOnCheckChangeListener(onCheckChangeListener)
            val apps = hxyAdapter!!
            // 通过ConcatAdapter联合两个适配器，实现拼接展示
            val concatAdapter = ConcatAdapter(apps, breaderAdapter)
            contextMenuRecyclerView.adapter = concatAdapter
            contextMenuRecyclerView.layoutManager = LinearLayoutManager(mContext)
        }

        // First cart and product requests; paramBean still carries page "0".
        mViewModel!!.getShopCartList()
        mViewModel!!.getProductList(paramBean)

        return mRootView
    }

    //编辑按钮的点击状态变化回调
    val editListener = { status: Boolean ->
        if (status) {//编辑时
            // editListener is passed to the adapter and is also called after delete and favourite.
            // true shows the collect control and turns the settle button into an enabled delete
            // button. false restores the button from totalGoodsCount: 2 gives an enabled 结算(2) on
            // red, and 0 gives a disabled 结算 on grey. isEditing is set last.
            cartTotalAmountText.visibility = View.GONE
            join_collect.visibility = View.VISIBLE
            settlementText.text = "删除"
            settlementText.setTextColor(settlementText.resources.getColor(R.color.color_020202))
            settlementText.setBackgroundResource(R.drawable.bg_ffcc33_corner20)
            settlementText.isEnabled = true
        } else {
            //编辑完成后，将控件隐藏和显示同非编辑时生成的效果一样
            cartTotalAmountText.visibility = View.VISIBLE
            join_collect.visibility = View.GONE
            if (totalGoodsCount > 0) {
                settlementText.text = "结算($totalGoodsCount)"
                settlementText.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                settlementText.setTextColor(resources.getColor(R.color.color_white))
                settlementText.isEnabled = true
            } else {
                settlementText.text = "结算"
                settlementText.isEnabled = false
                settlementText.setBackgroundResource(R.drawable.bg_808080_corner20)
                settlementText.setTextColor(resources.getColor(R.color.color_white))
            }
        }
        isEditing = status
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the stored instance is this fragment, so newInstance builds a fresh
        // one next time.
        if (instance === this) {
            instance = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    private fun clearData() {
        // Does nothing without an adapter or its data; otherwise it empties the adapter's list in
        // place and redraws.
        if (hxyAdapter == null || hxyAdapter!!.getData() == null) {
            return
        }
        hxyAdapter?.apply {
            getData()!!.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {

        cartTotalAmountText = mRootView!!.findViewById(R.id.cartTotalAmountText)
        allCheckBox = mRootView!!.findViewById(R.id.allCheckBox)
        selectNumTV = mRootView!!.findViewById(R.id.selectNumTV)
        settlementText = mRootView!!.findViewById(R.id.settlementText)
        join_collect = mRootView!!.findViewById(R.id.join_collect)
        refreshLayout = mRootView?.findViewById(R.id.smartrefresh_home_mall)
        // All four controls share this fragment's onClick, which dispatches by view id.
        allCheckBox.setOnClickListener(this)
        selectNumTV.setOnClickListener(this)
        settlementText.setOnClickListener(this)
        join_collect.setOnClickListener(this)

        // 刷新
        refreshLayout?.setOnRefreshListener { it ->
            currenPage = 0
            // Refresh sets currenPage to 0 so the product observer replaces its list, and it
            // reloads the cart as well.
            mViewModel?.getShopCartList()
            paramBean.page = currenPage.toString()
            mViewModel?.getProductList(paramBean)

        }
        //加载
        refreshLayout?.setOnLoadMoreListener { it ->
            currenPage++
            paramBean.page = currenPage.toString()
            // Load-more asks for currenPage after the increment; if a refresh left it at 7, the
            // request is for page 8.
            mViewModel?.getProductList(paramBean)
        }
    }

    /**
     * 改变商品数量
     *
     * @param goods
     */
    private fun changeGoodsNumInCart(goods: CartGoods, number: Int) {
        // number is the changCount passed by the check listener. The reply arrives in
        // updateCartBeanData, which reloads the cart.
        mViewModel!!.updateCart(goods, number)  //更新车请求
    }

    /**
     * 删除商品
     *
     * @param cartGoods
     */
    private fun deleteGoodsInCart(cartGoods: CartGoods) {
        val cartGoodsList: MutableList<CartGoods> = ArrayList()
        cartGoodsList.add(cartGoods)

        mViewModel!!.deleteCart(cartGoodsList)
    }

    /**
     * The goods are copied into a new list before the delete request.
     */
    private fun deleteGoodsInCartList(cartGoods: MutableList<CartGoods>) {
        val cartGoodsList: MutableList<CartGoods> = ArrayList()
        cartGoodsList.addAll(cartGoods)

        mViewModel!!.deleteCart(cartGoodsList)
    }

    /**
     * 收藏商品
     *
     * @param cartGoods
     */
    private fun favouriteGoods(cartGoods: CartGoods) {
        val cartGoodsList: MutableList<CartGoods> = ArrayList()
        cartGoodsList.add(cartGoods)

        mViewModel!!.favourite(cartGoodsList) //收藏请求

    }

    private fun favouriteGoodsList(cartGoods: MutableList<CartGoods>) {

        mViewModel!!.favourite(cartGoods) //收藏请求

    }


    /**
     * 提交商品
     */
    private fun submitEvent() {
        // Reads newShopCarBeanList, the groups of the last reply, rather than the adapter rows,
        // and keeps goods that are checked, valid and not sold out. Each group yields a domestic
        // and an overseas NewShopCarBean, with quantities and price totals for each kind; beans
        // left empty are dropped.
        val newList: ArrayList<NewShopCarBean> = ArrayList()
        val newListGlobal: ArrayList<NewShopCarBean> = ArrayList()
        var shopSize = 0
        var shopSizeGlobal = 0

        var shopPriceGlobal = BigDecimal(0)
        var shopPrice = BigDecimal(0)
        newShopCarBeanList.forEach {
            val newShopCarBean = NewShopCarBean()
            val newShopCarBeanGlobal = NewShopCarBean()
            newShopCarBean.items = java.util.ArrayList()
            newShopCarBean.title = it.title
            newShopCarBeanGlobal.title = it.title
            newShopCarBeanGlobal.items = java.util.ArrayList()

            it.items.forEach { goods ->

                if (!goods.miniLivePrice.isNullOrEmpty() && (goods.miniLivePrice ?: "0").toDouble() > 0) {//判断直播间价格是否大于0，优先显示

                    // skuPrice on the goods object is overwritten with the effective unit price:
                    // miniLivePrice when it is above 0, otherwise skuPrice for isBargainProduct 0
                    // and bargainPrice (or skuPrice) for 1. Other values keep skuPrice. ItemsBean
                    // copies the result.
                    goods.skuPrice = goods.miniLivePrice?:"0"
                } else {
                    if (goods.isBargainProduct == 0) {
                        //是普通商品
                        goods.skuPrice = goods.skuPrice?:"0"
                    } else if (goods.isBargainProduct == 1) {
                        //是疯狂秒杀商品
                        goods.skuPrice = goods.bargainPrice ?: goods.skuPrice ?: "0"
                    }
                }

                if (goods.isChecked && !goods.soldOut && goods.valid) {
                    // tradeType 1 goes to the overseas bean; any other value goes to the domestic
                    // one.
                    if (goods.tradeType == 1) {
                        newShopCarBeanGlobal.items.add(ItemsBean(goods.thumbnail,goods.productId,goods.skuPrice,goods.miniLivePrice,goods.count,goods.desc,goods.name,"",0,goods.id,goods.skuId,).apply {
                            tradeType = goods.tradeType
                            source = goods.source
                        })
                        shopSizeGlobal += goods.count
                        // Adds the effective unit price × count; a live price "12.5" with count 2
                        // adds 25.0.
                        shopPriceGlobal = shopPriceGlobal.add(
                            (BigDecimal((
                                    if (!goods.miniLivePrice.isNullOrEmpty() && (goods.miniLivePrice ?: "0").toDouble() > 0) {//判断直播间价格是否大于0，优先显示
                                        goods.miniLivePrice?:"0"
                                    } else {
                                        if (goods.isBargainProduct == 0) {
                                            //是普通商品
                                            goods.skuPrice?:"0"
                                        } else if (goods.isBargainProduct == 1) {
                                            //是疯狂秒杀商品
                                            goods.bargainPrice ?: goods.skuPrice ?: "0"
                                        } else {
                                            "0"
                                        }
                                    }).toDouble().toString()).multiply(
                                BigDecimal.valueOf(
                                    goods.count.toLong()
                                )
                            ))
                        )
                    } else {
                        newShopCarBean.items.add(ItemsBean(goods.thumbnail,goods.productId,goods.skuPrice,goods.miniLivePrice,goods.count,goods.desc,goods.name,"",0,goods.id,goods.skuId).apply {
                            source = goods.source
                        })
                        shopSize += goods.count
                        shopPrice = shopPrice.add(
                            (BigDecimal((
                                    if (!goods.miniLivePrice.isNullOrEmpty() && (goods.miniLivePrice ?: "0").toDouble() > 0) {//判断直播间价格是否大于0，优先显示
                                        goods.miniLivePrice?:"0"
                                    } else {
                                        if (goods.isBargainProduct == 0) {
                                            //是普通商品
                                            goods.skuPrice?:"0"
                                        } else if (goods.isBargainProduct == 1) {
                                            //是疯狂秒杀商品
                                            goods.bargainPrice ?: goods.skuPrice ?: "0"
                                        } else {
                                            "0"
                                        }
                                    }).toDouble().toString()).multiply(
                                BigDecimal.valueOf(
                                    goods.count.toLong()
                                )
                            ))
                        )
                    }
                }
            }
            if (newShopCarBean.items.size > 0) {
                newList.add(newShopCarBean)
            }
            if (newShopCarBeanGlobal.items.size > 0) {
                newListGlobal.add(newShopCarBeanGlobal)
            }
        }
        // Empty until checkRadion runs, so confirming with no radio choice only shows the toast.
        // finalMoney starts at the domestic total.
        var finalGoToOrderList = ArrayList<NewShopCarBean>()
        var finalMoney = shopPrice
        if (newList.size > 0 && newListGlobal.size > 0) {
            //有两种结算商品
            val dialog = CartGoToOrderDialog(mContext)
            dialog.setTitle("请分开结算下面商品")
            dialog.setSelfSupport("国内仓(${shopSize}件)")
            dialog.setglobal("海外仓(${shopSizeGlobal}件)")
            dialog.setCartGoToOrderListenerr(object : CartGoToOrderDialog.CartGoToOrderListener {
                override fun checkRadion(i: Int) {
                    // 0 picks the domestic list and total, and 1 picks the overseas ones; other
                    // values keep the earlier choice.
                    when (i) {
                        0 -> {
                            finalGoToOrderList = newList
                            finalMoney = shopPrice
                        }
                        1 -> {
                            finalGoToOrderList = newListGlobal
                            finalMoney = shopPriceGlobal
                        }
                    }
                }

                override fun onClickConfirm() {
                    if (finalGoToOrderList.size == 0) {
                        ToastUtil.showShort(mContext, "请选择需要购买的商品~")
                    } else {
                        // tradeType is 1 only when the chosen list is the newListGlobal instance
                        // itself.
                        startActivity(
                            Intent(
                                mContext, ConfirmOrderAtyX::class.java
                            ).putExtra("type", 2).putExtra(
                                "money", StringUtil.mul(finalMoney.toDouble(), 1.0)
                            ).putExtra("shopInfo", finalGoToOrderList as Serializable).putExtra("tradeType", if (finalGoToOrderList === newListGlobal) 1 else 0)
                        )
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()
        } else if (newList.size > 0) {
            // A single-kind checkout sends totalPrice from the last calculate() as money and adds
            // a tradeType extra. The dialog path above sends its own subtotal and tradeType.
            startActivity(
                Intent(
                    mContext, ConfirmOrderAtyX::class.java
                ).putExtra("type", 2)
                    .putExtra("money", StringUtil.mul(totalPrice.toDouble(), 1.0))
                    .putExtra("shopInfo", newList as Serializable)
                    .putExtra("tradeType", 0)
            )
        } else if (newListGlobal.size > 0) {
            startActivity(
                Intent(
                    mContext, ConfirmOrderAtyX::class.java
                ).putExtra("type", 2)
                    .putExtra("money", StringUtil.mul(totalPrice.toDouble(), 1.0))
                    .putExtra("shopInfo", newListGlobal as Serializable)
                    .putExtra("tradeType", 1)
            )
        }

    }

    /**
     * 计算总价
     */
    @Synchronized
    private fun calculate() {
        // Recomputes everything from the adapter rows: TYPE_CHILD rows are goods, and all other
        // rows count as headers. Every checked goods row raises totalCheckedCount. Sold-out or
        // invalid rows stop there; the rest add their quantity, price × count and an entry in
        // buyProducts.
        buyProducts.clear()

        totalCheckedCount = 0
        totalGoodsCount = 0
        totalCount = 0
        totalPrice = BigDecimal(0)
        var headSize = 0
        if (hxyAdapter!!.getData() != null) {
            for (item in hxyAdapter!!.getData()) {
                if (item.getItemType() == ICartItem.TYPE_CHILD) {//判断是商品类型进行计算
                    val goods: CartGoods = item as CartGoods
                    if (goods.isChecked) {
                        totalCheckedCount++
                        if (goods.soldOut || !goods.valid) {//已售罄
                            continue
                        }
                        totalCount++
                        totalGoodsCount += goods.count


                        // Same unit-price rule as in submitEvent; with isBargainProduct 1 and a
                        // null bargainPrice, skuPrice is used.
                        val goodsPrice = if (!goods.miniLivePrice.isNullOrEmpty() && (goods.miniLivePrice ?: "0").toDouble() > 0) {//判断直播间价格是否大于0，优先显示
                            goods.miniLivePrice?:"0"
                        } else {
                            if (goods.isBargainProduct == 0) {
                                //是普通商品
                                goods.skuPrice?:"0"
                            } else if (goods.isBargainProduct == 1) {
                                //是疯狂秒杀商品
                                goods.bargainPrice ?: goods.skuPrice ?: "0"
                            } else {
                                "0"
                            }
                        }


                        totalPrice = totalPrice.add(
                            BigDecimal(goodsPrice.toDouble().toString()).multiply(
                                BigDecimal.valueOf(
                                    goods.count.toLong()
                                )
                            )
                        )
                        buyProducts.add(goods)
                    }
                } else {
                    headSize++
                }
            }
        }
        // Outside edit mode the settle button follows totalGoodsCount; while editing it keeps its
        // delete label.
        if (!isEditing) {
            if (totalGoodsCount > 0) {
                settlementText.text = "结算($totalGoodsCount)"
                settlementText.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                settlementText.isEnabled = true
            } else {
                settlementText.text = "结算"
                settlementText.isEnabled = false
                settlementText.setBackgroundResource(R.drawable.bg_808080_corner20)
            }
        }
        cartTotalAmountText.text = "￥$totalPrice"
        // Select-all follows the rows. With the tips header, 2 group rows and 5 goods rows
        // (headSize 3, 8 rows in all), the box is ticked only when all 5 goods are checked, since
        // 5 + 3 equals 8. Any unchecked goods row, or no checked row at all, clears it.
        if ((allCheckBox.isChecked && (totalCheckedCount == 0
                    || totalCheckedCount + headSize != hxyAdapter!!.getData().size))
        ) {
            allCheckBox.isChecked = false
        } else if (!allCheckBox.isChecked && totalCheckedCount != 0 && totalCheckedCount + headSize == hxyAdapter!!.getData().size) {
            allCheckBox.isChecked = true
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The box has already toggled on click, so its new state goes to checkedAll.
            R.id.allCheckBox -> {
                //全选处理
                hxyAdapter?.checkedAll((v as CheckBox).isChecked)
            }
            // The label toggles the box by hand and passes the new state to the adapter.
            R.id.selectNumTV -> {
                //改变全选按钮
                if (hxyAdapter != null) {
                    allCheckBox.isChecked = !allCheckBox.isChecked
                    hxyAdapter!!.checkedAll(allCheckBox.isChecked)
                }

            }
            // Favourites all checked goods rows in one request; nothing is sent when none is
            // checked.
            R.id.join_collect -> {
                //全部收藏功能
                if (hxyAdapter!!.getData() != null) {

                    val cartGoodsList: MutableList<CartGoods> = ArrayList()

                    for (item in hxyAdapter!!.getData()) {
                        if (item.getItemType() == ICartItem.TYPE_CHILD) {
                            val goods: CartGoods = item as CartGoods
                            if (goods.isChecked) {
                                cartGoodsList.add(goods)
                            }
                        }
                    }
                    if (cartGoodsList.size > 0) {
                        favouriteGoodsList(cartGoodsList)
                    }
                }
            }
            R.id.settlementText -> {
                // In edit mode the button deletes all checked goods rows; otherwise it checks out
                // through submitEvent.
                if (isEditing!!) {

                    if (hxyAdapter!!.getData() != null) {

                        val cartGoodsList: MutableList<CartGoods> = ArrayList()

                        for (item in hxyAdapter!!.getData()) {
                            if (item.getItemType() == ICartItem.TYPE_CHILD) {
                                val goods: CartGoods = item as CartGoods
                                if (goods.isChecked) {
                                    cartGoodsList.add(goods)
                                }
                            }
                        }
                        if (cartGoodsList.size > 0) {
                            deleteGoodsInCartList(cartGoodsList)
                        }
                    }

                } else {
                    submitEvent()
                }
            }
        }

    }

    /**
     * 获取商品的购物的信息
     */
    private fun getPopInfo(productId: Int, gropId: Int, clildId: Int, id: Int) {
        // A fast repeat click is dropped. Otherwise the SKU list for productId is fetched with the
        // login token, and PopInfoCallback opens the popup for cart item id.
        if (AppUtils.isFastDoubleClick()) {
            return

        }
        NetService.create(mContext).get()
            .addUrl("https://api.mall.example/public/product/skus")
            .addHeaderToken()
            .addParam("productId", productId)
            .execute(PopInfoCallback(this, id), PropertyBean::class.java)

    }

}
