/*
 * Shows a shop's header (avatar, name, introduction) and a paged product list that can be
 * refreshed, extended, sorted and filtered. Every product request goes through the one mutable
 * ProductParamBean: click and refresh handlers edit its fields, then call getProductList. A single
 * observer on productBeans either replaces the list (page 0) or appends to it, then ends both
 * refresh animations. The bean keeps its own string copy of the page, so currenPage and
 * paramBean.page are always set together before a request. A bitmap decoded in onCreate is shared
 * by the header share button and the adapter's share callback, and is recycled in onDestroy.
 */
package com.galvania.ui.setupshop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.MyLittleShopProdcetAdapter
import com.galvania.base.BaseQuickAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.MyImageLoader
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.BitmapUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.MyLittleShopViewModel
import com.galvania.widget.ScreeningPopu
import com.galvania.widget.SelectableRoundedImageView
import com.galvania.widget.SharePopuX

import java.util.HashMap

/**
 * Acts as the adapter's ShareListener, so share taps on product rows arrive in callBack.
 */
class MyLittleShopActivity : NewBaseActivity(), MyLittleShopProdcetAdapter.ShareListener {

    lateinit var viewModel: MyLittleShopViewModel
    /**
     * Index of the last requested page, starting at 0. Page 0 means the next successful response
     * replaces productList instead of extending it.
     */
    var currenPage = 0
    /**
     * Built once from the starting page "0". Filters, sort and order set on it stay in place
     * across later requests until a handler overwrites them.
     */
    val paramBean = ProductParamBean(currenPage.toString())
    private val productList = mutableListOf<ProductBean>()
    /**
     * Price sort state: 0 means the next price tap sorts "desc", and 1 means it sorts "asc". A
     * sales tap resets it to 0.
     */
    private var SearchResultsPrice = 0
    var screeningPopu: ScreeningPopu? = null
    /**
     * Filter selections from the popup. Each new ScreeningPopu is handed this map, so earlier
     * choices are passed back in when the popup reopens.
     */
    var screenMap = HashMap<String, String>()
    var maxPrices = ""
    var minPeices = ""
    /**
     * Becomes true once a filter has been applied from the popup.
     */
    var isScreening = false

    /** 邀请注册页地址  */
    private var qrcodeUrl: String? = null

