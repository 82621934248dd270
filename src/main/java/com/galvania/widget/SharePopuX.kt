/*
 * A full-screen share popup that sends an invite web page, a goods mini-program card, or a
 * rendered poster image to WeChat, WeChat Moments, QQ or QZone through ShareSDK, or saves the
 * poster to the gallery. Each constructor sets shareType and linkUrl and then calls initPopwindow
 * to inflate the layout and wire the clicks; the poster constructor also calls createQRCode
 * straight away, while the goods constructors leave that to the generate option. createQRCode
 * first fetches an applet access token, then requests a mini-program code from the WeChat API and
 * draws it into the goods card mini_code (shareType 1) or the poster container postRl (shareType
 * 2). After layout, shareImgForMiniCode or shareImg renders the view to a file and stores its path
 * in postPath, which the image shares and the save action later read. The file is deleted when the
 * popup is closed or when any share callback fires.
 */
package com.galvania.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.api.ZfcApiService
import com.galvania.net.okhttp.OkHttpConnect
import com.galvania.bean.AppLetAccessTokenBean
import com.galvania.bean.ShareContentBean
import com.galvania.bean.ShareUnityContentBean
import com.galvania.tools.MyImageLoader
import com.galvania.utils.BitmapUtils
import com.galvania.utils.DensityUtil
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.utils.UIHelper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Serves as the click listener for every option view, so onClick dispatches on the view id. State
 * such as files, postPath, bitmaps and codeBitmp is shared between the constructors, the render
 * callbacks and the share handlers.
 */
class SharePopuX : PopupWindow, View.OnClickListener {
    private lateinit var popView: View
    private lateinit var wechat_view: LinearLayout
    private lateinit var wechat_posters: LinearLayout
    private lateinit var generate: LinearLayout
    private lateinit var save_local: LinearLayout
    private lateinit var cancle: TextView
    private lateinit var close_share: ImageView
    private lateinit var close: ImageView
    /**
     * Last image file written by shareImg or shareImgForMiniCode. onClick deletes it on close and
     * in every share callback, so it lives only until the first share finishes or the popup is
     * closed.
     */
    private var files: File? = null
    /**
     * Set only by the first constructor. The other constructors leave it empty, so the inviter
     * value appended in initweChat, initQQ and initweChatSmallProgram is empty for them.
     */
    private var userId = ""
    /**
     * Sent as params["page"] in createQRCode. Each constructor replaces this default with its own
     * page.
     */
    var linkUrl="pages/loginManage/login?code="
    /**
     * 1 draws the fetched code into the goods card mini_code and 2 draws it into the poster
     * container postRl. createQRCode switches on it both when building the scene and when placing
     * the decoded image.
     */
    var shareType=1
    /**
     * Decoded code image, kept only on the shareType 2 path so that shareImg can pass it to
     * BitmapUtils.sharePic together with bitmaps.
     */
    var codeBitmp:Bitmap?=null
    lateinit var context:Context
    /**
     * First holds the poster handed to the poster constructor, then is overwritten in
     * createQRCode's onNext with the decoded code image.
     */
    var bitmap: Bitmap?=null
    lateinit var postRl:RelativeLayout
    var post2d: ImageView?=null
    /**
     * Path of the rendered image file. It is null until a render has run and empty when sharePic
     * returned null. initweChat, initQQ and the save action read it.
     */
    private var postPath: String? = null
    private var img: String?=null
    var shareContentBean: ShareContentBean?=null
    var shareUnityContentBean: ShareUnityContentBean?=null
    /**
     * Set only by the poster constructor. Together with img, it decides whether initweChat and
     * initQQ build an image share or a web-page share.
     */
    private var bitmaps: Bitmap?=null
    /**
     * True selects shareUnityContentBean and the spell-group fields (aid) for the scene, the
     * mini-program path and the card text. False selects shareContentBean and its routeType.
     */
    var isunity=false
    lateinit var mini_code:RelativeLayout
    lateinit var content_img:ImageView
    lateinit var  goods_title:TextView
    lateinit var  goods_price:TextView
    lateinit var code_image:ImageView
    var mLoading: QMUITipDialog?=null

