/*
 * Binds the rows of a single-layout home-page list. Each row combines a tappable banner from its
 * MiddleMap item with sections filled from other sources: an advert slot and a horizontal product
 * strip, both requested through RepositoryImp on every bind; an activity area requested once
 * through NetService and cached in mResponse; and a group-buy strip drawn from the UnityHomeBean
 * given to setUnityBean. convert hands the row's views to initHomeAdver, initActivty and
 * getActivityPrefecture, whose callbacks later show or hide their sections. getActivityPrefecture
 * passes the cached response to intAcvitViewX, which picks a slot layout by modelType and wires
 * each slot through setActivityImageShowAndOnclick. Taps end either in JumpTools.AdvJump, which
 * receives advJumpRoleProd, or in startActivity on the adapter's context.
 */
package com.galvania.adapter

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.api.RetrofitFactory
import com.galvania.bean.HomeActivityBean
import com.galvania.bean.HomeImageTypeBean
import com.galvania.bean.ImageViewAndId
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.MiddleMap
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.UnityHomeBean
import com.galvania.model.bean.UnityItemGoods
import com.galvania.model.datasource.GetDataListener
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.repository.RepositoryImp
import com.galvania.tools.Constant
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.comm.WebViewAty
import com.galvania.ui.home.HomeActivityAty
import com.galvania.ui.home.MakeupTutorialAty
import com.galvania.ui.home.PopularBrandAty
import com.galvania.ui.me.InviteActivity
import com.galvania.ui.me.integral.IntegralActivity
import com.galvania.ui.shopmall.CollectCouponsActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.HeartChooseGoodsModelActivity
import com.galvania.ui.shopmall.NewUserEnjoyActivity
import com.galvania.ui.shopmall.TimeLimitDiscountActivity
import com.galvania.ui.unity.UnityGoodesDetailsAty
import com.galvania.ui.unity.UnityModelActy
import com.galvania.utils.ImageUtil
import com.galvania.utils.SPutils

/**
 * Every row uses item_second_leve_activi_layout. advJumpRoleProd is never invoked here; it is
 * passed unchanged to each JumpTools.AdvJump call. The adapter also acts as the click listener for
 * the mode image views that initTypeOne and initTypeTwo register.
 */
class HomeLeveMallActivAdapter(datas: java.util.ArrayList<MiddleMap?>, private var advJumpRoleProd: (String) -> Unit) : BaseQuickAdapter<MiddleMap?, BaseViewHolder>(R.layout.item_second_leve_activi_layout, datas), View.OnClickListener {

    /**
     * Cached activity-area response. It stays null until the first successful request in
     * getActivityPrefecture. After that, every bind reuses it without a new request, and a failed
     * request leaves it null so the next bind tries again.
     */
    private var mResponse: HomeActivityBean? = null
    /**
     * Holds the slot views collected by initTypeOne (nine home_mode_* images) or initTypeTwo (six
     * mode_* images). intAcvitView reads it by index, so one of those must have filled it first.
     */
    private val allTypes: ArrayList<ImageViewAndId> = ArrayList()
    /**
     * Holds the slots chosen for the current modelType, in the order they are paired with response
     * items. intAcvitView clears it on every run.
     */
    private val tempTypeBean: ArrayList<ImageViewAndId> = ArrayList()
    /**
     * Holds slot and activity-item pairs built by intAcvitView. onClick searches it by view id to
     * find the item behind a tapped slot.
     */
    private val imageTypeBeans: ArrayList<HomeImageTypeBean> = ArrayList()
    /**
     * Constant -1 that intAcvitView compares modelType against before rebuilding allTypes.
     */
    private val oldType = -1