    /** 分享图片  */
    private lateinit var bitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_little_shop)
        viewModel = ViewModelProviders.of(this).get(MyLittleShopViewModel::class.java)
        viewModel.mContext = this
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val options = BitmapFactory.Options()

        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the memory
        // of the decoded share image; the trade-off is that it has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565

        bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_bitmap, options)


        // The result replaces the decoded bitmap, and this is the one bitmap used by both share
        // paths.
        bitmap = BitmapUtils.resizeBitmap(bitmap, 1125, 2001)

        qrcodeUrl =
            "https://api.shop.example/public/invitation/register-page-v2?communityInviteCode=" + SPutils.get(
                this,
                "communityInviteCode",
                ""
            ).toString()


        val editGpApplication = findViewById<ImageView>(R.id.edit)
        editGpApplication.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    EditCompleteShopDatumActivity::class.java
                )
            )
        }
        // Shop header observer. Loading shows the shared spinner; any other status hides it and
        // either fills the header or reports the error.
        viewModel.communityShopInfoBeans.observe(this, Observer<Lcee<CommunityShopInfoBean>> {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // The same avatar URL fills both the round head image and the background, with
                    // the default head icon as the placeholder for each.
                    MyImageLoader.get().displayImage(
                        this@MyLittleShopActivity,
                        it.data!!.avatarImg,
                        findViewById<SelectableRoundedImageView>(R.id.head_img),
                        R.mipmap.icons_default_head
                    )
                    MyImageLoader.get().displayImage(
                        this@MyLittleShopActivity,
                        it.data!!.avatarImg
                        , findViewById<ImageView>(R.id.background), R.mipmap.icons_default_head
                    )
                    // An empty or null name shows fixed placeholder text, and the introduction
                    // below is handled the same way.
                    findViewById<TextView>(R.id.name).text = if (TextUtils.isEmpty(
                            it.data!!.name
                        )
                    ) "未设置" else it.data!!.name
                    findViewById<TextView>(R.id.content).text =
                        if (TextUtils.isEmpty(
                                it.data!!.introduction
                            )
                        ) "没有填写店铺简介" else it.data!!.introduction

                } else {
                    ToastUtil.showShort(this, it.error)
                    // A missing error code is passed on as 0.
                    RequestErrorUtils.disposeError(this, it.code?.toInt() ?: 0)
                }
            }
        })

        findViewById<ImageView>(R.id.operate).setOnClickListener {
            // Toggles the introduction between 3 lines and up to 100. A text that fits in three
            // lines or fewer always takes the expand branch, since its lineCount stays at or below
            // 3.
            if (findViewById<TextView>(R.id.content).lineCount <= 3) {
                findViewById<ImageView>(R.id.operate).setImageResource(R.mipmap.icons_shop_pack)
                findViewById<TextView>(R.id.content).maxLines = 100
            } else {
                findViewById<TextView>(R.id.content).maxLines = 3
                findViewById<ImageView>(R.id.operate).setImageResource(R.mipmap.icons_shop_unfold)

            }

        }

        // Sharing needs a login. Without one the user is sent to LoginActivity, and no popup is
        // shown.
        findViewById<TextView>(R.id.share).setOnClickListener {
            if (!AppTools.isLogin(this@MyLittleShopActivity)) {
                startActivity(
                    Intent(
                        this@MyLittleShopActivity,
                        LoginActivity::class.java
                    )
                )
            } else {
                SharePopuX(this@MyLittleShopActivity,
                    bitmap
                ).showAtLocation(
                    findViewById<LinearLayout>(R.id.parent_layout),
                    Gravity.CENTER, 0, 0
                )
            }
        }
        // The adapter holds productList itself, so the observer changes that list in place and
        // then calls notifyDataSetChanged.
        val adapter = MyLittleShopProdcetAdapter(productList, this)

        // Handles every product response, whether it came from the first load, a refresh, a
        // load-more, a sort or a filter.
        viewModel.productBeans.observe(this, Observer<Lcee<ProductListBean>> {

            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // For example, after a refresh or a sort tap currenPage is 0, so the old rows
                    // are dropped before the new page is added. On page 2 the rows are appended. A
                    // null list adds nothing.
                    if (currenPage == 0) {
                        productList.clear()
                    }
                    productList.addAll(it.data!!.list ?: arrayListOf())
                    adapter.notifyDataSetChanged()

                } else {
                    // A failed page is not kept, so the next load-more asks for it again.
                    if (currenPage > 0) {
                        currenPage -= 1
                    }
                    // The empty-result code means the list has run out. It ends both animations
                    // and returns early, skipping the generic error toast and disposeError.
                    if (it.code != null && it.code == Constant.INFOISEMTY_ERROR_CODE) {
                        ToastUtil.showShort(this@MyLittleShopActivity, "已经没有更多商品了")
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                        return@Observer
                    }
                    ToastUtil.showShort(this@MyLittleShopActivity, it.error)
                    RequestErrorUtils.disposeError(this@MyLittleShopActivity, it.code?.toInt() ?: 0)
                }
                // Reached on success and on other errors, so a pull or load-more gesture always
                // ends here whatever the outcome.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()

            }
        })
        adapter.setOnRecyclerViewItemClickListener(object :
            BaseQuickAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The id is sent as a string; a null id becomes the text "null".
                startActivity(Intent(this@MyLittleShopActivity, GoodsDetailMallActivity::class.java)
                    .putExtra("productId", productList[position]?.id.toString())
                )
            }
        })

        // Pull-to-refresh starts again from page 0 and keeps the current sort and filter fields of
        // paramBean.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            currenPage = 0
            paramBean.page = currenPage.toString()
            viewModel.getProductList(paramBean)

        }
        // Load-more asks for the next page with the same sort and filters. If that page fails, the
        // observer steps currenPage back.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            currenPage += 1
            paramBean.page = currenPage.toString()
            viewModel.getProductList(paramBean)

        }
        // The first load uses the bean's starting values, page "0" with no sort set here.
        viewModel.getProductList(paramBean)
        viewModel.getCommunityShopInfo()

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)

        findViewById<TextView>(R.id.tv_search_results_sales).setOnClickListener {
            val dravb =
                ContextCompat.getDrawable(
                    this@MyLittleShopActivity,
                    R.drawable.filter_default
                )

            // setCompoundDrawables draws a drawable within its own bounds and shows nothing if
            // they are empty, so the bounds are set first. Here the price arrow is reset to the
            // neutral icon.
            dravb!!.setBounds(0, 0, dravb.minimumWidth, dravb.minimumHeight)
            // Sorting by sold count, highest first, restarts at page 0 so the observer replaces
            // the list. Any filter fields already on paramBean are kept.
            paramBean.sort = "soldCount"
            paramBean.order = "desc"
            currenPage = 0
            paramBean.page = currenPage.toString()

            viewModel.getProductList(paramBean)
            findViewById<TextView>(R.id.tv_search_results_sales).setTextColor(
                resources.getColor(R.color.app_search_height_color)
            )
            findViewById<TextView>(R.id.tv_search_results_price).setTextColor(
                ContextCompat.getColor(this@MyLittleShopActivity, R.color.color_333333)
            )
            findViewById<TextView>(R.id.tv_search_results_news).setTextColor(
                resources.getColor(R.color.color_333333)
            )

            findViewById<TextView>(R.id.tv_search_results_price).setCompoundDrawables(
                null,
                null,
                dravb,
                null
            )
            // After a sales sort, the next price tap starts again with "desc".
            SearchResultsPrice = 0
        }

        // Sorts by creation time, newest first, from page 0. Only the text colours change here;
        // SearchResultsPrice and the price arrow icon keep their current state.
        findViewById<TextView>(R.id.tv_search_results_news).setOnClickListener {
            findViewById<TextView>(R.id.tv_search_results_news).setTextColor(
                resources.getColor(R.color.app_search_height_color)
            )
            findViewById<TextView>(R.id.tv_search_results_price).setTextColor(
                ContextCompat.getColor(this@MyLittleShopActivity, R.color.color_333333)
            )
            findViewById<TextView>(R.id.tv_search_results_sales).setTextColor(
                ContextCompat.getColor(this@MyLittleShopActivity, R.color.color_333333)
            )
            paramBean.sort = "createTime"
            paramBean.order = "desc"
            currenPage = 0
            paramBean.page = currenPage.toString()

            viewModel.getProductList(paramBean)

        }

        findViewById<TextView>(R.id.tv_search_results_price).setOnClickListener {
            val dravb =
                ContextCompat.getDrawable(
                    this@MyLittleShopActivity,
                    R.drawable.filter_default
                )!!

            dravb.setBounds(0, 0, dravb.minimumWidth, dravb.minimumHeight)
            val dravb2 =
                ContextCompat.getDrawable(
                    this@MyLittleShopActivity,
                    R.drawable.icon_shuangjiantou_shang
                )
            // Both arrow icons take the neutral icon's minimum size, so all three drawables show
            // at the same size.
            dravb2!!.setBounds(0, 0, dravb.minimumWidth, dravb.minimumHeight)

            val dravb3 =
                ContextCompat.getDrawable(
                    this@MyLittleShopActivity,
                    R.drawable.icon_shuangjiantou_xia
                )
            dravb3!!.setBounds(0, 0, dravb.minimumWidth, dravb.minimumHeight)
            findViewById<TextView>(R.id.tv_search_results_sales).setTextColor(
                resources.getColor(R.color.color_333333)
            )
            findViewById<TextView>(R.id.tv_search_results_news).setTextColor(
                resources.getColor(R.color.color_333333)
            )
            findViewById<TextView>(R.id.tv_search_results_price).setTextColor(
                resources.getColor(R.color.app_search_height_color)
            )
            // Toggles direction on each tap. From state 0 the tap sorts "desc" with the dravb2
            // icon and moves to 1; the next tap sorts "asc" with dravb3 and goes back to 0.
            if (SearchResultsPrice == 0) {
                SearchResultsPrice = 1
                paramBean.order = "desc"

                findViewById<TextView>(R.id.tv_search_results_price).setCompoundDrawables(
                    null,
                    null,
                    dravb2,
                    null
                )
            } else if (SearchResultsPrice == 1) {
                SearchResultsPrice = 0
                paramBean.order = "asc"
                findViewById<TextView>(R.id.tv_search_results_price).setCompoundDrawables(
                    null,
                    null,
                    dravb3,
                    null
                )
            }
            // The sort field is set after the branch, so both directions ask for skuPrice from
            // page 0.
            paramBean.sort = "skuPrice"
            currenPage = 0
            paramBean.page = currenPage.toString()

            viewModel.getProductList(paramBean)

        }
        findViewById<TextView>(R.id.tv_search_results_screening).setOnClickListener {
            findViewById<TextView>(R.id.tv_search_results_screening).setTextColor(
                ContextCompat.getColor(this@MyLittleShopActivity, R.color.app_search_height_color)
            )

            // A new popup is made on each tap and given the current screenMap, so earlier filter
            // choices are carried over.
            screeningPopu = ScreeningPopu(
                this@MyLittleShopActivity,
                screenMap
            )
            screeningPopu!!.showScreeningPopuRight(it)
            // Clearing empties the activity's screenMap in place. paramBean is changed only when a
            // filter is applied.
            screeningPopu!!.setClearHistoryMap(object : ScreeningPopu.ClearHistoryMap {
                override fun clear() {
                    screenMap.clear()
                }
            })
            screeningPopu!!.setOnPopListener(object : ScreeningPopu.OnPopWindowClickListener {
                override fun onPopWindowClickListener(
                    map: MutableMap<String, String>,
                    minPrice: String,
                    maxPrice: String
                ) {

                    isScreening = true
                    // From here on, screenMap is the popup's map instance, and the next popup
                    // opens with it.
                    screenMap = map as HashMap<String, String>
                    minPeices = minPrice
                    maxPrices = maxPrice
                    // Only these five keys reach paramBean and other keys are ignored. A key
                    // missing from the map goes back to the bean's default value.
                    val defaults = ProductParamBean(currenPage.toString())
                    paramBean.productId = defaults.productId
                    paramBean.couponId = defaults.couponId
                    paramBean.brandId = defaults.brandId
                    paramBean.categoryId = defaults.categoryId
                    paramBean.seriesId = defaults.seriesId
                    screenMap.forEach {
                        val key = it.key
                        val value = it.value
                        when (key) {

                            "productId" -> {
                                paramBean.productId = value
                            }
                            "couponId" -> {
                                paramBean.couponId = value
                            }
                            "brandId" -> {
                                paramBean.brandId = value
                            }
                            "categoryId" -> {
                                paramBean.categoryId = value
                            }
                            "seriesId" -> {
                                paramBean.seriesId = value
                            }

                        }
                    }

                    // An empty price string clears that bound; the popup opens with empty prices.
                    paramBean.minPrice = minPrice
                    paramBean.maxPrice = maxPrices

                    currenPage = 0
                    paramBean.page = currenPage.toString()
                    // Filtering restarts at page 0 and keeps the current sort field and order.
                    viewModel.getProductList(paramBean)
                }

            })
        }
    }

    /**
     * An adapter row's share. A null image URL stops with a toast. Otherwise the same login check
     * as the header share applies, and the shared bitmap is the local one decoded in onCreate, not
     * imgUrl.
     */
    override fun callBack(imgUrl: String?) {
        if (imgUrl == null) {
            ToastUtil.showShort(this, "此商品无法分享~")
            return
        }
        if (!AppTools.isLogin(this)) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            SharePopuX(this, bitmap).showAtLocation(
                findViewById<LinearLayout>(R.id.parent_layout),
                Gravity.CENTER, 0, 0
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // onCreate also requests the shop info, so the first start sends two requests. Coming back
        // from the edit screen reloads the header.
        viewModel.getCommunityShopInfo()

    }

    override fun onDestroy() {
        super.onDestroy()
        // After recycle the bitmap can't be drawn, so no share popup may use it once the activity
        // is destroyed.
        if (bitmap != null) {
            bitmap.recycle()
        }
    }
}
