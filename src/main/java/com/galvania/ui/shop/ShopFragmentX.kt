/*
 * Shows a shop screen with a vertical tab list, a three-column grid and an image banner, all
 * driven by LiveData from ShopFragmentXViewModel. onCreateView binds the two lists to adapters,
 * starts a category request, wires the clicks and then attaches four observers. The tab observer
 * puts a fixed first tab in front of the server's categories and loads brands for it. The check
 * flag on that first tab decides whether brand results or subcategory results may fill the shared
 * grid list. A companion cache hands out one fragment object until that object is destroyed.
 */
package com.galvania.ui.shop

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.galvania.R
import com.galvania.adapter.ShopClassifyAdapter
import com.galvania.adapter.ShopTitleAdapter
import com.galvania.base.NewBaseFragment
import com.galvania.bean.HomeClassBean.CategorysBean
import com.galvania.bean.HomeItemSelectBean
import com.galvania.databinding.FragmentShopXBinding
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.ui.comm.WebViewAty
import com.galvania.ui.home.BrandAty
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.SearchActivity
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ShopFragmentXViewModel

/**
 * 品牌
 */
class ShopFragmentX : NewBaseFragment() {
    /**
     * Assigned only in onCreateView; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentShopBinding: FragmentShopXBinding
    private lateinit var viewModel: ShopFragmentXViewModel

    /**
     * Both adapters are created in onCreateView before initClickView and the observers run, which
     * is why later code can use them with !!.
     */
    private var shopClassifyAdapter: ShopClassifyAdapter? = null
    private var shopTitleAdapter: ShopTitleAdapter? = null

    /**
     * Backing list for the grid, shared by two observers; it is cleared and refilled in place,
     * then the adapter is told to redraw.
     */
    private val shopClassifyBeans: MutableList<CategorysBean> = ArrayList()
    /**
     * Tab list; index 0 is always the fixed first tab, and titles[0].isChecked is the switch that
     * the grid observers test.
     */
    private val titles: MutableList<CategorysBean> = ArrayList()
    /**
     * Last item list given to the banner, replaced by both the advert observer and the brand
     * observer.
     */
    private var bannerBeans: List<HomeItemSelectBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the view model and its LiveData outlive view recreation and
        // can replay their latest values to new observers.
        viewModel = ViewModelProviders.of(this).get(ShopFragmentXViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only if it still points to this object, so destroying some other
        // instance leaves the cached one in place.
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentShopBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_shop_x, container, false)

        //tab
        fragmentShopBinding.shopTitle.layoutManager = LinearLayoutManager(context)
        shopTitleAdapter = ShopTitleAdapter(context, titles)
        fragmentShopBinding.shopTitle.adapter = shopTitleAdapter

        //智能分类
        fragmentShopBinding.shopClassify.layoutManager =
            GridLayoutManager(context, 3)
        shopClassifyAdapter = ShopClassifyAdapter(context, shopClassifyBeans)
        fragmentShopBinding.shopClassify.adapter = shopClassifyAdapter

        // Sent before any observer is attached; LiveData hands its latest value to the observers
        // registered in renderView.
        viewModel.getCategoryList(false, "")
        initClickView()
        renderView()

