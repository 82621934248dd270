/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs swap fragments inside one
 * container by hiding the current fragment and showing the target, with `active` tracking the
 * visible one. On creation it registers observers: cached user info is written to SPutils, fetched
 * ad data opens a full-screen popup, and role-product purchase checks open a product page. Startup
 * then runs a fixed chain: privacyToast, then getAppVersion, then either the update popup (tantan)
 * or an ad request whose result reaches advPopu. Choosing upgrade runs startUpload, then accredit,
 * which may detour through a permission request or the settings screen, then openAPK, which
 * installs only if the package's signature matches this app. State shared across these steps
 * includes dowfath (the downloaded file), advRoleProductId (the pending ad product, "-1" when
 * none) and the two popup fields.
 */
package com.galvania.ui

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.base.ZfcApplication
import com.galvania.bean.AppUpdateBean
import com.galvania.bean.UserInfoBean
import com.galvania.downfile.DownFileCallback
import com.galvania.downfile.DownloadInfo
import com.galvania.downfile.DownloadManager
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.AdverRoleStatusBean
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Position
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.camear.MakeupInitService
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.community.GlideEngine
import com.galvania.ui.community.PublishAty
import com.galvania.ui.community.PublishFileBean
import com.galvania.ui.community.TimeMachineFragment
import com.galvania.ui.home.ClassroomNewFragment
import com.galvania.ui.me.NewMeFragment
import com.galvania.ui.shop.ShopFragmentX
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.ShoppingMallFragment
import com.galvania.utils.AppVersionUtils
import com.galvania.utils.DensityUtil
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.MeFragmentViewModel
import com.galvania.widget.PrivacyMestTipDialog

import java.io.File
import java.util.ArrayList

class MainActivityBackups : NewBaseActivity() {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always count as more than 2000 ms later.
     */
    private var exitTime: Long = 0
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Tab fragments. Only fragment11 is created in onCreate; the others are created and added the
     * first time their tab or page is opened, with tags "1" to "5".
     */
    private var fragment44: ClassroomNewFragment? = null

    private var fragment11: Fragment? = null
    private var fragment22: Fragment? = null
    private var fragment33: Fragment? = null
    private var fragment55: NewMeFragment? = null
    /**
     * Last "pageName" extra received by onNewIntent; it selects which fragment to bring forward.
     */
    private var pageName: String? = null
    private lateinit var viewModel: MeFragmentViewModel
    /**
     * Set by a successful getAppVersion response and read later by tantan for the version text,
     * the remarks and the download URL.
     */
    var appUpdateBean: AppUpdateBean? = null

    /**
     * Path of the downloaded package, set in the download's onSuccess. accredit, openAPK and
     * onRequestPermissionsResult dereference it with !!, so they must run only after a download
     * has succeeded.
     */
    private var dowfath: String? = null
    /**
     * Download folder under the external storage root, named after the package; startUpload
     * creates it when it is missing.
     */
    private val savePath =
        Environment.getExternalStorageDirectory().absolutePath + "/" + ZfcApplication.getAppContext().packageName + "/downlaod/"
    /**
     * Lets accredit show the install-permission request only once. After that, a call made while
     * installs are still not allowed returns without doing anything.
     */
    private var isFirstRequestAccredit = true

    /**
     * Publish selection type passed to PublishAty: 0 means nothing valid is selected, 1 means
     * images and 2 means one video.
     */
    private var selectType = 0
    /**
     * The fragment currently shown. Each switch hides this fragment and shows the target, so it
     * must always refer to a fragment already added to the manager.
     */
    private lateinit var active: Fragment
    private lateinit var adViewModel: AdvViewModel
    /**
     * Product id waiting for a purchase check, or "-1" when none. It is kept after a 401 so the
     * LoginEvent observer can retry once the user logs in, and it is reset after navigating or
     * after any other error.
     */
    var advRoleProductId = "-1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView

        // Lets content draw behind the status bar while keeping insets stable, so the transparent
        // or translucent status bar set below overlays the layout.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.activity_main_backups)

