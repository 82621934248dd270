/*
 * Lists gift-pack goods under a header that shows the user's member level and shop-upgrade
 * progress, and sends taps either to the goods detail screen or to a SKU picker that leads on to
 * order confirmation. Each onResume asks the view model for the community role list. Its observer
 * refills commentListBeans, rebuilds the header from communityRoleId and
 * AppLifecycleVariable.member, and passes bugFlag to the adapter. buyCallback, handed to the
 * adapter, either opens the details or requests SKUs and stores the product and shop names. The
 * propertyDatas observer then opens GoodsPropertyPop, whose confirm path runs skuDetail with those
 * stored fields, so buyCallback must have run first.
 */
package com.galvania.ui.setupshop

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvania.R
import com.galvania.adapter.SetUpShopCommunityAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.CommuniGoodsBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.DensityUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SetUpShopGitfBagViewModel
import com.galvania.widget.GoodsPropertyPop
import com.galvania.widget.SelectableRoundedImageView
import com.galvania.widget.UpShopScheduleView

import java.io.Serializable

class SetUpShopGiftBagListActivity : NewBaseActivity() {

    /**
     * Assigned in onCreate before any observer is registered and before onResume can call
     * getCommunityRoleList.
     */
    private lateinit var mViewModel: SetUpShopGitfBagViewModel
    /**
     * Replaced with a new popup each time propertyDatas delivers data; skuDetail dereferences it
     * with !!, so it must only run after a popup has been built.
     */
    internal var pops: GoodsPropertyPop? = null // 商品属性之弹窗
    /**
     * Looked up from the header each time role data arrives, then read later by the delayed popup
     * runnable and by onDestroy.
     */
    internal var schduleview: UpShopScheduleView? = null
    /**
     * Passed to GoodsPropertyPop, and shopType is also sent as orderType to ConfirmOrderAtyX; this
     * class never assigns either field, so both stay 0 here.
     */
    internal var shopType = 0
    internal var skuType = 0

    /**
     * The adapter holds this same list instance, so the observer refills it with clear/addAll and
     * then calls notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * stale rows.
     */
    internal val commentListBeans = ArrayList<CommuniGoodsBean>()
    /**
     * Product name, shop name and product id are filled in by buyCallback and read back by
     * skuDetail to build the order line.
     */
    private var mProductName: String = ""
    private var mShopName: String = ""
    private var mProductId: String = ""
    /**
     * Overwritten in onCreate from the intent extra, which also defaults to 2; the value decides
     * both the adapter mode and which header branch the observer takes.
     */
    internal var communityRoleId = 2 // 1 店主，2用户

    /**
     * Adapter callback. When shopName equals the label 查看礼包 it only opens the detail page.
     * Otherwise it requests the product's SKUs and stores the three arguments, which are used once
     * propertyDatas responds.
     */
    val buyCallback: (productId: String, productName: String, shopName: String) -> Unit =
            { productId, productName, shopName ->
                if ("查看礼包" == shopName) {
                    // Opened as a gift pack with buying disabled; communityRoleId is re-read from
                    // the launching intent with default 0, not taken from the field.
                    startActivity(
                            Intent(this@SetUpShopGiftBagListActivity, GoodsDetailMallActivity::class.java)
                                    .putExtra("productId", productId)
                                    .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                                    .putExtra("iscanbuy", false)
                                    .putExtra("isGiftPacks", true)
                    )
                } else {
                    // The result arrives through the propertyDatas observer, which shows the SKU
                    // popup.
                    mViewModel.getProductSku(productId)
                    mProductName = productName
                    mShopName = shopName
                    mProductId = productId

                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_up_shop_gift_bag_list)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            //返回按钮
            finish()
        }
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        mViewModel = ViewModelProviders.of(this)[SetUpShopGitfBagViewModel::class.java]
        // Read before the adapter is built because the adapter constructor takes the role.
        communityRoleId = intent.getIntExtra("communityRoleId", 2)
        val mAdapter = SetUpShopCommunityAdapter(
                communityRoleId, commentListBeans, buyCallback
        )
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        // Inflated with no parent and kept in the observer closure, so each role-list response
        // updates this same header view.
        val headView: View = LayoutInflater.from(this).inflate(R.layout.head_set_up_shop_community_layout, null)
        val memberIcon = headView.findViewById<ImageView>(R.id.member_icon)