    /**
     * Runs for every bound row. Besides the item banner, it starts the advert and heart-product
     * requests on each call and reuses or requests the activity area. It rebuilds the group-buy
     * strip only when homeUnityBean has hot items. The network sections update their views later,
     * from their callbacks.
     */
    override fun convert(helper: BaseViewHolder, item: MiddleMap?) {

        //新人享
        if (item != null) {
            // The banner image and its tap handler are set only for a non-empty picUrl, but the
            // surrounding layout is shown for any non-null item.
            if (item.picUrl.length > 0) {
                MyImageLoader.get().displayImage(context, item.picUrl, helper.getView(R.id.new_people_enjoy), R.mipmap.banner_default)
                val newPeopleEnjoyImg = helper.getView<ImageView>(R.id.new_people_enjoy)
                newPeopleEnjoyImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // productId is parsed leniently: null becomes "0", and any text that
                        // toIntOrNull rejects falls back to 0. So "12" gives 12 and "abc" gives 0.
                        item?.let { data ->
                            JumpTools.AdvJump(newPeopleEnjoyImg.context, AdverBeanParent(data.linkUrl, data.picUrl, (data.productId ?: "0").toIntOrNull() ?: 0, data.title, data.type), advJumpRoleProd)
                        }
                    }
                })
            }

            helper.getView<View>(R.id.new_people_enjoy_layout).visibility = View.VISIBLE
        } else {
            // A null item hides only the banner block; the rest of the row is still bound below.
            helper.getView<View>(R.id.new_people_enjoy_layout).visibility = View.GONE
        }

        //首页广告位
        initHomeAdver(helper.getView<View>(R.id.live_img_layout))

        //爱心献礼
        initActivty(helper.getView<View>(R.id.heart_choose_layout))

        //爱心献礼更多按钮
        helper.getView<View>(R.id.heart_choose_layout).isEnabled = false
        // The heart layout was disabled just above, so this listener does not fire until
        // initActivty's callback finds products and sets isEnabled back to true. If no products
        // arrive, the layout stays disabled and hidden.
        val moreLayout = helper.getView<View>(R.id.heart_choose_layout)
        moreLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                moreLayout.context.startActivity(Intent(moreLayout.context, HeartChooseGoodsModelActivity::class.java))
            }
        })
        //活动专区
        getActivityPrefecture(helper)

        // The group-buy strip is built only once setUnityBean has supplied a non-empty hotList.
        // Until then homeUnityBean is null and this section's views are left untouched.
        if (homeUnityBean?.hotList.orEmpty().isNotEmpty()) {
            helper.getView<View>(R.id.unity_com_layout).visibility = View.VISIBLE
            var view1 = helper.getView<RecyclerView>(R.id.unity_recyclerview)
            val view2 = helper.getView<ProgressBar>(R.id.unity_seek_bar)

            var view3 = helper.getView<View>(R.id.more_check)
            // 更多
            view3.setOnClickListener {
                context.startActivity(Intent(context, UnityModelActy::class.java))
            }

            // The progress bar tracks the index of the last visible item, so its max is the size
            // minus one. With 5 hot items, max is 4 and the bar is full once item index 4 comes
            // into view.
            var maxSize = homeUnityBean!!.hotList.orEmpty().size
            if (maxSize > 0) {
                view2.progress = 1
                view2.max = maxSize - 1
            }
            // A local copy of hotList backs both the inner adapter and the click handler, so click
            // positions index into the same list the strip shows.
            var list = arrayListOf<UnityItemGoods>()
            if (homeUnityBean!!.hotList != null) list.addAll(homeUnityBean!!.hotList!!)


            // Horizontal cards for the hot list. Each card shows the group price, title, group
            // size and sold count, with fixed Chinese labels.
            var adapter = object : BaseQuickAdapter<UnityItemGoods, BaseViewHolder>(R.layout.item_unity_home_layout, list) {
                override fun convert(holder: BaseViewHolder, item: UnityItemGoods) {
                    MyImageLoader.get().displayImage(context, item.thumbnail, holder.getView<ImageView>(com.minminaya.R.id.image))
                    holder.setText(R.id.goos_prvice, "￥" + item.togetherPriceStr)
                            .setText(R.id.goos_title, item.productName)
                            .setText(R.id.groupNum, item.groupNum.toString() + "人团")
                            .setText(R.id.buyNum, "已拼" + item.soldCount + "单")

                    // The earnings label appears only when communityCommPrice converts to a double
                    // above zero; zero or a negative value hides it.
                    var gainMakeMonry = holder.getView<TextView>(R.id.gain_money)
                    if (item.communityCommPrice.toDouble() > 0) {
                        gainMakeMonry.visibility = View.VISIBLE
                        gainMakeMonry.setText("赚￥" + item.communityCommPrice)
                    } else {
                        gainMakeMonry.visibility = View.GONE
                    }
                }
            }

            // Opens the group-buy detail screen with productId, a fixed type of "0" and
            // activityId, all as strings. The startActivity called here resolves to this adapter's
            // helper.
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    startActivity(Intent(view1.context, UnityGoodesDetailsAty::class.java).apply {
                        putExtra("productId", list[position].productId.toString())
                        putExtra("type", "0")
                        putExtra("activityId", list[position].activityId.toString())
                    })
                }
            })
            view1.adapter = adapter
            // A horizontal layout manager matches the strip's scroll direction, which the progress
            // bar follows.
            var linearLayoutManager = LinearLayoutManager(view1.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            view1.layoutManager = linearLayoutManager
            view2.progress = (view1.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // Rows are rebound on every notifyDataSetChanged, so old scroll listeners are removed
            // first. Otherwise each bind would add one more listener driving the same bar.
            view1.clearOnScrollListeners()
            view1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (view1.layoutManager is LinearLayoutManager) {
                        view2.progress = (view1.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    }
                }
            })

        }
    }

    /**
     * Shorthand that initTypeOne and initTypeTwo use to fetch a slot ImageView from the row.
     */
    private fun getImageView(helper: BaseViewHolder, ide: Int): ImageView = helper.getView<ImageView>(ide)

    /**
     * Requests the advert with the argument "10" through a new RepositoryImp on every call. A
     * non-empty position.picUrl shows the slot, loads the picture and makes the whole layout
     * tappable. An empty picUrl hides the slot, and null data leaves its visibility unchanged.
     */
    private fun initHomeAdver(layout: View) {
        var repository = RepositoryImp(RetrofitFactory.getDefaultRetrofit())
        repository.getHomeAdver("10", object : GetDataListener<Lcee<HomeAdverBean>> {
            override fun complete(result: Lcee<HomeAdverBean>) {
                if (result.data != null) {
                    if (!TextUtils.isEmpty(result.data?.position?.picUrl)) {
                        layout.visibility = View.VISIBLE
                        MyImageLoader.get().displayImage(context, result.data?.position?.picUrl, layout.findViewById(R.id.live_img), R.mipmap.banner_default)
                        layout.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                Log.i("xiao", "类型：${result.data?.position?.type}")
                                // position is read again from result.data at tap time rather than
                                // captured when the listener is set.
                                result.data?.position?.let {
                                    JumpTools.AdvJump(context, AdverBeanParent(it.linkUrl, it.picUrl, it.productId, it.title, it.type), advJumpRoleProd)
                                }
                            }
                        })
                    } else {
                        layout.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Stores the group-buy data and rebinds every row. Because convert runs again, the advert and
     * heart-product requests are sent again as well.
     */
    fun setUnityBean(unityHomeBean: UnityHomeBean) {
        homeUnityBean = unityHomeBean
        notifyDataSetChanged()
    }

    /**
     * Null until setUnityBean is called. convert applies !! to it only after the null-safe hotList
     * check has passed.
     */
    private var homeUnityBean: UnityHomeBean? = null

    /**
     * Requests heart products with the arguments 0, 4 and "6" through a new RepositoryImp. A
     * non-empty list shows the layout, fills a horizontal strip and enables the layout's tap set
     * in convert. A null or empty list hides the layout and leaves it disabled.
     */
    private fun initActivty(iactLayout: View) {

        var repository = RepositoryImp(RetrofitFactory.getDefaultRetrofit())
        repository.getActivityNew(0, 4, "6", object : GetDataListener<Lcee<List<ProductBean>>> {
            override fun complete(result: Lcee<List<ProductBean>>) {
                if (result.data != null && result.data!!.size > 0) {

                    iactLayout.visibility = View.VISIBLE
                    var datas = ArrayList<ProductBean>()
                    datas.addAll(result.data!!)
                    var adapter = object : BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_home_activity_heart_layout, datas) {
                        override fun convert(helper: BaseViewHolder, item: ProductBean) {
                            // The shown price is "￥" plus bargainPrice when bargainFlag is 1, and
                            // "￥" plus skuPrice for any other flag. For example, bargainFlag 1
                            // with bargainPrice 9.9 shows ￥9.9.
                            var discountPrice = "￥" + item.skuPrice
                            if (discountPrice == null)
                                discountPrice = "0.00"
                            var price = discountPrice
                            if (item.bargainFlag == 0) {
                                price = "￥" + item.skuPrice
                                if (price == null)
                                    price = "0.00"
                            } else if (item.bargainFlag == 1) {
                                price = "￥" + item.bargainPrice
                                price = price ?: item.skuPrice
                                if (price == null)
                                    price = "0.00"
                            }
                            helper.setText(R.id.goos_title, item.name)
                                    .setText(R.id.goos_prvice, price)

                            var makeUpSalePrice = helper.getView<TextView>(R.id.make_price)
                            var textpaint = makeUpSalePrice.getPaint()
                            // setFlags replaces all paint flags with strike-through plus
                            // anti-alias, so make_price is drawn crossed out. Its text is not set
                            // in this method.
                            textpaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                            MyImageLoader.get().displayImage(context, item.thumbnail, helper.getView<ImageView>(com.minminaya.R.id.image))
                        }
                    }

                    var recyclerView = iactLayout.findViewById<RecyclerView>(R.id.heart_recyclerView)
                    recyclerView.adapter = adapter
                    var linearLayoutManager = LinearLayoutManager(recyclerView.context)

                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    recyclerView.layoutManager = linearLayoutManager

                    adapter.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            var intent = Intent(context, GoodsDetailMallActivity::class.java)
                            // The strip shows a copy, but this handler reads result.data by
                            // position. Both lists have the same order, so strip index 2 maps to
                            // result.data[2].
                            intent.putExtra("productId", result.data!![position].id.toString())
                            context.startActivity(intent)
                        }
                    })
                    iactLayout.isEnabled = true
                } else {
                    iactLayout.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Collects the nine home_mode_* images in a fixed order, so allTypes indices 0 to 8 map to
     * home_mode_one through home_mode_nine. Each image is hidden and routed to this adapter's
     * onClick until intAcvitView shows the ones it uses.
     */
    private fun initTypeOne(helper: BaseViewHolder) {
        allTypes.clear()
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_one), R.id.home_mode_one))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_two), R.id.home_mode_two))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_three), R.id.home_mode_three))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_four), R.id.home_mode_four))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_five), R.id.home_mode_five))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_six), R.id.home_mode_six))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_seven), R.id.home_mode_seven))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_eight), R.id.home_mode_eight))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.home_mode_nine), R.id.home_mode_nine))
        for (imageViewAndId in allTypes) {
            imageViewAndId.imageView.visibility = View.GONE
            imageViewAndId.imageView.setOnClickListener(this)
        }
    }

    /**
     * Same as initTypeOne for the six mode_* images, giving indices 0 to 5. It replaces whatever
     * allTypes held before.
     */
    private fun initTypeTwo(helper: BaseViewHolder) {
        allTypes.clear()
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.mode_one), R.id.mode_one))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.mode_two), R.id.mode_two))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.mode_three), R.id.mode_three))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.mode_four), R.id.mode_four))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.mode_five), R.id.mode_five))
        allTypes.add(ImageViewAndId(getImageView(helper, R.id.mode_six), R.id.mode_six))
        for (imageViewAndId in allTypes) {
            imageViewAndId.imageView.visibility = View.GONE
            imageViewAndId.imageView.setOnClickListener(this)
        }
    }

    /**
     * Requests the activity area only while mResponse is null. On success the response is cached
     * before any view is touched, so later binds take the else branch. A failed or null response
     * changes no view and leaves the cache empty.
     */
    private fun getActivityPrefecture(helper: BaseViewHolder) {
        if (mResponse == null) {
            NetService.create(context).get()
                    .addUrl("https://api.mall.example/public/activity/home-activity")
                    .execute(object : NetCallbackBase<HomeActivityBean>() {
                        override fun onResult(isSuccess: Boolean, errorMsg: String?, response: HomeActivityBean?) {
                            super.onResult(isSuccess, errorMsg, response)
                            if (isSuccess && response != null) {
                                mResponse = response
                                // Empty items hide the zone. The response is still cached, so
                                // later binds also hide the zone without a new request.
                                if (mResponse!!.items.size != 0) {
                                    helper.getView<View>(R.id.activity_zone).visibility = View.VISIBLE
                                    intAcvitViewX(helper)
                                } else {
                                    helper.getView<View>(R.id.activity_zone).visibility = View.GONE
                                }
                                Log.d("xiao", "活动是请求成功的")
                            }
                        }
                    }, HomeActivityBean::class.java)
        } else {
            // Cached path: null or empty items hide the zone; otherwise the slot layout is drawn
            // from the cache.
            if (mResponse?.items == null || mResponse!!.items.size == 0) {
                helper.getView<View>(R.id.activity_zone).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.activity_zone).visibility = View.VISIBLE
                intAcvitViewX(helper)
            }
        }
    }

    /**
     * Maps modelType to a slot layout, but the mapping does not follow the method names. 2 uses
     * initThree, 3 uses initTwo, 5 uses initSix, 6 uses initEight, 7 uses initFive and 8 uses
     * initSeven. Any other value draws nothing, even though the caller has already made the zone
     * visible.
     */
    private fun intAcvitViewX(helper: BaseViewHolder) {
        mResponse?.let {
            when (it.modelType) {
                1 -> {
                    initOne(helper)
                }
                2 -> {
                    initThree(helper)
                }
                3 -> {
                    initTwo(helper)
                }
                4 -> {
                    initFour(helper)
                }
                5 -> {
                    initSix(helper)
                }
                6 -> {
                    initEight(helper)
                }
                7 -> {
                    initFive(helper)
                }
                8 -> {
                    initSeven(helper)
                }
            }
        }
    }

    /**
     * Shows type_one and fills its two slots from items whose id is "A" or "B". Items with a null
     * id are skipped by continue, and other ids are ignored. If two items share an id the later
     * one wins, and slots with no matching item are left untouched.
     */
    private fun initOne(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_one).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_one_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_one_b, item, helper)
                }
            }
        }
    }

    /**
     * Three-slot variant for ids A to C, used by modelType 3, with the same matching rules as
     * initOne.
     */
    private fun initTwo(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_two).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_two_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_two_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_two_c, item, helper)
                }
            }
        }
    }

    /**
     * Four slots for ids A to D, used by modelType 2.
     */
    private fun initThree(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_three).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_three_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_three_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_three_c, item, helper)
                }
                "D" -> {
                    setActivityImageShowAndOnclick(R.id.type_three_d, item, helper)
                }
            }
        }
    }

    /**
     * Four slots for ids A to D in type_four, used by modelType 4.
     */
    private fun initFour(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_four).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_four_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_four_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_four_c, item, helper)
                }
                "D" -> {
                    setActivityImageShowAndOnclick(R.id.type_four_d, item, helper)
                }
            }
        }
    }

    /**
     * Five slots for ids A to E, used by modelType 7.
     */
    private fun initFive(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_five).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_five_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_five_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_five_c, item, helper)
                }
                "D" -> {
                    setActivityImageShowAndOnclick(R.id.type_five_d, item, helper)
                }
                "E" -> {
                    setActivityImageShowAndOnclick(R.id.type_five_e, item, helper)
                }
            }
        }
    }

    /**
     * Six slots for ids A to F, used by modelType 5.
     */
    private fun initSix(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_six).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_six_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_six_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_six_c, item, helper)
                }
                "D" -> {
                    setActivityImageShowAndOnclick(R.id.type_six_d, item, helper)
                }
                "E" -> {
                    setActivityImageShowAndOnclick(R.id.type_six_e, item, helper)
                }
                "F" -> {
                    setActivityImageShowAndOnclick(R.id.type_six_f, item, helper)
                }
            }
        }
    }

    /**
     * Six slots for ids A to F in type_seven, used by modelType 8.
     */
    private fun initSeven(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_seven).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_seven_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_seven_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_seven_c, item, helper)
                }
                "D" -> {
                    setActivityImageShowAndOnclick(R.id.type_seven_d, item, helper)
                }
                "E" -> {
                    setActivityImageShowAndOnclick(R.id.type_seven_e, item, helper)
                }
                "F" -> {
                    setActivityImageShowAndOnclick(R.id.type_seven_f, item, helper)
                }
            }
        }
    }

    /**
     * Nine slots for ids A to I, the largest layout, used by modelType 6. For example, items with
     * ids A, C and Z fill type_eight_a and type_eight_c and drop Z.
     */
    private fun initEight(helper: BaseViewHolder) {
        helper.getView<View>(R.id.type_eight).visibility = View.VISIBLE
        for (item in mResponse!!.items) {
            when (item.id ?: continue) {
                "A" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_a, item, helper)
                }
                "B" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_b, item, helper)
                }
                "C" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_c, item, helper)
                }
                "D" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_d, item, helper)
                }
                "E" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_e, item, helper)
                }
                "F" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_f, item, helper)
                }
                "G" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_g, item, helper)
                }
                "H" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_h, item, helper)
                }
                "I" -> {
                    setActivityImageShowAndOnclick(R.id.type_eight_i, item, helper)
                }
            }
        }
    }

    /**
     * Binds one slot: its tap handler captures this item, and the picture is loaded with no
     * placeholder.
     */
    private fun setActivityImageShowAndOnclick(id: Int, item: HomeActivityBean.ItemsBean, helper: BaseViewHolder) {
        val imageView = helper.getView<ImageView>(id)
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activityOnclick(item)
            }
        })
        MyImageLoader.get().displayImage(context, item.picUrl, imageView)
    }

    /**
     * Routes a tapped activity by item.type. Type 1 opens the theme screen with activityId as-is
     * under "id", and type 2 opens the discount screen with activityId as a string. Types 3, 5, 6
     * and 7 open their screens without extras. Type 4 opens a web view whose url ends with the
     * stored userId, which is empty when none is saved. Other types do nothing, and unlike
     * intoMode there is no login check.
     */
    private fun activityOnclick(item: HomeActivityBean.ItemsBean) {
        when (item.type) {
            1 -> { //主题
                val i = Intent(context, HomeActivityAty::class.java)
                        .putExtra("id", item.activityId)
                startActivity(i)
            }
            2 -> { //限时折扣
                val i = Intent(context, TimeLimitDiscountActivity::class.java)
                        .putExtra("activityId", item.activityId.toString())
                startActivity(i)
            }
            3 -> { //邀请有礼
                val i = Intent(context, InviteActivity::class.java)
                startActivity(i)
            }
            4 -> { //大转盘
                val i = Intent(context, WebViewAty::class.java)
                        .putExtra("title", "大转盘")
                        .putExtra("url", "https://api.mall.example/public/slyderAdventures?userId=" + SPutils.get(context, "userId", "").toString())
                startActivity(i)
            }
            5 -> { //新人享
                val i = Intent(context, NewUserEnjoyActivity::class.java)
                startActivity(i)
            }
            6 -> { //积分兑换
                val i = Intent(context, IntegralActivity::class.java)
                startActivity(i)
            }
            7 -> { //领券中心
                val i = Intent(context, CollectCouponsActivity::class.java)
                startActivity(i)
            }
        }
    }

    /**
     * Builds the slot-list layout; modelType 0 hides the zone. Any other value picks the nine-slot
     * set for 1, 2, 5 and 6, or the six-slot set for the rest. It then shows the matching
     * container, selects slots from allTypes by index and pairs them with the items in order.
     */
    private fun intAcvitView(helper: BaseViewHolder) {
        val response = mResponse ?: HomeActivityBean()
        if (response.modelType != 0) {
            helper.getView<View>(R.id.activity_zone).visibility = View.VISIBLE

            // oldType is always -1, so this rebuild runs for every modelType except -1.
            if (oldType != response.modelType) {
                if (response.modelType == 1 || response.modelType == 2 || response.modelType == 5 || response.modelType == 6) {
                    initTypeOne(helper)
                } else {
                    initTypeTwo(helper)
                    if (response.modelType == 3 || response.modelType == 4) {
                        val layoutParams = helper.getView<LinearLayout>(R.id.home_types_two).layoutParams
                        // For modelType 3 and 4, the six-slot container height is fixed at 400
                        // pixels.
                        layoutParams.height = 400
                        helper.getView<LinearLayout>(R.id.home_types_two).layoutParams = layoutParams
                    }
                }
            }

            tempTypeBean.clear()
            imageTypeBeans.clear()

            Log.i("xiao", "" + "teye:" + response.modelType)
            // The two containers use separate sets: 1, 2, 5 and 6 show home_types_one, and 3, 4, 7
            // and 8 show home_types_two. Any other non-zero type hides both.
            helper.getView<LinearLayout>(R.id.home_types_one).visibility = if (response.modelType != 1 && response.modelType != 2 && response.modelType != 5 && response.modelType != 6) View.GONE else View.VISIBLE
            helper.getView<LinearLayout>(R.id.home_types_two).visibility = if (response.modelType != 3 && response.modelType != 4 && response.modelType != 7 && response.modelType != 8) View.GONE else View.VISIBLE

            // Slot indices into allTypes for each modelType. Types 7 and 8 list index 2 before 1,
            // so their second item lands in mode_three and their third in mode_two.
            when (response.modelType) {
                1 -> {
                    helper.getView<LinearLayout>(R.id.mode_one_height).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.height5)
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[1])
                }
                2 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[1])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                }
                3 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                }
                4 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                    tempTypeBean.add(allTypes[5])
                }
                5 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[1])
                    tempTypeBean.add(allTypes[2])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                    tempTypeBean.add(allTypes[5])
                }
                6 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[1])
                    tempTypeBean.add(allTypes[2])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                    tempTypeBean.add(allTypes[5])
                    tempTypeBean.add(allTypes[6])
                    tempTypeBean.add(allTypes[7])
                    tempTypeBean.add(allTypes[8])
                }
                7 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[2])
                    tempTypeBean.add(allTypes[1])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                }
                8 -> {
                    tempTypeBean.add(allTypes[0])
                    tempTypeBean.add(allTypes[2])
                    tempTypeBean.add(allTypes[1])
                    tempTypeBean.add(allTypes[3])
                    tempTypeBean.add(allTypes[4])
                    tempTypeBean.add(allTypes[5])
                }
            }
            // Items are paired by position, so items.size must not exceed the number of selected
            // slots. modelType 3 selects three slots, so a fourth item would throw
            // IndexOutOfBoundsException. Fewer items leave the extra slots hidden.
            for (i in 0 until response.items.size) {
                imageTypeBeans.add(HomeImageTypeBean(tempTypeBean[i], response.items[i]))
            }

            for (imageTypeBean in imageTypeBeans) {
                imageTypeBean.imageViewAndId.imageView.visibility = View.VISIBLE
                ImageUtil.displayImagess(context, imageTypeBean.imageViewAndId.imageView, imageTypeBean.itemsBean.picUrl)
            }
        } else {
            helper.getView<View>(R.id.activity_zone).visibility = View.GONE
        }
    }

    /**
     * Handles the views that registered this adapter as their listener, and v must not be null.
     * For a mode image it scans imageTypeBeans for the entry with the same view id and passes it
     * to intoMode. If intAcvitView has not paired that slot, nothing happens.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_home_item_popular_brand -> {
                context.startActivity(Intent(context, PopularBrandAty::class.java))
            }
            R.id.home_makeup_teacher -> {
                context.startActivity(Intent(context, MakeupTutorialAty::class.java))
            }
            R.id.home_mode_one,
            R.id.home_mode_two,
            R.id.home_mode_three,
            R.id.home_mode_four,
            R.id.home_mode_five,
            R.id.home_mode_six,
            R.id.home_mode_seven,
            R.id.home_mode_eight,
            R.id.home_mode_nine,
            R.id.mode_one,
            R.id.mode_two,
            R.id.mode_three,
            R.id.mode_four,
            R.id.mode_five,
            R.id.mode_six -> {
                for (bean in imageTypeBeans) {
                    if (v.id == bean.imageViewAndId.id) {
                        intoMode(bean.itemsBean)
                    }
                }
            }
        }
    }

    /**
     * Launches an Intent from the adapter's context. The activity and group-buy click handlers
     * call it as well.
     */
    fun startActivity(inte: Intent) {
        context.startActivity(inte)
    }

    /**
     * Uses the same routing as activityOnclick, but first requires a non-empty accessToken in
     * SPutils. Without one it opens LoginActivity and returns without opening the chosen screen.
     */
    private fun intoMode(itemsBean: HomeActivityBean.ItemsBean) {
        if (TextUtils.isEmpty(SPutils.get(context, "accessToken", "").toString())) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        when (itemsBean.type) {
            1 -> { //主题
                val i = Intent(context, HomeActivityAty::class.java)
                        .putExtra("id", itemsBean.activityId)
                startActivity(i)
            }
            2 -> { //限时折扣
                val i = Intent(context, TimeLimitDiscountActivity::class.java)
                        .putExtra("activityId", itemsBean.activityId.toString())
                startActivity(i)
            }
            3 -> { //邀请有礼
                val i = Intent(context, InviteActivity::class.java)
                startActivity(i)
            }
            4 -> { //大转盘
                val i = Intent(context, WebViewAty::class.java)
                        .putExtra("title", "大转盘")
                        .putExtra("url", "https://api.mall.example/public/slyderAdventures?userId=" + SPutils.get(context, "userId", "").toString())
                startActivity(i)
            }
            5 -> { //新人享
                val i = Intent(context, NewUserEnjoyActivity::class.java)
                startActivity(i)
            }
            6 -> { //积分兑换
                val i = Intent(context, IntegralActivity::class.java)
                startActivity(i)
            }
            7 -> { //领券中心
                val i = Intent(context, CollectCouponsActivity::class.java)
                startActivity(i)
            }
        }
    }
}
