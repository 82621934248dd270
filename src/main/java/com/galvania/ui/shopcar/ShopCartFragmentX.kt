/*
 * Shows the shopping cart as a tree of shop nodes, group nodes and CartGoodsX items, with a paged
 * list of recommended products below it, all backed by ShopCartViewModelX. Adapter callbacks and
 * view-model LiveData feed changes in: most results trigger getShopCartList again, and
 * operaCallback recomputes counts, the total price and the select-all box from listdata. The edit
 * button switches the bottom bar between settle mode and delete/favourite mode. Settling sorts
 * checked items into domestic and global order lists and opens ConfirmOrderAtyX, asking through a
 * dialog when both kinds are present. onCreate must create mViewModel before onCreateView, and
 * iniView must bind the bottom-bar views before operaCallback can run.
 */
package com.galvania.ui.shopcar

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvania.R
import com.galvania.adapter.CartAdapter
import com.galvania.adapter.HomeLeveMallGuessAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.CartGoodsX
import com.galvania.model.bean.CartParentBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.AddCartChangEvent
import com.galvania.model.eventbean.LoginEvent
import com.galvania.model.eventbean.OrderAndCartChangEvent
import com.galvania.mv.CartGoodsXM
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.clickDelay
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.utils.AppUtils
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ShopCartViewModelX
import com.galvania.widget.CartGoToOrderDialog
import com.galvania.widget.GoodsPropertyPop
import java.io.Serializable
import java.math.BigDecimal
import kotlin.random.Random

/**
 * These hold the same values as the literal keys that onCreate reads from the arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Extends RegisterLoginEventFragment, whose loginCallback is overridden below to reload the cart
 * after a login event.
 */
class ShopCartFragmentX : RegisterLoginEventFragment() {

    /**
     * Number of cart items that are neither soldOut nor invalid, recounted from zero on every
     * operaCallback run.
     */
    private var totalCount: Int = 0
    /**
     * Items counted in totalCount that are also checked; the select-all box is ticked only when
     * this equals totalCount and both are above zero.
     */
    private var selecttotalCount: Int = 0
    private lateinit var RootView: View
    /**
     * Page index for the recommendation list; while it is 0, the next product response replaces
     * the list instead of appending to it.
     */
    private var currenPage: Int = 0
    /**
     * Holds at most one ProductListBean, because entries are only added right after a clear; later
     * pages grow that entry's list.
     */
    private var shopListData: ArrayList<ProductListBean> = ArrayList<ProductListBean>()
    lateinit var allCheckBox: CheckBox
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var select_layout: View
    lateinit var cartTotalAmountText: TextView
    lateinit var settlementText: TextView
    lateinit var join_collect: TextView
    private lateinit var mViewModel: ShopCartViewModelX
    /**
     * True while the bottom bar is in delete/favourite mode; operaCallback leaves the settle
     * button alone while this is set.
     */
    var isEditing: Boolean = false
    lateinit var mAdapter: CartAdapter
    /**
     * Sum of count over checked, valid, unsold items, e.g. lines with counts 2 and 3 give 5 and
     * the button reads 结算(5).
     */
    var totalGoodsCount: Int = 0
    /**
     * Checked, valid, unsold items gathered by the last operaCallback run.
     */
    private var buyProducts: MutableList<CartGoodsX> = ArrayList()
    /**
     * Root nodes of the cart tree; submitEvent casts each one to CartParentBean, and the leaves
     * two levels down are cast to CartGoodsX.
     */
    val listdata = ArrayList<BaseNode>()
    /**
     * Built while currenPage is still 0, so it starts at page "0" with a page size of "10"; the
     * refresh and load-more handlers rewrite page before each fetch.
     */
    private val paramBean = ProductParamBean(currenPage.toString(), "10")
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Sum of effective unit price times count for the items in buyProducts, set by operaCallback
     * and used as the money extra when only one kind of item is checked.
     */
    private var totalPrice = BigDecimal(0)
    /**
     * The last SKU popup that getPopInfo opened; each successful fetch replaces it.
     */
    var pops: GoodsPropertyPop? = null


