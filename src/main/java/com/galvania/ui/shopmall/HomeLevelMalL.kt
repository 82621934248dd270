/*
 * Shows the shop home page as one scrolling list built from four adapters joined in a
 * ConcatAdapter: banner ads, an activity block, a bargain-and-live row and a growing product list.
 * onCreateView wires the pull-to-refresh and load-more handlers, observes the
 * ShoppingMallIndexViewModel and UnityViewModel results and starts the first requests. Each
 * observer rewrites the list fields the adapters share by reference, then notifies them. Tapping a
 * gift-pack product in the banner or activity block goes through advJumpRoleProd, which keeps the
 * product id in advRoleProductId until AdvViewModel's purchase check opens the detail screen,
 * repeating the check after a login event.
 */
package com.galvania.ui.shopmall

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.HomeLeveMallAbeamRcyAdapter
import com.galvania.adapter.HomeLeveMallActivAdapter
import com.galvania.adapter.HomeLeveMallGuessAdapter
import com.galvania.adapter.HomeLeveMallHeadAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.AdverRoleStatusBean
import com.galvania.model.bean.HomeLeveMallHeadBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.LiveParentBean
import com.galvania.model.bean.MiddleMap
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.Status
import com.galvania.model.bean.UnityHomeBean
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.ShoppingMallIndexViewModel
import com.galvania.viewmodel.UnityViewModel
import kotlin.random.Random

class HomeLevelMalL : RegisterLoginEventFragment() {
    /**
     * Filled from the "param1" and "param2" arguments in onCreate; they stay null when the
     * fragment has no arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    private var mRooview: View? = null
    private var homeUnityBean: UnityHomeBean? = null
    /**
     * Shared with the activity adapter. onCreate seeds one null entry so the block has a row
     * before the advert response arrives; the advert observer later replaces it with the
     * response's middleMap, or leaves the list empty when data is null.
     */
    private var actvListData= ArrayList<MiddleMap?>();
    /**
     * Holds the single LiveParentBean added in onCreate. The bargain and live observers write into
     * index 0 instead of adding entries, so this entry must exist before either of them runs.
     */
    private var liveListData=ArrayList<LiveParentBean>();
    /**
     * Holds at most one ProductListBean: page 0 replaces it, and later pages append their items
     * into that bean's list.
     */
    private var shopListData=ArrayList<ProductListBean>();
    private lateinit var adViewModel: AdvViewModel
    private lateinit var unityViewModel: UnityViewModel

