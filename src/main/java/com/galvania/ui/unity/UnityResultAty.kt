/*
 * Shows the result of a group-buy order. It requests the team status for the order id in the
 * intent, then shows an in-progress, success or failure view. It also lays out a member grid that
 * folds when there are more than ten cells, and lists more group-buy goods with live countdowns.
 * Four view models talk to the screen through LiveData observers, which onCreate registers before
 * it sends the first request. The team-status response triggers the goods-list request and, in the
 * in-progress case, a product-detail fetch that enables mini-program sharing. Row timers and the
 * clipboard listener are kept in fields so onDestroy can release them.
 */
package com.galvania.ui.unity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.UnityItemGoods
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.ui.me.order.OrderActivityX
import com.galvania.utils.BitmapUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.MeFragmentViewModel
import com.galvania.viewmodel.UnityResultViewModel
import com.galvania.viewmodel.UnityShopDetailViewModel
import com.galvania.viewmodel.UnityViewModel
import kotlinx.android.synthetic.main.activity_unity_result_aty.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

/**
 * onCreate registers the observers, sends the team-status request and binds the fixed buttons;
 * onDestroy stops the timers and the clipboard listener left running.
 */
class UnityResultAty: NewBaseActivity() {//拼团结果页面
    /**
     * Created on the first copy click together with the listener below, so both stay null if the
     * button is never pressed; onDestroy removes the listener only when it exists.
     */
    var clipboardManager: ClipboardManager? = null
    var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    lateinit var viewModel: UnityResultViewModel
    private var source = 0
    lateinit var unityviewModel: UnityViewModel
    lateinit var mefragmentViewModel: MeFragmentViewModel
    lateinit var unityShopDetailViewModel:UnityShopDetailViewModel
    /**
     * Set on each team-status response as groupNum minus current members (5 seats with 3 members
     * gives 2), and read only when building the share title.
     */
    var residueNum = 0//要成团的人数
    /**
     * Filled by the product-detail observer. While it is null, the invite button shows a "still
     * initialising" toast instead of sharing, and initweChatSmallProgram reads it with !!.
     */
    var shareUnityContentBean:ShopDetailBean?= null
    /**
     * Last text the clipboard listener saw. Once it equals the copied literal, later copy clicks
     * skip writing the clipboard and go straight to launching the app.
     */
    var copyInvitationCode = ""
    /**
     * Holds each row timer started by the goods adapter, so onDestroy can cancel those still
     * ticking against views of a closed screen.
     */
    private val goodsTimers = HashSet<CountDownTimer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.galvania.R.layout.activity_unity_result_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // These view models get this activity as their context; the shop-detail one is not given
        // one.
        viewModel = ViewModelProviders.of(this)
            .get(UnityResultViewModel::class.java).apply { setMContext(this@UnityResultAty) }
        unityviewModel = ViewModelProviders.of(this)
            .get(UnityViewModel::class.java).apply { setMContext(this@UnityResultAty) }
        mefragmentViewModel = ViewModelProviders.of(this)
            .get(MeFragmentViewModel::class.java).apply { setMContext(this@UnityResultAty) }
        unityShopDetailViewModel = ViewModelProviders.of(this)
            .get(UnityShopDetailViewModel::class.java)
        // Handles the team-status response. With data, it shows the page, requests the goods list
        // and lays out the member grid. Without data, code 100030 sends the same request again,
        // and any other code ends loading and reports the error.
        viewModel.checkTeamDataBean.observe(this, Observer {
            if (it.data != null){
                scrollView.visibility = View.VISIBLE
                // The goods list is requested only after a successful status response, so the
                // more-goods section stays hidden until then.
                unityviewModel.getUnityModel()
                dismissLoading()
                residueNum = it.data.groupNum - (it.data.activityTeamList ?: ArrayList()).size
                when (it.data.activityStatus) {
                    0 -> {//0.拼团中
                        title_text.text = "拼团中"
                        unitying.visibility = View.VISIBLE
                        num_per.text = "${it.data.groupNum - (it.data.activityTeamList ?: ArrayList()).size}人"
                        val nowDate = System.currentTimeMillis()
                        // Counts down to endTime measured against the device clock, unlike the
                        // goods rows, which use the stored server time.
                        countdown_view.start(it.data.endTime - nowDate)
                        // Only the in-progress state fetches product detail, so only this state
                        // can enable sharing.
                        unityShopDetailViewModel.getUnitShopDetail(it.data.activityId.toString(),it.data.productId.toString())
                    }
                    1 -> {//1.拼团成功
                        title_text.text = "拼团成功"
                        unity_result.visibility = View.VISIBLE
                        unity_result_image.setImageResource(R.mipmap.icons_pay_sucess)
                        unity_result_title .text = "拼团成功"
                        unity_result_describe.text= "我们会尽快为您发货！"
                    }
                    2 -> {//2.拼团失败
                        title_text.text = "拼团失败"
                        unity_result.visibility = View.VISIBLE
                        unity_result_image.setImageResource(R.mipmap.icons_pay_failed)
                        unity_result_title .text = "拼团失败"
                        unity_result_describe.text= "拼团失败，原路退还您的金额!"
                    }
                }
                // Both the text and the action of this button depend on status. In progress, it
                // becomes an invite-to-share action; otherwise it keeps its layout text and leads
                // to the order list.
                if (it.data.activityStatus ==0){
                    check_order.text = "邀请好友拼单"
                    check_order.clickDelay {
                        MobclickAgent.onEvent(check_order.context, "ZFC07")
                        val platform = ShareSDK.getPlatform(Wechat.NAME)
                        platform.platformActionListener = object :PlatformActionListener{
                            override fun onCancel(platform: Platform, i: Int) {
                                ToastUtil.showShort(check_order.context,"分享取消")
                            }

                            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                                ToastUtil.showShort(check_order.context,"分享成功")
                            }

                            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                                ToastUtil.showShort(check_order.context,"分享失败")
                            }
                        }
                        // Sharing needs the product detail; a click before it arrives only shows a
                        // toast.
                        if (shareUnityContentBean != null) {
                            platform.share(initweChatSmallProgram(it.data.shareCode))
                        }else{
                            ToastUtil.showShort(this@UnityResultAty,"分享正在初始化，请稍后~")

                        }
                    }
                }else{
                    // For success and failure, the button loads user info; the userInfoData
                    // observer then opens the order list with the pending counts.
                    check_order.clickDelay {
                        mefragmentViewModel.getUserInfo()
                    }
                }
                // dataList holds every cell, members plus fillers, and is the full expanded list.
                // datalay is the subset the adapter shows, switched between the folded and full
                // forms by clicks.
                val dataList = ArrayList<ActivityTeam>()
                if (it.data.activityTeamList!=null){
                    dataList.addAll(it.data.activityTeamList)
                }
                // Number of filler cells after the real members. Groups of more than 10 that are
                // full or one short get one extra cell, but not after success. Example: groupNum
                // 12 with 11 members gives 1 + 1 = 2.
                val teamSize = dataList.size
                var size = it.data.groupNum - dataList.size
                if (it.data.groupNum >10 && (teamSize == it.data.groupNum - 1 || teamSize == it.data.groupNum) && it.data.activityStatus!=1){
                    size+=1
                }
                // Filler cells are vacancy cells, except that for groups larger than 10 the last
                // one is a pack-up cell. Example: groupNum 12 with 3 members gives 9 fillers, 8
                // vacancies then 1 pack-up, so 12 cells in all.
                if (size > 0) {
                    for (i in 0 until size) {
                        if (i == size-1 && it.data.groupNum >10){
                            val team = ActivityTeam("", "")
                            team.isPackUp = true
                            dataList.add(team)
                        }else {
                            val team = ActivityTeam("", "")
                            team.isVacancy = true
                            dataList.add(team)
                        }
                    }
                }
                // Folded form: with more than 10 cells, the first 10 are shown and the tenth
                // (index 9) is marked as the unfold cell, so the unfold icon replaces its content.
                // With 13 cells, indexes 10 to 12 are hidden.
                val datalay = ArrayList<ActivityTeam>()
                if (dataList.size >10){
                    for (i in 0 until  dataList.size){
                        if (i ==9){
                            dataList[i].isUnfoldTag = true
                            datalay.add(dataList[i])
                            break
                        }else{
                            datalay.add(dataList[i])
                        }
                    }
                }else{
                    datalay.addAll(dataList)
                }
                // Only index 0 is marked as commander, so the first entry of the team list gets
                // the leader tag.
                for (i in 0 until datalay.size){
                    if (i ==0){
                        datalay[i].isCommander = true
                    }
                }
                unity_recyclerView.apply {
                    // The span is the cell count capped at 5, so a short team fills one row; 7
                    // cells use 5 columns over two rows.
                    val manager = GridLayoutManager(this@UnityResultAty,if (datalay.size <5) datalay.size else 5)
                    layoutManager = manager
                    val mAdapter = object :BaseQuickAdapter<ActivityTeam, BaseViewHolder>(R.layout.item_unity_result_grop_layout,datalay){
                        // Icon priority is unfold, then pack-up, then vacancy, then the member
                        // avatar. The commander tag is set or cleared on every bind because
                        // holders are reused.
                        override fun convert(holder: BaseViewHolder, item: ActivityTeam) {
                            if (item.isCommander){
                               holder.getView<View>(R.id.commander_tag).visibility = View.VISIBLE
                            }else{
                                holder.getView<View>(R.id.commander_tag).visibility = View.GONE
                            }
                            if (item.isUnfoldTag){
                                MyImageLoader.get().displayImage(
                                    this@UnityResultAty,
                                    R.mipmap.icons_unity_resutl_unfold,
                                    holder.getView(R.id.item_unity_result_img)
                                )
                            }else if (item.isPackUp){
                                MyImageLoader.get().displayImage(
                                    this@UnityResultAty,
                                    R.mipmap.icons_unity_result_fold,
                                    holder.getView(R.id.item_unity_result_img)
                                )
                            }else if (item.isVacancy){
                                MyImageLoader.get().displayImage(
                                    this@UnityResultAty,
                                    R.mipmap.icons_unity_resutl_add,
                                    holder.getView(R.id.item_unity_result_img)
                                )
                            }else{
                                MyImageLoader.get().displayImage(
                                    this@UnityResultAty,
                                    item.userIcon,
                                    holder.getView(R.id.item_unity_result_img)
                                )
                            }
                        }
                    }
                    // Both click cases change datalay in place, the same list instance the adapter
                    // was built with, and then tell the adapter to redraw.
                    mAdapter.setOnItemClickListener { adapter, view, position ->
                        Log.i("xiao","成团人数要1223："+dataList.size +"位置："+position+"是否展开"+datalay[position].isUnfoldTag)
                        // Expanding first clears the unfold flag on that cell, so in the full list
                        // the member at index 9 shows its avatar again.
                        if (datalay[position].isUnfoldTag){
                            Log.i("xiao","成团人数要："+dataList.size)
                            datalay[position].isUnfoldTag = false
                            datalay.clear()
                            datalay.addAll(dataList)
                            mAdapter.notifyDataSetChanged()
                        }
                        // Pack-up rebuilds the same folded ten-cell view as the first layout and
                        // marks index 9 as the unfold cell again.
                        if (datalay[position].isPackUp){
                            datalay.clear()
                            if (dataList.size >10){
                                for (i in 0 until  dataList.size){
                                    if (i ==9){
                                        dataList[i].isUnfoldTag = true
                                        datalay.add(dataList[i])
                                        break
                                    }else{
                                        datalay.add(dataList[i])
                                    }
                                }
                            }else{
                                datalay.addAll(dataList)
                            }
                            for (i in 0 until datalay.size){
                                if (i ==0){
                                    datalay[i].isCommander = true
                                }
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    adapter = mAdapter
                }
            }else{
                // Code 100030 sends the request again with the same orderId and leaves the loading
                // indicator up; the next response comes back through this observer.
                when(it.code){
                    100030 -> {
                        viewModel.checkTeamData(intent.getStringExtra("orderId")!!)
                    }
                    else -> {
                        dismissLoading()
                        // RequestErrorUtils gets the code, or 0 when it is null, and the server
                        // message is shown separately as a toast.
                        RequestErrorUtils.disposeError(this,it.code ?: 0)
                        ToastUtil.showShort(it.error)
                    }
                }
            }
        })
        // Only stores the product detail and redraws nothing; the invite click reads it later.
        unityShopDetailViewModel.unityGoodesDetailBean.observe(this, Observer {
            if (it.data != null){
                shareUnityContentBean = it.data
            }
        })
        unityviewModel.unityModelBean.observe(this, Observer {
            if (it.data!=null){
                // Stores the server time globally. Row countdowns subtract it from each end time,
                // so they run on server time rather than the device clock.
                AppLifecycleVariable.nowDate = it.data.nowDate
                // General goods are copied field by field into UnityItemGoods, then hot goods,
                // already of that type, are appended, so general items always come first.
                val dataItemList = ArrayList<UnityItemGoods>()
                for (item in it.data.generalList?: ArrayList()){
                    val itemGoods = UnityItemGoods(
                        item.activityId, item.buyNum,
                        item.endTime, item.groupNum,
                        item.id, item.marketPrice,
                        item.marketPriceStr,
                        item.productId, item.productName,
                        item.skuPrice, item.skuPriceStr,
                        item.soldCount, item.startTime,
                        item.thumbnail, item.togetherPrice,
                        item.togetherPriceStr, item.tradeType,
                        item.communityCommPrice,
                        item.type)
                    dataItemList.add(itemGoods)
                }
                dataItemList.addAll(it.data.hotList?: ArrayList())
                unity_more_layout.visibility = View.VISIBLE
                unity_more_goods.apply {
                    val manager = LinearLayoutManager(this@UnityResultAty)
                    layoutManager = manager
                    // Each bind rebuilds the row's countdown, earning label and title icon.
                    val mAdapter = object :BaseQuickAdapter<UnityItemGoods, BaseViewHolder>(R.layout.item_unity_model_normal_layout,dataItemList){
                        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
                        override fun convert(holder: BaseViewHolder, item: UnityItemGoods) {
                            MyImageLoader.get().displayImage(context, item.thumbnail , holder.getView(R.id.image))
                            holder.setText(R.id.unity_price,"团购价:￥${item.togetherPriceStr}")
                                .setText(R.id.make_price,item.marketPriceStr)
                                .setText(R.id.groupNum,"${item.groupNum}人团 | 立即拼团")
                                .setText(R.id.buy_num,"已拼${item.soldCount}单")
                            val gainMoney = holder.getView<TextView>(R.id.gain_money)
                            // The earning label shows only for a commission above zero; otherwise
                            // it is hidden, so a recycled row does not keep an earlier value.
                            if (item.communityCommPrice.toDouble() >0){
                                gainMoney.visibility = View.VISIBLE
                                gainMoney.text = "赚￥${item.communityCommPrice}"
                            }else{
                                gainMoney.visibility = View.GONE
                            }
                            val textView = holder.getView<TextView>(R.id.end_time)
                            // Each bind cancels the row's previous timer and starts a new one-second
                            // timer for the time left until the server-based end time.
                            (textView.tag as? CountDownTimer)?.let { old ->
                                old.cancel()
                                // The view tag links each timer to its text view, so a recycled
                                // row cancels the timer left by the item it showed before.
                                goodsTimers.remove(old)
                            }
                            // Duration is endTime minus the stored server time in milliseconds. It
                            // ticks every second, and when it finishes the last text stays in
                            // place.
                            val timer = object : CountDownTimer(item.endTime - AppLifecycleVariable.nowDate, 1000) {
                                @RequiresApi(Build.VERSION_CODES.KITKAT)
                                override fun onTick(millisUntilFinished: Long) {
                                    // Splits whole seconds into days, hours, minutes and seconds,
                                    // padding the last three to two digits. Example: 93,784,000 ms
                                    // gives 93,784 s, which is 1 day, 2 h, 3 min and 4 s, shown as
                                    // 1天02:03:04.
                                    var time = millisUntilFinished / 1000
                                    val day = (time / (60 * 60 * 24)).toInt()
                                    time -=day *60*60*24
                                    val hour = (time /(60*60)).toInt()
                                    val hourString = if (hour < 10 ) "0$hour" else "$hour"
                                    time -= hour *60 *60
                                    val minute = (time /60).toInt()
                                    val minuteString = if (minute <10) "0$minute" else "$minute"
                                    time -=minute*60
                                    val second = time.toInt()
                                    val secondString = if (second <10) "0$second" else "$second"
                                    textView.text = "距结束：${day}天${hourString}:${minuteString}:${secondString}"
                                }

                                override fun onFinish() {}
                            }
                            timer.start()
                            textView.tag = timer
                            goodsTimers.add(timer)
                            val textViewPaint = holder.getView<TextView>(R.id.make_price).paint
                            // The assignment replaces the paint's flags with only strike-through
                            // and anti-aliasing, so the market price is drawn crossed out.
                            textViewPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            var bitmap =
                                BitmapFactory.decodeResource(this@UnityResultAty.resources, R.mipmap.icons_title_tag_gc)
                            val bitmap_gj =
                                BitmapFactory.decodeResource(this@UnityResultAty.resources, R.mipmap.icons_title_tag_gj)
                            // tradeType 0 keeps the first tag icon; any other value uses the
                            // second.
                            if (item.tradeType!=0) {
                                bitmap = bitmap_gj
                            }
                            val imageSpan = ImageSpan(this@UnityResultAty, bitmap)
                            // The image span covers all five placeholder characters, so the title
                            // shows the tag image, a space and then the product name.
                            val spannableString = SpannableString("icons")
                            spannableString.setSpan(imageSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            holder.getView<TextView>(R.id.goods_title).apply {
                                setText(spannableString)
                                append(" ${item.productName}")
                            }

                        }

                    }
                    // Opens the goods detail screen with the product and activity ids as strings
                    // and type "0"; position indexes the same list given to the adapter.
                    mAdapter.setOnItemClickListener { adapter, view, position ->
                        startActivity(Intent(this.context, UnityGoodesDetailsAty::class.java)
                            .putExtra("productId", dataItemList[position].productId.toString())
                            .putExtra("type", "0")
                            .putExtra("activityId", dataItemList[position].activityId.toString())
                        )
                    }
                    adapter = mAdapter
                }
            }else{
                unity_more_layout.visibility = View.GONE
            }
        })

        // Reached only through the result button in the success and failure states; opens the
        // order screen with the pending-pay, pending-receive and pending-comment counts.
        mefragmentViewModel.userInfoData.observe(this, Observer {
            if (it.data != null){
                startActivity(
                    Intent(this@UnityResultAty, OrderActivityX::class.java)
                        .putExtra("waitPayCount", it.data.waitPayCount)
                        .putExtra("waitReceiveCount", it.data.waitReceiveCount)
                        .putExtra("waitCommentCount", it.data.waitCommentCount))
            }
        })
        // First request. orderId must be in the intent, since !! throws when it is absent, and
        // loading stays on until the observer dismisses it.
        viewModel.checkTeamData(intent.getStringExtra("orderId")!!)
        showLoading()
        // The description line is built as left icon, text, right icon; each three-character
        // placeholder is fully covered by its image span.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icons_unity_symbol_left)
        val imageSpan = ImageSpan(this@UnityResultAty, bitmap)
        val spannableString = SpannableString("icn")
        spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        describe.setText(spannableString)
        describe.append(" 想第一时间获最新活动资讯吗？ 想享粉丝专属福利吗？")
        val bitmapR = BitmapFactory.decodeResource(resources, R.mipmap.icons_unity_symbol_rgiht)
        val imageSpanR = ImageSpan(this@UnityResultAty, bitmapR)
        val spannableStringR = SpannableString("icn")
        spannableStringR.setSpan(imageSpanR, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        describe.append(spannableStringR)
        copy.clickDelay {//点击复制按钮
            // Once the listener has recorded the copied text, later clicks skip the clipboard step
            // entirely.
            if (copyInvitationCode != "shopwx_demo") {
                // The manager and listener are set up once, on the first click, and reused
                // afterwards.
                if (clipboardManager == null) {
                    clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    onPrimaryClipChangedListener = object : ClipboardManager.OnPrimaryClipChangedListener {
                        override fun onPrimaryClipChanged() {
                            // Reads only the first clip item and ignores clips with no text, so a
                            // non-text copy leaves copyInvitationCode unchanged.
                            if (clipboardManager!!.hasPrimaryClip() && clipboardManager!!
                                    .primaryClip!!.itemCount > 0
                            ) {
                                val addedText = clipboardManager!!
                                    .primaryClip!!.getItemAt(0).text
                                if (addedText != null) {
                                    ToastUtil.showShort(this@UnityResultAty,"邀请码复制成功")
                                    copyInvitationCode = addedText.toString()
                                }
                            }
                        }
                    }
                    clipboardManager!!.addPrimaryClipChangedListener(
                        onPrimaryClipChangedListener
                    )
                }
                // Writing the clip fires the listener above, which shows the toast and records the
                // text.
                val data = ClipData.newPlainText(null, "shopwx_demo")
                clipboardManager!!.setPrimaryClip(data)
            }
            // The launch intent is null when that package is not installed, which leads to the
            // not-installed toast.
            val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent != null) {
                showLoading("已复制微信号，即将跳转微信")
                // The app is started 2 seconds later from a post on the copy button, while the
                // loading message stays on screen.
                copy.postDelayed({
                    dismissLoading()
                    startActivity(intent)
                }, 2000)
            } else {
                ToastUtil.showShort("未安装微信客户端~")
            }
        }
        home_btn.clickDelay {//点击返回首页按钮，返回首页
            startActivity(Intent(this@UnityResultAty, MainActivity::class.java).putExtra("pageName", "main"))
            finish()
        }
        // Writes a bundled image to a timestamped JPEG under the app's files directory, then
        // reports success from BitmapUtils.updatePhotoMedia.
        save.clickDelay {//点击保存图片到本地
            val path = filesDir.absolutePath + File.separator + "imgs"
            val imgsDirs = File(path)
            // Stops with a failure toast only when the folder is missing and cannot be created.
            if (!imgsDirs.exists() && !imgsDirs.mkdirs()) {
                ToastUtil.showShort("保存失败~")
                return@clickDelay
            }
            // The millisecond timestamp gives each save a new file instead of overwriting earlier
            // ones.
            val imgFile =
                File(imgsDirs.toString() + File.separator + "postage_" + System.currentTimeMillis() + ".jpg")
            val imgPathS = imgFile.path
            Log.i("xiao","图片的地址"+imgPathS)
            var fos: FileOutputStream? = null
            try {
                val bitmap =
                    BitmapFactory.decodeResource(resources, R.mipmap.unity_xiaoyan_code)
                fos = FileOutputStream(imgFile)
                // Quality 100 is the highest JPEG setting. Stream errors are only printed, and the
                // code still goes on to updatePhotoMedia.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val imgPath = imgFile.path
            // The toast depends only on what updatePhotoMedia returns for this path.
            ToastUtil.showShort(if (BitmapUtils.updatePhotoMedia(this, imgPath)) "保存成功" else "保存失败")
        }
    }

    /**
     * Cancels every tracked timer and detaches the clipboard listener before the activity goes
     * away.
     */
    override fun onDestroy() {
        for (timer in goodsTimers) {
            timer.cancel()
        }
        goodsTimers.clear()
        onPrimaryClipChangedListener?.let { clipboardManager?.removePrimaryClipChangedListener(it) }
        super.onDestroy()
    }
    /**
     * Builds the mini-program share card. It needs shareUnityContentBean loaded with at least one
     * carousel image, since both are read with !!; the caller checks only the bean.
     */
    fun initweChatSmallProgram(shareCode:String): Platform.ShareParams {
        val shareParams = Platform.ShareParams()
        // Stored community invite code, empty when none is saved; it goes into the mini-program
        // path next to the team's shareCode.
        val inviteCode = SPutils.get(this, "communityInviteCode", "") as String
        shareParams.shareType = 11 // 微信小程序分享
        shareParams.wxUserName = "YOUR_MINIPROGRAM_ID"  //填写自己小程序原始id
        shareParams.wxPath = "pages/activity/spellGroup/inviteSpellGroup?code=$inviteCode&scode=${shareCode}"
        // The title carries the remaining seat count from residueNum, such as 2 seats left,
        // followed by the product name.
        shareParams.title = "【拼团中】【仅剩${residueNum}个名额】${shareUnityContentBean!!.productName}"
        shareParams.imageUrl = shareUnityContentBean!!.carousels!![0].imgUrl
        shareParams.url = "https://api.shop.example/public/invitation/register-page?inviter="
        return shareParams
    }
}