    /**
     * Every call returns a new fragment object.
     */
    companion object {
        private var instance:ShopCartFragmentX? = null
        fun newInstance() : ShopCartFragmentX {
            return ShopCartFragmentX()
        }
    }

    /**
     * Recomputes every total from scratch by walking the shop, group and item levels, so it can be
     * called after any change. The unit price is miniLivePrice when it is non-empty and above 0.
     * Otherwise it is skuPrice for isBargainProduct 0, bargainPrice (falling back to skuPrice) for
     * 1, and "0" for any other value. Example: miniLivePrice "9.90" with count 2 adds 19.8 to
     * totalPrice.
     */
    val operaCallback = {
        Log.i("ShopCart", "数据改变方法被回调")
        buyProducts.clear()
        totalGoodsCount = 0
        selecttotalCount = 0
        totalCount = 0
        totalPrice = BigDecimal(0)
        if (listdata.size > 0) {
            for (node in listdata) {
                // Assumes every shop and group node has a non-null childNode, because both levels
                // use !!.
                node.childNode!!.forEach { parent ->
                    parent.childNode!!.forEach { cartGoodsXM ->
                        var itemData = cartGoodsXM as CartGoodsX
                        if (!itemData.soldOut && itemData.valid) {
                            totalCount++
                        }
                        if (itemData.checked && !itemData.soldOut && itemData.valid) {
                            selecttotalCount++
                            totalGoodsCount += itemData.count
                            var finalPrice = "0"
                            finalPrice = if (!TextUtils.isEmpty(itemData.miniLivePrice) && (itemData.miniLivePrice?: "0").toDouble() > 0) {
                                itemData.miniLivePrice ?: "0"
                            } else if (itemData.isBargainProduct == 0) {
                                itemData.skuPrice ?: "0"
                            } else if (itemData.isBargainProduct == 1) {
                                itemData.bargainPrice ?: (itemData.skuPrice ?: "0")
                            } else {
                                "0"
                            }
                            // The price passes through Double before BigDecimal, so "9.90" becomes
                            // 9.9 and is then multiplied exactly by the count.
                            totalPrice = totalPrice.add(
                                BigDecimal(finalPrice.toDouble().toString()).multiply(
                                    BigDecimal.valueOf(
                                        itemData.count.toLong()
                                    )
                                )
                            )
                            buyProducts.add(itemData)
                        }
                    }
                }
            }
        }
        if (!isEditing) {
            if (totalGoodsCount > 0) {
                settlementText.text = "结算(${totalGoodsCount})"
                settlementText.setBackgroundResource(com.galvania.R.drawable.bg_ff3355_corner20)
                settlementText.isEnabled = true
            } else {
                settlementText.text = "结算"
                settlementText.isEnabled = false
                settlementText.setBackgroundResource(com.galvania.R.drawable.bg_e6e6e6_corner20)
            }
        }
        cartTotalAmountText.text = "￥${totalPrice}"
        Log.i("ShopCart", "总共的商品：${totalCount},选中的商品${selecttotalCount}")
        allCheckBox.isChecked = totalCount > 0 && totalCount == selecttotalCount
    }
    /**
     * Forwards a quantity change to the view model; the updateCartBeanData observer reloads the
     * cart when the result carries data.
     */
    var updateCartItemCallback = { productId: String, count: Int ->
        mViewModel.updateCart(productId, count)
    }

    /**
     * Opens the SKU popup for the product so cart item Id can be moved to another SKU; both group
     * arguments are passed as 0.
     */
    var changPopInfoCartItemCallback = { productId: Int, Id: Int ->
        getPopInfo(productId, 0, 0, Id)
    }
    /**
     * Wraps one item in a list; nodetype 1 adds it to favourites, 2 deletes it, and any other
     * value does nothing.
     */
    var operateCartItemCallback = { cartItem: CartGoodsXM, nodetype: Int ->
        val mlist = ArrayList<CartGoodsXM>()
        mlist.add(cartItem)
        when (nodetype) {
            1 -> {
                mViewModel.favourite(mlist)
            }
            2 -> { //删除
                mViewModel.deleteCart(mlist)
            }
        }
    }