    /**
     * "-1" means no gift-pack product is waiting. It is reset after the detail screen opens or
     * after a non-401 error is shown, but kept on a 401 so the login observer can retry the check.
     */
    private var advRoleProductId="-1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        actvListData.add(null);
        liveListData.add(LiveParentBean());
        Log.i("xiao","商城首页第一页初始化")
        adViewModel = ViewModelProviders.of(this).get(AdvViewModel::class.java)
        adViewModel.setMContext(context)
        unityViewModel = ViewModelProviders.of(this).get(UnityViewModel::class.java)
        // The context is given to UnityViewModel here only when already logged in; otherwise
        // loginCallback supplies it after login.
        if(AppTools.isLogin(context)){
            unityViewModel.setMContext(context)
        }
        // After any login event, the purchase check is repeated for a product tapped before login;
        // for example, a 401 leaves advRoleProductId holding that id.
        LiveEventBus.get(LoginEvent::class.java).observe(this,object :Observer<LoginEvent>{
            override fun onChanged(event: LoginEvent?) {
                adViewModel.setMContext(context)
                if (advRoleProductId!="-1"){
                    adViewModel.checkRoleIsBuy(advRoleProductId)
                }
            }
        })
        adViewModel.checkRoleIsBuyBean.observe(this, object :Observer<Lcee<AdverRoleStatusBean>>{
            override fun onChanged(t: Lcee<AdverRoleStatusBean>?) {
                // Loading shows the spinner; any other status hides it and then branches on
                // whether data came back.
                if(t!!.status== Status.Loading)showLoading() else {
                    dismissLoading();
                    var localData=t!!.data;
                    if(localData!=null){
                        //校验
                        startActivity(Intent(context,GoodsDetailMallActivity::class.java).putExtra("productId",advRoleProductId).putExtra("iscanbuy",localData!!.status).putExtra("isGiftPacks",true))
                        advRoleProductId="-1"
                    }else{
                        //根据返回
                        var errorcode=  t?.code?:0;
                        // A 401 opens login and keeps advRoleProductId, so the LoginEvent observer
                        // above re-runs the check once login completes. A missing code counts as 0
                        // and falls into the toast branch.
                        if(errorcode==401){
                            Log.i("xiao","是否出现7");
                            startActivity(Intent(context,LoginActivity::class.java))
                        }else{
                            ToastUtil.showShort(context,t?.error);
                            advRoleProductId="-1"
                        }
                    }
                }
            }
        })
    }

    /**
     * Reloads the login-dependent data: product page 0 with the event's token, then the unified
     * home data. It dereferences shoppingIndexViewModle, which is only assigned in onCreateView.
     */
    override fun loginCallback(event: LoginEvent) {
        currenPage=0;
        shoppingIndexViewModle!!.getSearchProductByWord_Login(currenPage.toString(),event!!.token);
        unityViewModel.setMContext(this.context);
        unityViewModel.getHomeUnity();
    }

    private var shoppingIndexViewModle: ShoppingMallIndexViewModel? = null
    private var mAdapter: ConcatAdapter?=null;
    /**
     * Page index sent to the product search. A value of 0 marks a refresh, and the product
     * observer uses it to decide between replacing and appending.
     */
    private var currenPage: Int = 0;
    private var refreshLayout: SmartRefreshLayout?=null;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRooview = inflater.inflate(R.layout.fragment_home_level_mal_l, container, false)
         refreshLayout= mRooview?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
         // A refresh resets the page and reloads adverts, the bargain list, product page 0 and the
         // live list. The token-bearing calls are used when logged in; the unified home data is
         // not reloaded here.
         refreshLayout?.setOnRefreshListener {
             currenPage=0;
             shoppingIndexViewModle!!.getAdvert("1","");
             shoppingIndexViewModle!!.getBargainList("0");
             if(AppTools.isLogin(context)) shoppingIndexViewModle!!.getSearchProductByWord_Login(currenPage.toString(),
                 SPutils.get(context, "accessToken","").toString()) else  shoppingIndexViewModle!!.getSearchProductByWord(currenPage.toString());
             if(AppTools.isLogin(context)) shoppingIndexViewModle!!.getLiveList_Login(SPutils.get(context, "accessToken","").toString())
             else  shoppingIndexViewModle!!.getLiveList();

         };
       refreshLayout?.setOnLoadMoreListener {
           // The page is advanced before the request. The product observer appends the result, and
           // a response with null data steps the page back.
           currenPage++;
           if(AppTools.isLogin(context)) shoppingIndexViewModle!!.getSearchProductByWord_Login(currenPage.toString(), SPutils.get(context, "accessToken","").toString()) else   shoppingIndexViewModle!!.getSearchProductByWord(currenPage.toString());
       }

        //处理主页点击返回顶部事件
        mRooview!!.findViewById<RecyclerView>(R.id.shop_recy).addOnScrollListener( object :RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                    // The to-top button is shown only when scrolling stops and the first visible
                    // row of the combined list is at position 2 or later. For example, firstVisPos
                    // 1 hides it and 3 shows it; any non-idle state hides it.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager?
                        val firstVisPos =
                            linearLayoutManager!!.findFirstVisibleItemPosition()
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (firstVisPos >= 2) {
                                mRooview!!.findViewById<View>(R.id.goods_detail_to_top).visibility =
                                    View.VISIBLE
                            } else {
                                mRooview!!.findViewById<View>(R.id.goods_detail_to_top).visibility =
                                    View.GONE
                            }
                        } else {
                            mRooview!!.findViewById<View>(R.id.goods_detail_to_top).visibility =
                                View.GONE
                        }
                    }
                });
        mRooview!!.findViewById<View>(R.id.goods_detail_to_top).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Scrolls back to the first banner row of the combined list.
                    mRooview!!.findViewById<RecyclerView>(R.id.shop_recy).smoothScrollToPosition(
                        0
                    )
                }
            });

        Log.i("xiao","商城首页第一页内页初始化")
        var headBeanList=ArrayList<HomeLeveMallHeadBean>();
        // The view model is fetched here, before the adapters and observers below use it.
        shoppingIndexViewModle=ViewModelProviders.of(this).get(ShoppingMallIndexViewModel::class.java)
        // advJumpRoleProd is handed to the banner and activity adapters so their taps start the
        // purchase check.
        var headAdapter=HomeLeveMallHeadAdapter(headBeanList,advJumpRoleProd)
        var activiAdapter=HomeLeveMallActivAdapter(actvListData,advJumpRoleProd)
        var liveAdapter=HomeLeveMallAbeamRcyAdapter(liveListData);
        var commodityAdapter=HomeLeveMallGuessAdapter(shopListData)
        // The adapter order fixes the screen order: banner, activity, bargain-and-live, then
        // products.
        mAdapter=ConcatAdapter(headAdapter,activiAdapter,liveAdapter,commodityAdapter)
        mRooview!!.findViewById<RecyclerView>(R.id.shop_recy).also {
            it.adapter=mAdapter;
            it.layoutManager= LinearLayoutManager(it.context)
        };
        //大图数据，活动数据观察
        shoppingIndexViewModle!!.advList.observe(this,{
            // Both lists are cleared first. A response with null data therefore empties the banner
            // and activity blocks; otherwise each list gets exactly one entry.
            headBeanList.clear();
            actvListData.clear();
            if(it.data!=null){
                actvListData.add(it.data!!.middleMap);
                //顶部广告
                var headBean=HomeLeveMallHeadBean(it.data!!.advertList)
                headBeanList.add(headBean);
            }
            mAdapter!!.notifyDataSetChanged();
            headAdapter.notifyDataSetChanged();
            activiAdapter.notifyDataSetChanged();
        })
        //拼团数据观察
        shoppingIndexViewModle!!.bargainBean.observe(this,{
            // Only the first bargain item is kept, replacing the previous one. A null or empty
            // list leaves the row unchanged.
            if(it.data!=null&& it.data!!.isNotEmpty()){
                var first=it.data!!.get(0);//获取第一个
                liveListData.get(0).listBargin.clear();
                liveListData.get(0).listBargin.add(first);
                liveAdapter.notifyDataSetChanged();
            }
        })
        //热门商品
        shoppingIndexViewModle!!.productListBean.observe(this,{
            if(it.data!=null){
                if((it.data!!.list?: arrayListOf()).isNotEmpty()){
                    // Page 0 replaces the stored bean and ends the refresh spinner.
                    if(currenPage==0){
                        shopListData.clear();
                        shopListData.add(it.data!!)
                        refreshLayout?.finishRefresh();
                        // Random(1) uses a fixed seed, so each new generator yields the same first
                        // value in 0 until 20. The next load-more then requests that value plus
                        // one rather than page 1.
                        currenPage=Random(1).nextInt(20);
                        Log.i("xiao","随机的数字"+currenPage);
                    }else{
                        // Later pages append their items into the stored bean's list; if nothing
                        // is stored yet, the bean is added as it is.
                        try{if(shopListData.isEmpty()) shopListData.add(it.data!!) else (shopListData.get(0).list?:arrayListOf()).addAll(it.data!!.list?: arrayListOf());
                            refreshLayout?.finishLoadMore();
                        }catch(e:Exception){
                            Log.i("xiao","数组越界")
                        }
                    }
                    commodityAdapter.notifyDataSetChanged();
                }else{
                    ToastUtil.showShort(context,"没有更多商品了~");
                    refreshLayout?.finishRefresh();
                    refreshLayout?.finishLoadMore();
                }
            }else{
                // With no data, the "no more goods" toast only shows for the empty-info code. Both
                // spinners are always stopped so the layout does not stay in a loading state. A
                // load-more steps back so the same page is asked for again.
                if (currenPage > 0) currenPage--
                if(it.code!=null&&it.code==Constant.INFOISEMTY_ERROR_CODE){
                    ToastUtil.showShort(context,"没有更多商品了~");
                }
              refreshLayout?.finishRefresh();
              refreshLayout?.finishLoadMore();
            }
        })
        //直播数据
        shoppingIndexViewModle!!.liveBean.observe(this,{
            // The live entries of the shared LiveParentBean are replaced wholesale; null data
            // keeps the previous ones.
            if(it.data!=null){
                liveListData.get(0).liveBean.clear();
                liveListData.get(0).liveBean.addAll(it.data!!);
                liveAdapter.notifyDataSetChanged();
            }
        })

        //统一数据
        unityViewModel.unityHomeBean.observe(viewLifecycleOwner,{
            if(it.data!=null){
                homeUnityBean=it.data;
                activiAdapter.setUnityBean(homeUnityBean!!);
            }
        });
        unityViewModel.getHomeUnity();
        //获取商城首页数据
        shoppingIndexViewModle!!.getAdvert("1","");
        shoppingIndexViewModle!!.getBargainList("0");
        // The first product request asks for page 0, which matches currenPage's initial value, so
        // its response is handled as a refresh.
        if(AppTools.isLogin(context)) shoppingIndexViewModle!!.getSearchProductByWord_Login("0", SPutils.get(context, "accessToken","").toString()) else
            shoppingIndexViewModle!!.getSearchProductByWord("0");
        if(AppTools.isLogin(context)) shoppingIndexViewModle!!.getLiveList_Login(SPutils.get(context, "accessToken","").toString())
        else  shoppingIndexViewModle!!.getLiveList();

        return mRooview
    }
    //跳转到商品详情
    val advJumpRoleProd={productId:String->
        advRoleProductId=productId;
        if (AppTools.isLogin(context)){
            // When logged in, the check runs now and its observer in onCreate opens the detail
            // screen. Otherwise the id stays stored and login is opened, and the LoginEvent
            // observer runs the check afterwards.
            adViewModel.checkRoleIsBuy(productId)
        }else{
            Log.i("xiao","是否出现13");
            startActivity(Intent(context,LoginActivity::class.java))
        }

    };
}
