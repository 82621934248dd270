/*
 * Builds a topic page that shows an ad banner, claimable coupons, product modules and a background
 * image or colour, all from one CustomSpecialViewModel request made with the id extra. The
 * observers are registered before getCustomSpecial(tid) runs, so the first emission is not missed.
 * The number of coupons picks the layout: one uses the standalone coupon_one view, two or four use
 * a 2-column grid, three use a 3-column grid, and more than four use a horizontal list of coupon
 * pairs. Claiming goes through receiveCoupon, and its result comes back on receiveCouponBean,
 * which marks the coupon using the same size rule. Banner clicks may start a purchase-role check
 * on AdvViewModel that waits for login, through advRoleProductId and loginCallback.
 */
package com.galvania.ui.special

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.galvania.R
import com.galvania.adapter.CustomSpecialModuleAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.AdvAdvMap
import com.galvania.bean.CouponMap
import com.galvania.bean.ProductMap
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.home.CouponsShopAty
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.CustomSpecialViewModel
import kotlinx.android.synthetic.main.activity_custom_special.*
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Extends RegisterLoginEventActivity so that loginCallback can pick up a banner role check that
 * was waiting for the user to log in.
 */
class CustomSpecialActivity : RegisterLoginEventActivity() {

    /**
     * Assigned in onCreate before any observer or click listener can use it.
     */
    private lateinit var viewModel: CustomSpecialViewModel
    private lateinit var adViewModel: AdvViewModel
    /**
     * Holds the coupons from the response, and its size picks the coupon layout. mAdapter2 and
     * mAdapter3 use this list directly as their data, so setting receiveStatus here and calling
     * notifyDataSetChanged redraws them.
     */
    val dataList = ArrayList<CouponMap>()
    /**
     * Holds one product list for each successful response that has a non-null productMap, and is
     * handed to CustomSpecialModuleAdapter.
     */
    val productList = ArrayList<List<ProductMap>>()
    /**
     * "-1" means no role check is pending. advJumpRoleProd sets it; it is reset after a result or
     * an error, but kept on a 401 so loginCallback can run the check again.
     */
    private var advRoleProductId = "-1"
    /**
     * Topic id read from the "id" intent extra and sent to getCustomSpecial.
     */
    private var tid = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_special)
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Both view models are scoped to this activity, so rotation keeps the same instances and
        // their LiveData.
        viewModel = ViewModelProviders.of(this).get(CustomSpecialViewModel::class.java)
        adViewModel = ViewModelProviders.of(this).get(AdvViewModel::class.java)
        adViewModel.setMContext(this)
        // The coupon view model is given a context only when the user is logged in at creation
        // time.
        if (AppTools.isLogin(this)) {
            viewModel.setMContext(this)
        }
        tid = intent.getStringExtra("id")//获取信息显示数据
        // Result of a banner purchase-role check. When data is present, it opens the goods detail
        // page with the pending product id and data.status as "iscanbuy". When data is null, a 401
        // sends the user to log in and any other error shows a toast.
        adViewModel.checkRoleIsBuyBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (null != it.data) {
                    startActivity(
                        Intent(
                            this,
                            GoodsDetailMallActivity::class.java
                        ).putExtra("productId", advRoleProductId).putExtra(
                            "iscanbuy",
                            it.data!!.status
                        ).putExtra("isGiftPacks", true)
                    )
                    // Cleared once the detail page is launched, so a later loginCallback does not
                    // repeat the check.
                    advRoleProductId = "-1"
                } else {
                    // On 401 the pending id is kept on purpose, so loginCallback can retry with it
                    // after login succeeds.
                    if (it.code == 401) {
                        startActivity(Intent(this, LoginActivity::class.java))
                    } else {
                        ToastUtil.showShort(this, it.error)
                        advRoleProductId = "-1"
                    }
                }
            }
        })
        // Claim result. The branches follow the same size rule that chose the layout, so postion
        // and index are read the way that layout's click handler filled them in.
        viewModel.receiveCouponBean.observe(this, Observer {
            //如果是1个优惠券（领取成功，改变背景，按钮文字），2个优惠券（）4个（）
            if (it.data != null) {
                ToastUtil.showShort(this, "领取成功~")
                // A single coupon is claimed from coupon_one with position -1, so the position is
                // ignored and dataList[0] is marked. The views are greyed the same way as an
                // already-claimed coupon when the page loads.
                if (dataList.size == 1) {
                    dataList[0].receiveStatus = 1
                    coupon_one.setBackgroundResource(R.mipmap.icons_special_bg_coun_n)
                    price.setTextColor(resources.getColor(R.color.gray))
                    descris.setTextColor(resources.getColor(R.color.gray))
                    name.setTextColor(resources.getColor(R.color.gray))
                } else if (dataList.size == 2 || dataList.size == 4) {
                    // Here postion is the grid position, which equals the index in dataList
                    // because mAdapter2 is backed by dataList.
                    dataList[it.data!!.postion].receiveStatus = 1
                    if (coupon_recyview.adapter == null) {
                        Log.i("xiao", "adapter为空")
                    }
                    coupon_recyview.adapter?.notifyDataSetChanged()
                } else if (dataList.size == 3) {
                    dataList[it.data!!.postion].receiveStatus = 1
                    coupon_recyview.adapter?.notifyDataSetChanged()
                } else if (dataList.size > 4) {
                    // With more than four coupons, postion is the row in mAdapter4 and index is
                    // the slot, 0 or 1, inside that row. For example, postion 2 and index 1 is the
                    // sixth coupon. The rows hold the same CouponMap objects as dataList, so this
                    // change shows in both lists.
                    if (mAdapter4?.data != null) {
                        mAdapter4!!.data[it.data!!.postion][it.data!!.index].receiveStatus = 1
                        mAdapter4!!.notifyDataSetChanged()
                    }
                }
            }
        })
        // Main page data: it sets section visibility, banner, coupons, products, background colour
        // and background image, in that order.
        viewModel.customSpecialBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // "?.isEmpty() != false" is true for both null and empty, so a missing list
                    // hides the section just like an empty one.
                    if (it.data!!.productMap?.isEmpty() != false) {
                        recyclerView.visibility = GONE
                    } else {
                        recyclerView.visibility = VISIBLE
                    }
                    // Hides the grid and the single-coupon container together, so neither coupon
                    // layout shows when there is nothing to claim.
                    if (it.data!!.couponMap?.isEmpty() != false) {
                        coupon_recyview.visibility = GONE//若没有可领取的优惠券，后退显示
                        coupon_one_layout.visibility = GONE
                    } else {
                        coupon_recyview.visibility = VISIBLE
                        coupon_one_layout.visibility = VISIBLE
                    }
                    // Falls back to a fixed title when topicMap or its topTitleName is null.
                    title_text.text = it.data!!.topicMap?.topTitleName ?: "活动专题"
                    // With no ads the whole banner include is hidden; otherwise each item's picUrl
                    // is loaded with banner_default as the placeholder.
                    if (it.data!!.advAdvMap?.isEmpty() != false) {
                        banner_include.visibility = GONE
                    } else {
                        (banner as Banner<AdvAdvMap, BannerImageAdapter<AdvAdvMap>>).setAdapter(object :
                            BannerImageAdapter<AdvAdvMap>(it.data!!.advAdvMap) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: AdvAdvMap,
                                position: Int,
                                size: Int,
                            ) {
                                MyImageLoader.get()
                                    .displayImage(
                                        this@CustomSpecialActivity,
                                        data.picUrl,
                                        holder.imageView,
                                        R.mipmap.banner_default
                                    )
                            }
                        })
                    }
                    // The indicator and click listener are set even when the banner is hidden,
                    // where they have no visible effect.
                    banner.setIndicator(CircleIndicator(this))
                    (banner as Banner<AdvAdvMap, BannerImageAdapter<AdvAdvMap>>).setOnBannerListener(object : OnBannerListener<AdvAdvMap> {
                        // Copies the clicked ad into an AdverBeanParent and passes
                        // advJumpRoleProd, so a jump that needs a role check comes back through
                        // this activity.
                        override fun OnBannerClick(data: AdvAdvMap, position: Int) {
                            JumpTools.AdvJump(
                                this@CustomSpecialActivity,
                                AdverBeanParent(
                                    data.linkUrl,
                                    data.picUrl,
                                    data.productId,
                                    data.title,
                                    data.type
                                ), advJumpRoleProd
                            );
                        }
                    })
                    // New coupons are appended to the list the adapters share.
                    if (it.data!!.couponMap != null) {
                        dataList.addAll(it.data!!.couponMap!!)//优惠券数据
                    }
                    //四张优惠券布局
                    val data2 = ArrayList<ArrayList<CouponMap>>()
                    //y轴循环变量
                    var y = -1
                    // Groups coupons into rows of two for mAdapter4. Each even index starts a new
                    // row, and each odd index joins the row just created. Since y starts at -1,
                    // the first row makes it 0. For example, five coupons give rows [c0,c1],
                    // [c2,c3], [c4].
                    for (x in dataList.indices) {
                        //偶数创建一个新的数据模块
                        if (x % 2 == 0) {
                            val too = ArrayList<CouponMap>()
                            too.add(dataList[x])
                            data2.add(too)
                            y++
                        } else {
                            data2[y].add(dataList[x])//奇数表时往原先模块添加一组数据便可
                        }
                    }
                    // Fills the standalone coupon view. A targetPrice of "0.00" shows the
                    // no-threshold text; otherwise every ".00" is removed from the price, so
                    // "100.00" becomes "100" while "99.50" stays as it is.
                    if (dataList.size == 1) {
                        val map = dataList[0]
                        price.text = "￥${map.couponAmount}"
                        if ("0.00" == map.targetPrice) {
                            descris.text = "无门槛券"
                        } else {
                            descris.text =
                                "满${map.targetPrice.replace(".00", "")}元可用"
                        }
                        // receiveStatus 1 means already claimed, which gets the same greyed style
                        // the claim observer applies.
                        if (map.receiveStatus == 1) {//已经领取
                            coupon_one.setBackgroundResource(R.mipmap.icons_special_bg_coun_n)
                            price.setTextColor(resources.getColor(R.color.gray))
                            descris.setTextColor(resources.getColor(R.color.gray))
                            name.setTextColor(resources.getColor(R.color.gray))
                        }
                    }
                    // Row adapter for more than four coupons: each row holds one or two coupons
                    // side by side. The click handlers pass the row position and the slot index, 0
                    // or 1, which the claim observer uses to find the coupon.
                    mAdapter4 = object : BaseQuickAdapter<ArrayList<CouponMap>, BaseViewHolder>(
                        R.layout.item_custom_coun_lef4_layout,
                        data2
                    ) {
                        // Both claimed and unclaimed styles are set explicitly because holders are
                        // recycled; otherwise a reused row could keep another row's grey style.
                        override fun convert(holder: BaseViewHolder, modelBean: ArrayList<CouponMap>) {
                            val couponMap1 = modelBean[0]
                            if ("0.00" == couponMap1.targetPrice) {
                                holder.setText(R.id.descris, "无门槛券")
                            } else {
                                holder.setText(
                                    R.id.descris,
                                    "满${couponMap1.targetPrice.replace(".00", "")}元可用"
                                )
                            }
                            holder.setText(R.id.price, "￥${couponMap1.couponAmount}")
                            holder.getView<View>(R.id.coupon_layout1).setOnClickListener {
                                receiveCoupon(modelBean[0], holder.absoluteAdapterPosition, 0)
                            }
                            val layout1 = holder.getView<View>(R.id.coupon_layout1)
                            val tagg1 = holder.getView<TextView>(R.id.click_tag)
                            val price1 = holder.getView<TextView>(R.id.price)
                            val descris1 = holder.getView<TextView>(R.id.descris)
                            if (modelBean[0].receiveStatus == 1) {//领取状态 0未领取；1-领取
                                layout1.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                                tagg1.text = "已领取"
                                tagg1.setBackgroundResource(R.drawable.bg_808080_corner20)
                                price1.setTextColor(resources.getColor(R.color.gray))
                                descris1.setTextColor(resources.getColor(R.color.gray))
                            } else {
                                layout1.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                                tagg1.text = "点击领取"
                                tagg1.setBackgroundResource(R.drawable.bg_f20000_corner20)
                                price1.setTextColor(resources.getColor(R.color.color_f20000))
                                descris1.setTextColor(resources.getColor(R.color.color_f20000))
                            }
                            // Only pair rows show the second slot. An odd last row, such as [c4],
                            // hides it.
                            if (modelBean.size == 2) {
                                val couponMap2 = modelBean[1]
                                if ("0.00" == couponMap2.targetPrice) {
                                    holder.setText(R.id.descris2, "无门槛券")
                                } else {
                                    holder.setText(
                                        R.id.descris2,
                                        "满${couponMap2.targetPrice.replace(".00", "")}元可用"
                                    )
                                }
                                holder.setText(R.id.price2, "￥${couponMap2.couponAmount}")
                                val layout2 = holder.getView<View>(R.id.coupon_layout2)
                                layout2.setOnClickListener {
                                    receiveCoupon(modelBean[1], holder.absoluteAdapterPosition, 1)
                                }
                                // Visibility is restored because a recycled holder may have been
                                // hidden earlier by the single-coupon branch below.
                                layout2.visibility = VISIBLE
                                val tagg2 = holder.getView<TextView>(R.id.click_tag2)
                                val price2 = holder.getView<TextView>(R.id.price2)
                                val descris2 = holder.getView<TextView>(R.id.descris2)
                                if (modelBean[1].receiveStatus == 1) {//已领取
                                    layout2.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                                    tagg2.text = "已领取"
                                    tagg2.setBackgroundResource(R.drawable.bg_808080_corner20)
                                    price2.setTextColor(resources.getColor(R.color.gray))
                                    descris2.setTextColor(resources.getColor(R.color.gray))
                                } else {
                                    layout2.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                                    tagg2.text = "点击领取"
                                    tagg2.setBackgroundResource(R.drawable.bg_f20000_corner20)
                                    price2.setTextColor(resources.getColor(R.color.color_f20000))
                                    descris2.setTextColor(resources.getColor(R.color.color_f20000))
                                }
                            } else {
                                holder.getView<View>(R.id.coupon_layout2).visibility = GONE
                            }
                        }
                    }
                    //template1
                    val mAdapter2: BaseQuickAdapter<CouponMap, BaseViewHolder> = object :
                        BaseQuickAdapter<CouponMap, BaseViewHolder>(
                            R.layout.item_custom_coun_eq2_or_eq4_layout,
                            dataList
                        ) {
                        // Used for two or four coupons. It matches mAdapter3 except for its
                        // background images and the tag's background and text colours.
                        override fun convert(helper: BaseViewHolder, item: CouponMap) {
                            if ("0.00" == item.targetPrice) {
                                helper.setText(R.id.descris, "无门槛券")
                            } else {
                                helper.setText(
                                    R.id.descris,
                                    "满${item.targetPrice.replace(".00", "")}元可用"
                                )
                            }
                            helper.setText(R.id.price, "￥${item.couponAmount}")
                            val layout = helper.getView<View>(R.id.coupon_layout)
                            val tagg = helper.getView<TextView>(R.id.click_tag)
                            val price = helper.getView<TextView>(R.id.price)
                            val descris = helper.getView<TextView>(R.id.descris)
                            if (item.receiveStatus == 1) {//已领取
                                layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_1n)
                                tagg.text = "已领取"
                                tagg.setBackgroundResource(R.drawable.bg_808080_corner20)
                                tagg.setTextColor(resources.getColor(R.color.color_white))
                                price.setTextColor(resources.getColor(R.color.gray))
                                descris.setTextColor(resources.getColor(R.color.gray))
                            } else {//未领取
                                layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_1s)
                                tagg.text = "点击领取"
                                tagg.setBackgroundResource(R.drawable.bg_fff2eb_corner20)
                                tagg.setTextColor(resources.getColor(R.color.color_ff0000))
                                price.setTextColor(resources.getColor(R.color.color_f20000))
                                descris.setTextColor(resources.getColor(R.color.color_f20000))
                            }
                            // absoluteAdapterPosition indexes dataList directly because this
                            // adapter is backed by it; index keeps its default of 0.
                            layout.setOnClickListener {
                                Log.i("xiao", "postion的位置是：" + helper.absoluteAdapterPosition)
                                receiveCoupon(item, helper.absoluteAdapterPosition)
                            }
                        }
                    }
                    // Used for exactly three coupons, laid out in a 3-column grid.
                    val mAdapter3: BaseQuickAdapter<CouponMap, BaseViewHolder> = object :
                        BaseQuickAdapter<CouponMap, BaseViewHolder>(
                            R.layout.item_custom_coun_eq3_layout,
                            dataList
                        ) {
                        override fun convert(helper: BaseViewHolder, item: CouponMap) {
                            if ("0.00" == item.targetPrice) {
                                helper.setText(R.id.descris, "无门槛券")
                            } else {
                                helper.setText(
                                    R.id.descris,
                                    "满${item.targetPrice.replace(".00", "")}元可用"
                                )
                            }
                            helper.setText(R.id.price, "￥${item.couponAmount}")
                            val layout = helper.getView<View>(R.id.coupon_layout)
                            val tagg = helper.getView<TextView>(R.id.click_tag)
                            val price = helper.getView<TextView>(R.id.price)
                            val descris = helper.getView<TextView>(R.id.descris)
                            if (item.receiveStatus == 1) {//已领取
                                layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                                tagg.text = "已领取"
                                tagg.setBackgroundResource(R.drawable.bg_808080_corner20)
                                price.setTextColor(resources.getColor(R.color.gray))
                                descris.setTextColor(resources.getColor(R.color.gray))
                            } else {//未领取
                                layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                                tagg.text = "点击领取"
                                tagg.setBackgroundResource(R.drawable.bg_f20000_corner20)
                                price.setTextColor(resources.getColor(R.color.color_f20000))
                                descris.setTextColor(resources.getColor(R.color.color_f20000))
                            }
                            layout.setOnClickListener {
                                Log.i("xiao", "postion的位置是：" + helper.absoluteAdapterPosition)
                                receiveCoupon(item, helper.absoluteAdapterPosition)
                            }
                        }
                    }
                    Log.i("xiao", "可用数据长度：" + dataList.size)
                    // With zero coupons no branch matches. The coupon views were already hidden
                    // above when couponMap is null or empty.
                    if (dataList.size == 1) {
                        coupon_one.visibility = VISIBLE
                        coupon_recyview.visibility = GONE
                    } else if (dataList.size == 2 || dataList.size == 4) {
                        coupon_one.visibility = GONE
                        coupon_recyview.adapter = mAdapter2
                        coupon_recyview.layoutManager =
                            GridLayoutManager(this@CustomSpecialActivity, 2)
                    } else if (dataList.size == 3) {
                        coupon_one.visibility = GONE
                        coupon_recyview.adapter = mAdapter3
                        coupon_recyview.layoutManager =
                            GridLayoutManager(this@CustomSpecialActivity, 3)
                    } else if (dataList.size > 4) {
                        coupon_one.visibility = GONE
                        coupon_recyview.adapter = mAdapter4
                        val linearLayoutManager = LinearLayoutManager(this@CustomSpecialActivity)
                        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        coupon_recyview.layoutManager = linearLayoutManager
                    }
                    // Copies the products into a new list, so productList gets its own list object
                    // for this response.
                    var new_data_list = ArrayList<ProductMap>()
                    if (it.data!!.productMap != null) {
                        new_data_list.addAll(it.data!!.productMap!!)
                        productList.add(new_data_list)
                    }
                    // The middle title falls back to the same fixed text as the top title.
                    val adapter = CustomSpecialModuleAdapter(
                        it.data!!.topicMap?.middleTitleName ?: "活动专题",
                        productList
                    )
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = LinearLayoutManager(this)
                    // Color.parseColor throws on a malformed string, so a bad colour only leaves
                    // the default background instead of stopping the page. colour is expected as
                    // hex without '#', for example "ff8800" becomes "#ff8800"; "ffff00" is used
                    // when it is null.
                    try {
                        scroll_layout.setBackgroundColor(
                            Color.parseColor("#" + (it.data!!.topicMap?.colour ?: "ffff00"))
                        )//背景颜色
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.i("xiao", "颜色转换错误~" + e.message)
                    }
                    //监听动态获取图片大小
                    Glide.with(this)
                        .asBitmap()
                        .load(it.data!!.topicMap?.backgroundUrl ?: "")
                        .into(object : SimpleTarget<Bitmap>() {
                            // Scales the background image to screen width and keeps its aspect
                            // ratio. For example, a 750x1500 bitmap on a 1080-pixel-wide screen
                            // gets height 1080*1500/750 = 2160. Multiplying before the integer
                            // division avoids losing precision.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val w = resource.width
                                val h = resource.height
                                // The first element of the returned array is used as the screen
                                // width here and again below.
                                val s = ScreenUtils.getScreenSize(this@CustomSpecialActivity)[0]
                                val finalh = s * h / w
                                backgroundUrl.layoutParams.height = finalh
                                backgroundUrl.layoutParams.width = ScreenUtils.getScreenSize(this@CustomSpecialActivity)[0]
                                backgroundUrl.setImageBitmap(resource)
                            }
                        })
                }
            }
        })
        // Called after all observers are attached, so the loading state and the result both reach
        // them.
        viewModel.getCustomSpecial(tid)
        // coupon_one is visible only when exactly one coupon exists, so dataList[0] is present
        // when it can be tapped; -1 marks that no list position applies.
        coupon_one.setOnClickListener {
            receiveCoupon(dataList[0], -1)
        }
    }

    /**
     * 领取优惠券
     */
    fun receiveCoupon(item: CouponMap, postion: Int, index: Int = 0) {
        // A claimed coupon opens CouponsShopAty with its id, amount, condition and effective date.
        // An unclaimed one starts a claim request.
        if (item.receiveStatus == 1) {//跳转可用
            val intent = Intent(this, CouponsShopAty::class.java)
            intent.putExtra("couponId", item.couponId)
            // If building the ".00"-stripped texts throws, the raw amount and target price are
            // sent instead.
            try {
                intent.putExtra("name", "${item.couponAmount.replace(".00", "")}")
                intent.putExtra(
                    "condition",
                    "满${item.targetPrice.replace(".00", "")}元可用"
                )
            } catch (e: Exception) {
                intent.putExtra("name", item.couponAmount)
                intent.putExtra("condition", "满${item.targetPrice}元可用")
            }
            intent.putExtra("time", item.effectiveDate)
            startActivity(intent)
        } else {//领取
            // postion and index are passed along so the receiveCouponBean observer can read them
            // back from the response and mark the right coupon.
            viewModel.receiveCoupon(item.couponId.toString(), postion, index)
            Log.i("xiao", "这里没有调用？" + postion)
        }
    }

    /**
     * Sets the context again and runs any role check that was waiting because the user was not
     * logged in.
     */
    override fun loginCallback() {
        adViewModel.setMContext(this)
        if (advRoleProductId != "-1") {
            adViewModel.checkRoleIsBuy(advRoleProductId)
        }
    }

    /**
     * Callback for JumpTools.AdvJump. The product id is stored first so that both paths, a direct
     * check when logged in or login followed by loginCallback, use the same pending id.
     */
    val advJumpRoleProd: (String) -> Unit = { it ->
        advRoleProductId = it
        if (AppTools.isLogin(this)) {
            adViewModel.checkRoleIsBuy(it)
        } else {
            startActivity(
                Intent(
                    this,
                    LoginActivity::class.java
                )
            )
        }
    }

    /**
     * Nullable because the claim observer may run when no row adapter has been built; it is
     * replaced on each successful page load.
     */
    var mAdapter4: BaseQuickAdapter<ArrayList<CouponMap>, BaseViewHolder>? = null
}