    /**
     * Runs before onCreateView, so the view model exists by the time the view code observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The view model is scoped to this fragment, so it survives configuration changes along
        // with it.
        mViewModel = ViewModelProviders.of(this).get(ShopCartViewModelX::class.java)
        mViewModel.mContext = context
    }

    /**
     * Called by the base class on a LoginEvent; it refreshes the context held by the view model
     * and then reloads the cart.
     */
    override fun loginCallback(event: LoginEvent) {
        Log.i("ShopCart", "接收登录信息成功")
        mViewModel.mContext = context
        mViewModel.getShopCartList()
    }


    /**
     * Calls iniView first because the listeners and observers set up below use the views it binds.
     * The first cart and product fetches go out only after every observer is registered.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RootView = inflater.inflate(com.galvania.R.layout.fragment_shop_cart_x2, container, false)
        iniView()

        // Observing with the view's lifecycle stops delivery once the view is destroyed. Any order
        // or cart change elsewhere reloads the cart.
        LiveEventBus.get(OrderAndCartChangEvent::class.java).observe(viewLifecycleOwner, object : Observer<OrderAndCartChangEvent> {
            override fun onChanged(addCartChangEvent: OrderAndCartChangEvent) {
                mViewModel.getShopCartList()
            }
        })
        LiveEventBus.get(AddCartChangEvent::class.java).observe(viewLifecycleOwner, object : Observer<AddCartChangEvent> {
            override fun onChanged(addCartChangEvent: AddCartChangEvent) {
                mViewModel.getShopCartList()
                Log.i("ShopCartEvent", "加入购物车监听事件")
            }
        })
        // The adapter gets operaCallback plus the three item callbacks, so every change an item
        // makes flows back into this fragment.
        mAdapter = CartAdapter(operaCallback)
        mAdapter.setList(listdata)
        mAdapter.updateCartItemCallback = updateCartItemCallback
        mAdapter.operateCartItemCallback = operateCartItemCallback
        mAdapter.changPopInfoCartItemCallback = changPopInfoCartItemCallback
        var mAdapterRecy= HomeLeveMallGuessAdapter(shopListData)
        // Results can arrive several times, from the initial load, pull-to-refresh and load-more.
        mViewModel.searProductList.observe(viewLifecycleOwner, object : Observer<Lcee<ProductListBean>> {
            override fun onChanged(it: Lcee<ProductListBean>) {
                if (it.data != null) {
                    // A response that arrives while currenPage is 0 replaces the list as its only
                    // entry. Responses for later pages are merged into the list of the first entry
                    // instead.
                    if (currenPage == 0) {
                        shopListData.clear()
                        shopListData.add(it.data)
                        // Random(1).nextInt(20) gives a value from 0 until 20, and the next
                        // load-more starts counting up from that value.
                        currenPage = Random(1).nextInt(20)
                        Log.i("ShopCart","随机的数字"+currenPage)
                    } else {
                        // Skips merging when no first-page entry exists yet to append to.
                        if (shopListData.size > 0) {
                            (shopListData.get(0).list ?: ArrayList<ProductBean>())
                                .addAll(it.data.list ?: ArrayList<ProductBean>())
                        }
                    }
                    mAdapterRecy.notifyDataSetChanged()
                }
                // Called on every emission, with or without data, so both the refresh and
                // load-more indicators stop either way.
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
            }
        })

        RootView.findViewById<RecyclerView>(R.id.product_recl).let {
            it.setAdapter(mAdapterRecy)
            it.setLayoutManager(
                LinearLayoutManager(it.context)
            )
        }
        RootView.findViewById<RecyclerView>(R.id.cart_recl).let {
            it.setAdapter(mAdapter)
            it.setLayoutManager(LinearLayoutManager(it.context))
        }
        // The edit toggle is wired here rather than in iniView because it needs editButton and
        // totalLayout as locals.
        var editButton = RootView.findViewById<TextView>(R.id.edit_text)
        var totalLayout = RootView.findViewById<View>(R.id.total_layout)
        editButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Entering edit mode hides the total and amount, shows the favourite button, and
                // turns the settle button into an enabled delete button with dark text.
                if (!isEditing) {
                    totalLayout.visibility = View.INVISIBLE
                    editButton.text = "完成"
                    cartTotalAmountText.visibility = View.GONE
                    join_collect.visibility = View.VISIBLE
                    settlementText.text = "删除"
                    settlementText.setTextColor(settlementText.resources.getColor(com.galvania.R.color.color_020202))
                    settlementText.setBackgroundResource(com.galvania.R.drawable.bg_ffcc33_corner20)
                    settlementText.isEnabled = true
                } else {
                    totalLayout.visibility = View.VISIBLE
                    cartTotalAmountText.visibility = View.VISIBLE
                    join_collect.visibility = View.GONE
                    editButton.text = "编辑"

                    // Leaving edit mode rebuilds the settle button from totalGoodsCount as the
                    // last operaCallback left it, and resets the text color that edit mode
                    // changed.
                    if (totalGoodsCount > 0) {
                        settlementText.text = "结算(${totalGoodsCount})"
                        settlementText.setBackgroundResource(com.galvania.R.drawable.bg_ff3355_corner20)
                        settlementText.setTextColor(editButton.resources.getColor(com.galvania.R.color.color_white))
                        settlementText.isEnabled = true
                    } else {
                        settlementText.text = "结算"
                        settlementText.isEnabled = false
                        settlementText.setBackgroundResource(com.galvania.R.drawable.bg_e6e6e6_corner20)
                        settlementText.setTextColor(editButton.resources.getColor(com.galvania.R.color.color_white))
                    }

                }
                // The flag flips after the UI update, so each branch above acts on the mode being
                // left.
                isEditing = !isEditing
            }
        })
        // clickDelay wraps the click handler. In edit mode it gathers every checked item,
        // including sold-out or invalid ones, and deletes them; otherwise it starts settlement.
        settlementText.clickDelay {
            if (isEditing) { //删除
                val mlist = ArrayList<CartGoodsXM>()
                listdata.forEach {
                    (it.childNode ?: ArrayList()).forEach {
                        (it.childNode ?: ArrayList()).forEach { cartGoodsXM ->
                            if ((cartGoodsXM as CartGoodsXM).checked) {
                                mlist.add(cartGoodsXM)
                            }
                        }
                    }
                }
                // With nothing checked, no request is sent and no message is shown.
                if (mlist.size > 0) {
                    mViewModel.deleteCart(mlist)
                }
            } else { //提交订单
                submitEvent()
            }
        }
        // Collects checked items the same way as delete, again without filtering soldOut or valid,
        // and adds them to favourites.
        join_collect.clickDelay {
            val mlist = ArrayList<CartGoodsXM>()
            listdata.forEach {
                (it.childNode ?: ArrayList()).forEach {
                    (it.childNode ?: ArrayList()).forEach { cartGoodsXM ->
                        if ((cartGoodsXM as CartGoodsXM).checked) {
                            mlist.add(cartGoodsXM)
                        }
                    }
                }
            }
            if (mlist.size > 0) {
                mViewModel.favourite(mlist)
            }
        }
        // Reloads the cart only when the update result has data; results without data are ignored.
        mViewModel.updateCartBeanData.observe(viewLifecycleOwner, object : Observer<Lcee<String>> {
            override fun onChanged(it: Lcee<String>) {
                if (it.data != null) {
                    mViewModel.getShopCartList()
                }
            }
        })
        // The loading status shows the spinner; any other status hides it and shows either the
        // returned message followed by a reload, or the error text.
        mViewModel.deleteCartData.observe(viewLifecycleOwner, object : Observer<Lcee<String>> {
            override fun onChanged(it: Lcee<String>) {
                when (it.status) {
                    Status.Loading -> {
                        showLoading()
                    }
                    else -> {
                        dismissLoading()
                        if (it.data != null) {
                            ToastUtil.showShort(context, it.data)
                            mViewModel.getShopCartList()
                        } else {
                            ToastUtil.showShort(context, it.error)
                        }
                    }
                }
            }
        })
        // Only failures give feedback; a successful favourite does not reload the cart.
        mViewModel.favouriteData.observe(viewLifecycleOwner, object : Observer<Lcee<List<CartGoodsXM>>> {
            override fun onChanged(it: Lcee<List<CartGoodsXM>>) {
                if (it.data == null) {
                    ToastUtil.showShort(context, it.error)
                }
            }
        })
        // paramBean still holds page "0" here, which matches currenPage 0, so the first response
        // replaces the list.
        mViewModel.getShopCartList()
        mViewModel.getProductList(paramBean)
        return RootView
    }

    /**
     * The is_activity chain hides the status bar spacer and toolbar only when that argument is
     * true; if there are no arguments, or the value is false, nothing is hidden.
     */
    fun iniView() {
        //沉浸式状态栏适配
       arguments?.let {
           it.getBoolean("is_activity",false)
       }?.takeIf {
           it
       }?.let {
           RootView.findViewById<View>(R.id.statubar).visibility=View.GONE
           RootView.findViewById<View>(R.id.toolbar).visibility=View.GONE
       }
        // These views must be bound before operaCallback or the edit toggle touch them.
        cartTotalAmountText = RootView.findViewById(R.id.cartTotalAmountText)
        allCheckBox = RootView.findViewById(R.id.allCheckBox)
        select_layout = RootView.findViewById(R.id.select_layout)
        settlementText = RootView.findViewById(R.id.settlementText)
        join_collect = RootView.findViewById(R.id.join_collect)

        refreshLayout = RootView.findViewById(R.id.refresh_layout)

        // The whole row toggles the checkbox by hand, then pushes the new state to every item.
        select_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                allCheckBox.isChecked = !allCheckBox.isChecked
                if (allCheckBox.isChecked) {
                    Log.i("ShopCart", "check被选中")
                } else Log.i("ShopCart", "check未被选中")
                allSelcet(allCheckBox.isChecked)
            }
        })

        // Resetting currenPage to 0 before the fetch makes the next product response replace the
        // list rather than append to it.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currenPage = 0
                mViewModel.getShopCartList()
                paramBean.page = currenPage.toString()
                mViewModel.getProductList(paramBean)
            }
        })

        // Increments before fetching, so the request asks for the page after the last one loaded.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currenPage++
                paramBean.page = currenPage.toString()
                mViewModel.getProductList(paramBean)
            }
        })
    }

    /**
     * Sets checked on every item, including sold-out and invalid ones, then redraws and
     * recomputes. The box ends up ticked only if at least one valid item exists.
     */
    fun allSelcet(ischeck: Boolean) {
        listdata.forEach {
            it.childNode!!.forEach {
                it.childNode!!.forEach {
                    (it as CartGoodsX).checked = ischeck
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        operaCallback()
    }

    /**
     * Builds one domestic and one global NewShopCarBean per shop, both carrying the shop's title,
     * from the checked, valid, unsold items. Each kind keeps its own item count and price total.
     * Shops with no items of a kind add nothing to that kind's list.
     */
    private fun submitEvent() {
        val newdomesticList: ArrayList<NewShopCarBean> = ArrayList()
        val newglobalList: ArrayList<NewShopCarBean> = ArrayList()
        var domesticCount = 0 //国内仓商品数量
        var globalCount = 0 //海外仓商品数量
        var newglobalTotalPrice = BigDecimal(0)
        var newTotalPrice = BigDecimal(0)
        Log.i("ShopCart", "购物车的总店铺：" + listdata.size)
        for (node in listdata) {
            var mCartParentBean = node as CartParentBean
            var newglobaBean = NewShopCarBean()
            var newdomesticBean = NewShopCarBean()
            newdomesticBean.items = ArrayList<ItemsBean>()
            newdomesticBean.title = mCartParentBean.title
            newglobaBean.title = mCartParentBean.title
            newglobaBean.items = ArrayList<ItemsBean>()
            mCartParentBean.childNode.forEach { mChildNode ->
                val cartGoodsList = (mChildNode.childNode ?: ArrayList())
                cartGoodsList.forEach { cartGoodsXM ->
                    val itemData = cartGoodsXM as CartGoodsX
                    // Uses the same price rule as operaCallback, and also writes the chosen price
                    // into skuPrice for every item, checked or not. That is why ItemsBean receives
                    // the effective price, e.g. a bargain item with bargainPrice "5" carries
                    // skuPrice "5".
                    val finalPrice = if (!TextUtils.isEmpty(itemData.miniLivePrice) && (itemData.miniLivePrice?: "0").toDouble() > 0) {
                        itemData.skuPrice = itemData.miniLivePrice ?: "0"
                        itemData.miniLivePrice ?: "0"
                    } else {
                        if (itemData.isBargainProduct == 0) {
                            itemData.skuPrice = itemData.skuPrice ?: "0"
                            itemData.skuPrice ?: "0"
                        } else if (itemData.isBargainProduct == 1) {
                            itemData.skuPrice = itemData.bargainPrice ?: itemData.skuPrice ?: "0"
                            itemData.bargainPrice ?: itemData.skuPrice ?: "0"
                        } else {
                            "0"
                        }
                    }
                    // tradeType 1 marks a global item, and only global ItemsBean copies get
                    // tradeType set; every other value counts as domestic.
                    if (itemData.checked && !itemData.soldOut && itemData.valid) {
                        if (itemData.tradeType == 1) { //全球购
                            newglobaBean.items.add(
                                ItemsBean(
                                    itemData.thumbnail,
                                    itemData.productId, itemData.skuPrice, itemData.miniLivePrice,
                                    itemData.count, itemData.desc,
                                    itemData.name,
                                    "",
                                    0,
                                    itemData.id,
                                    itemData.skuId
                                ).apply {
                                    this.tradeType = itemData.tradeType
                                    this.source= itemData.source
                                }
                            )
                            globalCount += itemData.count
                            newglobalTotalPrice = newglobalTotalPrice.add(
                                BigDecimal(
                                    finalPrice.toDouble().toString()
                                ).multiply(
                                    BigDecimal.valueOf(
                                        itemData.count.toLong()
                                    )
                                )
                            )
                        } else {
                            newdomesticBean.items.add(
                                ItemsBean(
                                    itemData.thumbnail,
                                    itemData.productId, itemData.skuPrice, itemData.miniLivePrice,
                                    itemData.count, itemData.desc,
                                    itemData.name,
                                    "",
                                    0,
                                    itemData.id,
                                    itemData.skuId
                                ).apply {
                                    this.source= itemData.source
                                }
                            )
                            domesticCount += itemData.count
                            newTotalPrice = newTotalPrice.add(
                                BigDecimal(
                                    finalPrice.toDouble().toString()
                                ).multiply(
                                    BigDecimal.valueOf(
                                        itemData.count.toLong()
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Keeps the shop only if it contributed at least one item of that kind.
            if (newdomesticBean.items.size > 0) {
                newdomesticList.add(newdomesticBean)
            }
            if (newglobaBean.items.size > 0) {
                newglobalList.add(newglobaBean)
            }
        }
        // goToOrderList stays empty until the dialog reports a choice, and chosenPrice starts at
        // the domestic total.
        var goToOrderList = ArrayList<NewShopCarBean>()
        var chosenPrice = newTotalPrice
        // When both kinds are checked, the user has to pick one. Confirming without a pick shows a
        // toast. The tradeType extra is derived by comparing goToOrderList by identity against
        // newglobalList.
        if (newdomesticList.size > 0 && newglobalList.size > 0) {
            // Requires the fragment to be attached, because context is forced non-null.
            val dialog = CartGoToOrderDialog(context!!)
            dialog.setTitle("请分开结算下面商品")
            dialog.setSelfSupport("国内仓(${domesticCount}件)")
            dialog.setglobal("海外仓(${globalCount}件)")
            dialog.setCartGoToOrderListenerr(object : CartGoToOrderDialog.CartGoToOrderListener {
                override fun onClickConfirm() {
                    if (goToOrderList.size == 0) {
                        ToastUtil.showShort(dialog.context, "请选择需要购买的商品~")
                    } else {
                        startActivity(
                            Intent(
                                dialog.context,
                                ConfirmOrderAtyX::class.java
                            ).putExtra("type", 2).putExtra(
                                "money",
                                StringUtil.mul(chosenPrice.toDouble(), 1.0)
                            ).putExtra("shopInfo", goToOrderList as Serializable).putExtra("tradeType", if (goToOrderList === newglobalList) 1 else 0)
                        )
                        dialog.dismiss()
                    }
                }

                // Choice 0 selects the domestic list and its total, choice 1 the global list and
                // its total; any other id leaves the previous pick in place.
                override fun checkRadion(id: Int) {
                    when (id) {
                        0 -> {
                            goToOrderList = newdomesticList
                            chosenPrice = newTotalPrice
                        }
                        1 -> {
                            goToOrderList = newglobalList
                            chosenPrice = newglobalTotalPrice
                        }
                    }
                }
            })
            dialog.show()
        } else if (newdomesticList.size > 0) {
            startActivity(
                Intent(context, ConfirmOrderAtyX::class.java).putExtra("type", 2).putExtra(
                    "money",
                    StringUtil.mul(totalPrice.toDouble(), 1.0)
                ).putExtra("shopInfo", newdomesticList as Serializable).putExtra("tradeType", 0)
            )
        } else if (newglobalList.size > 0) {
            startActivity(
                Intent(context, ConfirmOrderAtyX::class.java).putExtra("type", 2).putExtra(
                    "money",
                    StringUtil.mul(totalPrice.toDouble(), 1.0)
                ).putExtra("shopInfo", newglobalList as Serializable).putExtra("tradeType", 1)
            )
        }
    }

    /**
     * Ignores rapid repeat taps, then fetches the product's SKUs. On success it sets each SKU's
     * display price and opens the popup at the bottom of parent_layout. Confirming in the popup
     * posts the cart item Id with the chosen skuId and count, and a successful post closes the
     * popup, reloads the cart and shows a toast.
     */
    private fun getPopInfo(productId: Int, gropId: Int, clildId: Int, Id: Int) {
        if (AppUtils.isFastDoubleClick()) return
        NetService.create(context).get().addUrl("https://api.shop.example/public/product/skus").addHeaderToken().addParam(
            "productId",
            productId
        ).execute(object : NetCallbackBase<PropertyBean>() {
            override fun onResult(isSuccess: Boolean, errorMsg: String?, response: PropertyBean?) {
                super.onResult(isSuccess, errorMsg, response)
                if (isSuccess && response != null) {
                    response?.preProcess()
                    // A null skus list throws here. Bargain products show
                    // bargainPrice for each SKU, and all others show levelPrice.
                    response?.skus!!.forEach {
                        it.skuPrice =
                            if (response!!.summary.isBargainProduct == 1) it.bargainPrice else it.levelPrice
                    }
                    // Each successful fetch builds a new popup and replaces the pops reference.
                    pops = GoodsPropertyPop(
                        context,
                        response,
                        0,
                        0
                    )
                    pops?.showAtLocation(RootView.findViewById<View>(R.id.parent_layout), Gravity.BOTTOM, 0, 0)
                    pops?.setOnClick(object : GoodsPropertyPop.OnClickCommand {
                        override fun clickCommand(
                            skusBean: PropertyBean.SkusBean,
                            count: Int,
                            proCange: String?
                        ) {
                            // Runs only after the user confirms a SKU and count in the popup;
                            // failures leave the popup open with no toast of their own.
                            NetService.create(context).post()
                                .addUrl("https://api.shop.example/app/cart/reelect").addHeaderToken()
                                .addParam("itemId", Id).addParam("skuId", skusBean.id)
                                .addParam("count", count)
                                .execute(object : NetCallbackBase<String?>() {
                                    override fun onResult(
                                        isSuccess: Boolean,
                                        errorMsg: String,
                                        response: String?
                                    ) {
                                        super.onResult(isSuccess, errorMsg, response)
                                        if (isSuccess) {
                                            pops?.dismiss()
                                            mViewModel.getShopCartList()
                                            ToastUtil.showShort(context, "修改成功！")
                                        }
                                    }
                                }, String::class.java)
                        }
                    })
                }
            }
        }, PropertyBean::class.java)
    }
}