        fragmentShopBinding!!.brandLayout.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    AllBarandActivity::class.java
                )
            )
        }
        return fragmentShopBinding.root
    }

    private fun renderView() {
        // Loading state only shows the spinner and stops, and any other state dismisses it first.
        viewModel.HomeClassBeanParent.observe(viewLifecycleOwner, { listLcee ->
            if (listLcee.status == Status.Loading) {
                showLoading()
                return@observe
            }
            dismissLoading()
            if (listLcee.data != null) {
                // Only a non-empty category list rebuilds the tabs; each rebuild selects the first
                // tab and requests brands, even if another tab was selected before.
                if (listLcee.data!!.categorys != null && listLcee.data!!.categorys.size > 0) {
                    titles.clear()
                    val categorysBean = CategorysBean()
                    categorysBean.name = "推荐品牌"
                    titles.add(categorysBean)
                    titles.addAll(listLcee.data!!.categorys)
                    titles[0].isChecked = true
                    shopTitleAdapter!!.notifyDataSetChanged()
                    intiAllBrand() //一级分类为推荐品牌
                }
            } else {
                // No data and no error means there is nothing to show, so the result is dropped
                // silently.
                if (listLcee.error == null) {
                    return@observe
                }
                ToastUtil.showShort(context, listLcee.error)
            }
        })
        // Both this observer and brandListBean rewrite shopClassifyBeans; each applies its result
        // only while a tab of its own kind is selected.
        viewModel.HomeClassBeanChild.observe(viewLifecycleOwner, { listLcee ->
            if (titles.isNotEmpty() && titles[0].isChecked) {
                return@observe
            }
            if (listLcee.data != null) {
                shopClassifyBeans.clear()
                shopClassifyBeans.addAll(listLcee.data!!.categorys ?: ArrayList())
                shopClassifyAdapter!!.notifyDataSetChanged()
            } else {
                if (listLcee.error == null) {
                    return@observe
                }
                ToastUtil.showShort(context, listLcee.error)
            }
        })
        viewModel.homeItemSelectBean.observe(viewLifecycleOwner, { listLcee ->
            if (listLcee.data != null) {
                bannerBeans = listLcee.data!!
                initBunner(listLcee.data!!)
            }
        })
        viewModel.brandListBean.observe(viewLifecycleOwner, { listLcee ->
            if (titles.isNotEmpty() && !titles[0].isChecked) {
                return@observe
            }
            if (listLcee.data != null) {
                shopClassifyBeans.clear()
                // Each brand becomes a CategorysBean with its logo as thumbnail and isBrand set,
                // so a grid click on it opens the brand screen instead of a category screen.
                for (b in listLcee.data!!.list ?: ArrayList()) {
                    val categorysBean = CategorysBean()
                    categorysBean.id=b.id
                    categorysBean.name=b.name
                    categorysBean.thumbnail=b.logo
                    categorysBean.isBrand=true
                    shopClassifyBeans.add(categorysBean)
                }
                shopClassifyAdapter!!.notifyDataSetChanged()
                // A brand result with an advert turns the banner into that single advert, copying
                // its media type into type, which the click handler switches on.
                if (listLcee.data!!.adv != null) {
                    val homeItemSelectBean = HomeItemSelectBean()
                    homeItemSelectBean.id = listLcee.data!!.adv!!.id
                    homeItemSelectBean.type = listLcee.data!!.adv!!.mediaType
                    homeItemSelectBean.picUrl = listLcee.data!!.adv!!.picUrl
                    homeItemSelectBean.title = listLcee.data!!.adv!!.adName
                    val list: MutableList<HomeItemSelectBean> = ArrayList()
                    list.add(homeItemSelectBean)
                    bannerBeans = list
                    initBunner(bannerBeans)
                } else {
                    // With no advert, the banner gets one item whose id and type are -1; a click
                    // on it matches no case of the type switch.
                    val list: MutableList<HomeItemSelectBean> = ArrayList()
                    val homeItemSelectBean = HomeItemSelectBean()
                    homeItemSelectBean.id = -1
                    homeItemSelectBean.type = -1
                    homeItemSelectBean.picUrl =""
                    homeItemSelectBean.title =""
                    list.add(homeItemSelectBean)
                    bannerBeans = list
                    initBunner(bannerBeans)
                }
            }
        })
    }

    private fun initClickView() {
        // Clicking tab 2 requests categories and advert "4" for titles[2].id, hides brandLayout,
        // checks only index 2 and redraws the tabs.
        shopTitleAdapter!!.setOnRecyclerViewItemClickListener { _, i ->
            if (i != 0) {
                viewModel.getCategoryList(false, titles[i].id.toString())
                viewModel.getAdvert("4", titles[i].id.toString()) //二级的类目
            }else{
                intiAllBrand() //一级分类为推荐品牌
            }
            fragmentShopBinding!!.brandLayout.visibility=if(i!=0) View.GONE else View.VISIBLE
            for (j in titles.indices) {
                titles[j].isChecked = i == j
            }
            shopTitleAdapter!!.notifyDataSetChanged()
        }
        shopClassifyAdapter!!.setOnRecyclerViewItemClickListener { _, integer ->
            if (shopClassifyBeans[integer].isBrand){
                startActivity(
                    Intent(
                        context,
                        BrandAty::class.java
                    ).putExtra("brandId", shopClassifyBeans[integer].id)
                )
            }else{
                startActivity(
                    Intent(
                        context,
                        ClassifyActivity::class.java
                    ).putExtra("name", shopClassifyBeans[integer].name)
                        .putExtra("id", shopClassifyBeans[integer].id)
                )
            }

        }
        //搜索
        fragmentShopBinding!!.shopSearchGood.setOnClickListener { startActivity(Intent(context, SearchActivity::class.java)) }
    }

    /**
     * 获取推荐品牌的列表数据
     */
    private fun intiAllBrand() {
        // Its result reaches the brandListBean observer, which applies it only while the first tab
        // is checked.
        viewModel.getBrandList() //推荐品牌
    }

    private fun initBunner(bannerBeans: List<HomeItemSelectBean>) {
        // Each call builds a new adapter over the given list, replacing whatever the banner showed
        // before.
        fragmentShopBinding.shopBanner.setAdapter(object : BannerImageAdapter<HomeItemSelectBean>(bannerBeans) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: HomeItemSelectBean,
                position: Int,
                size: Int
            ) {
                MyImageLoader.get()
                    .displayImage(context, data.picUrl, holder.imageView, R.mipmap.banner_default)
            }
        })
        fragmentShopBinding.shopBanner.setIndicator(RectangleIndicator(context))
        fragmentShopBinding.shopBanner.setOnBannerListener { item, position ->
            val data = item as HomeItemSelectBean
            Log.i("shopdev", "轮播点击")
            // A missing linkUrl counts as empty; any link containing "roomid" opens the mini
            // program and skips the type switch.
            if ((data.linkUrl ?: "").contains("roomid")) {
                AppTools.jumpApplet(
                    context,
                    "YOUR_WX_APP_ID",
                    "YOUR_MINI_PROGRAM_ID",
                    "pages/index/liveIndex"
                )
                return@setOnBannerListener
            }
            // Type 1 does nothing, 2 opens the link in WebViewAty and 3 opens the product page;
            // any other value, including -1, does nothing.
            when (data.type) {
                1 -> {}
                2 -> {
                    if (context != null) {
                        context!!.startActivity(
                            Intent(
                                context,
                                WebViewAty::class.java
                            ).putExtra("title", data.title).putExtra("url", data.linkUrl)
                        )
                    }
                }
                3 ->
                    if (data.productId == 615) {
                        if (context != null) context!!.startActivity(
                            Intent(
                                context,
                                GoodsDetailMallActivity::class.java
                            )
                                .putExtra("productId", data.productId.toString())
                                .putExtra("type", "2")
                        )
                    } else {
                        if (context != null) context!!.startActivity(
                            Intent(
                                context,
                                GoodsDetailMallActivity::class.java
                            )
                                .putExtra("productId", data.productId.toString())
                        )
                    }
            }
        }
    }

    companion object {
        //防止多次创建fragment实例
        private var instance: ShopFragmentX? = null
        /**
         * Until the cached fragment is destroyed, every call returns the same object; after that,
         * the next call creates a new one.
         */
        fun newInstance(): ShopFragmentX {
            // Until this fragment is destroyed, every call returns the same fragment object.
            if (instance == null) {
                instance = ShopFragmentX()
            }
            return instance!!
        }
    }
}
