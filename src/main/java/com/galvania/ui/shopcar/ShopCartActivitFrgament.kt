/*
 * Shows the shopping cart as one scrolling list, with the cart rows first and a product
 * recommendation list below them, and drives checkout, deletion, favouriting and quantity or SKU
 * changes. ShopCartViewModel LiveData results arrive in observers set up in onCreateView. The cart
 * result is flattened into cartItemBeans, which the cart adapter displays. Every checkbox or count
 * change ends in calculate(), which rebuilds the totals, the settlement button and the select-all
 * box from the adapter's data. editListener switches the bottom bar between checkout mode and a
 * batch delete/favourite mode. submitEvent() splits the checked goods by trade type and opens
 * ConfirmOrderAtyX, first asking through a dialog when both kinds are selected.
 */
package com.galvania.ui.shopcar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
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
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ocnyang.cartlayout.CartAdapter
import com.ocnyang.cartlayout.bean.CartItemBean
import com.ocnyang.cartlayout.bean.ICartItem
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvania.R
import com.galvania.adapter.HomeLeveMallGuessAdapter
import com.galvania.adapter.chartadapter.HxyShopCartAdapter
import com.galvania.base.NewBaseFragment
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.CartGoods
import com.galvania.model.bean.ExpressTipsBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.ShopcartBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.AddCartChangEvent
import com.galvania.model.eventbean.LoginEvent
import com.galvania.model.eventbean.OrderAndCartChangEvent
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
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

import java.math.BigDecimal

class ShopCartActivitFrgament : NewBaseFragment(), View.OnClickListener {

    private var param1: String? = null
    private var param2: String? = null
    private var mRootView: View? = null
    lateinit var allCheckBox: CheckBox
    lateinit var selectNumTV: TextView
    lateinit var settlementText: TextView
    lateinit var backIV: ImageView
    lateinit var join_collect: TextView
    /**
     * Created in onCreate and dereferenced with !! everywhere after, so no method here may run
     * before onCreate.
     */
    private var mViewModel: ShopCartViewModel? = null
    lateinit var cartTotalAmountText: TextView
    /**
     * Set in onAttach and used as the context for toasts, adapters, dialogs and network calls.
     */
    private lateinit var mContext: Context
    var pops: GoodsPropertyPop? = null

    /**
     * Built once per view in onCreateView; onCreateView nulls it first when it already exists, so
     * a recreated view never reuses an adapter bound to an old RecyclerView.
     */
    private var hxyAdapter: HxyShopCartAdapter? = null
    /**
     * Rows shown by the cart adapter, in this order: an ExpressTipsBean header, then each
     * ShopcartBean followed by its goods, with the activity marker items left out.
     */
    private val cartItemBeans = ArrayList<CartItemBean>()
    /**
     * Filled only by calculate(): the sum of counts, the number of purchasable rows, and the
     * number of checked goods rows including sold-out or invalid ones.
     */
    private var totalGoodsCount = 0
    private var totalCount = 0
    private var totalCheckedCount = 0
    /**
     * Kept in step with the edit UI by editListener; onClick and calculate() read it to choose
     * between delete and checkout behaviour.
     */
    private var isEditing = false

    /**
     * Small state machine for the cart flattening: 0 means no marker pending, 1 means an
     * "activity" marker was read, 2 means a "noactivity" marker was read. It is a field, so a
     * pending marker carries over to the next item and is cleared once a goods item consumes it.
     */
    private var activFlag = 0
    private var activName: String = "init"
    private var activDesc: String = "init"
    private var activId = 0
    private var refreshLayout: SmartRefreshLayout? = null
    private var currenPage: Int = 0

    private var mainViewModle: MainViewModle? = null

    /**
     * Total price of the checked, purchasable goods as computed by the latest calculate() call;
     * submitEvent uses it when only one trade type is selected.
     */
    private var totalPrice: BigDecimal = BigDecimal(0)

