/*
 * Runs the main screen, which has four parts. A radio-group tab bar creates fragments only when
 * first needed and shows them one at a time in main_frame. A publish button puts a media picker
 * behind camera permission and login. At startup it runs a first-run guide, then a version check,
 * then either an update download and install or an ad popup. Fields carry state between the async
 * callbacks: active is the fragment on screen, advRoleProductId holds a product check across a
 * login round trip, dowfath holds the downloaded package path through the install-permission
 * steps, and imageVideos and localMedias collect picker results for PublishAty.
 */
package com.galvania.ui

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.binioter.guideview.GuideBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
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
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.tools.camear.MakeupInitService
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.community.GlideEngine
import com.galvania.ui.community.PublishAty
import com.galvania.ui.community.PublishFileBean
import com.galvania.ui.community.TimeMachineFragment
import com.galvania.ui.home.ClassroomNewFragment
import com.galvania.ui.me.NewMeFragment
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.ShoppingMallFragment
import com.galvania.utils.AppVersionUtils
import com.galvania.utils.DensityUtil
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.MeFragmentViewModel
import com.galvania.widget.CommSimpleMestTipDialog
import com.galvania.widget.MainCopGuideComponent
import com.galvania.widget.MainMachTimeGuideComponent
import com.galvania.widget.MainPushGuideComponent

import kotlinx.android.synthetic.main.activity_main.*

import java.io.File
import java.io.Serializable
import kotlin.math.ceil

class MainActivity : NewBaseActivity() {

    /**
     * Maps a tab's radio-button id to its fragment. An id with no entry means that tab's fragment
     * has not been created or added yet.
     */
    private val mFragmentSparseArray = SparseArray<Fragment>()
    /**
     * The fragment now shown in main_frame. Every tab switch hides this one and shows the target,
     * so it must always point at an added fragment.
     */
    lateinit var active:Fragment
    private lateinit var fragment11: ShoppingMallFragment
    lateinit var fragment22: Fragment
    private lateinit var fragment33: Fragment
    lateinit var fragment44: ClassroomNewFragment
    lateinit var fragment55: NewMeFragment
    private var popupWindow:PopupWindow?=null
    private var popupWindow2:PopupWindow?=null

