/*
 * Shows one user's community profile page. The user id comes from the launching intent and is
 * compared with the stored login id to choose the own-profile or other-user layout. The view model
 * is asked for the profile, and its userInfo LiveData fills the header, the follow button and an
 * off-screen share card. A follow tap goes back through the view model, and the isAttentionBean
 * result updates both the button and dataBean.regardFlag. Three content fragments sit in a
 * ViewPager whose page is kept in step with a TabLayout by two listeners. The share card is drawn
 * to a bitmap and sent as a WeChat mini-program share, and the bio is cut to two lines with
 * clickable expand and collapse markers.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.bean.TimeMachUserInfo
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.BitmapUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachUserHomeViewModel
import com.galvania.widget.CommSimpleMestTipDialog

import anet.channel.util.Utils

import kotlinx.android.synthetic.main.activity_time_mach_user_home_aty.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Activity for a profile page; it reacts to a finished login through loginCallback, which is
 * inherited from RegisterLoginEventActivity.
 */
class TimeMachUserHomeAty : RegisterLoginEventActivity() {

    lateinit var viewModel: TimeMachUserHomeViewModel
    /**
     * Stays null until onCreate builds it; if it is already set, onCreate removes it and then adds
     * it again, so it is never registered twice.
     */
    private var tabSekectListener:TabLayout.OnTabSelectedListener?=null
    private var viewpageLisener:ViewPager.OnPageChangeListener?=null
    /**
     * The last profile the view model delivered, or null until the first one arrives. The follow
     * tap, the like dialogs and the share card all read it, and the follow result writes its
     * regardFlag.
     */
    var dataBean:TimeMachUserInfo?=null
    /**
     * Set once in onCreate from the intent extra. It is later sent as text, and also as an Int
     * through toInt(), so it must hold digits only.
     */
    private lateinit var userId:String
    /**
     * Rebuilt each time a profile arrives; shareHome checks isInitialized so a tap before the
     * first profile does nothing.
     */
    lateinit var shareView:View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_mach_user_home_aty)
        toolbar.title=""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) ;
        //设置返回键(不设置则返回键不起作用。
        toolbar.setNavigationOnClickListener { finish() }
        // The !! throws if the intent has no "userId" extra, so callers must always supply it.
        userId=intent.getStringExtra("userId")!!
        // isOneself is true only when the profile shown matches the stored login userId. It switches
        // between the own-profile and other-user layouts, and it is passed to each fragment as
        // "isOneself".
        val isOneself=userId==SPutils.get(this,"userId","").toString()
        if (isOneself){
            oneself_layout.visibility=View.VISIBLE
        }else{
            other_layout.visibility=View.VISIBLE
        }
        viewModel=ViewModelProviders.of(this).get(TimeMachUserHomeViewModel::class.java)
        // mContext is set here only when the user is already logged in; otherwise loginCallback
        // sets it after a login.
        if (AppTools.isLogin(this)) {
            viewModel.mContext=this
        }
        share.clickDelay{
            shareHome()
        }
        viewModel.userInfo.observe(this,Observer{
            // Loading shows the spinner; every other status hides it and then either fills the
            // page or, when data is null, toasts the error text.
            when(it.status){
                Status.Loading->showLoading()
                else->{
                    dismissLoading()
                    it.data?.let{data->
                        dataBean=data
                        MyImageLoader.get().displayImage(this,data.userAvatar,head_img)
                        author.text = data.userNickname
                        attention_num.text="${data.regardNum}"
                        fans_num.text="${data.fansNum}"
                        praise_num.text="${data.likeNum}"
                        describe.text=data.introduction
                        // The TextView has no layout until it is measured, and expandText needs
                        // layout.lineCount, so the truncation waits for the first pre-draw.
                        val vto = describe.viewTreeObserver
                        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                            override fun onPreDraw(): Boolean {
                                // The listener removes itself, so the truncation runs once per
                                // delivered profile and not on every frame.
                                describe.viewTreeObserver.removeOnPreDrawListener(this)
                                expandText(describe)
                                // Returning false cancels this frame, so the next frame draws the
                                // shortened text rather than the full text.
                                return false
                            }
                        })
                        // Any value other than "0", null included, gets the man tag; only "0" gets
                        // the girl tag.
                        if (data.sex!="0"){
                            gender.setImageResource(R.mipmap.icons_time_mach_man_tag)
                        }else{
                            gender.setImageResource(R.mipmap.icons_time_mach_girl_tag)
                        }
                        age.text = "${data.age}岁"
                        if (!isOneself){
                            val drawable = resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            // Followed shows a grey pill with no icon and the text "已关注"; not
                            // followed shows the add icon on a red pill and the text "关注".
                            if (data.regardFlag){
                                attention.setCompoundDrawables(null,null,null,null)
                                attention.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                                attention.text="已关注"
                            }else{
                                attention.setCompoundDrawables(drawable,null, null, null)
                                attention.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                                attention.text="关注"
                            }
                            attention.clickDelay{
                                if (!AppTools.isLogin(this)){
                                    startActivity(Intent(this,LoginActivity::class.java).putExtras(Bundle()))
                                }else{
                                    // The flag is read from dataBean at tap time, not from data,
                                    // so it reflects the updates made by the isAttentionBean
                                    // observer. If regardFlag is true, the request asks to
                                    // unfollow.
                                    viewModel.attentionOperation("${data.userId}",!dataBean!!.regardFlag)
                                }

                            }
                        }
                        val mInflater = layoutInflater
                        // Inflated with no parent and never attached to a window, so it has no
                        // size until it is measured and laid out by hand just below.
                        shareView = mInflater.inflate(R.layout.share_time_mach_user_home_view_layout, null).findViewById(R.id.share_image_view)
                        val WM = this.windowManager
                        val mScreenWidth = WM.defaultDisplay.width
                        // The card is sized exactly to the screen width and to 0.8 of that width
                        // in height. For example, a 1080 px wide screen gives 1080 × 864.
                        AppTools.layoutView(shareView, View.MeasureSpec.makeMeasureSpec(mScreenWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec((mScreenWidth * 0.8f).toInt(), View.MeasureSpec.EXACTLY))
                        val back_image=shareView.findViewById<ImageView>(R.id.back_image)
                        val head_image=shareView.findViewById<ImageView>(R.id.head_image)
                        val user_home_title=shareView.findViewById<TextView>(R.id.user_home_title)
                        val user_attention_num=shareView.findViewById<TextView>(R.id.user_attention_num)
                        user_home_title.setText(dataBean?.userNickname+"在画时光的社区主页")
                        user_attention_num.setText(dataBean?.fansNum.toString()+"人关注TA")
                        MyImageLoader.get().displayImage(this,dataBean?.userAvatar,back_image)
                        MyImageLoader.get().displayImage(this,dataBean?.userAvatar,head_image)

                    }?:run{
                        ToastUtil.showShort(it.error)
                    }

                }
            }
        })
        // The Boolean is the new follow state. A null result goes to RequestErrorUtils with the
        // error code, or 0 when there is none, and the error text is toasted.
        viewModel.isAttentionBean.observe(this,Observer<Lcee<Boolean>>{
            when(it.status){
                Status.Loading->showLoading()
                else->{
                    dismissLoading()
                    it.data?.let{data->
                        val drawable = resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        if (data){
                            attention.setCompoundDrawables(null,null,null,null)
                            attention.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                            // Keeping dataBean in step makes the next tap on the button send the
                            // opposite request.
                            dataBean!!.regardFlag=true
                            attention.text="已关注"
                            ToastUtil.showShort("关注成功")
                        }else{
                            attention.setCompoundDrawables(drawable,null, null, null)
                            attention.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                            dataBean!!.regardFlag=false
                            attention.text="关注"
                            ToastUtil.showShort("已取消关注")
                        }
                    }?:run{
                        RequestErrorUtils.disposeError(this, it.code ?: 0)
                        ToastUtil.showShort(it.error)
                    }
                }
            }
        })
        // Requested only after both observers are attached, so the first results reach them.
        viewModel.getUserHomeInfo(userId)

        draft_btn.clickDelay{
            startActivity(Intent(this,DraftBoxAty::class.java))
        }
        tabs.addTab(tabs.newTab().setText("作品"))//添加tab选项卡
        tabs.addTab(tabs.newTab().setText("教程"))
        tabs.addTab(tabs.newTab().setText("喜欢"))
        // Fragment order must match the tab order: type 0 goes with "作品", 1 with "教程" and 2 with
        // "喜欢". Each fragment also gets the profile id and the own-profile flag.
        val fragments: MutableList<Fragment> = ArrayList()
        val userHomeContentFragment1 = UserHomeContentFragment()
        val bundle1 = Bundle()
        bundle1.putString("userId", userId)//可以根据实际情况传递不同的参数
        bundle1.putBoolean("isOneself", isOneself)//可以根据实际情况传递不同的参数
        bundle1.putInt("type", 0) //可以根据实际情况传递不同的参数
        userHomeContentFragment1!!.arguments = bundle1
        fragments.add(userHomeContentFragment1)
        val userHomeContentFragment2= UserHomeContentFragment()
        val bundle2 = Bundle()
        bundle2.putString("userId", userId)//可以根据实际情况传递不同的参数
        bundle2.putBoolean("isOneself", isOneself)//可以根据实际情况传递不同的参数
        bundle2.putInt("type", 1) //可以根据实际情况传递不同的参数
        userHomeContentFragment2!!.arguments = bundle2
        fragments.add(userHomeContentFragment2)
        val userHomeContentFragment3 = UserHomeContentFragment()
        val bundle3 = Bundle()
        bundle3.putString("userId", userId)//可以根据实际情况传递不同的参数
        bundle3.putBoolean("isOneself", isOneself)//可以根据实际情况传递不同的参数
        bundle3.putInt("type", 2) //可以根据实际情况传递不同的参数
        userHomeContentFragment3!!.arguments = bundle3
        fragments.add(userHomeContentFragment3)
        // The first tab gets the bold, coloured style at the start because page 0 is shown first;
        // the other two get the plain style.
        val tabAt = tabs.getTabAt(0)
        val tabAt2 = tabs.getTabAt(1)
        val tabAt3 = tabs.getTabAt(2)
        val tabview = TextView(this)
        tabview.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tabview.setTextSize(13f)
        tabview.text=tabAt?.text
        tabview.setTextColor(resources.getColor(R.color.color_ff335a))
        tabview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabview.gravity=Gravity.CENTER
        tabAt?.customView=tabview

        val tabview1 = TextView(this)
        tabview1.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tabview1.setTextSize(13f)
        tabview1.text=tabAt2?.text
        tabview1.setTextColor(resources.getColor(R.color.color_1A1A1A))
        tabview1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabview1.gravity=Gravity.CENTER
        tabAt2?.customView=tabview1

        val tabview2 = TextView(this)
        tabview2.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tabview2.setTextSize(13f)
        tabview2.text=tabAt3?.text
        tabview2.setTextColor(resources.getColor(R.color.color_1A1A1A))
        tabview2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabview2.gravity=Gravity.CENTER
        tabAt3?.customView=tabview2
        // removeOnTabSelectedListener returns Unit, which is non-null, so the elvis branch runs
        // only while the field is null. An existing listener is removed here and added again
        // below.
        tabSekectListener?.let {
            tabs.removeOnTabSelectedListener(it)
        }?:let {
            tabSekectListener=object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(p0: TabLayout.Tab) {
                }

                override fun onTabUnselected(p0: TabLayout.Tab) {
                    // The old custom view is dropped before a new plain one is set, so the tab
                    // shows only one text view.
                    p0.customView=null
                    val tabview = TextView(this@TimeMachUserHomeAty)
                    tabview.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    tabview.setTextSize(13f)
                    tabview.text=p0.text
                    tabview.setTextColor(resources.getColor(R.color.color_1A1A1A))
                    tabview.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tabview.gravity=Gravity.CENTER
                    p0.customView=tabview
                }
                override fun onTabSelected(p0: TabLayout.Tab) {
                    p0.customView=null
                    val tabview = TextView(this@TimeMachUserHomeAty)
                    tabview.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    tabview.setTextSize(13f)
                    tabview.text=p0.text
                    tabview.setTextColor(resources.getColor(R.color.color_ff3355))
                    tabview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabview.gravity=Gravity.CENTER
                    p0.customView=tabview
                    // Tab to page sync. The ViewPager listener below does the reverse. Selecting a
                    // tab that is already selected only reaches onTabReselected, which does
                    // nothing.
                    view_page.currentItem=p0.position
                }

            }
        }
        tabs.addOnTabSelectedListener(tabSekectListener!!)
        val pageAdapter = CommonFragmentViewPagerAdapter(supportFragmentManager, fragments)
        view_page.adapter=pageAdapter
        view_page.currentItem=0
        //视图切换时改变导航按钮
        viewpageLisener?.let {
            view_page.removeOnPageChangeListener(it)
        }?:let {
            viewpageLisener=object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(p0: Int) {
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val tab:TabLayout.Tab? =tabs.getTabAt(position)
                    // The !! relies on there being a tab for each page; three tabs and three
                    // fragments keep that true.
                    tab!!.select()
                }
            }
        }
        view_page.addOnPageChangeListener(viewpageLisener!!)
        edit_btn.clickDelay{
            // The stored "status" and "havepsw" values are cast with as Int and as Boolean, so a
            // stored value of another type would throw here.
            startActivity(Intent(this,ModificationInfoAty::class.java).putExtra("status", SPutils.get(this, "status",0) as Int).putExtra("havepsw", SPutils.get(this, "havepsw",false) as Boolean))
        }
        attention_num.clickDelay{
            // Type 0 opens the follow list, and the fans tap below uses type 1. The number and its
            // label both open the same screen.
            startActivity(Intent(this, AttentionAndFansListAty::class.java).putExtra("userId",userId.toInt()).putExtra("type",0))
        }
        attention_tag.clickDelay{
            startActivity(Intent(this, AttentionAndFansListAty::class.java).putExtra("userId",userId.toInt()).putExtra("type",0))
        }
        fans_num.clickDelay{
            startActivity(Intent(this, AttentionAndFansListAty::class.java).putExtra("userId",userId.toInt()).putExtra("type",1))
        }
        fans_tag.clickDelay{
            startActivity(Intent(this, AttentionAndFansListAty::class.java).putExtra("userId",userId.toInt()).putExtra("type",1))
        }
        praise_num.clickDelay{
            val dialog = CommSimpleMestTipDialog(this)
            // Elvis binds tighter than !=, so this is (likeNum ?: 0) != 0. A null profile or a
            // null count gives 0, which leads to the "no likes yet" dialog.
            if (dataBean?.likeNum?:0!=0){
                // Either way the dialog only has a confirm button, and it just dismisses the
                // dialog.
                dialog.setTitle("恭喜你").setDescribe("收到了" + (dataBean?.likeNum?:0) + "个喜欢").setmListener( object :CommSimpleMestTipDialog.ConfirmListener{
                    override fun onClickConfirm() {
                        dialog.dismiss()
                    }
                })
            }else{
                dialog.setTitle("不要气馁").setDescribe("目前还没有收到任何喜欢").setmListener( object :CommSimpleMestTipDialog.ConfirmListener{
                    override fun onClickConfirm() {
                        dialog.dismiss()
                    }
                })
            }
            dialog.show()
        }
        // Same dialog as the like count above, opened from its label.
        praise_tag.clickDelay{
            val dialog = CommSimpleMestTipDialog(this)
            if (dataBean?.likeNum?:0!=0){
                dialog.setTitle("恭喜你").setDescribe("收到了" + (dataBean?.likeNum?:0) + "个喜欢").setmListener( object :CommSimpleMestTipDialog.ConfirmListener{
                    override fun onClickConfirm() {
                        dialog.dismiss()
                    }
                })
            }else{
                dialog.setTitle("不要气馁").setDescribe("目前还没有收到任何喜欢").setmListener( object :CommSimpleMestTipDialog.ConfirmListener{
                    override fun onClickConfirm() {
                        dialog.dismiss()
                    }
                })
            }
            dialog.show()
        }
    }



    private fun shareHome() {
        MobclickAgent.onEvent(this, "ZFC07")
        // The result listener only shows a toast, using the Utils.context application context
        // rather than this activity.
        var wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(p0: Platform, p1: Int, p2: HashMap<String, Any>) {
                ToastUtil.showShort(Utils.context, "分享成功")
            }
            override fun onError(p0: Platform, p1: Int, p2: Throwable) {
                ToastUtil.showShort(Utils.context, "分享失败")
            }

            override fun onCancel(p0: Platform, p1: Int) {
                ToastUtil.showShort(Utils.context, "分享取消")
            }
        })
        // The bitmap and the share run on a GlobalScope coroutine, which is not tied to this
        // activity's lifecycle.
        if (::shareView.isInitialized) GlobalScope.launch {
            shareView?.apply {
                // The drawing cache is enabled and built before BitmapUtils.getViewBitmap reads
                // the view.
                isDrawingCacheEnabled = true
                buildDrawingCache()
                var bitmap = BitmapUtils.getViewBitmap(shareView)
                if (shareView == null) {
                    Log.i("xiao", "视图未初始化")
                }
                // A null bitmap is only logged, and nothing is shared.
                if (bitmap == null) {
                    Log.i("xiao", "bitmap为空")
                } else {
                    // sharePic turns the bitmap into a Uri. Its path is stored in shareImagePath
                    // and sent as the local image of the share.
                    val shareuri = BitmapUtils.sharePic(this@TimeMachUserHomeAty, bitmap)
                    shareImagePath = shareuri.path
                    Log.i("xiao", "生成了图片的文件路径：" + shareImagePath)
                    wechat.share(initweChatSmallProgram(shareuri.path))
                }
            }
        }
    }



    /**
     * Holds the path of the last share image written by shareHome.
     */
    private var shareImagePath = ""
    /**
     * Builds the parameters for a WeChat mini-program share: the page path carries this profile's
     * id and the stored invite code, the title uses the nickname, the image is the given local
     * file, and the url carries the id as inviter.
     */
    fun initweChatSmallProgram(imageUrl: String): Platform.ShareParams {
        val sp = Platform.ShareParams()
        // The code is empty when no invite code was ever stored, so the path ends with "code=".
        val code= SPutils.get(this,"communityInviteCode","") as String
        sp.shareType = Platform.SHARE_WXMINIPROGRAM
        sp.setWxUserName("WX_MINI_PROGRAM_ID")
        sp.setWxPath("pages/personal/community/index?uid=" + userId + "&" + "code=" + code)
        sp.title = dataBean?.userNickname+"在画时光的社区主页，快来关注吧"
        Log.i("xiao", "图片的本地地址" + imageUrl)
        sp.imagePath=imageUrl
        sp.url = "https://api.community-app.example/public/invitation/register-page" + "?" + "inviter=" + userId
        return sp
    }

    /**
     * Runs after a login finishes and supplies the context that onCreate skipped for a logged-out
     * user.
     */
    override fun loginCallback() {
        viewModel.mContext=this
    }
    /**
     * Shortens the text of a view already laid out to its first two lines, ending with a clickable
     * "[展开]". If the text fits in two lines or fewer, nothing changes. The full text is kept in
     * the closure, so tapping the marker passes it to collapseText.
     */
    fun expandText(contentTextView:TextView) {
        val text: CharSequence = contentTextView.text
        val width: Float
        val allWith = contentTextView.width
        val paint = contentTextView.paint
        val layout = contentTextView.layout
        // layout must be non-null here, which is why the caller waits for a pre-draw, or for a
        // click after the text is already shown.
        if (layout.lineCount > 2) {
            //获取第二行到结束位置的字符串
            val indexLine2 = layout.getLineStart(1)
            // The text of the second line only, from its start to its last visible character.
            // Anything after line two is left out of the shortened text.
            var strLine1 = text.subSequence(indexLine2, layout.getLineVisibleEnd(1))
            //将长度超过2行以上的文字拼接...展开
            width = allWith - paint.measureText("[展开]") - 5
            strLine1 = TextUtils.ellipsize(strLine1, paint, width, TextUtils.TruncateAt.END)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    collapseText(contentTextView,text.toString())
                }//重写updateDrawState方法去掉下划线

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(text.subSequence(0, indexLine2))
            spannableStringBuilder.append(strLine1)
            spannableStringBuilder.append("[展开]")
            // The marker "[展开]" is four characters long, so length − 4 covers exactly the marker
            // for the grey colour and the click span.
            spannableStringBuilder.setSpan(ForegroundColorSpan(0xFF808080.toInt()), spannableStringBuilder.length - 4, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.length - 4, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            contentTextView.movementMethod = LinkMovementMethod.getInstance()
            contentTextView.text = spannableStringBuilder
        }
    }

    /**
     * 收起
     */
    private fun  collapseText(contentTextView:TextView,text: String) {
        //重写updateDrawState方法去掉下划线
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // Tapping "[收起]" shortens the view again from its current layout. That text ends in
            // "[收起]", so the next collapse strips it.
            override fun onClick(widget: View) {
                expandText(contentTextView)
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                ds.isUnderlineText = false
            }
        }
        // The full text is shown again, ending with a clickable grey "[收起]". For example, the text
        // "abc[收起]" (7 characters) is cut to "abc" before the marker is added back.
        val spannableStringBuilder = SpannableStringBuilder()
        // 仅去掉上一次追加的"[收起]"，不截掉正文
        spannableStringBuilder.append(if (text.endsWith("[收起]")) text.substring(0, text.length - 4) else text)
        spannableStringBuilder.append("[收起]")
        // "[收起]" is also four characters, so the same length − 4 range covers it.
        spannableStringBuilder.setSpan(ForegroundColorSpan(0xFF808080.toInt()), spannableStringBuilder.length - 4, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.length - 4, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The LinkMovementMethod set by expandText is still in place, so this marker is clickable
        // too.
        contentTextView.text = spannableStringBuilder
    }
}