    /**
     * Backing list of the recommendation adapter; each product-list result replaces its content.
     */
    private var shopListData:ArrayList<ProductListBean> = ArrayList() ;
    /**
     * Built when the fragment is constructed, so the page is the string form of currenPage's
     * initial value 0 and the page size is "10".
     */
    private val paramBean: ProductParamBean = ProductParamBean(currenPage.toString(),"10")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The cart ViewModel is scoped to this fragment, while MainViewModle is scoped to the host
        // activity; activity!! throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(this).get(ShopCartViewModel::class.java)
        mainViewModle = ViewModelProviders.of(activity!!).get(MainViewModle::class.java)
        mViewModel!!.setMContext(context)

        Log.i("xiao", "难道我重装的都是没用的？")
        // Observed with the fragment as lifecycle owner, not the view, so a login event reloads
        // the cart even while no view exists.
        LiveEventBus.get<LoginEvent>(LoginEvent::class.java).observe(this, object : androidx.lifecycle.Observer<LoginEvent> {
            override fun onChanged(t: LoginEvent) {
                Log.i("xiao", "接收登录信息成功")
                mViewModel!!.setMContext(context)
                mViewModel!!.getShopCartList()
            }
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // On view recreation the old adapter and its rows are dropped, so the adapter check
        // further down creates a new one for the new RecyclerView.
        if(hxyAdapter !=null){
            hxyAdapter = null;
            cartItemBeans.clear();
        }
        mRootView = inflater.inflate(
            R.layout.activity_fragment_shop_cart_x,
            container, false
        )
        initView()


        // Both cart-change events are observed with the view lifecycle, so the observers go away
        // with the view and are not added twice when the view is rebuilt.
        LiveEventBus.get<OrderAndCartChangEvent>(OrderAndCartChangEvent::class.java).observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<OrderAndCartChangEvent> {
            override fun onChanged(t: OrderAndCartChangEvent) {
                mViewModel?.getShopCartList()
            }
        })
        LiveEventBus.get<AddCartChangEvent>(AddCartChangEvent::class.java).observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<AddCartChangEvent> {
            override fun onChanged(t: AddCartChangEvent) {
                mViewModel?.getShopCartList()
            }
        })

