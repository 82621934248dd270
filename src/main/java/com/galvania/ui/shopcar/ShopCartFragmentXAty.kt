/*
 * Shows the shopping cart as a three-level node tree (warehouse group, activity bucket, cart
 * goods) above a list of recommended products, with selection, editing, deletion, favouriting and
 * checkout. Data flows from ShopCartViewModelX LiveData into the observers here: the cart observer
 * rebuilds listdata and gives it to CartAdapter, and most successful action replies call
 * getShopCartListM again, so the server copy is reloaded after each change. CartAdapter reports
 * local changes through operaCallback, which recomputes totals from listdata. isEditing decides
 * whether the settle button deletes the selected goods or starts checkout through submitEvent.
 */
package com.galvania.ui.shopcar

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvania.R
import com.galvania.adapter.CartAdapter
import com.galvania.adapter.HomeLeveMallGuessAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.CartActivityBean
import com.galvania.model.bean.CartParentBean
import com.galvania.model.bean.Lcee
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
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ShopCartViewModelX
import com.galvania.widget.CartGoToOrderDialog
import com.galvania.widget.GoodsPropertyPop
import java.io.Serializable
import java.math.BigDecimal
import kotlin.random.Random

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 购物车
 */
class ShopCartFragmentXAty : RegisterLoginEventFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Page index for the recommended-products request. A value of 0 marks a refresh, so the
     * searProductList observer replaces its list; any other value makes it append.
     */
    private var currenPage = 0

    /**
     * True while the cart is in edit mode. It is read by operaCallback, the settle button click,
     * the title bar toggle and EditToggleClickListener, which also flips it.
     */
    internal var isEditing = false
    private lateinit var refreshLayout: SmartRefreshLayout
    internal var pops: GoodsPropertyPop? = null

    /**
     * 接入viewmodel
     */
    internal lateinit var mViewModel: ShopCartViewModelX

    /**
     * Set in onCreateView before iniView runs, since iniView finds every view through it.
     */
    internal lateinit var RootView: View

    /**
     * 总金额、价格是否删除、结算布局
     */
    lateinit var cartTotalAmountText: TextView
    lateinit var allCheckBox: CheckBox
    lateinit var select_layout: View
    lateinit var settlementText: TextView
    lateinit var join_collect: TextView

    /**
     * selecttotalCount and totalCount count valid, unsold goods (selected goods and all goods) so
     * operaCallback can tick the select-all box when the two are equal. totalGoodsCount sums the
     * quantities of the selected goods and is shown on the settle button.
     */
    private var selecttotalCount: Int = 0
    private var totalCount: Int = 0
    internal var totalGoodsCount = 0
    /**
     * operaCallback clears and refills this from the checked goods. The cart observer appends each
     * selected cartItem and every giveProduct node as it builds the tree.
     */
    private var buyProducts = mutableListOf<CartGoodsXM>() //被选中的规格
    lateinit var mAdapter: CartAdapter
    //用来计算购物车价钱
    val listdata = ArrayList<BaseNode>()

    /**
     * Backs HomeLeveMallGuessAdapter and holds at most one ProductListBean, whose inner list grows
     * with each load-more.
     */
    private var shopListData = ArrayList<ProductListBean>()

    /**
     * Built once with page "0" and size "10"; the refresh and load-more listeners overwrite page
     * before each later request.
     */
    private val paramBean = ProductParamBean(currenPage.toString(), "10")

    /**
     * Sum of price × count over the selected goods. operaCallback rebuilds it from zero and shows
     * it in cartTotalAmountText.
     */
    private var totalPrice: BigDecimal = BigDecimal(0)

    //购物车编辑状态数据改变
    val operaCallback: () -> Unit = {
        Log.i("xiao", "数据改变方法被回调")
        buyProducts.clear()
        totalGoodsCount = 0
        selecttotalCount = 0
        totalCount = 0
        totalPrice = BigDecimal(0)
        if (listdata.isNotEmpty()) {
            // The walk assumes three levels: every top node and every bucket has a non-null
            // childNode, and every leaf is a CartGoodsXM. The !! and the cast throw otherwise.
            for (nodeList1 in listdata) {
                for (nodeList2 in nodeList1.childNode!!) {
                    for (node: BaseNode in nodeList2.childNode!!) {
                        node.let {
                            val n = node as CartGoodsXM
                             // Only valid, unsold goods count, so a sold-out item cannot keep the
                             // select-all box unticked.
                             if (!n.soldOut&&n.valid) {
                                 totalCount += 1
                             }
                            if (n.checked&&!n.soldOut&&n.valid) {
                                selecttotalCount +=1
                                totalGoodsCount += n.count
                                // The unit price is miniLivePrice when it is non-empty and above
                                // 0. Otherwise it is skuPrice for isBargainProduct 0, bargainPrice
                                // (or skuPrice when that is null) for 1, and 0 for any other
                                // value. E.g. miniLivePrice "0", isBargainProduct 1 and
                                // bargainPrice "9.9" pick 9.9.
                                val price = if (!TextUtils.isEmpty(n.miniLivePrice) && (n.miniLivePrice
                                        ?: "0").toDouble() > 0
                                ) {
                                    n.miniLivePrice ?: "0"
                                } else {
                                    if (n.isBargainProduct == 0) {
                                        n.skuPrice ?: "0"
                                    } else {
                                        if (n.isBargainProduct == 1) {
                                            n.bargainPrice ?: n.skuPrice ?: "0"
                                        } else {
                                            "0"
                                        }
                                    }
                                }
                                // The price string is parsed to a double and back to a string
                                // before it becomes a BigDecimal, then it is multiplied by count;
                                // 9.9 with count 3 adds 29.7.
                                totalPrice = totalPrice.add(
                                    BigDecimal(price.toDouble().toString()).multiply(
                                    BigDecimal.valueOf(n.count.toLong())
                                ))
                                // Each priced selected item is gathered into buyProducts in the
                                // same pass.
                                buyProducts.add(n)
                            }
                        }
                    }
                }
            }
        }

        if (!isEditing) {
            // Reached only outside edit mode, since the button keeps its delete label while
            // editing. A positive count enables it on red; 0 disables it on grey.
            if (totalGoodsCount > 0) {
                settlementText.text = "结算($totalGoodsCount)"
                settlementText.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                settlementText.isEnabled = true
            } else {
                settlementText.text = "结算"
                settlementText.isEnabled = false
                settlementText.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
            }
        }

        cartTotalAmountText.text = "￥${totalPrice.toString()}"
        Log.i("xiao", "总共的商品：$totalCount,选中的商品$selecttotalCount")
        allCheckBox.isChecked = totalCount > 0 && totalCount==selecttotalCount
    }

    /**
     * Forwards a selection change to the view model. The reply arrives in selectSucceesBean, whose
     * observer reloads the cart. allSelcet uses it with activityid 2, type 1 or 0, an empty skuId
     * and activitytype 0.
     */
    var selectChangCartItemCallback: (activityid: Int, type: Int, skuId: String, activitytype: Int) -> Unit =
        { activityid: Int, type: Int, skuId: String, activitytype: Int ->
            mViewModel.selectCartListM(activityid, type, skuId, activitytype.toLong())
        }

    /**
     * Sends a quantity change; the updateCartBeanData observer reloads the cart when the reply
     * carries data.
     */
    var updateCartItemCallback: (skuId: String, count: Int) -> Unit = { skuId, count ->
        mViewModel.updateCart(skuId, count)
    }

    /**
     * Opens the SKU popup for productId, with id as the cart item id; the two zero arguments go in
     * as gropId and clildId.
     */
    var changPopInfoCartItemCallback: (productId: Int, id: Int) -> Unit =
        { productId: Int, id: Int ->
            getPopInfo(productId, 0, 0, id)
        }

    /**
     * Wraps the one item in a list: type 1 favourites it, type 2 deletes it, and any other value
     * does nothing. A favourite reply then leads the favouriteData observer to delete the returned
     * goods from the cart.
     */
    var operateCartItemCallback: (cart: CartGoodsXM, type: Int) -> Unit =
        { cart: CartGoodsXM, type: Int ->
            val list = ArrayList<CartGoodsXM>()
            list.add(cart)
            when (type) {
                1 -> {
                    mViewModel.favourite(list)
                }
                2 -> {
                    mViewModel.deleteCart(list)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The view model is scoped to this fragment and needs mContext before any request, so
        // mContext is set here and again on login.
        mViewModel = ViewModelProviders.of(this)[ShopCartViewModelX::class.java]
        mViewModel.mContext = context
    }

    //登陆事件接受成功
    override fun loginCallback(loginEvent: LoginEvent) {
        Log.i("xiao","接收登录信息成功:"+loginEvent.token)
        mViewModel.mContext = context
        mViewModel.getShopCartListM()
    }

    /**
     * The cart is requested on every resume as well as at the end of onCreateView, so both calls
     * run when the screen first appears.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getShopCartListM()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // RootView must be assigned before iniView, and iniView must run before the adapter and
        // observers below, which use the views it looks up.
        val view = inflater.inflate(R.layout.fragment_shop_cart_x2, container, false)
        RootView = view
        iniView()
        // Both bus events are bound to the view lifecycle, and either one triggers a full cart
        // reload.
        LiveEventBus.get(OrderAndCartChangEvent::class.java).observe(viewLifecycleOwner, Observer {
            mViewModel.getShopCartListM()
        })
        //接听加入购物车接口然后直接更新购物车
        LiveEventBus.get(AddCartChangEvent::class.java).observe(viewLifecycleOwner, Observer {
            mViewModel.getShopCartListM()
            Log.i("xiaoqi", "加入购物车监听事件")
        })

        // CartAdapter gets operaCallback for local total changes and the four item callbacks for
        // server requests. It starts on listdata, which the cart observer later refills and sets
        // again.
        mAdapter = CartAdapter(operaCallback).apply {
            setList(listdata)
            updateCartItemCallback = this@ShopCartFragmentXAty.updateCartItemCallback
            operateCartItemCallback = this@ShopCartFragmentXAty.operateCartItemCallback
            changPopInfoCartItemCallback = this@ShopCartFragmentXAty.changPopInfoCartItemCallback
            selectChangCartItemCallback = this@ShopCartFragmentXAty.selectChangCartItemCallback
        }

        val commodityAdapter =
            HomeLeveMallGuessAdapter(shopListData)
        // Page 0 replaces shopListData with the new result, and currenPage becomes
        // Random(1).nextInt(20), so the next load-more asks for that value plus one. Later pages
        // append their items into the first result's list.
        mViewModel.searProductList.observe(viewLifecycleOwner, Observer { data ->
            data.data?.let {
                if (currenPage == 0) {
                    shopListData.clear()
                    shopListData.add(it)
                    currenPage = Random(1).nextInt(20)
                    Log.i("xiao", "随机的数字" + currenPage)
                } else {
                    if (shopListData.size > 0) (shopListData[0].list ?: ArrayList()).addAll(it.list ?: ArrayList())
                }
                commodityAdapter.notifyDataSetChanged()
            }
            // finishLoadMore runs even when data is null, so the load-more footer stops on failure
            // too.
            refreshLayout.finishLoadMore()


        })
        //勾选状态修改成功后的监听
        mViewModel.selectSucceesBean.observe(viewLifecycleOwner, {
            // A confirmed selection change reloads the whole cart. A reply without data sends its
            // code to RequestErrorUtils and toasts its message.
            it.data?.let {
                mViewModel.getShopCartListM()
            } ?: run {
                RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                ToastUtil.showShort(it.error)
            }

        })



        // product_recl shows the recommended products and rv_cart_list shows the cart tree, each
        // with its own vertical layout manager.
        RootView.findViewById<RecyclerView>(R.id.product_recl).apply {
            adapter = commodityAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
        RootView.findViewById<RecyclerView>(R.id.rv_cart_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this.context)
        }

        //监听购物车数据获取
        mViewModel.shopcartBeanDataM.observe(viewLifecycleOwner, Observer { list ->
            when (list.status) {
                // Loading shows the indicator and returns; any other status hides it before data
                // is read.
                Status.Loading -> {
                    showLoading()
                    return@Observer
                }
                else -> {
                    dismissLoading()
                }
            }

             // listdata is rebuilt from scratch into three top groups: 国内仓 from chinaList, 海外仓
             // from foreignList and 无效商品 from invalidList. Each server list is flat and read in
             // order. An activity entry opens a new CartActivityBean bucket, a noactivity entry
             // adds the list's no-activity bucket, and each cartItem or giveProduct goes into the
             // bucket opened last.
             list.data?.let {
                 Log.i("xiao","数据在哪?")
                 RootView.findViewById<TextView>(R.id.goods_num).text =
                     "购物车共" + it.totalSelectedCount + "件商品"
                 listdata.clear()
                 val child1 = CartParentBean(ArrayList<BaseNode>(), "国内仓", 1)
                 val child2 = CartParentBean(ArrayList<BaseNode>(), "海外仓", 2)
                 val child3 = CartParentBean(ArrayList<BaseNode>(), "无效商品", 3)
                val results = it.resultsList ?:ArrayList()
                // tempType and tempId name the bucket opened last; a goods node is added to each
                // bucket whose activityName and actvId equal them.
                var tempType = ""
                var tempId = -1
                 for (cartList in results) {
                     when (cartList.name) {
                         "chinaList" -> {
                             child1.isSelect = cartList.isSelected
                             // The no-activity bucket uses the name 无活动 and -100 for its ids,
                             // matching the tempType and tempId set when a noactivity entry is
                             // read.
                             val activity = CartActivityBean(ArrayList<BaseNode>(), "无活动", -100, -100, -100)
                             for (node in cartList.list ?: ArrayList()) {
                                 if (node.type == "activity") {
                                     Log.i("xiao", "创建第一个活动")
                                     tempId = node.id
                                     tempType =node.desc
                                     val node2 = CartActivityBean(ArrayList<BaseNode>(),tempType, node.actType, tempId,node.nowTarget)
                                     child1.childNode.add(node2)

                                 } else if (node.type == "cartItem" || node.type == "giveProduct") {
                                     for (parentNode in child1.childNode) {
                                         val newParent = parentNode as CartActivityBean
                                         if (newParent.activityName == tempType&&newParent.actvId==tempId) {
                                             newParent.childNode.add(node)
                                         }
                                     }
                                     // A cartItem is collected only when isSelected is 1; a
                                     // giveProduct is always collected.
                                     if(node.type=="cartItem"){
                                         if (node.isSelected==1)buyProducts.add(node)
                                     }else{
                                         buyProducts.add(node)
                                     }
                                     Log.i("xiao", "有走这一步没活动吗")
                                 } else if (node.type == "noactivity") {
                                     child1.childNode.add(activity)
                                     tempType = "无活动"
                                     tempId =-100
                                 }


                             }
                         }
                         "invalidList" -> {
                             Log.i("xiao", "无效仓开始了吗")
                             child3.isSelect = cartList.isSelected
                             val activity = CartActivityBean(ArrayList<BaseNode>(), "无活动", -100, -100, -100)
                             // Reset so that goods in this list cannot join a bucket opened while
                             // an earlier list was read.
                             tempType = ""
                             tempId = -1
                             for (node in cartList.list ?: ArrayList()) {
                                 if (node.type == "activity") {
                                     Log.i("xiao", "创建第一个活动")
                                     tempId = node.id
                                     tempType = node.desc
                                     val node2 = CartActivityBean(ArrayList<BaseNode>(),tempType, node.actType, tempId,node.nowTarget)
                                     child3.childNode.add(node2)

                                 } else if (node.type == "cartItem" || node.type == "giveProduct") {
                                     for (parentNode in child3.childNode) {
                                         val newParent = parentNode as CartActivityBean
                                         if (newParent.activityName == tempType&&newParent.actvId==tempId) {
                                             newParent.childNode.add(node)
                                         }
                                     }
                                     if(node.type=="cartItem"){
                                         if (node.isSelected==1)buyProducts.add(node)
                                     }else{
                                         buyProducts.add(node)
                                     }

                                     Log.i("xiao", "有走这一步没活动吗")
                                 } else if (node.type == "noactivity") {
                                     child3.childNode.add(activity)
                                     tempType = "无活动"
                                     tempId =-100
                                 }

                             }
                         }
                         "foreignList" -> {
                             Log.i("xiao", "国际仓开始了吗")
                             child2.isSelect = cartList.isSelected
                             val activity = CartActivityBean(ArrayList<BaseNode>(), "无活动", -100, -100, -100)
                             tempType = ""
                             tempId = -1

                             for (node in cartList.list ?: ArrayList()) {
                                 if (node.type == "activity") {
                                     Log.i("xiao", "创建第一个活动")
                                     tempId = node.id
                                     tempType = node.desc
                                     val node2 = CartActivityBean(ArrayList<BaseNode>(),tempType, node.actType, tempId,node.nowTarget)
                                     child2.childNode.add(node2)
                                 } else if (node.type == "cartItem" || node.type == "giveProduct") {
                                     for (parentNode in child2.childNode) {
                                         val newParent = parentNode as CartActivityBean
                                         if (newParent.activityName == tempType&&newParent.actvId==tempId) {
                                             newParent.childNode.add(node)

                                         }
                                     }
                                     if(node.type=="cartItem"){
                                         if (node.isSelected==1)buyProducts.add(node)
                                     }else{
                                         buyProducts.add(node)
                                     }

                                     Log.i("xiao", "有走这一步没活动吗")
                                 } else if (node.type == "noactivity") {
                                     child2.childNode.add(activity)
                                     tempType = "无活动"
                                     tempId =-100
                                 }

                             }
                         }
                     }
                 }
                Log.i("xiao", "数据组成?")
                 // The settle count comes from the server's totalSelectedCount here; operaCallback
                 // later replaces it with its own sum of selected quantities. In edit mode the
                 // delete label is kept.
                 totalGoodsCount =it.totalSelectedCount
                 if (!isEditing) {
                     settlementText.text = "结算($totalGoodsCount)"
                 }
                 // 每个活动分组的最后一件商品标记为结尾项
                 if(child1.childNode.size>0){
                     for (activityNote in child1.childNode){
                         // The loop walks every index but marks only the last: a bucket with 3
                         // goods gets isEndItem on index 2. An empty bucket gives the range 0..-1,
                         // which runs nothing. The cast expects every bucket child to be a
                         // CartGoodsXM.
                         for (item in 0 .. activityNote.childNode!!.size-1 ){
                             if(item ==activityNote.childNode!!.size-1){
                                 (activityNote.childNode!![item] as CartGoodsXM).isEndItem = true
                             }
                         }
                     }
                     // Groups with no buckets are left out, so listdata holds zero to three top
                     // nodes in the order domestic, overseas, invalid. submitEvent and the click
                     // handlers walk them in that order.
                     listdata.add(child1)

                 }
                 if(child2.childNode.size>0){
                     for (activityNote in child2.childNode){
                         for (item in 0 .. activityNote.childNode!!.size-1 ){
                             if(item ==activityNote.childNode!!.size-1){
                                 (activityNote.childNode!![item] as CartGoodsXM).isEndItem = true
                             }
                         }
                     }
                     listdata.add(child2)

                 }
                 if(child3.childNode.size>0){
                     for (activityNote in child3.childNode){
                         for (item in 0 .. activityNote.childNode!!.size-1 ){
                             if(item ==activityNote.childNode!!.size-1){
                                 (activityNote.childNode!![item] as CartGoodsXM).isEndItem = true
                             }
                         }
                     }
                     listdata.add(child3)

                 }
                 Log.i("xiao", "父级总共多少?" + listdata.size)
                 Log.i("xiao", "第一个活动多少?" + child1.childNode.size)
                 // The adapter gets the rebuilt list. The total and the select-all state shown
                 // here come from the server fields, not from operaCallback.
                 mAdapter.setList(listdata)
                 refreshLayout.finishRefresh()
                 Log.i("xiao", "价格为何不变？")
                 cartTotalAmountText.text = "￥" + it.totalVipPrice
                 allCheckBox.isChecked = it.isSelected==1

             } ?: run {
                 // With no data, the refresh still finishes, the error code goes to
                 // RequestErrorUtils and any message is toasted; the previous tree stays in
                 // listdata.
                 refreshLayout.finishRefresh()
                 RequestErrorUtils.disposeError(requireContext(), list.code ?: 0)
                 list.error?.let {
                     ToastUtil.showShort(context, it)
                 }
             }

        })

        // This toggle flips isEditing first. It then sets its own label, hides total_layout while
        // editing, and switches the settle text between 删除 and 结算 with totalGoodsCount.
        view.findViewById<TextView>(R.id.title_bar,).apply {
            val totalView =view.findViewById<View>(R.id.total_layout)
            setOnClickListener {
                isEditing = !isEditing
                text = if (isEditing) "完成" else "编辑"
                totalView.visibility = if (isEditing) View.GONE else View.VISIBLE
                settlementText.text = if (isEditing) "删除" else "结算($totalGoodsCount)"
            }
        }
        // In edit mode the button deletes every leaf whose isSelected is 1 and sends nothing if
        // none is; otherwise it starts checkout through submitEvent.
        settlementText.clickDelay {
            if(isEditing){
                val list = ArrayList<CartGoodsXM>()
                for (nodeList1 in listdata) {
                    for (nodeList2 in nodeList1.childNode ?: ArrayList()) {
                        for (node: BaseNode in nodeList2.childNode ?: ArrayList<CartGoodsXM>()) {
                            node.let {
                                val n = node as CartGoodsXM
                                if (n.isSelected==1) {
                                    list.add(n)
                                }
                            }
                        }
                    }
                }


                if(list.size>0)  mViewModel.deleteCart(list)
            }else{
                submitEvent()

            }
        }
        // Favourites every leaf whose isSelected is 1, whatever isEditing is, and sends nothing
        // when none is selected. The reply then leads to those goods being deleted from the cart.
        join_collect.clickDelay {

            val list = ArrayList<CartGoodsXM>()
            for (nodeList1 in listdata) {
                for (nodeList2 in nodeList1.childNode ?: ArrayList()) {
                    for (node: BaseNode in nodeList2.childNode ?: ArrayList<CartGoodsXM>()) {
                        node.let {
                            val n = node as CartGoodsXM
                            if (n.isSelected==1) {
                                list.add(n)
                            }
                        }
                    }
                }
            }
            if(list.size>0)  mViewModel.favourite(list)
        }

        //更新购物车数量成功后观察
        mViewModel.updateCartBeanData.observe(viewLifecycleOwner,{
            // Only a reply with data reloads the cart.
            it.data?.let {
                mViewModel.getShopCartListM()
            }
        })

        //删除购物车的商品
        mViewModel.deleteCartData.observe(viewLifecycleOwner, {
            // Loading shows the indicator and returns. A reply with data is toasted as the message
            // and reloads the cart; otherwise the error is toasted.
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                    return@observe
                }
                else -> {
                    dismissLoading()
                }
            }
            it.data?.let {
                ToastUtil.showShort(context, it)
                mViewModel.getShopCartListM()
            } ?: ToastUtil.showShort(context, it.error)
        })

        //购物车批量移动到收藏之后的接口
        mViewModel.favouriteData.observe(viewLifecycleOwner, {

            // Favourite acts as a move: the goods in the reply are passed to deleteCart with 2 as
            // the second argument, and the delete observer then reloads the cart.
            it.data?.let {
                mViewModel.deleteCart(it.toMutableList(),2)
            } ?: ToastUtil.showShort(context, it.error)
        })

        // First cart and product requests; paramBean still carries page "0" here.
        mViewModel.getShopCartListM()
        mViewModel.getProductList(paramBean)

        return RootView
    }

    fun iniView() {
        // is_activity set to true hides the statubar and toolbar views; a missing argument or an
        // absent bundle leaves them shown.
        val isMainActivity = arguments?.getBoolean("is_activity", false)
        if (isMainActivity== true){
            RootView.findViewById<View>(R.id.statubar).visibility = View.GONE
            RootView.findViewById<View>(R.id.toolbar).visibility = View.GONE
        }

        cartTotalAmountText = RootView.findViewById(R.id.cartTotalAmountText)
        allCheckBox = RootView.findViewById(R.id.allCheckBox)
        select_layout = RootView.findViewById(R.id.select_layout)
        settlementText = RootView.findViewById(R.id.settlementText)
        join_collect = RootView.findViewById(R.id.join_collect)

        refreshLayout = RootView.findViewById(R.id.refresh_layout);
        // The box is toggled first and its new state is sent as a select-all request; the state
        // shown is later replaced by the reloaded cart's isSelected.
        select_layout.setOnClickListener {
            allCheckBox.isChecked = !allCheckBox.isChecked
            if (allCheckBox.isChecked){
                Log.i("xiao","check被选中")
            }else{
                Log.i("xiao","check未被选中")
            }
            allSelcet(allCheckBox.isChecked)
        }


        refreshLayout.apply {
            // Refresh sets currenPage to 0 so the product observer replaces its list, and it
            // reloads the cart as well.
            setOnRefreshListener(OnRefreshListener {
                currenPage = 0
                mViewModel.getShopCartListM()
                paramBean.page = currenPage.toString()
                mViewModel.getProductList(paramBean)
            })

            setOnLoadMoreListener(OnLoadMoreListener {
                // Each load-more asks for the next page; if a refresh left currenPage at 7, the
                // request is for page 8.
                currenPage += 1
                paramBean.page = currenPage.toString()
                mViewModel.getProductList(paramBean)
            })
        }
    }

   fun allSelcet(ischeck:Boolean){
        selectChangCartItemCallback.invoke(2,if(ischeck) 1 else 0,"",0)

    }





    companion object



    /**
     * Splits the purchasable goods of listdata by tradeType into a domestic list (data) and an
     * overseas list (data1), one NewShopCarBean per top group, while summing quantities and prices
     * for each kind. When both kinds exist, a CartGoToOrderDialog makes the user check out one
     * kind; otherwise ConfirmOrderAtyX starts at once with the non-empty list.
     */
    private fun submitEvent() {
        val data = ArrayList<NewShopCarBean>()//国内仓
        val data1 = ArrayList<NewShopCarBean>()//保税仓
        var nbTotalCout = 0  //国内仓总商品多少件
        var bsTotalCount = 0 //保税仓总商品多少件
        var nbTotalPrice: BigDecimal = BigDecimal(0) //国内仓总多钱
        var bsTotalPrice: BigDecimal = BigDecimal(0) //保税仓总多钱
        Log.i("xiao", "购物车的总店铺：${listdata.size}")
        for (businees in listdata) {
            // Every top node is cast to CartParentBean and yields up to two beans titled after it,
            // one for each kind.
            businees as CartParentBean
            val businessList = NewShopCarBean()
            val businessList1 = NewShopCarBean()
            businessList.items = ArrayList()
            businessList.title = businees.title
            businessList1.title = businees.title
            businessList1.items = ArrayList()
            for (node in businees.childNode){
                for (node2 in node.childNode ?:ArrayList()){
                    val n2 =node2 as CartGoodsXM
                    // skuPrice on the cart node itself is overwritten with the effective unit
                    // price. The ItemsBean below carries that price, and later reads of the node
                    // see the change.
                    if (!TextUtils.isEmpty(n2.miniLivePrice) && (n2.miniLivePrice
                            ?: "0").toDouble() > 0
                    ) {
                        n2.skuPrice = n2.miniLivePrice ?: "0"
                    } else {
                        if (n2.isBargainProduct == 0) {
                            n2.skuPrice = n2.skuPrice ?: "0"
                        } else {
                            if (n2.isBargainProduct == 1) {
                                n2.skuPrice = n2.bargainPrice ?: n2.skuPrice ?: "0"
                            }
                        }
                    }
                    var isBuy = false
                    // A giveProduct is always bought; a cartItem is bought only when isSelected is
                    // 1.
                    if((n2.type=="cartItem"&&n2.isSelected==1)||n2.type=="giveProduct"){
                        isBuy = true
                    }
                    // Sold-out or invalid goods are left out of both lists and both totals.
                    if (isBuy&&!n2.soldOut&&n2.valid) {
                        // tradeType 1 goes to the overseas list; any other value goes to the
                        // domestic one.
                        if (n2.tradeType ==1){
                            businessList1.items.add(ItemsBean(n2.thumbnail, n2.productId,n2.skuPrice,n2.miniLivePrice, n2.count, n2.desc,
                                    n2.name, "", 0, n2.id, n2.skuId, n2.type,n2.activityId).apply {
                                tradeType = n2.tradeType
                                source = n2.source
                                // Added inside apply once per overseas item, so gifts count toward
                                // the overseas quantity too.
                                bsTotalCount +=  n2.count
                                showGifBtn = n2.isEndItem
                            })
                            val price = if (!TextUtils.isEmpty(n2.miniLivePrice) && (n2.miniLivePrice
                                    ?: "0").toDouble() > 0
                            ) {
                                n2.miniLivePrice ?: "0"
                            } else {
                                if (n2.isBargainProduct == 0) {
                                    n2.skuPrice ?: "0"
                                } else {
                                    if (n2.isBargainProduct == 1) {
                                        n2.bargainPrice ?: n2.skuPrice ?: "0"
                                    } else {
                                        "0"
                                    }
                                }
                            }
                            // Only a selected cartItem adds to the price; a gift is listed and
                            // counted but adds nothing. E.g. a selected item at 20 with count 2
                            // plus a gift gives 40.
                            if(n2.type=="cartItem"&&n2.isSelected==1)  bsTotalPrice = bsTotalPrice.add(
                                BigDecimal(price.toDouble().toString()).multiply(
                                BigDecimal.valueOf(n2.count.toLong())
                            ))
                        }else{
                            businessList.items.add(ItemsBean(n2.thumbnail,
                                n2.productId,
                                n2.skuPrice,
                                n2.miniLivePrice,
                                n2.count,
                                n2.desc,
                                n2.name,
                                "",
                                 0,
                                n2.id,
                                n2.skuId,
                                 n2.type,
                                n2.activityId).apply {
                                source = n2.source
                                showGifBtn = n2.isEndItem
                                })

                            // The domestic quantity counts gift quantities too.
                            nbTotalCout += n2.count
                            val price = if (!TextUtils.isEmpty(n2.miniLivePrice) && (n2.miniLivePrice
                                    ?: "0").toDouble() > 0
                            ) {
                                (n2.miniLivePrice ?: "0")
                            } else {
                                if (n2.isBargainProduct == 0) {
                                    n2.skuPrice ?: "0"
                                } else {
                                    if (n2.isBargainProduct == 1) {
                                        n2.bargainPrice ?: n2.skuPrice ?: "0"
                                    } else {
                                        "0"
                                    }
                                }
                            }
                            if(n2.type=="cartItem"&&n2.isSelected==1)  nbTotalPrice = nbTotalPrice.add(
                                BigDecimal(price.toDouble().toString()).multiply(
                                BigDecimal.valueOf(n2.count.toLong())
                            ))

                        }

                    }
                }

            }

            // Beans with no items are dropped, so every shop in data and data1 has at least one
            // item.
            if(businessList.items.size>0)data.add(businessList)
            if(businessList1.items.size>0) data1.add(businessList1)
        }


        var shopInfoList =ArrayList<CartGoodsXM>()
        ///购物车提交到这里拆单
        if (data.size > 0 && data1.size > 0) {
            // Both kinds are present, so the user must check out one of them; the dialog shows the
            // quantity of each kind.
            val dialog =
                CartGoToOrderDialog(requireContext())
            dialog.setTitle("请分开结算下面商品")
            dialog.setSelfSupport("国内仓(${nbTotalCout}件)")
            dialog.setglobal("海外仓(${bsTotalCount}件)")
            dialog.setCartGoToOrderListenerr(object :
                CartGoToOrderDialog.CartGoToOrderListener {
                // The checked radio: 0 the domestic goods, 1 the overseas goods.
                private var checkedPart = 0

                override fun checkRadion(position: Int) {
                    checkedPart = position
                }

                override fun onClickConfirm() {
                    // Confirm passes the list for the checked part. A value of 0 checks out data
                    // with tradeType 0; any other value checks out data1 with tradeType 1. The
                    // dialog then closes.
                    partList(if (checkedPart == 0) data else data1, checkedPart)
                    dialog.dismiss()
                }

                fun cancelDialog() {
                    dialog.dismiss()
                }

                fun loginEvent(isB: Boolean) {
                    dialog.dismiss()
                }

                // Fills shopInfoList with each leaf of non-zero tradeType whose productId matches
                // the first item of a chosen shop, then starts checkout. The intent carries data
                // or data1 and the matching total.
                fun partList(list: List<NewShopCarBean>, tradeType: Int) {
                    shopInfoList = ArrayList()
                    for (shop in list){
                        for (node in listdata){
                            for (childnode in node.childNode ?: ArrayList()){
                                for (item in childnode.childNode ?:ArrayList()){
                                    val n2 =item as CartGoodsXM
                                    if(n2.tradeType==0) continue
                                    // Each shop here has at least one item, since empty beans were
                                    // dropped earlier.
                                    if (shop.items[0].productId ==n2.productId){
                                        val regex = "[^0-9]"
                                        // Keeps only the digits of source for the log line.
                                        val result = regex.toRegex().replace(n2.source.toString(), "")
                                        Log.i("xiao","我是他们的来源${n2.source}"+result)
                                        shopInfoList.add(item)
                                    }

                                }
                            }
                        }

                    }

                    if (tradeType == 0) {
                        if (data.size > 0) {
                            startActivity(
                                Intent(
                                    context,
                                    ConfirmOrderAtyX::class.java
                                ).putExtra("type", 2)
                                    .putExtra(
                                        "money", StringUtil.mul(nbTotalPrice.toDouble(), 1.000)
                                    ).putExtra("shopInfo", data as Serializable)
                                    .putExtra("tradeType", 0)
                            )
                        }

                    } else {
                        if (data1.size > 0) {
                            startActivity(
                                Intent(
                                    context,
                                    ConfirmOrderAtyX::class.java
                                ).putExtra("type", 2)
                                    .putExtra(
                                        "money", StringUtil.mul(bsTotalPrice.toDouble(), 1.000)
                                    ).putExtra("shopInfo", data1 as Serializable)
                                    .putExtra("tradeType", 1)
                            )


                        }
                    }
                }

                fun resetList() {
                }

            })

            dialog.show()
        } else {
            // At most one kind is present here, so at most one of the two starts below runs.
            if (data.size > 0) {
                Log.i("xiao",data.size.toString()+"个")
                startActivity(
                    Intent(context, ConfirmOrderAtyX::class.java).putExtra("type", 2)
                        .putExtra(
                            "money",
                            StringUtil.mul(
                                nbTotalPrice.toDouble(),
                                1.000
                            )
                        ).putExtra("shopInfo", data as Serializable).putExtra("tradeType", 0)
                )
            }

            if (data1.size > 0) {
                startActivity(
                    Intent(
                        context,
                        ConfirmOrderAtyX::class.java
                    ).putExtra("type", 2).putExtra(
                        "money", (StringUtil.mul(
                            bsTotalPrice.toDouble(),
                            1.000
                        ))
                    ).putExtra("shopInfo", data1 as Serializable).putExtra("tradeType", 1)
                )
            }
        }

    }

    private fun getPopInfo(
        productId: Int,
        gropId: Int,
        clildId: Int,
        cartItemId: Int,
    ) {
        // A fast repeat click is dropped. Otherwise the SKU list for productId is fetched with the
        // login token, and PopInfoCallbackAty receives the result for cartItemId.
        if (AppUtils.isFastDoubleClick()) {
            return
        }
        NetService.create(context).get()
            .addUrl("https://api.shop.example/public/product/skus")
            .addHeaderToken()
            .addParam("productId", productId)
            .execute(object : PopInfoCallbackAty(this, cartItemId) {
                override fun onSuccess(response: Lcee<PropertyBean>) {
                    val message = response.error
                    // PopInfoCallbackAty shows the SKU popup; here an empty result shows its message.
                    if (response.data == null && !TextUtils.isEmpty(message)) {
                        ToastUtil.showShort(message)
                    }
                }

                override fun onError(response: Lcee<PropertyBean>?) {
                    super.onError(response)
                }


            }, PropertyBean::class.java)
    }

}