        // Chosen once at creation from the global member level; a value outside 0 to 3 leaves the
        // layout's default image.
        when (AppLifecycleVariable.member) {
            0 -> memberIcon.setImageResource(R.mipmap.icons_regular_members)
            1 -> memberIcon.setImageResource(R.mipmap.icons_shop_kper)
            2 -> memberIcon.setImageResource(R.mipmap.icons_shop_per)
            3 -> memberIcon.setImageResource(R.mipmap.icons_shop_partner)
        }

        val headImage = headView.findViewById<SelectableRoundedImageView>(R.id.head_image)
        mAdapter.addHeaderView(headView)

        // The bugFlag that the latest role-list response copied into the adapter decides whether
        // the detail page allows buying (iscanbuy true) or only viewing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //详情
            if (!mAdapter!!.bugFlag) {
                startActivity(
                        Intent(this@SetUpShopGiftBagListActivity, GoodsDetailMallActivity::class.java)
                                .putExtra("productId", commentListBeans[position].id.toString())
                                .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                                .putExtra("iscanbuy", false)
                                .putExtra("isGiftPacks", true)
                )
            } else {
                startActivity(
                        Intent(this@SetUpShopGiftBagListActivity, GoodsDetailMallActivity::class.java)
                                .putExtra("productId", commentListBeans[position].id.toString())
                                .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                                .putExtra("iscanbuy", true)
                                .putExtra("isGiftPacks", true)
                )
            }

        }

        // Loading shows the spinner; any other status hides it, then either applies the data or,
        // when data is null, shows the error.
        mViewModel.communityRoleBeans.observe(this, Observer { lcee ->
            if (lcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                lcee.data?.let { it ->
                    commentListBeans.clear()
                    // A null list from the response becomes an empty list, so the adapter clears
                    // its rows instead of keeping old ones.
                    commentListBeans.addAll(it.list ?: ArrayList())
                    // Header avatar and nickname come from stored preferences; an empty stored
                    // nickname falls back to 未设置 as well.
                    val headImg = SPutils.get(this@SetUpShopGiftBagListActivity, "headImag", "").toString()
                    val nickname = SPutils.get(this@SetUpShopGiftBagListActivity, "nickname", "未设置").toString()
                    (headView.findViewById<View>(R.id.user_name) as TextView).text = if (TextUtils.isEmpty(nickname)) "未设置" else nickname
                    // A null URL is passed when no avatar is stored, so the loader shows the
                    // default head image.
                    if (TextUtils.isEmpty(headImg)) {
                        MyImageLoader.get().displayImage(this@SetUpShopGiftBagListActivity, null, headImage, R.mipmap.icons_default_head)
                    } else {
                        MyImageLoader.get().displayImage(this@SetUpShopGiftBagListActivity, headImg, headImage, R.mipmap.icons_default_head)
                    }
                    schduleview = headView.findViewById<View>(R.id.upshop_schedule_View) as UpShopScheduleView
                    if (schduleview != null) {
                        // Progress is drawn from totalPaidAmount against levelPrice, with a null
                        // for either treated as 0.
                        schduleview!!.intData(it.totalPaidAmount?.toFloat() ?: 0.00f, it.levelPrice?.toFloat() ?: 0.00f)
                        (headView.findViewById<View>(R.id.btn_manage) as View).setOnClickListener {
                            startActivity(Intent(this@SetUpShopGiftBagListActivity, MyShopCenterActivity::class.java))
                        }
                    }

                    //店主身份判断
                    if (communityRoleId == 2) {

                        //程度条展示进度
                        if (AppLifecycleVariable.member == 2) {
                            if (it.levelPriceFlag) {

                                schduleview?.visibility = View.VISIBLE
                            } else {
                                schduleview?.visibility = View.GONE
                            }
                        } else if (AppLifecycleVariable.member == 0) {

                            schduleview?.visibility = View.VISIBLE
                        }
                        //右侧头像图标
                        when (AppLifecycleVariable.member) {
                            0 -> {
                                headView.findViewById<View>(R.id.up_image_layout).visibility = View.GONE
                                headView.findViewById<View>(R.id.manager_layout).visibility = View.GONE
                            }
                            1 -> {
                                headView.findViewById<View>(R.id.up_image_layout).visibility = View.VISIBLE
                                headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                                (headView.findViewById<View>(R.id.identity) as TextView).text = "掌柜"
                                val upImage = headView.findViewById<ImageView>(R.id.up_image)
                                upImage.setImageResource(R.mipmap.image_setup_shop_up_partner)
                                upImage.setOnClickListener {
                                    startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopEntranceActivity::class.java)
                                            .putExtra("page", 2))
                                }
                                val btnUp = headView.findViewById<TextView>(R.id.btn_up)
                                btnUp.setBackgroundResource(R.drawable.shape_bg_set_up_shop_manger_btn)
                                btnUp.setTextColor(btnUp.resources.getColor(R.color.color_343434))
                                btnUp.setOnClickListener {
                                    startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopEntranceActivity::class.java)
                                            .putExtra("ispartner", true))
                                }
                            }
                            2 -> {
                                headView.findViewById<View>(R.id.up_image_layout).visibility = View.VISIBLE
                                headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                                (headView.findViewById<View>(R.id.identity) as TextView).text = "店主"
                                val upImage = headView.findViewById<ImageView>(R.id.up_image)
                                upImage.setImageResource(R.mipmap.image_setup_shop_up_manger)
                                upImage.setOnClickListener {
                                    startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopEntranceActivity::class.java)
                                            .putExtra("page", 1))
                                }
                                val btnUp = headView.findViewById<TextView>(R.id.btn_up)
                                btnUp.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                                btnUp.setTextColor(btnUp.resources.getColor(R.color.color_white))
                                btnUp.setOnClickListener {
                                    // For level 2 the button reopens this same screen with
                                    // communityRoleId 1, which sends that instance through the
                                    // role 1 header branch below.
                                    startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopGiftBagListActivity::class.java)
                                            .putExtra("communityRoleId", 1))
                                }
                            }
                            3 -> {
                                headView.findViewById<View>(R.id.up_image_layout).visibility = View.GONE
                                headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                                (headView.findViewById<View>(R.id.identity) as TextView).text = "联创"
                            }


                        }
                    }else{
                        // Any role other than 2 always shows the manager block and hides the
                        // progress bar.
                        headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                        schduleview?.visibility = View.GONE
                    }

                    //详情状态
                    if (communityRoleId == 1) {
                        //店主身份
                        if (AppLifecycleVariable.member != 1) {
                            // In role 1, level 3 shows 联创 without the upgrade image, level 1 gets
                            // the 掌柜 setup, and any other level hides both blocks and shrinks
                            // head_layout to 95.5dp.
                            if (AppLifecycleVariable.member == 3) {
                                //个人身份两种店主掌柜

                                headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                                (headView.findViewById<View>(R.id.identity) as TextView).text = "联创"
                                headView.findViewById<View>(R.id.up_image_layout).visibility = View.GONE
                            } else {

                                headView.findViewById<View>(R.id.manager_layout).visibility = View.GONE
                                headView.findViewById<View>(R.id.up_image_layout).visibility = View.GONE
                                val ll = headView.findViewById<View>(R.id.head_layout).layoutParams
                                // dpToPx converts 95.5dp to pixels for the current screen density;
                                // toInt truncates the result.
                                ll.height = DensityUtil.dpToPx(this@SetUpShopGiftBagListActivity, 95.5f).toInt()
                                headView.findViewById<View>(R.id.head_layout).layoutParams = ll
                            }

                        } else if (communityRoleId == 1 &&
                                AppLifecycleVariable.member == 1) {
                            headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                            headView.findViewById<View>(R.id.up_image_layout).visibility = View.VISIBLE
                            (headView.findViewById<View>(R.id.identity) as TextView).text = "掌柜"
                            val upImage = headView.findViewById<ImageView>(R.id.up_image)
                            upImage.setImageResource(R.mipmap.image_setup_shop_up_partner)
                            upImage.setOnClickListener {
                                startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopEntranceActivity::class.java)
                                        .putExtra("page", 2))
                            }
                            val btnUp = headView.findViewById<TextView>(R.id.btn_up)
                            btnUp.setBackgroundResource(R.drawable.shape_bg_set_up_shop_manger_btn)
                            btnUp.setTextColor(btnUp.resources.getColor(R.color.color_343434))
                            btnUp.setOnClickListener {
                                startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopEntranceActivity::class.java)
                                        .putExtra("ispartner", true))
                            }
                        }
                    }

                    // shows the schedule popup a second later, unless the page is closing
                    val runnable = Runnable {
                        // Skips the popup when the activity is finishing. Otherwise it shows the
                        // popup for level 2 when userPriceFlag is set, or always for level 0; it
                        // reads lcee.data from the captured response, which the enclosing let
                        // already proved non-null.
                        if (!isFinishing && (lcee.data!!.userPriceFlag && AppLifecycleVariable.member == 2 ||
                                        AppLifecycleVariable.member == 0)) {
                            schduleview?.showPopwindw()
                        }
                    }
                    if (communityRoleId == 2) {
                        // Posted only for role 2, and on every response, so each resume that
                        // refetches queues another delayed check; when schduleview is null nothing
                        // is posted.
                        schduleview?.postDelayed(runnable, 1000)
                    }
                    // Runs after the level switch above, so for role 2, level 2 and userPriceFlag
                    // true this block sets the final header state. It applies the same values as
                    // the level 2 case.
                    if (communityRoleId == 2 && it.userPriceFlag && AppLifecycleVariable.member == 2) {
                       //个人身份两种店主掌柜
                            headView.findViewById<View>(R.id.up_image_layout).visibility = View.VISIBLE
                            headView.findViewById<View>(R.id.manager_layout).visibility = View.VISIBLE
                            (headView.findViewById<View>(R.id.identity) as TextView).text = "店主"
                            val upImage = headView.findViewById<ImageView>(R.id.up_image)
                            upImage.setImageResource(R.mipmap.image_setup_shop_up_manger)
                            upImage.setOnClickListener {
                                startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopEntranceActivity::class.java)
                                        .putExtra("page", 1))
                            }
                            val textView = headView.findViewById<TextView>(R.id.btn_up)
                            textView.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                            textView.setTextColor(textView.resources.getColor(R.color.color_white))
                            textView.setOnClickListener {
                                startActivity(Intent(this@SetUpShopGiftBagListActivity, SetUpShopGiftBagListActivity::class.java)
                                        .putExtra("communityRoleId", 1))
                            }
                    }


                    // Set before notifyDataSetChanged so rebound rows, and later item clicks, read
                    // the new flag.
                    mAdapter?.bugFlag = it.bugFlag
                    mAdapter?.notifyDataSetChanged()
                } ?: run {
                    // Reached only when the response carries no data; a null error code is passed
                    // on as 0.
                    ToastUtil.showShort(this@SetUpShopGiftBagListActivity, lcee.error)
                    RequestErrorUtils.disposeError(this@SetUpShopGiftBagListActivity, lcee.code ?: 0)
                }
            }

        })
        // SKU response handler: it builds a fresh property popup for the product chosen in
        // buyCallback and dims the window while the popup is open.
        mViewModel.propertyDatas.observe(this, Observer { lcee ->
            if (lcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                lcee.data?.let {
                    // The property data is preprocessed before it is handed to the popup.
                    it.preProcess()
                    pops = GoodsPropertyPop(this@SetUpShopGiftBagListActivity, it, skuType, shopType)
                    pops!!.changeabe = false
                    pops!!.isOutsideTouchable = true
                    pops!!.setBackgroundDrawable(ColorDrawable(0))

                    // Closing the popup, including through skuDetail's dismiss, restores full
                    // window alpha.
                    pops!!.setOnDismissListener {
                        //重新赋值
                        val attributes = window.attributes
                        attributes.alpha = 1f
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        window.attributes = attributes
                    }

                    val attributes = window.attributes
                    // Dims the activity to half opacity while the popup is open; the dismiss
                    // listener above undoes it.
                    attributes.alpha = 0.5f
                    window.attributes = attributes
                    // WRAP_CONTENT height plus update lets the popup size itself to its content
                    // before it is shown.
                    pops!!.height = WindowManager.LayoutParams.WRAP_CONTENT

                    //这样pop的高度会自适应
                    pops!!.isFocusable = true
                    pops!!.update()

                    // Shown from the bottom edge of parent_layout with no offset.
                    pops!!.showAtLocation(findViewById<LinearLayout>(R.id.parent_layout), Gravity.BOTTOM, 0, 0)

                    pops!!.setOnAddShopCarClick(object : GoodsPropertyPop.OnAddShopCarClickCommand {
                        override fun clickCommand(skusBean: PropertyBean.SkusBean, count: Int, str: String) {

                        }
                    })

                    pops!!.setOnBuyNowClick(object : GoodsPropertyPop.OnBuyNowClickCommand {
                        override fun clickCommand(skusBean: PropertyBean.SkusBean, count: Int, str: String) {

                        }

                    })


                    // The popup's confirm action is the only one of the three callbacks here that
                    // does anything: it passes the chosen SKU, count and description to skuDetail.
                    pops!!.setOnClick(object : GoodsPropertyPop.OnClickCommand {
                        override fun clickCommand(skusBean: PropertyBean.SkusBean, count: Int, str: String) {

                            skuDetail(skusBean, count, str)
                        }

                    })
                }
            }
        })


        // The view model holds a reference to this activity; onResume sets it again before each
        // fetch.
        mViewModel.mContext = this
    }


    override fun onResume() {
        super.onResume()
        mViewModel.mContext = this
        // Refetches on every resume, passing 0 as the first argument and the current role, so
        // returning from detail or upgrade screens refreshes the header and list.
        mViewModel.getCommunityRoleList(0, communityRoleId)
    }

    /**
     * Builds a one-item order and opens ConfirmOrderAtyX. Dismissing first closes the popup and
     * restores the window alpha. mProductId.toInt throws NumberFormatException if the stored id is
     * not numeric.
     */
    internal fun skuDetail(skusBean: PropertyBean.SkusBean, count: Int, str: String) {
        pops!!.dismiss()

        //点击商品默认商店名为之前点击的商店名
        val list = ArrayList<NewShopCarBean>()
        val list1 = ArrayList<ItemsBean>()

        // The spec text is everything after the first full-width colon, so "a：b" gives "b";
        // without a colon indexOf returns -1 and the whole string is kept. The SKU id fills both
        // of the last two slots.
        list1.add(ItemsBean(
                skusBean.thumbnail, mProductId.toInt(), skusBean.skuPrice, count,
                str.substring(str.indexOf("：", 0, false) + 1), mProductName,
                "", skusBean.reward, skusBean.id, skusBean.id))

        // The single item is grouped under the shop name stored by buyCallback.
        list.add(NewShopCarBean(mShopName, list1))
        startActivity(Intent(this, ConfirmOrderAtyX::class.java)
                .putExtra("type", 1)
                .putExtra("orderType", shopType)
                .putExtra("skuId", skusBean.id.toString())
                .putExtra("numb", count.toString())
                .putExtra("shopInfo", list as Serializable)
                .putExtra("money", StringUtil.mul(skusBean.skuPrice.toDouble(), count))
                .putExtra("communityRoleId",intent.getIntExtra("communityRoleId",0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (schduleview != null) {
            // Lets the progress view release its own popup when the activity is destroyed.
            schduleview?.destroypopu()
        }
    }
}