        // Receives every cart load. A Loading status only shows the spinner; any other status
        // replaces the whole row list or, when data is null, hides the list.
        mViewModel!!.shopcartBeanData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Lcee<List<ShopcartBean>>> {
            override fun onChanged(t: Lcee<List<ShopcartBean>>) {
                if (t.status == Status.Loading) {
                    showLoading()
                    return
                }
                dismissLoading()
                if(t.data!=null){
                    var  alldata:List<ShopcartBean>  = t.data!!
                    var currentCount = 0;
                    if(!alldata.isEmpty()){
                        // The adapter's skuSize comes from the first shop's count; an empty cart
                        // gives 0.
                        currentCount = alldata[0].count
                    }
                    hxyAdapter?.skuSize = currentCount;
                    cartItemBeans.clear()
                    // The raw shops are kept apart from the flattened rows because submitEvent()
                    // groups selected goods by shop from this list.
                    newShopCarBeanList.clear();
                    newShopCarBeanList.addAll(t.data!!)
                    // A header row is always inserted first, even for an empty cart.
                    var localItme = ExpressTipsBean(false)
                    cartItemBeans.add(localItme)
                    for (shopcartBean in t.data!!) {
                        cartItemBeans.add(shopcartBean)

                        // Marker items set the pending state and are not added as rows; the next
                        // goods item is tagged as leader. Example: items [activity A with id 5,
                        // g1, g2, noactivity, g3] give rows g1, g2, g3, where g1 gets itType 1
                        // with name A, its desc and actvId "5", g2 stays untouched and g3 gets
                        // itType 2.
                        for (x in 0..(shopcartBean.items.size - 1)) {
                            if (shopcartBean.items.get(x).type == "activity") {
                                    activFlag = 1
                                activName =
                                    shopcartBean.items.get(x).name
                                activDesc =
                                    shopcartBean.items.get(x).desc
                                activId =
                                    shopcartBean.items.get(x).id
                            } else if (shopcartBean.items.get(x).type == "noactivity") {
                                    activFlag = 2
                            } else {
                                if (activFlag == 1) {
                                    shopcartBean.items.get(x).itType =
                                        1;
                                    shopcartBean.items.get(x).isLeader =
                                        true;
                                    shopcartBean.items.get(x).actvNmae =
                                        activName;
                                    shopcartBean.items.get(x).actvDesc =
                                        activDesc;
                                    shopcartBean.items.get(x).actvId =
                                        activId.toString();
                                    activFlag = 0;
                                    activName = "init";
                                    activDesc = "init";
                                    activId = 0;
                                } else if (activFlag == 2) {
                                    shopcartBean.items.get(x).itType =
                                        2;
                                    shopcartBean.items.get(x).isLeader =
                                        true;
                                    activFlag = 0;
                                }
                                cartItemBeans.add(shopcartBean.items.get(x))

                            }
                        }

                    }
                    hxyAdapter!!.notifyDataSetChanged()
                    mRootView?.findViewById<View>(R.id.recyclerView)?.visibility  = View.VISIBLE

                    refreshLayout?.finishRefresh();
                }else{
                    ToastUtil.showShort(mContext, t.error)
                    refreshLayout?.finishRefresh();
                    RequestErrorUtils.disposeError(mContext, t.code ?: 0)
                    mRootView?.findViewById<View>(R.id.recyclerView)?.visibility  = View.GONE
                }

                // After every finished load, select-all is cleared and every row unchecked before
                // recalculating, so a selection never survives a reload.
                if (hxyAdapter != null) {
                    allCheckBox.setChecked(false)
                    hxyAdapter!!.checkedAll(allCheckBox.isChecked())
                    calculate()
                }
                allCheckBox.setClickable(true)
                selectNumTV.setClickable(true);

            }
        })

        // A successful quantity update reloads the cart, and that reload also clears the
        // selection.
        mViewModel!!.updateCartBeanData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Lcee<CartGoods>> {
            override fun onChanged(t: Lcee<CartGoods>) {
                if (t.data != null) {
                    ToastUtil.showShort(mContext, "商品更新成功")
                    mViewModel?.getShopCartList()
                } else {
                    ToastUtil.showShort(mContext, t.error)
                }
            }
        })

        // Only a non-null result is acted on: totals are recomputed, edit mode is left, and the
        // cart is reloaded.
        mViewModel!!.deleteCartData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Lcee<List<CartGoods>>> {
            override fun onChanged(t: Lcee<List<CartGoods>>) {
                if (t.data != null) {
                    ToastUtil.showShort(mContext, "商品删除成功")
                    calculate()
                    editListener.invoke(false)
                    hxyAdapter!!.setEdingStatu(false)
                    mViewModel?.getShopCartList()
                }
            }
        })

        // Product list results are placed in shopListData, which this adapter shows below the
        // cart rows.
        val commodityAdapter = HomeLeveMallGuessAdapter(shopListData)

        // Each non-null result is stored as a single entry, replacing the previous one.
        mViewModel!!.searProductList.observe(viewLifecycleOwner, object : Observer<Lcee<ProductListBean>?> {
            override fun onChanged(t: Lcee<ProductListBean>?) {
                if(t?.data!=null){
                    // Each non-null result replaces the earlier entries as one entry.
                    shopListData.clear()
                    shopListData.add(t!!.data!!)
                    commodityAdapter.notifyDataSetChanged()
                }
            }
        });
        // A successful favourite leaves edit mode and reloads the cart; otherwise the error text
        // is shown.
        mViewModel!!.favouriteData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Lcee<List<CartGoods>>> {
            override fun onChanged(t: Lcee<List<CartGoods>>) {
                if (t.data != null) {
                    ToastUtil.showShort(mContext, "商品收藏成功")
                    editListener.invoke(false)
                    hxyAdapter!!.setEdingStatu(false)
                    mViewModel?.getShopCartList()
                }else{
                    ToastUtil.showShort(mContext, t.error)
                }
            }
        })
        // The cast requires the layout's recyclerView to be a ContextMenuRecyclerView; the
        // long-click listener needs it.
        val recyclerView: ContextMenuRecyclerView =
            mRootView!!.findViewById<View>(R.id.recyclerView) as ContextMenuRecyclerView
        if (hxyAdapter == null) {
            hxyAdapter = HxyShopCartAdapter(
                mContext,
                cartItemBeans,
                editListener, object : OnCartItemLongClickListener(recyclerView) {
                    override fun showDeleteDialog(position: Int) {
                        // Position indexes the adapter's data, and the cast assumes the pressed
                        // row is a goods row.
                        val goods: CartGoods = hxyAdapter?.getData()?.get(position) as CartGoods
                        deleteGoodsInCart(goods)
                    }

                    override fun collectDialog(position: Int) {
                        val goods: CartGoods = hxyAdapter?.getData()?.get(position) as CartGoods
                        favouriteGoods(goods)
                    }
                });
            // Tapping a row's SKU area opens the property popup for that product; id is the cart
            // item id later sent with the SKU change.
            hxyAdapter?.mPopInfoListener = { productId, id ->
                getPopInfo(productId,0,0, id)
            }

            // A non-zero count change on an item becomes a server update, and the cart reloads on
            // success; any other change, such as a checkbox toggle, only recalculates locally.
            hxyAdapter!!.setOnCheckChangeListener(object :
                CartOnCheckChangeListener(recyclerView,hxyAdapter as CartAdapter<*>) {
                override fun onCalculateChanged(
                    cartItemBean: ICartItem?,
                    changCount: Int
                ) {
                    if (cartItemBean != null && changCount != 0) {
                        changeGoodsNumInCart(cartItemBean as CartGoods, changCount)
                    } else {
                        calculate()
                    }
                }
            })

            // ConcatAdapter shows all cart rows first and the recommendation list after them in
            // one RecyclerView.
            var listAdapter  = arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(hxyAdapter!!,commodityAdapter );
            var  concatAdapter =  ConcatAdapter(*listAdapter)
            recyclerView.setAdapter(concatAdapter)

            recyclerView.layoutManager = LinearLayoutManager(mContext)
        }

        // Both the cart and the recommendation list are requested each time the view is created.
        mViewModel!!.getShopCartList();
        mViewModel!!.getProductList(paramBean);
        return mRootView;
    }



    override fun onPause() {
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    /**
     * Empties the adapter's data list and redraws it, without any network call.
     */
    private fun clearData() {
        if (hxyAdapter != null && hxyAdapter?.getData() != null) {
            hxyAdapter?.data?.clear()
            hxyAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Must run after mRootView is inflated, because it fills the lateinit view fields that
     * editListener and calculate() use.
     */
    private fun initView() {
        cartTotalAmountText = mRootView!!.findViewById<View>(R.id.cartTotalAmountText) as TextView
        allCheckBox = mRootView!!.findViewById<View>(R.id.allCheckBox) as CheckBox
        selectNumTV = mRootView!!.findViewById<View>(R.id.selectNumTV) as TextView
        settlementText = mRootView!!.findViewById<View>(R.id.settlementText) as TextView
        join_collect = mRootView!!.findViewById<View>(R.id.join_collect) as TextView

        refreshLayout = mRootView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout);

        allCheckBox.setOnClickListener(this)
        selectNumTV.setOnClickListener(this)
        settlementText.setOnClickListener(this)
        join_collect.setOnClickListener(this)
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pull-to-refresh resets currenPage and reloads only the cart; the recommendation
                // list is not requested again.
                currenPage = 0
                mViewModel?.getShopCartList();
            }
        })
        // Load-more is turned off, so the refresh layout only supports pull-to-refresh.
        refreshLayout?.setEnableLoadMore(false)

    }

    /**
     * Server-side quantity change; the updateCartBeanData observer reloads the cart on success.
     */
    private fun changeGoodsNumInCart(product: CartGoods, changCount: Int) {
        mViewModel!!.updateCart(product, changCount)
    }

    private fun deleteGoodsInCart(product: CartGoods) {
        var list: MutableList<CartGoods> = ArrayList<CartGoods>()
        list.add(product)
        mViewModel!!.deleteCart(list)
    }

    /**
     * Created with the fragment but touches lateinit views, so it must only run after initView().
     * The adapter calls it, and so do the delete and favourite observers. Edit mode hides the
     * total, shows the favourite button and turns the settlement button into the delete button.
     */
    val editListener: (Boolean) -> Unit = { isEditing: Boolean ->
        if (isEditing) { //开启编辑状态,可以批量删除和收藏，同时隐藏计算器,将结算按钮变成删除
            cartTotalAmountText.visibility = View.GONE
            join_collect.visibility = View.VISIBLE
            settlementText.text = "删除"
            settlementText.setTextColor(
                settlementText.getResources().getColor(R.color.color_020202)
            )
            settlementText.setBackgroundResource(R.drawable.bg_ffcc33_corner20)
        } else {
            cartTotalAmountText.visibility = View.VISIBLE
            join_collect.visibility = View.GONE
            settlementText.text = "结算"
            settlementText.setBackgroundResource(R.drawable.bg_ff3355_corner20)
            settlementText.setTextColor(
                settlementText.getResources().getColor(R.color.color_white)
            )
        }
        this.isEditing = isEditing
    }

    /**
     * Copies the selection into a new list and sends it as one batch delete.
     */
    private fun deleteGoodsInCartList(products: List<CartGoods>) {
        var list: MutableList<CartGoods> = java.util.ArrayList()
        list.addAll(products)
        mViewModel!!.deleteCart(list)
    }

    private fun favouriteGoods(product: CartGoods) {
        var list: MutableList<CartGoods> = ArrayList<CartGoods>()
        list.add(product)
        mViewModel!!.favourite(list)
    }

    /**
     * Passes the checked goods as one favourite request; the favouriteData observer handles the
     * result.
     */
    private fun favouriteGoodsList(products: List<CartGoods>) {
        mViewModel!!.favourite(products)
    }

    /**
     * Refilled by calculate() with the checked, purchasable goods.
     */
    private var buyProducts: MutableList<CartGoods> = ArrayList()

    /**
     * Raw shops from the last cart load, read by submitEvent().
     */
    private val newShopCarBeanList  = ArrayList< ShopcartBean>()
    /**
     * Builds two shop lists from the checked, in-stock, valid goods: tradeType 1 goes to the
     * overseas list, any other value to the domestic list. Each list has its own piece count and
     * price total. Shops with no selected goods in a list are dropped from it.
     */
    private fun submitEvent() {
        val newList: ArrayList<NewShopCarBean> = ArrayList()
        val newListGlobal: ArrayList<NewShopCarBean> = ArrayList()
        // 两个总价和总数量

        var proprietarySize = 0
        var globalSize = 0
        var proprietaryTotalPrice: BigDecimal = BigDecimal(0)
        var globalTotalPrice: BigDecimal = BigDecimal(0)
        for (shop in newShopCarBeanList) {
            val shopData = NewShopCarBean()
            val globalShopData = NewShopCarBean()
            shopData.items = java.util.ArrayList<ItemsBean>()
            shopData.title = shop.title
            globalShopData.title = shop.title
            globalShopData.items = java.util.ArrayList<ItemsBean>()
            for (product in shop.items) {
                // 小程序专享价
                product.skuPrice =
                    if (!TextUtils.isEmpty(product.miniLivePrice) && product.miniLivePrice?.toDouble() ?: 0.00 > 0) product.miniLivePrice ?: "0"
                    else if (product.isBargainProduct == 0) product.skuPrice ?: "0"
                    else if (product.isBargainProduct == 1) product.bargainPrice ?: product.skuPrice ?: "0"
                    else product.skuPrice
                // 判断选择
                if (product.isChecked && !product.soldOut && product.valid) {
                    // Only tradeType 1 copies the trade type onto the order item; the domestic
                    // branch leaves it at the ItemsBean default.
                    if (product.tradeType == 1) {
                        val product1 = ItemsBean(
                            product.thumbnail,
                            product.productId,
                            product.skuPrice,
                            product.miniLivePrice,
                            product.count,
                            product.desc,
                            product.name,
                            "",
                            0,
                            product.id,
                            product.skuId
                        )
                        product1.tradeType = product.tradeType
                        product1.source = product.source
                        globalSize += product.count
                        globalTotalPrice = globalTotalPrice.add(
                            BigDecimal(
                                (product.miniLivePrice.takeIf { !TextUtils.isEmpty(it) }
                                    ?.takeIf { it.toDouble() > 0 }
                                    ?: product.skuPrice.takeIf { product.isBargainProduct == 0 }
                                    ?: product.bargainPrice.takeIf { product.isBargainProduct == 1 }
                                    ?: product.skuPrice.takeIf { product.isBargainProduct == 1 }
                                    ?: "0").toDouble().toString())
                                .multiply(BigDecimal.valueOf(product.count.toLong())))
                        globalShopData.items!!.add(product1)
                    } else {
                        val product1 = ItemsBean(
                            product.thumbnail,
                            product.productId,
                            product.skuPrice,
                            product.miniLivePrice,
                            product.count,
                            product.desc,
                            product.name,
                            "",
                            0,
                            product.id,
                            product.skuId
                        )
                        product1.source = product.source
                        shopData.items!!.add(product1)
                        proprietarySize += product.count
                        // Same price choice and arithmetic as the overseas total, applied to the
                        // domestic goods.
                        proprietaryTotalPrice = proprietaryTotalPrice.add(
                            BigDecimal(
                                (product.miniLivePrice.takeIf { !TextUtils.isEmpty(it) }
                                    ?.takeIf { it.toDouble() > 0 }
                                    ?: product.skuPrice.takeIf { product.isBargainProduct == 0 }
                                    ?: product.bargainPrice.takeIf { product.isBargainProduct == 1 }
                                    ?: product.skuPrice.takeIf { product.isBargainProduct == 1 }
                                    ?: "0").toDouble().toString())
                                .multiply(BigDecimal.valueOf(product.count.toLong())))
                    }
                    Log.i("xiao", "选择了吗" + product.name)
                }
            }
            // A shop enters a list only if at least one of its goods was selected for that trade
            // type.
            if (shopData.items!!.size > 0) newList.add(shopData)
            if (globalShopData.items!!.size > 0) newListGlobal.add(globalShopData)
        }

        // 初始为国内仓
        var money: BigDecimal = proprietaryTotalPrice
        // Stays empty until a radio choice is made, so confirming in the dialog without choosing
        // only shows a toast.
        var goToList: ArrayList<NewShopCarBean> = ArrayList()
        // Goods of both trade types cannot be checked out together. The dialog shows the two piece
        // counts, and the chosen radio sets which list and which total are sent.
        if (newList.size > 0 && newListGlobal.size > 0) {
            val dialog = CartGoToOrderDialog(mContext)
            dialog.setTitle("请分开结算下面商品")
            dialog.setSelfSupport("国内仓(${proprietarySize}件)")
            dialog.setglobal("海外仓(${globalSize}件)")
            dialog.setCartGoToOrderListenerr(object: CartGoToOrderDialog.CartGoToOrderListener{
                override fun onClickConfirm() {
                    if (goToList.size == 0) {
                        ToastUtil.showShort(mContext, "请选择需要购买的商品~")
                    } else {
                        startActivity(
                            Intent(mContext, ConfirmOrderAtyX::class.java)
                                .putExtra("type", 2)
                                .putExtra("money", StringUtil.mul(money.toDouble(), 1.0))
                                .putExtra("shopInfo", goToList)
                                .putExtra("tradeType", if (goToList === newListGlobal) 1 else 0)
                        )
                        dialog.dismiss()
                    }

                }
                // Position 0 selects the domestic list and total, 1 the overseas ones; other
                // positions change nothing.
                override fun checkRadion(postion: Int) {
                    if (postion == 0) {
                        goToList = newList
                        money = proprietaryTotalPrice
                    } else if (postion == 1) {
                        goToList = newListGlobal
                        money = globalTotalPrice
                    }
                }
            })
            dialog.show()
        } else {
            // With one trade type selected, the order opens directly, using totalPrice from the
            // last calculate() call. With nothing selected, nothing happens.
            if(newList.size > 0){
                startActivity(
                    Intent(mContext, ConfirmOrderAtyX::class.java)
                        .putExtra("type", 2)
                        .putExtra("money", StringUtil.mul(totalPrice.toDouble(), 1.0))
                        .putExtra("shopInfo", newList)
                        .putExtra("tradeType", 0)
                )
            }else if (newListGlobal.size > 0) {
                startActivity(Intent(mContext, ConfirmOrderAtyX::class.java)
                        .putExtra("type", 2)
                        .putExtra("money", StringUtil.mul(totalPrice.toDouble(), 1.0))
                        .putExtra("shopInfo", newListGlobal)
                        .putExtra("tradeType", 1))
            }
        }
    }

    /**
     * Locks on the fragment instance, so overlapping calls run one at a time.
     */
    @Synchronized
    private fun calculate() {
        buyProducts.clear()
        totalCheckedCount = 0
        totalGoodsCount = 0
        totalCount = 0
        var groupCount = 0
        totalPrice = BigDecimal(0)
        // Rows whose item type is 2 are goods; every other row (shop headers, the tips header) is
        // counted in groupCount for the select-all check.
        if (hxyAdapter!!.getData() != null) {
            for (item in hxyAdapter!!.getData()) {
                if (item.getItemType() == 2) {
                    val shopcartGood: CartGoods = item as CartGoods
                    // A checked row is counted even when sold out or invalid, which keeps
                    // select-all consistent, but it adds nothing to the totals or buyProducts.
                    if (shopcartGood.isChecked()) {
                        totalCheckedCount++
                        if (shopcartGood.soldOut || !shopcartGood.valid) {
                            continue
                        }
                        totalCount++
                        totalGoodsCount += shopcartGood.count
                        // Same price choice as submitEvent(), except that an unknown bargain flag
                        // counts as "0" here instead of the item's skuPrice.
                        val money =
                            if (!TextUtils.isEmpty(shopcartGood.miniLivePrice) && shopcartGood.miniLivePrice?.toDouble() ?: 0.0 > 0) shopcartGood.miniLivePrice ?: "0"
                            else if (shopcartGood.isBargainProduct == 0) shopcartGood.skuPrice ?: "0"
                            else if (shopcartGood.isBargainProduct == 1) shopcartGood.bargainPrice ?: shopcartGood.skuPrice ?: "0"
                            else "0"
                        totalPrice = totalPrice.add(
                            BigDecimal(money.toDouble().toString())
                                .multiply(BigDecimal.valueOf(shopcartGood.count.toLong())))
                        buyProducts.add(shopcartGood)
                    }
                } else {
                    groupCount++
                }
            }
        }
        // In checkout mode the button is enabled and shows the piece count only when at least one
        // purchasable piece is checked. In edit mode it stays enabled so a delete can be sent.
        if (!isEditing) {
            if (totalGoodsCount > 0) {
                settlementText.text = "结算($totalGoodsCount)"
                settlementText.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                settlementText.setEnabled(true)
            } else {
                settlementText.text = "结算"
                settlementText.setEnabled(false)
                settlementText.setBackgroundResource(R.drawable.bg_808080_corner20)
            }
        } else {
            settlementText.setEnabled(true)
        }
        cartTotalAmountText.text = "￥$totalPrice"
        // Select-all is cleared when not every goods row is checked. Example: header, one shop and
        // 3 goods give size 5 and groupCount 2, so it is set only when all 3 goods are checked.
        if (allCheckBox.isChecked()) {
            if (totalCheckedCount == 0 || ((totalCheckedCount + groupCount) != hxyAdapter!!.getData().size)) {
                allCheckBox.setChecked(false)
            }
        }
        if (totalCheckedCount != 0 && !allCheckBox.isChecked()) {
            if ((totalCheckedCount + groupCount) == hxyAdapter!!.getData().size) {
                allCheckBox.setChecked(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Collects every checked goods row, sold-out ones included, and favourites them in one
            // request; with none checked, nothing is sent.
            R.id.join_collect -> {
                if (hxyAdapter!!.getData() != null) {
                    val favouriteList: MutableList<CartGoods> = ArrayList<CartGoods>()
                    for (item in hxyAdapter!!.getData()) {
                        if (item.itemType == 2) {
                            val shopcartGood = item as CartGoods
                            if (shopcartGood.isChecked) {
                                favouriteList.add(shopcartGood)
                            }
                        }
                    }
                    if (favouriteList.size > 0) {
                        favouriteGoodsList(favouriteList)
                    }
                }
            }
            // The CheckBox has already toggled itself by the time of the click, so its new state
            // is applied to every row.
            R.id.allCheckBox -> hxyAdapter?.checkedAll((v as CheckBox).isChecked)
            R.id.selectNumTV -> {
                if (hxyAdapter != null) {
                    // The label toggles select-all in code and then applies the new state,
                    // matching a tap on the box itself.
                    allCheckBox.setChecked(!allCheckBox.isChecked())
                    hxyAdapter!!.checkedAll(allCheckBox.isChecked())
                }
            }
            // The same button deletes the checked goods in edit mode and checks out otherwise.
            R.id.settlementText -> if (isEditing) {
                if (hxyAdapter!!.getData() != null) {
                    val deleteList: MutableList<CartGoods> = ArrayList<CartGoods>()
                    for (item in hxyAdapter!!.getData()) {
                        if (item.itemType == 2) {
                            val shopcartGood: CartGoods = item as CartGoods
                            if (shopcartGood.isChecked()) {
                                deleteList.add(shopcartGood)
                            }
                        }
                    }
                    if (deleteList.size > 0) {
                        deleteGoodsInCartList(deleteList)
                    }
                }
            } else {
                submitEvent()
            }
        }
    }

    /**
     * A fast repeat tap is ignored. Otherwise the product's SKUs are fetched, each SKU's price is
     * set from bargainPrice or levelPrice by the summary's bargain flag, and the property popup is
     * shown at the bottom of the layout_parent view.
     */
    private fun getPopInfo(productId: Int, gropId: Int, clildId: Int, id: Int){
        if( AppUtils.isFastDoubleClick()){
            return
        }
        NetService.create(mContext).get()
            .addUrl("https://api.shop.example/public/product/skus")
            .addHeaderToken()
            .addParam("productId", productId)
            .execute(object : NetCallbackBase<PropertyBean>(){
                override fun onResult(
                    isSuccess: Boolean,
                    errorMsg: String?,
                    response: PropertyBean?
                ) {
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess && response != null){
                        response?.preProcess()
                        response?.skus!!.forEach {
                            it.skuPrice = if(response!!.summary.isBargainProduct == 1) it.bargainPrice else it.levelPrice
                        }

                        pops = GoodsPropertyPop(
                                mContext,
                                response, 0, 0)
                         pops?.showAtLocation(mRootView?.findViewById<View>(R.id.layout_parent),
                                Gravity.BOTTOM, 0, 0);
                        pops?.setOnClick(object : GoodsPropertyPop.OnClickCommand {
                            override fun clickCommand(
                                bean: PropertyBean.SkusBean,
                                count: Int,
                                extra: String?
                            ) {
                                // Re-selects the cart row's SKU: itemId is the cart item id from
                                // the adapter, and skuId and count come from the popup. On success
                                // the popup closes and the cart reloads.
                                var data :NetService = NetService.create(mContext).post()
                                    .addUrl("https://api.shop.example/app/cart/reelect")
                                    .addHeaderToken()
                                    .addParam("itemId", id)
                                data.addParam("skuId", bean.id)
                                    .addParam("count", count)
                                    .execute(object : NetCallbackBase<String>(){
                                        override fun onResult(
                                            isSuccess: Boolean,
                                            errorMsg: String,
                                            response: String?
                                        ) {
                                            super.onResult(isSuccess, errorMsg, response)
                                            if (isSuccess){
                                                pops?.dismiss()
                                                mViewModel?.getShopCartList();
                                                ToastUtil.showShort(mContext,  "修改成功！")
                                            }
                                        }

                                    }, String::class.java)
                            }
                        })

                    }

                }
            }, PropertyBean::class.java);
    }
}