        // After a login event, a product that was waiting from an ad tap is checked again, so the
        // flow that sent the user to login picks up where it left off.
        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer {
            adViewModel.mContext = this@MainActivityBackups
            if (advRoleProductId != "-1") {
                adViewModel.checkRoleIsBuy(advRoleProductId)
            }
        })

        adViewModel = ViewModelProviders.of(this).get(AdvViewModel::class.java)
        // Ad results with non-null data open the full-screen ad popup; results without data do
        // nothing.
        adViewModel.adverBean.observe(this, Observer<Lcee<HomeAdverBean>> {
            it.data?.let { bb ->
                advPopu(bb)
            }
        })
        // Loading shows the loading indicator. Any other status hides it first, then either opens
        // the product page or handles the error.
        adViewModel.checkRoleIsBuyBean.observe(this, Observer<Lcee<AdverRoleStatusBean>> {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                // A returned status opens the mall product page, passing the pending id, the
                // purchase status as "iscanbuy" and the gift-pack flag, and then clears the
                // pending id.
                it.data?.let { b ->
                    startActivity(
                        Intent(
                            this@MainActivityBackups,
                            GoodsDetailMallActivity::class.java
                        )
                            .putExtra("productId", advRoleProductId)
                            .putExtra("iscanbuy", b.status)
                            .putExtra("isGiftPacks", true)
                    )
                    advRoleProductId = "-1"
                } ?: run {
                    // Elvis binds tighter than ==, so a null code counts as 0 and falls to the
                    // toast branch. Only 401 sends the user to login and keeps the id for the
                    // LoginEvent retry.
                    if (it.code ?: 0 == 401) {
                        startActivity(Intent(this@MainActivityBackups, LoginActivity::class.java))
                    } else {
                        ToastUtil.showShort(this@MainActivityBackups, it.error)
                        advRoleProductId = "-1"
                    }
                }
            }
        })

        viewModel = ViewModelProviders.of(this).get(MeFragmentViewModel::class.java)
        viewModel.mContext = this
        // Copies the fetched profile into SPutils under fixed keys and sets
        // AppLifecycleVariable.member. A response with null data leaves the values saved earlier
        // untouched.
        viewModel.userInfoData_main.observe(this, Observer<Lcee<UserInfoBean>> {
            it.data?.let { mdata ->
                AppLifecycleVariable.member = mdata.communityRoleId
                SPutils.save(this@MainActivityBackups, "username", mdata.phone)
                SPutils.save(this@MainActivityBackups, "communityRoleId", mdata.communityRoleId)
                SPutils.save(
                    this@MainActivityBackups,
                    "communityInviteCode",
                    mdata.communityInviteCode
                )
                SPutils.save(
                    this@MainActivityBackups,
                    "newCouponReceivedFlag",
                    mdata.isNewCouponReceivedFlag
                )
                SPutils.save(this@MainActivityBackups, "waitPayCount", mdata.waitPayCount)
                SPutils.save(this@MainActivityBackups, "waitReceiveCount", mdata.waitReceiveCount)
                SPutils.save(this@MainActivityBackups, "waitCommentCount", mdata.waitCommentCount)
                SPutils.save(this@MainActivityBackups, "headImag", mdata.avatar)
                SPutils.save(this@MainActivityBackups, "introduction", mdata.introduction)
                SPutils.save(this@MainActivityBackups, "nickname", mdata.nickname)
            }
        })
        // Service start and the user-info request run before the views are set up; the info result
        // arrives later through the observer registered above.
        initMakeup()
        getUserInfo()
        // 初始化分辨率
        initHeight()
        bottomNavigationView = findViewById<BottomNavigationView>(R.id.navigation_view)
        val now = System.currentTimeMillis()
        // Both ends of the holiday window are inclusive. Icons are replaced by menu position 0 to
        // 4, so the menu must contain at least five items.
        if (Constant.START_TIME_CHRISTMAS <= now && Constant.END_TIME_CHRISTMAS >= now) {
            bottomNavigationView.menu.getItem(0)
                .setIcon(R.drawable.selector_navigation_home_sd)
            bottomNavigationView.menu.getItem(1)
                .setIcon(R.drawable.selector_navigation_classify_sd)
            bottomNavigationView.menu.getItem(2)
                .setIcon(R.drawable.selector_navigation_live_sd)
            bottomNavigationView.menu.getItem(3)
                .setIcon(R.drawable.selector_navigation_shopcar_sd)
            bottomNavigationView.menu.getItem(4)
                .setIcon(R.drawable.selector_navigation_me_sd)
            bottomNavigationView.itemTextAppearanceActive = R.style.bottom_selected_text_sd
            bottomNavigationView.itemTextAppearanceInactive = R.style.bottom_not_selected_text_sd
            bottomNavigationView.setBackgroundResource(R.mipmap.home_bottom_navigation)
        }
        val nowSpring = System.currentTimeMillis()
        // Runs after the Christmas block, so if both windows cover the current time, these icons
        // and text styles replace the Christmas ones, while the Christmas background stays.
        if (Constant.START_SPRING_FESTIVAL <= nowSpring && Constant.END_SPRING_FESTIVAL >= nowSpring) {
            bottomNavigationView.menu.getItem(0)
                .setIcon(R.drawable.selector_navigation_home_cj)
            bottomNavigationView.menu.getItem(1)
                .setIcon(R.drawable.selector_navigation_classify_cj)
            bottomNavigationView.menu.getItem(2)
                .setIcon(R.drawable.selector_navigation_live_cj)
            bottomNavigationView.menu.getItem(3)
                .setIcon(R.drawable.selector_navigation_shopcar_cj)
            bottomNavigationView.menu.getItem(4)
                .setIcon(R.drawable.selector_navigation_me_cj)
            bottomNavigationView.itemTextAppearanceActive = R.style.bottom_selected_text
            bottomNavigationView.itemTextAppearanceInactive = R.style.bottom_normal_text
        }
        // Without a null tint list, the navigation view would recolor the holiday and selector
        // icons set above.
        bottomNavigationView.itemIconTintList = null // 图标设置为自定义图标（不希望被渲染的情况）
        // The mall fragment is created eagerly and becomes the first active fragment, which is why
        // later branches can use fragment11!! safely.
        fragment11 = ShoppingMallFragment.newInstance()
        active = fragment11!!
        supportFragmentManager.beginTransaction()
            .add(R.id.main_frame, fragment11!!, "1").commit()
        /**
         * * 当选择不同导航项想要改变Fragment的内容时，进行事件监听，
         * * 通过该方法获得选中的 MenuItem，对指定的id进行判断，然后替换不同的Fragment
         * * true 表示可以显示并且选中，false 不被选中。
         */
        bottomNavigationView!!.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Returning true marks the tapped item as selected; returning false leaves the
                // previous item highlighted.
                R.id.shoppingMallFragment -> {
                    supportFragmentManager.beginTransaction().hide(active)
                        .show(fragment11!!).commit()
                    active = fragment11!!
                    true
                }
                // The add and the hide/show go in two separate transactions. They are queued in
                // commit order, so the fragment is added before it is shown.
                R.id.shop_study_cou -> {
                    if (fragment44 == null) {
                        fragment44 = ClassroomNewFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.main_frame, fragment44 as ClassroomNewFragment, "4").commit()
                    }
                    // Only the active fragment is hidden, so each fragment added earlier keeps its
                    // view state while hidden.
                    supportFragmentManager.beginTransaction().hide(active)
                        .show(fragment44 as ClassroomNewFragment).commit()
                    active =
                        fragment44 as ClassroomNewFragment
                    true
                }
                R.id.time_machine -> {
                    if (fragment33 == null) {
                        fragment33 = TimeMachineFragment.newInstance()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.main_frame, fragment33!!, "3").commit()
                    }
                    supportFragmentManager.beginTransaction().hide(active)
                        .show(fragment33!!).commit()
                    active = fragment33!!
                    true
                }
                // Without a login, the login screen opens and false is returned, so neither the
                // selected tab nor the active fragment changes.
                R.id.meFragment -> {
                    if (!AppTools.isLogin(this@MainActivityBackups)) {
                        this@MainActivityBackups.startActivity(
                            Intent(
                                this@MainActivityBackups,
                                LoginActivity::class.java
                            )
                        )
                        return@setOnNavigationItemSelectedListener false
                    }
                    if (fragment55 == null) {
                        fragment55 = NewMeFragment.newInstance()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.main_frame, fragment55!!, "5").commit()
                    }
                    supportFragmentManager.beginTransaction().hide(active)
                        .show(fragment55!!).commit()
                    active = fragment55!!
                    true
                }
                // An action rather than a tab. Both lists are cleared and selectType is reset
                // before the picker opens, so an earlier selection is not sent along with the new
                // one.
                R.id.title_publish -> {
                    if (!AppTools.isLogin(this@MainActivityBackups)) {
                        val bundle = Bundle()
                        this@MainActivityBackups.startActivity(
                            Intent(
                                this@MainActivityBackups,
                                LoginActivity::class.java
                            ).putExtras(bundle)
                        )
                    } else {
                        imageVideos.clear()
                        localMedias.clear()
                        selectType = 0
                        publishSelectSouce()
                    }
                    // Always false, so the publish item never becomes the selected tab.
                    false
                }
                else -> {
                    // Any other id is accepted as selected without changing the shown fragment.
                    true
                }
            }
        }
        // Starts the startup chain; the version check and the ad request happen only once privacy
        // consent exists.
        privacyToast()
    }

    /**
     * 页面跳转
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("dbg", "这个方式是否执行")
        // A null intent or a missing extra gives null, which matches no branch and leaves the
        // screen unchanged.
        pageName = intent?.getStringExtra("pageName")
        when (pageName) {
            "classsify" -> {
                Log.i("dbg", "喜欢ix执行了")
                // Creates the category fragment lazily, as the tab listener does, and adds it with
                // tag "2".
                if (fragment22 == null) {
                    fragment22 = ShopFragmentX.newInstance()
                    supportFragmentManager.beginTransaction()
                        .add(R.id.main_frame, fragment22!!, "2").commit()
                }
                supportFragmentManager.beginTransaction().hide(active)
                    .show(fragment22!!).commit()
                active = fragment22!!
                // Setting selectedItemId also runs the selection listener for that item's id, so
                // the branch for that id runs as well.
                val item: MenuItem = bottomNavigationView.menu.getItem(1)
                bottomNavigationView.selectedItemId = item.itemId
            }
            "main" -> {
                supportFragmentManager.beginTransaction().hide(active)
                    .show(ShoppingMallFragment.newInstance())
                    .commit()
                active = ShoppingMallFragment.newInstance()
                val item: MenuItem = bottomNavigationView.menu.getItem(0)
                bottomNavigationView.selectedItemId = item.itemId
            }
            "main_frg" -> {
                // fragment11 always exists here because onCreate creates it.
                supportFragmentManager.beginTransaction()
                    .hide(active)
                    .show(fragment11!!)
                    .commit()
                val s = fragment11 as ShoppingMallFragment
                // A missing extra, or a null intent, passes -1 to jumpPage.
                s.jumpPage(intent?.getIntExtra("frontCategoryId", -1) ?: -1)
                active = s
                val item: MenuItem = bottomNavigationView.menu.getItem(0)
                bottomNavigationView.selectedItemId = item.itemId
            }
        }
    }

    /**
     * 初始化分辨率
     */
    private fun initHeight() {
        // Derives width-based sizes into Constant for other screens. With 0 dp padding on a 1080
        // px wide screen: height5 540, height25 270, height48 518 (from 518.4), height56 604 (from
        // 604.8), height66 712 (from 712.8), height4 432, because toInt truncates.
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        val padding = DensityUtil.dip2px(this, 0f)
        Constant.height5 = ((metric.widthPixels - padding * 2) * 0.5).toInt()
        Constant.height25 = ((metric.widthPixels - padding * 2) * 0.25).toInt()
        Constant.height48 = ((metric.widthPixels - padding * 2) * 0.48).toInt()
        Constant.height56 = ((metric.widthPixels - padding * 2) * 0.56).toInt()
        Constant.height66 = ((metric.widthPixels - padding * 2) * 0.66).toInt()
        Constant.height4 = ((metric.widthPixels - padding * 2) * 0.4).toInt()
    }

    /**
     * 保存状态时移除所有已添加的 Fragment
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        supportFragmentManager.beginTransaction()
            .remove(fragment44!!)
            .remove(fragment11!!)
            .remove(fragment22!!)
            .remove(fragment33!!)
            .remove(fragment55!!).commit()
        Log.i("dbg2", "这里都调用了吧")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses are handled entirely here and super is not called for them. Other keys go
        // to the default handling.
        var isReturn = true
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses 1500 ms apart finish the activity. If they are 2500 ms apart, the second
            // press only shows the toast again and restarts the 2000 ms window.
            if (currentTime - exitTime > 2000) {
                exitTime = currentTime
                ToastUtil.showShort(this, "再次点击退出App")
            } else {
                //即时退出。
                finish()
            }
            // Back always returns false here, whether a toast was shown or the activity was
            // finished.
            isReturn = false
        } else {
            isReturn = super.onKeyDown(keyCode, event)
        }
        return isReturn;
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 获取版本信息
     */
    private fun getAppVersion() {
        // Requests version info with appType 1. The outcome decides whether the update popup or
        // the home ad request comes next.
        NetService.create(this).get().addUrl("https://api.shop.example/public/appversoin")
            .addParam("appType", 1).execute(object : NetCallbackBase<AppUpdateBean>() {
                override fun onResult(isSuccess: Boolean, errorMsg: String?, response: AppUpdateBean?) {
                    super.onResult(isSuccess, errorMsg, response)
                    // On success with a body, the body is stored and compared with the installed
                    // version. On success with a null body, neither the popup nor the ad request
                    // runs.
                    if (isSuccess) {
                        response?.let { ver ->
                            appUpdateBean = ver
                            try {
                                // Versions are compared part by part as numbers. For example,
                                // "2.9.0" is older than "2.10.0", so the second one triggers the
                                // update popup.
                                var nVersion = ""
                                var oVersion = ""
                                // Joins the parts of the installed version name into nVersion for
                                // the log below; the decision itself uses compareVersion.
                                for (i in AppVersionUtils.getVersionName(this@MainActivityBackups)
                                    .split(".")) {
                                    nVersion += i
                                }
                                Log.i("dbg", "版本：$nVersion")
                                for (i in ver.version.toString().split(".")) {
                                    oVersion += i
                                }
                                Log.i("dbg", "旧版本：$nVersion")
                                // Only a strictly newer server version opens the update popup,
                                // passing mustUpdate. Equal or older versions load ad slot "11"
                                // instead.
                                if (compareVersion(
                                        AppVersionUtils.getVersionName(this@MainActivityBackups),
                                        ver.version.toString()
                                    ) < 0
                                ) {
                                    tantan(appUpdateBean!!.mustUpdate)
                                } else {
                                    adViewModel.getAdv("11")
                                }
                            } catch (e: Exception) {
                                Log.i("dbg", "版本异常")
                            }
                        }
                    } else {
                        // A failed request still loads the ad, so the ad popup does not depend on
                        // the version service.
                        adViewModel.getAdv("11")
                    }
                }
            }, AppUpdateBean::class.java)
    }

    private fun compareVersion(a: String, b: String): Int {
        // Splits both names on dots and compares the parts as numbers. Missing parts count as 0,
        // so "1.2" equals "1.2.0", and "1.2" against "1.2.1" compares 0 with 1 at index 2 and
        // returns a negative value.
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            // A part that is not a number throws NumberFormatException. getAppVersion catches it
            // and only logs it, so no popup and no ad appear.
            val x = pa.getOrNull(i)?.toInt() ?: 0
            val y = pb.getOrNull(i)?.toInt() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * 首次安装流程
     */
    private fun privacyToast() {
        // "agree" defaults to false when unsaved, so a first install always sees the consent
        // dialog.
        val agree: Boolean = SPutils.get(this@MainActivityBackups, "agree", false) as Boolean
        if (!agree) {
            val privacyMestTipDialog = PrivacyMestTipDialog(this@MainActivityBackups)
            // The first listener is the accept action and the second the decline action; the order
            // in which setOnclickList takes them matters.
            privacyMestTipDialog.setOnclickList(object : View.OnClickListener {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                override fun onClick(v: View?) {
                    // Saves consent before continuing, so later launches skip the dialog and go
                    // straight to the version check.
                    SPutils.save(this@MainActivityBackups, "agree", true)
                    privacyMestTipDialog.dismiss()
                    getAppVersion()
                }
            }, object : View.OnClickListener {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                override fun onClick(v: View?) {
                    // Declining closes the activity, so neither the version check nor the ad runs.
                    privacyMestTipDialog.dismiss()
                    finish()
                }
            })
            privacyMestTipDialog.show()
        } else {
            getAppVersion()
        }
    }

    /**
     * 全屏弹屏广告
     */
    private fun advPopu(advben: HomeAdverBean) {
        // Builds a full-screen popup that outside touches cannot close, and that restores full
        // window opacity whenever it is dismissed.
        val data: Position? = advben.position
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.main_adv_popu_layout, null)
        // Each call replaces popupWindow2. The delayed actions below read the field when they run,
        // so they act on whichever popup is current at that moment.
        popupWindow2 =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //点击外部不关闭。
        popupWindow2!!.isOutsideTouchable = false
        //设置背景与动画。
        popupWindow2!!.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.color.color_trans)
        )
        popupWindow2!!.animationStyle = R.style.anim_app_version_select
        popupWindow2!!.setOnDismissListener { // popup消失，恢复其为原来的颜色
            backgroundAlpha(1.0f)
        }
        val version_close: ImageView = contentView.findViewById(R.id.app_version_close)
        // The image view id comes from the com.minminaya R class, not from the app's own R.
        val advbg: ImageView = contentView.findViewById(com.minminaya.R.id.image)
        MyImageLoader.get().displayImage(this@MainActivityBackups, data?.picUrl, advbg)
        version_close.setOnClickListener {
            popupWindow2?.dismiss()
        }
        // The popup is shown only when the ad has a picture URL. The delayed dimming and the
        // delayed dismiss below are posted in every case.
        data?.picUrl?.let {
            popupWindow2!!.showAtLocation(
                findViewById<View>(R.id.main_relativelayout),  //要依附的控件，showAtLocation就显示在这个控件的哪个gravity
                Gravity.CENTER,  //一个Gravity属性
                0,  //x-offset
                0 //y-offset
            )
        }
        // Dims the window 500 ms later if the popup is still showing. Every way of dismissing
        // restores alpha to 1.0 through the dismiss listener.
        advbg.postDelayed({ if (popupWindow2?.isShowing == true) backgroundAlpha(0.6f) }, 500)
        // Closes the ad automatically after 10 seconds (10 * 1000 ms) if it is still open.
        version_close.postDelayed({
            popupWindow2?.dismiss()
        }, 10 * 1000L)
        // Tapping the image hands the ad fields to JumpTools.AdvJump with advJumpRoleProd as its
        // role-product callback, and then closes the popup.
        advbg.setOnClickListener {
            data?.let {
                JumpTools.AdvJump(
                    this@MainActivityBackups,
                    AdverBeanParent(
                        it.linkUrl,
                        it.picUrl,
                        it.productId,
                        it.title,
                        it.type
                    ),
                    advJumpRoleProd
                )
            }
            popupWindow2?.dismiss()
        }
    }

    /**
     * 版本检测弹窗
     */
    private fun tantan(mast: Int) {
        // Shows the update popup filled from appUpdateBean. A mast value of 1 marks a forced
        // update.
        val contentView: View =
            LayoutInflater.from(this).inflate(R.layout.app_version_popu_layout, null)
        popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //点击外部不关闭。
        popupWindow!!.isOutsideTouchable = false
        //设置背景与动画。
        popupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.color_trans))
        popupWindow!!.animationStyle = R.style.anim_app_version_select
        //设置Poppupwindow消失的监听器
        popupWindow!!.setOnDismissListener { // popup消失，恢复其为原来的颜色
            backgroundAlpha(1.0f)
        }
        val version_close: ImageView = contentView.findViewById(R.id.app_version_close)
        val version_num: TextView = contentView.findViewById(R.id.popu_app_version_num)
        val version_content: TextView = contentView.findViewById(R.id.popu_app_version_content)
        val upgred: TextView = contentView.findViewById(R.id.popu_app_version_upgred)
        version_num.text = "新版本：" + appUpdateBean?.version
        version_content.text = appUpdateBean?.remarks ?: ""
        // With the close button gone and outside touches disabled, the upgrade button is the only
        // way out of a forced update.
        if (mast == 1) {
            version_close.visibility = View.GONE
        }
        upgred.setOnClickListener {
            val downUrl = appUpdateBean?.url ?: ""
            downLoadFile(downUrl)
            popupWindow?.dismiss()
        }
        // Closing the update popup continues the startup chain with the ad request; choosing
        // upgrade does not request the ad.
        version_close.setOnClickListener {
            popupWindow?.dismiss()
            adViewModel.getAdv("11")
        }
        popupWindow!!.showAtLocation(
            findViewById<View>(R.id.main_relativelayout),  //要依附的控件，showAtLocation就显示在这个控件的哪个gravity
            Gravity.CENTER,  //一个Gravity属性
            0,  //x-offset
            0 //y-offset
        )
        // Dims the window 500 ms after showing the popup; the dismiss listener sets the alpha back
        // to 1.0.
        version_content.postDelayed({ backgroundAlpha(0.6f) }, 500)
    }

    /**
     * Kept as fields so that click handlers and delayed actions can dismiss whichever ad or update
     * popup is current.
     */
    private var popupWindow2: PopupWindow? = null
    private var popupWindow: PopupWindow? = null

    /**
     * 设置添加屏幕的背景透明度 *
     *
     * @param bgAlpha
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        // Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). The
        // attributes must be assigned back to the window for the change to take effect.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }

    private fun getUserInfo() {
        // The response is delivered through userInfoData_main, whose observer onCreate registers
        // before this call.
        viewModel.getUserInfoForMain()
    }

    /**
     * 下载APK
     *
     * @param downUrl 下载地址
     */
    private fun downLoadFile(downUrl: String) {
        // Upgrade clicks pass through here; an empty URL is passed on unchanged when the update
        // info has none.
        startUpload(downUrl)
    }

    fun startUpload(downUrl: String) {
        val progressDialog: ProgressDialog = ProgressDialog(this)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.setMessage("正在下载新版本")
        progressDialog.setCancelable(false)
        val contentView: View =
            LayoutInflater.from(this).inflate(R.layout.app_update_progress_popu_layout, null)
        val updatePopup = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //点击外部不关闭。
        updatePopup.isOutsideTouchable = false
        //设置背景与动画。
        updatePopup.setBackgroundDrawable(
            ContextCompat.getDrawable(this, R.color.color_trans)
        )
        updatePopup.animationStyle = R.style.anim_app_version_select
        //设置Poppupwindow消失的监听器
        updatePopup.setOnDismissListener { // popup消失，恢复其为原来的颜色
            backgroundAlpha(1.0f)
        }
        val progressBars: ProgressBar = contentView.findViewById(R.id.progress_bar)
        val prossnum: TextView = contentView.findViewById(R.id.pross_num)
        // Shows a full-screen progress popup over the main layout and dims the window 500 ms
        // later, as the other popups do.
        updatePopup.showAtLocation(
            findViewById<View>(R.id.main_relativelayout),  //要依附的控件，showAtLocation就显示在这个控件的哪个gravity
            Gravity.CENTER,  //一个Gravity属性
            0,  //x-offset
            0 //y-offset
        )
        progressBars.postDelayed({ backgroundAlpha(0.6f) }, 500)
        // Makes sure the download folder exists before DownloadManager is pointed at it.
        val file = File(savePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The callbacks below update this popup and the progress views created in this call, so
        // each download owns its own popup.
        DownloadManager.getInstance().downloadPath(savePath)
            .download(downUrl, object : DownFileCallback() {
                override fun onFail(msg: String) {
                    ToastUtil.showShort(this@MainActivityBackups, "下载失败$msg")
                    Log.i("dbg2", msg)
                    progressDialog.dismiss()
                    updatePopup.dismiss()
                }

                override fun onSuccess(info: DownloadInfo) {
                    // Stores the name DownloadManager reports for the URL as the path that openAPK
                    // will verify and open, then starts the install flow.
                    dowfath = DownloadManager.getInstance().getTemporaryName(info.url)
                    updatePopup.dismiss()
                    accredit()
                }

                override fun onProgress(totalSize: Long, downSize: Long) {
                    // Percent done, rounded up: 1,234,567 of 10,000,000 bytes gives 12.34567,
                    // which becomes 13 and "13%".
                    progressBars.progress = Math.ceil(downSize.toDouble() / totalSize * 100).toInt()
                    prossnum.text = Math.ceil(downSize.toDouble() / totalSize * 100).toInt().toString() + "%"
                }
            })
    }

    /**
     * 授权操作，包含判断权限，及跳转授权页面
     */
    fun accredit() {
        // Builds a one-entry request for REQUEST_INSTALL_PACKAGES.
        val permission = Array(1) { "" }
        for (i in permission.indices) {
            permission[i] = Manifest.permission.REQUEST_INSTALL_PACKAGES
        }
        permission[0] = Manifest.permission.REQUEST_INSTALL_PACKAGES
        // From API 26 on, installing needs the unknown-sources allowance for this app; older
        // versions go straight to openAPK.
        if (Build.VERSION.SDK_INT >= 26) {
            val canInstall = packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                // On the first blocked call, the permission request is sent with code 10010. When
                // settings return with code 10012 and installs are still blocked, this check stops
                // the loop.
                if (!isFirstRequestAccredit) {
                    return
                }
                ActivityCompat.requestPermissions(this, permission,
                    10010)
                isFirstRequestAccredit = false
            } else {
                // Installs are allowed, so the downloaded file is opened for install right away.
                openAPK(dowfath!!)
            }
        } else {
            openAPK(dowfath!!)
        }
    }

    /**
     * 打开APK安装
     */
    fun openAPK(filepath: String) {
        // The installer opens only when the file carries this app's package name and signatures;
        // otherwise a toast is shown and nothing opens.
        if (!isSignedAsThisApp(filepath)) {
            ToastUtil.showShort(this@MainActivityBackups, "安装包校验失败")
            return
        }
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        val file = File(filepath)
        // API 24 and above need a content URI instead of a file URI. Assigning flags here replaces
        // NEW_TASK, so only the read grant is set on this path.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Uses FileProvider with the authority "<packageName>.fileprovider", which must match
            // a provider this app declares.
            val apkUri = FileProvider.getUriForFile(this, packageName + ".fileprovider", file)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        startActivity(intent)
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    @Suppress("DEPRECATION")
    private fun isSignedAsThisApp(filepath: String): Boolean {
        // Reads the archive's package info together with its signatures. Any exception, including
        // a missing file, results in false.
        return try {
            val archive = packageManager.getPackageArchiveInfo(filepath, PackageManager.GET_SIGNATURES)
                ?: return false
            // Rejects packages whose name differs from the running app's name, before any
            // signature work.
            if (archive.packageName != packageName) return false
            val apkSignatures = archive.signatures ?: return false
            val ownSignatures =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                    ?: return false
            // An empty signature list never passes. Comparing sets ignores order and duplicates,
            // and Signature equality compares the raw bytes.
            apkSignatures.isNotEmpty() && apkSignatures.toSet() == ownSignatures.toSet()
        } catch (e: Exception) {
            false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Result of the 10010 request from accredit. A cancelled request gives an empty array
            // and is treated as denied.
            10010 ->  //如果请求被取消，那么结果数组将是空的。
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAPK(dowfath!!)
                } else {
                    // When denied, the unknown-sources settings page for this package opens. Its
                    // return arrives in onActivityResult as 10012.
                    val packageURI =
                        Uri.parse("package:$packageName")
                    val intent: Intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        packageURI)
                    startActivityForResult(intent, 10012)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the settings page runs accredit again. Since the first request is
        // already used, it installs if now allowed and otherwise returns.
        if (requestCode == 10012) {
            accredit()
        }
    }

    /**
     * 开启服务
     */
    private fun initMakeup() {
        Log.i("dbg3", "旷世初始第一次")
        // The service starts only while AppLifecycleVariable.AIisstart is false.
        if (!AppLifecycleVariable.AIisstart) {
            val supportIntent = Intent(this, MakeupInitService::class.java)
            startService(supportIntent)
        }
    }

    /**
     * Selection passed to PublishAty: imageVideos holds typed entries (1 image, 2 video) and
     * localMedias holds the raw picker items. The publish tab clears both before each picker
     * launch.
     */
    private val imageVideos = ArrayList<PublishFileBean>()
    private val localMedias = ArrayList<LocalMedia>()

    /**
     * Opens the gallery for images and videos, with the camera off, at most 9 items and at most 1
     * video; the results come back through the listener below.
     */
    private fun publishSelectSouce() {
        PictureSelector.create(this@MainActivityBackups)
            .openGallery(PictureMimeType.ofAll())
            .maxVideoSelectNum(1)
            .maxSelectNum(9)
            .isCamera(false) //关闭拍照功能
            .loadImageEngine(GlideEngine.createGlideEngine()!!)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    Log.i("dbg", "新的选择了多少：" + result?.size)
                    result?.let {
                        localMedias.addAll(it)
                    }
                    result?.let {
                        // A single item is classified by its MIME type. Several items are all
                        // added as images with type 1, without checking each MIME type.
                        if (it.size == 1) {
                            if (it[0].mimeType.contains("video/")) {
                                Log.i("dbg", "视频的时长：" + it[0].duration)
                                selectType = 2
                                // The limit is 5 * 60 * 1000 = 300,000 ms. A 301,000 ms video is
                                // rejected, selectType goes back to 0 and localMedias is cleared,
                                // so the publish screen does not open.
                                if (it[0].duration > 5 * 60 * 1000) {
                                    ToastUtil.showShort("视频的长度不能大于5分钟~")
                                    selectType = 0
                                    localMedias.clear()
                                } else {
                                    imageVideos.add(PublishFileBean(2, it[0].path))
                                }
                            } else if (it[0].mimeType.contains("image/")) {
                                imageVideos.add(PublishFileBean(1, it[0].path))
                                selectType = 1
                            } else {
                                // For an item that is neither image nor video, nothing is added to
                                // imageVideos, so the launch check below fails.
                                ToastUtil.showShort("选择类型错误")
                            }
                            Log.i("dbg", "类型：" + it[0].mimeType)
                        } else {
                            // A multi-item selection always publishes as images.
                            selectType = 1
                            for (i in it) {
                                imageVideos.add(PublishFileBean(1, i.path))
                            }
                        }

                    }
                    // Opens the publish screen only when both lists are non-empty, so a rejected
                    // or wrongly typed single item opens nothing.
                    if (imageVideos.size > 0 && localMedias.size > 0)
                        this@MainActivityBackups.startActivity(
                            Intent(
                                this@MainActivityBackups,
                                PublishAty::class.java
                            )
                                .putExtra("imageVideos", imageVideos)
                                .putExtra("localMedias", localMedias)
                                .putExtra("selectType", selectType)
                        )
                }

                override fun onCancel() {
                    Log.i("dbg", "取消")
                }
            })
    }

    /**
     * 首页广告弹窗-角色商品跳转逻辑
     */
    val advJumpRoleProd = { specId: String ->
        advRoleProductId = specId
        if (AppTools.isLogin(this@MainActivityBackups)) {
            // Runs when an ad hands over a role product id, which is first stored as pending. When
            // logged in, the purchase check runs now, and its result opens the product page
            // through the checkRoleIsBuyBean observer.
            adViewModel.checkRoleIsBuy(specId)
        } else {
            // Without a login, the stored id stays pending, and the LoginEvent observer repeats
            // the check after login. The lambda ends with Unit so its type is (String) -> Unit.
            startActivity(Intent(this@MainActivityBackups, LoginActivity::class.java))
        }
        Unit
    }
}