    /**
     * Invite variant. It keeps the default linkUrl and shareType 1 and never sets img or bitmaps,
     * so the WeChat, Moments and QQ branches fall back to the web-page invite carrying this
     * userId.
     */
    constructor(context: Context, userId: String) : super(context) {
        this.context = context
        this.userId = userId
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //这样设置才能点击屏幕外dismiss窗口
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4))
        //载入布局
        initPopwindow()
    }
    /**
     * 普通图片
     */
    constructor(context: Context, img: String,shareContentBean: ShareContentBean) : super(context) {
        // Goods-card variant. With shareType 1 and isunity false, createQRCode later builds the
        // scene from shareContentBean's goodsId and routeType; the code request starts only when
        // the generate option is clicked.
        shareType=1
        linkUrl="pages/shopping/goodsDetail/goodsDetail"
        this.context = context
        this.img=img
        this.shareContentBean=shareContentBean
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //这样设置才能点击屏幕外dismiss窗口
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4))
        //载入布局
        initPopwindow()
        // The poster container gets wrap-content size and is centred in its parent, which replaces
        // the layout params it was inflated with.
        postRl=popView.findViewById(R.id.post_rl) as RelativeLayout
        var params=RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        postRl.layoutParams=params
        // post2d is looked up here because shareImg and the shareType 2 branch of createQRCode
        // dereference it with !!.
        post2d=popView.findViewById(R.id.post_2d)
    }
    /**
     * 普通图片  拼团
     */
    constructor(context: Context, img: String,shareUnityContentBean: ShareUnityContentBean,isunity:Boolean) : super(context) {
        // Spell-group variant, identical to the goods-card constructor except that isunity is
        // true. The scene, the mini-program path and the card text therefore use goodsId and aid
        // from shareUnityContentBean.
        shareType=1
        linkUrl="pages/activity/spellGroup/spellGroupGoodsDetails"
        this.context = context
        this.img=img
        this.shareUnityContentBean=shareUnityContentBean
        this.isunity=isunity
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //这样设置才能点击屏幕外dismiss窗口
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4))
        //载入布局
        initPopwindow()
        postRl=popView.findViewById(R.id.post_rl) as RelativeLayout
        var params=RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        postRl.layoutParams=params
        post2d=popView.findViewById(R.id.post_2d)
    }
    /*
    长海报图片
    */
    constructor(context: Context, bitmap:Bitmap) : super(context) {
        // Long-poster variant with shareType 2. It shows the poster at once, switches the option
        // row to save and poster share, and calls createQRCode, so a code request is already
        // running when the popup is built.
        this.context = context
        shareType=2
        linkUrl="pages/loginManage/login"
        this.bitmap=bitmap
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //这样设置才能点击屏幕外dismiss窗口
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4))
        //载入布局
        initPopwindow()
        postRl=popView.findViewById(R.id.post_rl) as RelativeLayout
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        postRl.layoutParams = params
        post2d = popView.findViewById(R.id.post_2d)
        var post_img=popView.findViewById<ImageView>(R.id.post_img)
        // post_img is sized from the given bitmap through DensityUtil before the bitmap is set on
        // it.
        DensityUtil.setImageLayout(context,post_img,bitmap,350)
        post_img.setImageBitmap(bitmap)
        // bitmaps marks this popup as an image share for initweChat and initQQ, and it is the
        // poster that shareImg passes to sharePic.
        bitmaps=bitmap
        // Same visibility switch as the generate click: the invite and generate options are
        // hidden, and save and poster share are shown.
        wechat_view.visibility=View.GONE
        generate.visibility=View.GONE
        save_local.visibility=View.VISIBLE
        wechat_posters.visibility=View.VISIBLE
        createQRCode()
    }
    /**
     * Captures the poster after layout. It is called from the one-shot global-layout listener in
     * createQRCode's shareType 2 path and waits 500 ms on the current looper before drawing.
     */
    fun shareImg(){
        Handler().postDelayed({
            // The close button is hidden during the capture and shown again at the end. On the
            // early return after a failed createBitmap it stays hidden, but the popup is dismissed
            // anyway.
            var close=postRl.findViewById(R.id.close) as View
            close.visibility=View.GONE
            postRl.buildDrawingCache()
            var bitMap= postRl.getDrawingCache()
            var params=post2d!!.layoutParams
            // The code image is made square at 30% of the container width; for example, a 1000 px
            // wide postRl gives a 300×300 px code, which is then made visible.
            params.width=((postRl.width)*0.3).toInt()
            params.height=((postRl.width)*0.3).toInt()
            post2d!!.layoutParams=params
            post2d!!.visibility=View.VISIBLE
            // With no drawing cache, the container is measured and laid out exactly at its current
            // size and drawn into a new ARGB_8888 bitmap. If createBitmap throws, for instance on
            // a zero width or height, the user sees a toast and the popup closes.
            if (bitMap == null) {
                Log.i("xiao","因为bitmap为空进入这里")
                //如果不存在缓存 我们就手动构建一个bitmap
                try {
                    bitMap = Bitmap.createBitmap(postRl.width, postRl.height, Bitmap.Config.ARGB_8888)
                }catch (e:Exception){
                    Log.i("xiao","异常是不是"+e)
                    ToastUtil.showShort(context,"图片加载失败，请稍后重试")
                    this@SharePopuX.dismiss()
                    return@postDelayed
                }
                val canvas = Canvas(bitMap!!)
                //测量
                postRl.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        postRl.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        postRl.height,
                        View.MeasureSpec.EXACTLY
                    )
                )
                //布局
                postRl.layout(
                    postRl.x.toInt(),
                    postRl.y.toInt(),
                    postRl.getX().toInt() + postRl.getMeasuredWidth(),
                    postRl.getY().toInt() + postRl.getMeasuredHeight()
                )
                //绘制
                postRl.draw(canvas)
            }
            // The file is built by sharePic from the poster bitmaps and the code bitmap codeBitmp.
            // A null result leaves postPath empty rather than null.
            files=BitmapUtils.sharePic(context,bitmaps,codeBitmp)
            if(files!=null) {
                postPath=files!!.getPath()
                Log.i("xiao","图片的地址"+postPath)
            }
            else postPath=""
            // Releases the cache built above before the close button is restored.
            postRl.destroyDrawingCache()
            close.visibility=View.VISIBLE
        },500)
    }

    /**
     * Same capture sequence as shareImg, applied to the goods card mini_code. It is called after
     * the card's layout on the shareType 1 path; here the captured bitMap itself goes to sharePic,
     * and close_share is hidden while drawing.
     */
    fun shareImgForMiniCode(){
        Handler().postDelayed({
            var closeShare=mini_code.findViewById(R.id.close_share) as View
            closeShare.visibility=View.GONE
            mini_code.buildDrawingCache()
            var bitMap= mini_code.getDrawingCache()
            if (bitMap == null) {
                //如果不存在缓存 我们就手动构建一个bitmap
                try {
                    bitMap = Bitmap.createBitmap(mini_code.width, mini_code.height, Bitmap.Config.ARGB_8888)
                    Log.i("xiao","这步走不走")
                }catch (e:Exception){
                    Log.i("xiao","异常是"+e)
                    ToastUtil.showShort(context,"图片加载失败，请稍后重试")
                    this@SharePopuX.dismiss()
                    return@postDelayed
                }
                val canvas = Canvas(bitMap!!)
                //测量
                mini_code.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        mini_code.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        mini_code.height,
                        View.MeasureSpec.EXACTLY
                    )
                )
                //布局
                mini_code.layout(
                    mini_code.x.toInt(),
                    mini_code.y.toInt(),
                    mini_code.getX().toInt() + mini_code.getMeasuredWidth(),
                    mini_code.getY().toInt() + mini_code.getMeasuredHeight()
                )
                //绘制
                mini_code.draw(canvas)
            }
            files=BitmapUtils.sharePic(context,bitMap)
            // A null file leaves postPath as an empty string, which the save action and the image
            // shares then receive.
            postPath=if(files!=null)  files!!.getPath() else ""
            mini_code.destroyDrawingCache()
            closeShare.visibility=View.VISIBLE
        },500)
    }

    /**
     * Must run in every constructor before any view field is touched. It assigns the lateinit
     * views used by the constructors, onClick and createQRCode, sets the inflated view as the
     * popup content, and registers this popup as the click listener for all ten option views.
     */
    private fun initPopwindow() {
        popView = LayoutInflater.from(context).inflate(R.layout.fragment_sharesss_layout, null)
        wechat_view = popView.findViewById(R.id.wechat)
        wechat_posters = popView.findViewById(R.id.wechat_posters)
        generate = popView.findViewById(R.id.generate)
        save_local = popView.findViewById(R.id.save_local)
        val qq_view = popView.findViewById(R.id.qq) as LinearLayout
        val friendQuan = popView.findViewById(R.id.kongjian) as LinearLayout
        val pengyouQuan = popView.findViewById(R.id.pengyouquan) as LinearLayout
        cancle = popView.findViewById(R.id.cancle_share)
        close_share = popView.findViewById(R.id.close_share)
        close = popView.findViewById(R.id.close)
        mini_code = popView.findViewById(R.id.mini_code)
        content_img = popView.findViewById(R.id.content_img)
        goods_title = popView.findViewById(R.id.goods_title)
        goods_price = popView.findViewById(R.id.goods_price)
        code_image = popView.findViewById(R.id.code_image)
        wechat_view.setOnClickListener(this)
        wechat_posters.setOnClickListener(this)
        generate.setOnClickListener(this)
        save_local.setOnClickListener(this)
        qq_view.setOnClickListener(this)
        friendQuan.setOnClickListener(this)
        pengyouQuan.setOnClickListener(this)
        cancle.setOnClickListener(this)
        close_share.setOnClickListener(this)
        close.setOnClickListener(this)
        //设置弹窗的View
        this.contentView = popView
    }

    /**
     * Every share branch follows one pattern: log the analytics event with MobclickAgent, attach a
     * listener that deletes the generated file and toasts the outcome, start the share, then
     * dismiss the popup at once. The callbacks therefore run after the popup is gone.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            /**
             * 关闭
             */
            R.id.cancle_share,R.id.close,R.id.close_share ->{
                //生成的图片删除图片
                if(files!=null) if(files!!.exists()) files!!.delete()
                dismiss()}
            /**
             * 微信分享主界面
             */
            R.id.wechat -> {
                MobclickAgent.onEvent(context, "ZFC07")
                val wechat02 = ShareSDK.getPlatform(Wechat.NAME)
                wechat02.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享成功")
                    }

                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享失败")
                    }

                    override fun onCancel(platform: Platform, i: Int) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享取消")
                    }
                }
                // With neither goods bean set, this shares the invite or the poster through
                // initweChat. If either bean is set, it sends a mini-program card from
                // initweChatSmallProgram instead.
                if(shareContentBean==null&&shareUnityContentBean==null) wechat02.share(initweChat()) else wechat02.share(initweChatSmallProgram())
                dismiss()
            }
            /**
             * 微信分享生成海报
             */
            R.id.wechat_posters -> {
                MobclickAgent.onEvent(context, "ZFC07")
                val wechat02 = ShareSDK.getPlatform(Wechat.NAME)
                wechat02.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享成功")
                    }

                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享失败")
                    }

                    override fun onCancel(platform: Platform, i: Int) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享取消")
                    }
                }
                // Unlike the main WeChat option, this branch always uses initweChat, so it shares
                // postPath as an image whenever img or bitmaps is set.
                wechat02.share(initweChat())
                dismiss()
            }
            /**
             * 选择要长按的海报
             */
            R.id.generate -> {
                // Puts the option row into poster mode and starts the code request. With shareType
                // 1 this ends in shareImgForMiniCode writing postPath, and each further click
                // starts a new request.
                wechat_view.visibility=View.GONE
                generate.visibility=View.GONE
                save_local.visibility=View.VISIBLE
                wechat_posters.visibility=View.VISIBLE
                createQRCode()
            }
            /**
             * QQ分享
             */
            R.id.qq -> {
                MobclickAgent.onEvent(context, "ZFC07")
                var qq = ShareSDK.getPlatform(QQ.NAME)
                qq.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享成功")
                    }

                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享失败")
                    }

                    override fun onCancel(platform: Platform, i: Int) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享取消")
                    }
                }
                qq.share(initQQ())
                dismiss()
            }
            /**
             * 保存至本地
             */
            R.id.save_local -> {
            // postPath is null until a render has finished and empty if sharePic failed. The popup
            // stays open after saving, so the user can still share.
            var   isSave = BitmapUtils.updatePhotoMedia(context, postPath)
                UIHelper.showShortToast(context,if (isSave)"保存成功" else "保存失败")
            }
            /**
             * 朋友圈分享
             */
            R.id.pengyouquan -> {
                MobclickAgent.onEvent(context, "ZFC07")
                val wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME)
                wechatMoments.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享成功")
                    }

                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享失败")
                    }

                    override fun onCancel(platform: Platform, i: Int) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享取消")
                    }
                }
                // Moments uses the same parameters as the WeChat poster share.
                wechatMoments.share(initweChat())
                dismiss()
            }
            /**
             * QQ空间分享
             */
            R.id.kongjian -> {
                MobclickAgent.onEvent(context, "ZFC07")
                // QZone reuses initQQ, so it gets the same web-or-image choice as QQ.
                val qzone = ShareSDK.getPlatform(QZone.NAME)
                qzone.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享成功")
                    }

                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享失败")
                    }

                    override fun onCancel(platform: Platform, i: Int) {
                        if(files!=null&&files!!.exists()) files!!.delete()
                        ToastUtil.showShort(context,"分享取消")
                    }
                }
                qzone.share(initQQ())
                dismiss()
            }
            else -> dismiss()
        }

    }

    /**
     * Chooses between a web-page invite carrying userId and a local image share taken from
     * postPath. The app icon, text and title are set in both cases.
     */
    private fun initweChat(): Platform.ShareParams {
        var appIcon=BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);//获得图片资源
        val wechat = Platform.ShareParams()
        // For example, the invite constructor leaves img and bitmaps null, so it shares the web
        // page, while the goods and poster constructors set one of them and share postPath as an
        // image.
        if(TextUtils.isEmpty(img)&&bitmaps==null){
            wechat.setShareType(Platform.SHARE_WEBPAGE)
            wechat.setUrl("https://api.shop.example/public/invitation/register-page?inviter=$userId")//网友点进链接后，可以看到分享的详情
        }else {
            wechat.setShareType(Platform.SHARE_IMAGE)//把图片
            wechat.setImagePath(postPath)//把图片在本地的地址写上去即可
        }
        wechat.setImageData(appIcon)
        wechat.text="百万美业从业者聚集地，现在加入参与课程实现快速变现"
        wechat.title = "朋友，邀请您成为美途会员"
        return wechat
    }
    /**
     * Builds a WeChat mini-program card, with isunity picking the bean and the page path. If the
     * chosen bean is null, it only shows a toast and returns params with no share type set.
     */
    private fun initweChatSmallProgram(): Platform.ShareParams {
        var wechatsmallProgram = Platform.ShareParams()
        if(isunity){
            if(shareUnityContentBean==null){
                ToastUtil.showShort(context,"商品初始化错误~")
            }else{
                // The invite code is read from SPutils with an empty default, so a user with no
                // stored code sends an empty code= value.
                val communityInviteCode: String = SPutils.get(context, "communityInviteCode", "") as String
                wechatsmallProgram.setShareType(Platform.SHARE_WXMINIPROGRAM)
                //小程序原始Id
                wechatsmallProgram.setWxUserName("YOUR_WX_MINI_PROGRAM_ID")
                //小程序页面路径
                wechatsmallProgram.setWxPath(
                    "pages/activity/spellGroup/spellGroupGoodsDetails?gid=${shareUnityContentBean!!.goodsId}" +
                        "&aid=${
                            shareUnityContentBean!!.aid
                        }&code=${communityInviteCode}"
                )
                wechatsmallProgram.setTitle(shareUnityContentBean!!.title)
                wechatsmallProgram.setImageUrl(shareUnityContentBean!!.goodisImageUrl)
                // userId is empty for the spell-group constructor, so the inviter value in this
                // URL is empty.
                wechatsmallProgram.setUrl("https://api.shop.example/public/invitation/register-page?inviter=" + userId)
            }
        }else{
            if(shareContentBean==null){
                ToastUtil.showShort(context,"商品初始化错误~")
            }else{
                Log.i("xiao","商品不为空")
                Log.i("xiao","商品不为空+"+shareContentBean!!.goodisImageUrl)
                Log.i("xiao","商品不为空jj"+shareContentBean!!.goodsId)
                val communityInviteCode: String = SPutils.get(context, "communityInviteCode", "") as String
                wechatsmallProgram.setShareType(Platform.SHARE_WXMINIPROGRAM)
                //小程序原始Id
                wechatsmallProgram.setWxUserName("YOUR_WX_MINI_PROGRAM_ID")
                //小程序页面路径
                wechatsmallProgram.setWxPath(
                    "pages/shopping/goodsDetail/goodsDetail?gid=${shareContentBean!!.goodsId}" +
                        "&type=${
                            shareContentBean!!.routeType
                        }&code=${communityInviteCode}"
                )
                wechatsmallProgram.setTitle(shareContentBean!!.title)
                wechatsmallProgram.setImageUrl(shareContentBean!!.goodisImageUrl)
                wechatsmallProgram.setUrl("https://api.shop.example/public/invitation/register-page?inviter=" + userId)
            }

        }
        return wechatsmallProgram
    }


    /**
     * Makes the same image-or-web-page decision as initweChat. The web branch sets a fixed image
     * URL, title, title URL with userId, and text; the image branch sets only the type and
     * postPath.
     */
    private fun initQQ(): Platform.ShareParams {
        val qq = Platform.ShareParams()
        if(TextUtils.isEmpty(img)&&bitmaps==null){
            qq.setShareType(Platform.SHARE_WEBPAGE)
            qq.setImageUrl("https://mmbiz.qlogo.cn/mmbiz_png/NbTlUSbbVzPvSFqTHGSa8d0MNmRGZfu9asdKM4Ifx7wzNecKxeKkDIX0aeORpoIxJBnHoYRFqC3nibnhLNchUibw/0?wx_fmt=png")//图片地址
            qq.setTitle("朋友，邀请您成为美途会员")
            qq.setTitleUrl("https://api.shop.example/public/invitation/register-page?inviter=$userId")
            qq.setText("百万美业从业者聚集地，现在加入参与课程实现快速变现")
        }else{
            qq.setShareType(Platform.SHARE_IMAGE)//把图片
            qq.setImagePath(postPath)//把图片在本地的地址写上去即可
        }
        return qq
    }
    /**
     * 生成小程序码
     */
    private fun createQRCode(){
        // Runs two chained requests. The app API returns an applet access token, authorised with
        // the stored accessToken; that token then authorises a request to the WeChat API for a
        // code built from page, is_hyaline and scene.
        mLoading = com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder(context)
            .setIconType(com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        // The loading dialog is dismissed on token failure, on code-request failure or after the
        // image bytes are decoded.
        if(mLoading!=null) mLoading!!.show()
        // A missing stored accessToken becomes an empty string through toString on the default
        // value.
        var apiService = RetrofitFactory.getTokenRetrofit(SPutils.get(context, "accessToken", "").toString()).create(ZfcApiService::class.java)
        apiService.getAppletAccessToken().compose(RxSchedulers.ioMain())
            .subscribe(object :BaseObserver<AppLetAccessTokenBean>(){
                override fun onSuccess(t: AppLetAccessTokenBean) {
                    val communityInviteCode: String = SPutils.get(context, "communityInviteCode", "") as String
                    var params = HashMap<String, Any>()
                    params["page"]=linkUrl
                    params["is_hyaline"]=true
                    // shareType 1 needs the bean that matches isunity to be non-null, because it
                    // is read with !!. For example, goodsId 12, routeType 2 and code AB give the
                    // scene gid=12&type=2&code=AB; shareType 2 sends only code=AB, and any other
                    // value sends no scene.
                    when(shareType){
                        1->{
                            if(isunity){
                                params["scene"]="gid=${shareUnityContentBean!!.goodsId}&aid=${shareUnityContentBean!!.aid}&code=${communityInviteCode}"
                            }else{
                                params["scene"]="gid=${shareContentBean!!.goodsId}&type=${shareContentBean!!.routeType}&code=${communityInviteCode}"
                            }
                        }
                        2->{
                            params["scene"]="code=${communityInviteCode}"
                        }
                    }
                    var params2= JSONObject(params)
                    var body=RequestBody.create(MediaType.parse("application/json"), params2.toString());
                    // A separate OkHttp client is derived from OkHttpConnect's client with BASIC
                    // logging added, and a new Retrofit is built on each call for the WeChat host.
                    val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
                    val client = OkHttpConnect.client().newBuilder()
                        .addInterceptor(interceptor)
                        .build()
                    val retrofit = Retrofit.Builder().client(client).baseUrl("https://api.weixin.qq.com")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                    // A null or empty applet token is passed as an empty string rather than
                    // stopping the request here.
                    retrofit.create(ZfcApiService::class.java).getwxacodeunlimit(body,if(TextUtils.isEmpty(t!!.accessToken)) "" else t!!.accessToken!!)
                        .compose(RxSchedulers.ioMain<ResponseBody>())
                        .subscribe(object :
                            Observer<ResponseBody> {
                            override fun onSubscribe(d: Disposable) {
                                Log.i("xiao","$"+"d--"+d)
                            }

                            // The body is decoded straight into a bitmap. A body that does not
                            // decode as an image makes decodeStream return null, which ends in the
                            // failure toast.
                            override fun onNext(t: ResponseBody) {
                                val input = t.byteStream()
                                // This overwrites the poster stored in bitmap; the poster stays
                                // available through bitmaps.
                                bitmap = BitmapFactory.decodeStream(input)
                                t.close()
                                if(bitmap==null){
                                    ToastUtil.showShort(context,"生成海报失败~");
                                    if(mLoading!=null){mLoading!!.dismiss()}
                                }else{
                                    if(mLoading!=null){mLoading!!.dismiss()}
                                    // Both branches show the target view first and defer the
                                    // capture to a one-shot global-layout listener, so the view
                                    // has a measured width and height before shareImg or
                                    // shareImgForMiniCode reads them.
                                    when(shareType){
                                        1->{
                                            code_image.setImageBitmap(bitmap)
                                            mini_code.visibility=View.VISIBLE
                                            if(isunity){
                                                MyImageLoader.get().displayImage(
                                                    context,
                                                    shareUnityContentBean!!.goodisImageUrl,//图片地址
                                                    content_img,//承载图片的imageview
                                                    R.mipmap.img_default_lager //图片加载失败的时候显示的错误图标
                                                )
                                            }else{
                                                MyImageLoader.get().displayImage(
                                                    context,
                                                    shareContentBean!!.goodisImageUrl,//图片地址
                                                    content_img,//承载图片的imageview
                                                    R.mipmap.img_default_lager //图片加载失败的时候显示的错误图标
                                                )
                                            }
                                            mini_code.getViewTreeObserver().addOnGlobalLayoutListener(
                                                object :ViewTreeObserver.OnGlobalLayoutListener{
                                                    override fun onGlobalLayout() {
                                                        // The listener removes itself first, so later layout
                                                        // passes do not schedule more captures or write more
                                                        // files.
                                                        mini_code.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                                                        if(isunity){
                                                            // Title and price come from the same bean as the
                                                            // scene and are set just before the delayed capture
                                                            // is scheduled; the price gets a ￥ prefix.
                                                            goods_title.text=shareUnityContentBean!!.title
                                                            goods_price.text="￥"+shareUnityContentBean!!.price
                                                        }else{
                                                            goods_title.text=shareContentBean!!.title
                                                            goods_price.text="￥"+shareContentBean!!.price
                                                        }
                                                        shareImgForMiniCode()
                                                    }
                                                }
                                            )
                                        }
                                        2->{
                                            // The code goes into post2d for display and into
                                            // codeBitmp, which shareImg passes to sharePic
                                            // together with the poster.
                                            post2d!!.setImageBitmap(bitmap)
                                            codeBitmp=bitmap
                                            postRl.visibility=View.VISIBLE
                                            postRl.getViewTreeObserver().addOnGlobalLayoutListener(
                                                object :ViewTreeObserver.OnGlobalLayoutListener{
                                                    override fun onGlobalLayout() {
                                                        postRl.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                                                        shareImg()
                                                    }
                                                }

                                            )
                                        }
                                    }
                                }
                            }

                            // The code request failed, either on the network or with an HTTP
                            // error. The user gets a toast and the loading dialog closes, and
                            // postPath keeps its previous value.
                            override fun onError(e: Throwable) {
                                Log.i("xiao","$"+"d"+e)
                                ToastUtil.showShort(context,"生成海报失败~")
                                if(mLoading!=null){mLoading!!.dismiss()}
                            }

                            override fun onComplete() {
                                Log.i("xiao","完成")
                            }

                        })

                }

                // The token request failed, so no code request is made. The server message is
                // shown and the loading dialog is hidden.
                override fun onFailed(code: Int, msg: String?) {
                    ToastUtil.showShort(context,msg)
                    if(mLoading!=null){mLoading!!.dismiss()}
                }

            })
    }
}