    private lateinit var viewModel: MeFragmentViewModel
    private lateinit var adViewModel: AdvViewModel
    private var pageName:String?=null
    var appUpdateBean:AppUpdateBean?=null
    /**
     * Time in milliseconds of the last back press that showed the exit toast. A second press
     * within 2000 ms of it finishes the activity.
     */
    private var exitTime:Long = 0
    /**
     * Set to true only after the last step of the first-run guide chain is dismissed.
     */
    var isShowGuide=false
    /**
     * Product id waiting for a role-purchase check. "-1" means none is pending. It is set by
     * advJumpRoleProd and cleared after a result or a non-401 error.
     */
    var  advRoleProductId="-1"
    /**
     * Sets up the window and layout, requests storage permission, wires the tab and publish
     * handlers, and registers the LiveData and event observers. Only then does it start the makeup
     * service, load user info, compute the layout heights and begin the guide or version-check
     * sequence.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // Lays content out behind the status bar. On Lollipop and later the bar is drawn
            // transparent. Earlier versions only support the translucent-status flag.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            } else {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        setContentView(R.layout.activity_main)


        // Storage permissions are requested once at startup. A refusal only shows a toast, and the
        // screen keeps working.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    CommSimpleMestTipDialog(this@MainActivity)
                            .setTitle("即将重新申请的权限是程序必须依赖的权限")
                            .setConfirmBtnTex("我已明白")
                            .setDescribe("禁止读写权限，将影响某些功能的正常使用")
                    // PermissionX shows its own reason dialog for the denied permissions, with
                    // confirm and cancel labels. Confirming asks for them again.
                    scope.showRequestReasonDialog(deniedList, "禁止读写权限，将影响某些功能的正常使用", "我已明白", "取消")

                }
                .request { allGranted, grantedList, deniedList ->
                    if (!allGranted) {
                        Toast.makeText(this@MainActivity, "禁止读写权限，将影响某些功能的正常使用", Toast.LENGTH_SHORT).show()
                    }
                }


        // Only the home fragment is created up front, added and shown. It becomes active so the
        // first tab switch has something to hide.
        fragment11 = ShoppingMallFragment.newInstance()
        mFragmentSparseArray.append(R.id.home_tab, fragment11)
        supportFragmentManager.beginTransaction().add(R.id.main_frame, fragment11, "首页").show(fragment11).commit()
        active=fragment11
        // Runs on every checked change of the tab group, including changes made by
        // home_tab.toggle() in onNewIntent.
        tabs_rg.setOnCheckedChangeListener { radioGroup, i ->
            if (mFragmentSparseArray.get(i) == null) {
                Log.i("MainTag","此处有执行吗")
                when(i){
                    R.id.time_mach_tab->{
                        fragment22 = TimeMachineFragment.newInstance()
                        mFragmentSparseArray.append(i, fragment22 )
                        supportFragmentManager.beginTransaction().add(R.id.main_frame, fragment22, "时光机").hide(fragment22).commit()
                    }
                    R.id.me_tab->{
                        fragment55  = NewMeFragment.newInstance()
                        mFragmentSparseArray.append(i, fragment55 )
                        supportFragmentManager.beginTransaction().add(R.id.main_frame, fragment55, "我的").hide(fragment55).commit()
                    }
                    R.id.study_cou_tab->{
                        fragment44  = ClassroomNewFragment()
                        mFragmentSparseArray.append(i, fragment44 )
                        supportFragmentManager.beginTransaction().add(R.id.main_frame, fragment44, "颜究院").hide(fragment44).commit()
                    }
                }
            }
            // Recolors all four tab labels so that only the checked one uses the highlight color.
            setCheckColor()
            // When the "me" tab is picked while logged out, LoginActivity is launched and the
            // switch is delayed 600 ms. commitAllowingStateLoss keeps that late commit from
            // throwing if the activity's state has already been saved.
            if (i == R.id.me_tab && !AppTools.isLogin(this)) {
                Log.i("MainTag", "是否出现5")
                val bundle = Bundle()
                startActivity(Intent(this@MainActivity, LoginActivity::class.java).putExtras(bundle))
                tabs_rg.postDelayed({
                    Log.i("MainTag", "跳转的是：$i")
                    supportFragmentManager.beginTransaction().hide(active).show(mFragmentSparseArray.get(i)).commitAllowingStateLoss()
                    active = mFragmentSparseArray.get(i)
                }, 600)
                return@setOnCheckedChangeListener
            }
            Log.i("MainTag", "跳转的是：$i")
            // Hides the previous fragment and shows the selected one in a single transaction, then
            // records it as active for the next switch.
            supportFragmentManager.beginTransaction().hide(active).show(mFragmentSparseArray.get(i)).commitAllowingStateLoss()
            active = mFragmentSparseArray.get(i)
        }
        // Publishing needs camera permission first. Only with it granted is login checked, and
        // only a logged-in user reaches the picker.
        publish_layout.clickDelay{
            PermissionX.init(this)
                .permissions( Manifest.permission.CAMERA)
                .onExplainRequestReason { scope, deniedList ->
                    CommSimpleMestTipDialog(this@MainActivity)
                        .setTitle("即将重新申请的权限是程序必须依赖的权限")
                        .setConfirmBtnTex("我已明白")
                        .setDescribe("发帖必须依赖相机权限")
                    scope.showRequestReasonDialog(deniedList, "发帖必须依赖相机权限", "我已明白", "取消")

                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        if(!AppTools.isLogin(this@MainActivity)){
                            val bundle = Bundle()
                            startActivity(Intent(this@MainActivity, LoginActivity::class.java).putExtras(bundle))
                        }else{
                            // The picker appends results to these shared lists, so they and
                            // selectType are reset before each new selection.
                            imageVideos.clear()
                            localMedias.clear()
                            selectType=0
                            publishSelectSouce()
                        }
                    } else {
                        Toast.makeText(this@MainActivity, "发帖必须依赖相机权限", Toast.LENGTH_SHORT).show()
                    }
                }

        }

        // After any login event, a product check that was interrupted by the login screen runs
        // again. advRoleProductId is still set because the 401 branch below does not clear it.
        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer<LoginEvent> {
            adViewModel.setMContext(this)
            if(advRoleProductId!="-1"){
                adViewModel.checkRoleIsBuy(advRoleProductId)
            }
        })

        adViewModel = ViewModelProviders.of(this).get(AdvViewModel::class.java)
        // Ad data arrives here after getAdv("11") is called from the version-check path. A
        // non-null payload opens the ad popup.
        adViewModel.adverBean.observe(this, Observer<Lcee<HomeAdverBean>> {
            if (it.data!=null){
                advPopu(it.data!!)
            }
        })

        // Result of checkRoleIsBuy. Loading shows the spinner. Any other status hides it, then
        // opens the product detail page on data, sends the user to login on a 401, or toasts the
        // error.
        adViewModel.checkRoleIsBuyBean.observe(this, Observer<Lcee<AdverRoleStatusBean>> {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()

                if(it.data!=null){
                    // The returned status is passed as "iscanbuy" and the product is opened as a
                    // gift pack. The pending id is then cleared.
                    startActivity(Intent(this@MainActivity, GoodsDetailMallActivity::class.java).putExtra("productId",advRoleProductId).
                        putExtra("iscanbuy",it.data!!.status).putExtra("isGiftPacks",true))
                    advRoleProductId="-1"
                }else{
                    // The elvis binds tighter than ==, so a null code becomes 0 and is treated as
                    // a non-401 error.
                    if(it.code?:0==401){
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    }else{
                        ToastUtil.showShort(this,it.error)
                        advRoleProductId="-1"
                    }
                }

            }
        })

        // setMContext is only called for a logged-in user, which matches the login guard on
        // getUserInfo below.
        viewModel = ViewModelProviders.of(this).get(MeFragmentViewModel::class.java)
        if(AppTools.isLogin(this)){
            viewModel.setMContext(this@MainActivity)
        }
        // Copies the fetched profile into AppLifecycleVariable.member and into SPutils keys that
        // other screens can read.
        viewModel.userInfoData_main.observe(this, Observer<Lcee<UserInfoBean>> {

            if(it.data!=null){
                AppLifecycleVariable.member= it.data!!.communityRoleId
                SPutils.save(this,"username",it.data!!.phone)
                SPutils.save(this,"communityRoleId",it.data!!.communityRoleId)
                SPutils.save(this,"communityInviteCode",it.data?.communityInviteCode)
                SPutils.save(this,"newCouponReceivedFlag",it.data?.isNewCouponReceivedFlag)
                SPutils.save(this,"waitPayCount",it.data!!.waitPayCount)
                SPutils.save(this,"waitReceiveCount",it.data!!.waitReceiveCount)
                SPutils.save(this,"waitCommentCount",it.data!!.waitCommentCount)
                SPutils.save(this,"headImag",it.data!!.avatar)
                SPutils.save(this,"introduction",it.data!!.introduction)
                SPutils.save(this,"nickname",it.data!!.nickname)
            }
        })

        // getUserInfo runs only when logged in. showGuide decides whether the version check starts
        // now or after the guide chain.
        initMakeup()
        if(AppTools.isLogin(this)){
            getUserInfo()
        }
        initHeight()
        showGuide()
    }
    /**
     * Lets a later intent to this activity pick a page through the "pageName" extra. Values other
     * than "main" and "main_frg" are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("MainTag","这个方式是否执行")
        pageName=intent?.getStringExtra("pageName")
        if(pageName!=null){
            when(pageName){
                "main"->{
                    // RadioButton.toggle only checks an unchecked button and never unchecks one.
                    // If home is not already selected, this fires the tab listener, which switches
                    // to it.
                    home_tab.toggle()
                }
                "main_frg"->{
                    home_tab.toggle()
                    // After returning to home, the home fragment is told which category to open. A
                    // missing "frontCategoryId" is passed as -1.
                    fragment11.jumpPage(intent?.getIntExtra("frontCategoryId",-1)?:-1)
                }
            }

        }
    }
    fun setCheckColor(){
        setRadioTextColor(home_tab)
        setRadioTextColor(time_mach_tab)
        setRadioTextColor(study_cou_tab)
        setRadioTextColor(me_tab)
    }

    /**
     * Colors one tab label by its checked state: color_ff3355 when checked, color_1A1A1A
     * otherwise.
     */
    fun setRadioTextColor(radioButton: RadioButton){
        if(radioButton.isChecked){
            radioButton.setTextColor(resources.getColor(R.color.color_ff3355))
        }else{
            radioButton.setTextColor(resources.getColor(R.color.color_1A1A1A))
        }
    }
    /**
     * Derives shared image heights from the screen width. Padding is 0 dp, so the full width is
     * used.
     */
    private fun initHeight(){

        var metric = DisplayMetrics()
        var width = 0
        val wm = windowManager
        wm.defaultDisplay.getMetrics(metric)
        width = metric.widthPixels
        val padding=DensityUtil.dip2px(this@MainActivity,0f)

        // Example with a 1080 px width: height5 = 540, height25 = 270, height48 = 518 (518.4
        // truncated), height56 = 604, height66 = 712, height4 = 432.
        Constant.height5 =  (((width-padding*2)*0.5)).toInt()
        Constant.height25 = (((width-padding*2) *0.25)).toInt()
        Constant.height48 = (((width-padding*2) *0.48)).toInt()
        Constant.height56 = (((width-padding*2) *0.56)).toInt()
        Constant.height66=(((width-padding*2)*0.66)).toInt()
        Constant.height4=(((width-padding*2)*0.4)).toInt()
    }
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        supportFragmentManager.beginTransaction().remove(fragment44).
        remove(fragment11).remove(fragment22).remove(fragment33).remove(fragment55).commit()
        Log.i("MainTagDl","这里都调用了吧")
    }

    /**
     * Handles the back key as a double press. The first press shows a toast and starts a 2000 ms
     * window. A second press inside that window finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTime - exitTime > 2000) {
                exitTime = currentTime
                ToastUtil.showShort(this, "再次点击退出App")
            } else {
                this.finish()
            }
            // Back presses are not passed to super, so the first press never closes the screen.
            false
        } else super.onKeyDown(keyCode, event)
    }
    override fun onDestroy() {
        super.onDestroy()


    }


    /**
     * Fetches the latest release for appType 1. A newer release opens the update popup. An equal
     * or older one, or a failed request, goes straight to the ad request.
     */
    private fun getAppVersion() {
        NetService.create(this).get().addUrl("https://api.appserver.example/public/appversoin")
            .addParam("appType", 1)
            .execute(object : NetCallbackBase<AppUpdateBean>() {
                override fun onResult(isSuccess: Boolean, errorMsg: String?, entity: AppUpdateBean?) {
                    super.onResult(isSuccess, errorMsg, entity)
                    if (isSuccess) {
                        entity?.let {
                            appUpdateBean = it
                            try {
                                // Versions are compared part by part as numbers
                                var appV = ""
                                val appVersion = AppVersionUtils.getVersionName(this@MainActivity)
                                for (item in appVersion.split(".")) {
                                    appV += item
                                }
                                Log.i("MainTag", "版本：" + appV)

                                var releaseAppV = ""
                                for (item in entity.version.toString().split(".")) {
                                    releaseAppV += item
                                }
                                Log.i("MainTag", "旧版本：" + appV)

                                // A negative result means the installed version is older.
                                // mustUpdate decides whether the update popup can be closed.
                                if (compareVersion(appVersion, entity.version.toString()) < 0) {
                                    tantan(appUpdateBean!!.mustUpdate)
                                }else{
                                    adViewModel.getAdv("11")
                                }
                            } catch (e: Exception) {
                                // A version part that is not a number makes toLong throw. Reaching
                                // this catch shows neither the update popup nor the ad.
                                Log.i("MainTag", "版本异常")
                            }
                        }

                    }else{
                        adViewModel.getAdv("11")
                    }
                }

            }, AppUpdateBean::class.java)
    }


    /**
     * Splits both strings on "." and compares them part by part as longs, padding the shorter one
     * with zeros. Example: "1.2.10" vs "1.3" compares 1=1, then 2<3, and returns -1. "1.2" vs
     * "1.2.0" returns 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".").map { it.toLong() }
        val pb = b.split(".").map { it.toLong() }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { 0L }
            val y = pb.getOrElse(i) { 0L }
            // Returns at the first part that differs, so later parts only count when every earlier
            // one is equal.
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * If the "main_guide" flag is not yet saved, the home fragment's guide is shown after 800 ms
     * and the version check waits until shoGuideViewCop is dismissed. Otherwise the version check
     * starts now.
     */
    private fun showGuide(){
        val guideShown= SPutils.get(this,"main_guide",false) as Boolean
        if(!guideShown){
            publish_icon.postDelayed(Runnable {
                fragment11.shoGuideView()
            },800)
        }else{
            getAppVersion()
        }
    }

    /**
     * Shows a full-screen ad popup built from the position of the HomeAdverBean. Dismissing it by
     * any path restores the window alpha to 1.
     */
    private fun advPopu(advben:HomeAdverBean){
        val advbean = advben.position
        val mActivity=this
        val inflater = LayoutInflater.from(mActivity)

        val view = inflater.inflate(R.layout.main_adv_popu_layout, null)

        popupWindow2 = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow2?.setOutsideTouchable(false)
        popupWindow2?.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.color.color_trans))
        //设置PopupWindow进入和退出动画
        popupWindow2?.animationStyle = R.style.anim_app_version_select
        popupWindow2?.setOnDismissListener {

            backgroundAlpha(1f)
        }

        val colse = view.findViewById<ImageView>(R.id.app_version_close)
        val advImage=view.findViewById<ImageView>(R.id.image)
        MyImageLoader.get().displayImage(mActivity,advbean?.picUrl,advImage)
        colse.setOnClickListener {
            popupWindow2?.dismiss()
        }
        // The popup is shown only when the ad has a picture URL. The image loader is called before
        // this check either way.
        advbean?.picUrl?.let {
            popupWindow2?.showAtLocation(mActivity.findViewById<View>(R.id.main_relativelayout), Gravity.CENTER, 0, 0)
            advImage.postDelayed({
                // The background is dimmed only if the popup is still open 500 ms later, so an
                // early close does not leave the window dimmed.
                if (popupWindow2?.isShowing == true) backgroundAlpha(0.6f)
            }, 500)
        }
        // Closes the ad on its own after 10 seconds. Calling dismiss on a popup that is already
        // closed has no effect.
        colse.postDelayed(Runnable {
            popupWindow2?.dismiss()
        },10000)
        // A tap hands the ad's link data and the advJumpRoleProd callback to JumpTools, then
        // closes the popup.
        advImage.setOnClickListener {
            if(advbean!=null){
                JumpTools.AdvJump(this,AdverBeanParent(advbean.linkUrl,advbean.picUrl,advbean.productId,
                    advbean.title,advbean.type),advJumpRoleProd)
            }
            popupWindow2?.dismiss()
        }
    }
    /**
     * Builds the update popup from appUpdateBean. mast == 1 marks a forced update.
     */
    private fun tantan(mast:Int) {
        val mActivity=this
        val inflater = LayoutInflater.from(mActivity)
        val view = inflater.inflate(R.layout.app_version_popu_layout, null)

        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.color.color_trans))
        //设置PopupWindow进入和退出动画
        popupWindow?.animationStyle = R.style.anim_app_version_select
        popupWindow?.setOnDismissListener {

            backgroundAlpha(1f)
        }

        val colse = view.findViewById<ImageView>(R.id.app_version_close)
        val num = view.findViewById<TextView>(R.id.popu_app_version_num)
        val content = view.findViewById<TextView>(R.id.popu_app_version_content)
        val upGrad = view.findViewById<TextView>(R.id.popu_app_version_upgred)
        num.text = "新版本：" + (appUpdateBean?.version ?: "1.1")
        val beiZhuText: String = appUpdateBean?.remarks ?: ""
        content.text=beiZhuText
        // For a forced update the close button's container is hidden, and outside touches are off,
        // so only the upgrade button can close the popup.
        if(mast==1){
            (colse.parent as View).visibility=View.GONE
        }
        // Upgrading starts the download and closes the popup without requesting the ad. An absent
        // URL is passed on as an empty string.
        upGrad.setOnClickListener {
            val loadUrl = appUpdateBean?.url ?: ""
            downLoadFile(loadUrl)
            popupWindow?.dismiss()
        }
        // Closing a non-forced update continues the startup flow with the ad request.
        colse.setOnClickListener {
            popupWindow?.dismiss()
            adViewModel.getAdv("11")
        }
        popupWindow?.showAtLocation(mActivity.findViewById<View>(R.id.main_relativelayout), Gravity.CENTER, 0, 0)
        content.postDelayed({
            backgroundAlpha(0.6f)
        }, 500)
    }



    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }

    private fun getUserInfo() {
        viewModel.getUserInfoForMain()
    }

    private fun downLoadFile(downUrl: String) {
        startUpload(downUrl)
    }

    /**
     * Folder for the downloaded package. startUpload creates it if it does not exist.
     */
    private val savePath = "data/data/" + ZfcApplication.getAppContext().packageName + "/downlaod/"
    /**
     * Shows a full-screen progress popup and downloads downUrl into savePath. On success the
     * install flow starts. On failure the error is toasted and the popup is closed.
     */
    fun startUpload(downUrl: String) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)//设置风格为长进度条
        progressDialog.setMessage("正在下载新版本") //设置进度条的提示信息
        progressDialog.setCancelable(false) //设置进度条是否可以按返回键取消
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.app_update_progress_popu_layout, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow.isOutsideTouchable=false
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.color_trans))
        //设置PopupWindow进入和退出动画
        popupWindow.animationStyle = R.style.anim_app_version_select
        popupWindow.setOnDismissListener {
            backgroundAlpha(1f)
        }
        popupWindow. showAtLocation(findViewById<View>(R.id.main_relativelayout), Gravity.CENTER, 0, 0)
        val progressBar=view.findViewById<ProgressBar>(R.id.progress_bar)
        val prossNumView=view.findViewById<TextView>(R.id.pross_num)

        progressBar.postDelayed({
            backgroundAlpha(0.6f)
        }, 500)
        val file = File(savePath)
        if (!file.exists()) {
            file.mkdirs()
        }

        DownloadManager.getInstance().downloadPath(savePath).download(downUrl, object : DownFileCallback() {
            override fun onSuccess(info: DownloadInfo) {

                // dowfath is set before accredit runs, because accredit and openAPK dereference it
                // with !!.
                dowfath= DownloadManager.getInstance().getTemporaryName(info.url)
                popupWindow.dismiss()
                accredit()
            }

            override fun onProgress(totalSize: Long, downloadSize: Long) {

                // Percentage rounded up. Example: 512 of 2048 bytes gives 25%, and 1 of 3 gives
                // 33.3, shown as 34%. With totalSize 0 the Double division gives Infinity or NaN,
                // which toInt turns into Int.MAX_VALUE or 0.
                val pross = downloadSize.toDouble() / totalSize * 100
                progressBar?.progress=ceil(pross).toInt()
                prossNumView.text=ceil(pross).toInt().toString()+"%"

            }

            override fun onFail(msg: String) {
                ToastUtil.showShort(this@MainActivity, "下载失败"+msg)
                Log.i("MainTagDl", msg)
                progressDialog.dismiss()
                popupWindow.dismiss()
            }
        })
    }

    private var dowfath:String?=null
    /**
     * On Android O and later, installing needs the "install unknown apps" permission. If it is
     * already granted the package is opened. Otherwise the runtime permission is requested, at
     * most once per activity instance. Earlier versions open the package directly.
     */
    fun accredit() {
        val permis = Array(1) { Manifest.permission.REQUEST_INSTALL_PACKAGES }
        permis[0] = Manifest.permission.REQUEST_INSTALL_PACKAGES
        //判断8.0，否则无法安装apk
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val b = packageManager.canRequestPackageInstalls() //需要安装未知应用的权限
            if (b) {
                openAPK(dowfath!!)
            } else {
                // Because of this flag, a repeat call after returning from settings does nothing
                // when the permission is still missing.
                if (isFirstRequestAccredit) {
                    isFirstRequestAccredit = false


                    ActivityCompat.requestPermissions(this, permis, PER_REQUEST)

                }
            }
        } else {
            openAPK(dowfath!!)
        }
    }

    /**
     * Starts the system installer for the file at filepath.
     */
    fun openAPK(filepath: String) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        val file = File(filepath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上需通过FileProvider访问,参数为清单文件中provider的authorities的内容
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(FileProvider.getUriForFile(this, packageName+".fileprovider", file), "application/vnd.android.package-archive")
        } else {
            //7.0以下不需要通过FileProvider,同时可以访问最新下载的安装包
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }

    /**
     * Request code for the install-permission request. onRequestPermissionsResult matches it.
     */
    private val PER_REQUEST = 10010
    private var isFirstRequestAccredit = true
    /**
     * If the install permission is granted, the package is opened. Otherwise this app's
     * unknown-sources settings page is opened, and its result comes back with code 10012.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PER_REQUEST) {
            if (grantResults.size > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAPK(dowfath!!)
            } else {
                //跳转设置界面，让用户设置允许安装应用
                val packageURI = Uri.parse("package:" + packageName)
                // 10012 is the request code that onActivityResult checks to retry accredit.
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                startActivityForResult(intent, 10012)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the settings page runs the check again. Since the one-time request has
        // been used, the package opens only if the user allowed installs there.
        if (requestCode == 10012) {
            accredit()
        }
    }

    var selectType=0
    private fun initMakeup() {
        Log.i("MainTagInit", "旷世初始第一次")
        // The makeup service is started only while AppLifecycleVariable.AIisstart is false.
        if (!AppLifecycleVariable.AIisstart) {
            startService(Intent(this@MainActivity, MakeupInitService::class.java))
        }
    }


    /**
     * Callback given to JumpTools.AdvJump. It stores the product id and checks the purchase right
     * away if logged in. Otherwise it opens login and leaves the id pending for the LoginEvent
     * observer.
     */
    val advJumpRoleProd:(String)->Unit = {
        advRoleProductId=it
        if(AppTools.isLogin(this@MainActivity)){
            adViewModel.checkRoleIsBuy(it)
        }else{
            Log.i("MainTag","是否出现8")
            startActivity(Intent(this@MainActivity,LoginActivity::class.java))
        }
    }

    /**
     * Opens a picker with up to 9 items, at most 1 video, a camera entry and 300-second recording.
     * What is picked is sorted into imageVideos and selectType before PublishAty is started.
     */
    fun publishSelectSouce(){
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .maxVideoSelectNum(1)
            .maxSelectNum(9)
            .isCamera(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .recordVideoSecond(300)
            .forResult(object :OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: MutableList<LocalMedia>?) {
                    Log.i("MainTag","新的选择了多少："+result?.size)
                    result?.let{ it1 ->
                        localMedias.addAll(it1)
                        // A single item is classified by its mime type: video gives type 2, image
                        // gives type 1. Any other type is rejected with a toast and leaves
                        // imageVideos empty.
                        if(result.size==1){
                            Log.i("MainTag","图片类型"+it1[0].mimeType)
                            if(it1[0].mimeType.contains("video/")){
                                Log.i("MainTag","视频的时长："+it1[0].duration)
                                selectType=2
                                // Durations are in milliseconds, so 300000 is the 5-minute limit.
                                // A longer video clears localMedias and resets selectType, which
                                // stops the launch below.
                                if(it1[0].duration>300000){
                                    ToastUtil.showShort("视频的长度不能大于5分钟~")
                                    selectType=0
                                    localMedias.clear()
                                }else{
                                    imageVideos.add(PublishFileBean(2,it1[0].path))
                                }

                            }else if(it1[0].mimeType.contains("image/")) {
                                imageVideos.add(PublishFileBean(1,it1[0].path))
                                selectType=1
                            }else{
                                ToastUtil.showShort("选择类型错误")
                            }
                            Log.i("MainTag","类型："+result[0].mimeType)
                        }else{
                            // With several items, each one is added as kind 1 and selectType is 1,
                            // without checking mimeType.
                            selectType=1
                            for (item in it1){
                                imageVideos.add(PublishFileBean(1,item.path))
                            }
                        }


                        // PublishAty opens only when both lists have entries. Example: a rejected
                        // long video clears localMedias, and an unknown single type leaves
                        // imageVideos empty, so neither case starts it.
                        if(imageVideos.isNotEmpty()&&localMedias.isNotEmpty()){
                            startActivity(Intent(this@MainActivity,PublishAty::class.java).
                            putExtra("imageVideos",imageVideos as Serializable).
                            putExtra("localMedias",localMedias as Serializable).
                            putExtra("selectType",selectType))
                        }



                    }



                }

                override fun onCancel() {
                    Log.i("MainTag","取消")
                }

            })
    }
    /**
     * Both lists are shared with the publish button, which clears them before each selection.
     */
    val imageVideos=ArrayList<PublishFileBean>()
    val localMedias=ArrayList<LocalMedia>()

    /**
     * First of three chained guides: publish button, then the time-machine tab, then the study
     * tab. Each one's onDismiss opens the next.
     */
    fun shoGuideViewPush(){
        val builder = GuideBuilder()
        builder.setTargetView(publish_layout)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            override fun onDismiss() {
                shoGuideViewMachTime()
            }
        })
        val component= MainPushGuideComponent()
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.show(this)
        // The component's own dismiss action closes the guide, which fires onDismiss and moves the
        // chain on.
        component.mDismissListener = { guide.dismiss() }
    }

    fun shoGuideViewMachTime(){
        val builder = GuideBuilder()
        builder.setTargetView(time_mach_tab)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            override fun onDismiss() {
                shoGuideViewCop()

            }
        })
        val component= MainMachTimeGuideComponent()
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.show(this)
        component.mDismissListener = { guide.dismiss() }
    }

    fun shoGuideViewCop(){
        val builder = GuideBuilder()
        builder.setTargetView(study_cou_tab)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            override fun onDismiss() {
                // Saving "main_guide" stops the chain from running at later launches. The deferred
                // version check starts here.
                SPutils.save(this@MainActivity,"main_guide",true)
                getAppVersion()
                isShowGuide=true
            }
        })
        val component= MainCopGuideComponent()
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.show(this)
        component.mDismissListener = { guide.dismiss() }
    }
}
