/*
 * Shows a group-buy campaign page. It registers two LiveData observers on UnityViewModel and then
 * asks the view model to load the data. The campaign model fills the title, banner, background
 * colour and image, a horizontal "hot" list with a progress bar, and a vertical general list with
 * a countdown per item. The robot list fills a one-row notification strip, which a Handler
 * runnable scrolls every three seconds. The handler, the runnable, pinPosition and the list of
 * running timers are shared across these callbacks, and onDestroy cleans them up.
 */
package com.galvania.ui.unity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.General
import com.galvania.model.bean.Status
import com.galvania.model.bean.UnityItemGoods
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.viewmodel.UnityViewModel
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Screen host whose observers are wired in onCreate; it keeps the rotation and countdown state
 * that must be torn down in onDestroy.
 */
class UnityModelActy : RegisterLoginEventActivity() {
    /**
     * Assigned in onCreate before any observer is registered, so every observer callback can use
     * it.
     */
    private lateinit var viewModel: UnityViewModel
    /**
     * Built on the first non-empty robot list and reposts itself; it captures the robotList of
     * that first emission.
     */
    var runnable: Runnable? = null
    /**
     * Index of the notification row last scrolled to; it wraps back to 0 when it reaches the list
     * size.
     */
    var pinPosition = 0
    /**
     * Created with no looper argument, so it posts to the thread that built the activity; it
     * drives the three-second rotation.
     */
    var handler = Handler()
    /**
     * Every timer started by the general list binder is added here, so onDestroy can cancel
     * whatever is still running.
     */
    private val countDownTimers = arrayListOf<CountDownTimer>()

    /**
     * Has no body, so a login event leaves the screen unchanged.
     */
    override fun loginCallback() {

    }

    override fun onDestroy() {
        // Passing null removes every pending callback, which stops the self-reposting rotation
        // runnable from scrolling views of a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        // Cancelling stops further onTick calls that would write into the list's text views after
        // destroy.
        for (timer in countDownTimers) {
            timer.cancel()
        }
        countDownTimers.clear()
        // The activity's own cleanup runs before the base class teardown.
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unity_model_acty)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        // The !! assumes the toolbar was just installed as the action bar; the up arrow it shows
        // is handled by the listener below, which finishes the screen.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findViewById<View?>(R.id.toolbar) as Toolbar).setNavigationOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {

                        finish()
                    }
                })
        // Scoped to this activity, so the same view model instance outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(UnityViewModel::class.java)
        // The view model is given this context only when a user is logged in.
        if (AppTools.isLogin(this)) {
            viewModel.mContext = this
        }

        // A null or empty list skips the whole block, so bo_layout and the strip stay as they
        // were.
        viewModel.unityRobotList.observe(this, Observer { lcee ->
            if (lcee.data != null && !lcee.data.isNullOrEmpty()) {

                // bo_layout is hidden once there is at least one entry to show.
                findViewById<LinearLayout>(R.id.bo_layout).visibility = View.GONE
                // The rows are copied into a new list that the adapter and the runnable then
                // share.
                var robotList = arrayListOf<ActivityTeam>()
                robotList.addAll(lcee.data!!)
                var robotAdapter = object : BaseQuickAdapter<ActivityTeam, BaseViewHolder>(R.layout.item_unity_goodes_details_notify_layout, robotList) {
                    override fun convert(helper: BaseViewHolder, item: ActivityTeam) {
                        helper.setText(R.id.title, "${item.userName}正在拼!")
                        MyImageLoader.get().displayImage(this@UnityModelActy, item.userIcon, helper.getView(R.id.image))

                    }
                }
                // Set to false so the animation replays on every bind, not just the first time a
                // row appears, and each scroll to a new row animates.
                robotAdapter.isAnimationFirstOnly = false
                robotAdapter.adapterAnimation = (object : BaseAnimation {
                    override fun animators(view: View): Array<Animator> {
                        // Fades from 0.8 to 1 alpha over 300 ms while translationY runs from 0 to
                        // the view's current offset over 500 ms.
                        val alphaAnim: Animator = ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1f).setDuration(300)
                        val slideAnim: Animator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.translationY).setDuration(500)
                        return arrayOf(alphaAnim, slideAnim)
                    }
                })
                findViewById<RecyclerView>(R.id.unit_notify).adapter = robotAdapter
                findViewById<RecyclerView>(R.id.unit_notify).layoutManager = LinearLayoutManager(this@UnityModelActy)
                // Built only once, so later emissions reuse the first runnable and its captured
                // list.
                if (runnable == null) {
                    // Cycles through the entries every 3 seconds
                    runnable = object : Runnable {
                        override fun run() {
                            // Rotates only with two or more entries. With one entry it neither
                            // scrolls nor reposts, so the loop stops. With three entries
                            // pinPosition goes 1, 2, 0, 1, and so on.
                            if (robotList.size > 0 && robotList.size != 1) {
                                pinPosition++
                                if (pinPosition == robotList.size) {
                                    pinPosition = 0
                                }
                                // Jumps straight to the row without smooth scrolling; the item
                                // animation supplies the visible transition.
                                findViewById<RecyclerView>(R.id.unit_notify).scrollToPosition(pinPosition)
                                handler.postDelayed(this, 3000)
                            }
                        }
                    }
                }
                // Posts the runnable for a first tick three seconds after each non-empty emission.
                handler.postDelayed(runnable!!, 3000)
            }
        })
        // Loading shows the spinner. Any other status hides it, and the page is drawn only when
        // data is non-null.
        viewModel.unityModelBean.observe(this, Observer { lcee ->
            when (lcee.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (lcee.data != null) {
                        // Stored globally because each general item's countdown length is computed
                        // as endTime minus this value, not the device clock.
                        AppLifecycleVariable.nowDate = lcee.data.nowDate
                        findViewById<TextView>(R.id.title_text).text = lcee.data.name
                        findViewById<TextView>(R.id.hotTitle).text = lcee.data.hotTitle
                        val imageUrls = ArrayList<String>()
                        // The banner gets a single image, the advertising URL.
                        imageUrls.add(lcee.data.advUrl)
                        findViewById<Banner<String, BannerImageAdapter<String>>>(R.id.banner).setAdapter(object : BannerImageAdapter<String>(imageUrls) {
                            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                                // banner_default is used as the placeholder while the image loads.
                                MyImageLoader.get().displayImage(this@UnityModelActy, data, holder.imageView, R.mipmap.banner_default)
                            }
                        })
                        // colour is expected as bare hex. For example, FF5500 becomes #FF5500.
                        // Color.parseColor throws on a bad value, and the catch logs it so the
                        // rest of the page still renders.
                        try {
                            val colour = "#" + lcee.data.colour
                            findViewById<NestedScrollView>(R.id.scroll_layout).setBackgroundColor(Color.parseColor(colour))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.i("xiao", "颜色转换错误~" + e.message)
                        }
                        // Loading at SIZE_ORIGINAL makes resource.width and height the image's
                        // real pixel size, which the height calculation below needs.
                        Glide.with(this@UnityModelActy)
                                .asBitmap()
                                .load(lcee.data.backgroundUrl)
                                .into(object : SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        val bitmapWidth = resource.width
                                        val bitmapHeight = resource.height
                                        // Keeps the aspect ratio at the width taken from index 0
                                        // of the screen size. For example, with a screen width of
                                        // 1080 and a 750x300 image, the height is 1080*300/750 =
                                        // 432. This is integer arithmetic.
                                        val bannerHeight = ScreenUtils.getScreenSize(this@UnityModelActy)[0] * bitmapHeight / bitmapWidth
                                        val params = findViewById<ImageView>(R.id.backgroundUrl).layoutParams
                                        params.height = bannerHeight
                                        params.width = ScreenUtils.getScreenSize(this@UnityModelActy)[0]
                                        findViewById<ImageView>(R.id.backgroundUrl).setImageBitmap(resource)
                                    }
                                })
                        var hotdataList = java.util.ArrayList<UnityItemGoods>()
                        // A null hotList is treated as empty.
                        hotdataList.addAll(lcee.data.hotList ?: arrayListOf<UnityItemGoods>())
                        // max is size minus 1, so the last index fills the bar. With 5 items max
                        // is 4, and seeing item 4 gives a full bar. With one item max is 0.
                        if (hotdataList.size > 0) {
                            // This starting value is overwritten once the layout manager is
                            // attached below.
                            findViewById<ProgressBar>(R.id.unity_progress).progress = 1
                            findViewById<ProgressBar>(R.id.unity_progress).max = hotdataList.size - 1
                        }
                        var hotadapter = object : BaseQuickAdapter<UnityItemGoods, BaseViewHolder>(R.layout.item_unity_model_layout, hotdataList) {
                            override fun convert(helper: BaseViewHolder, item: UnityItemGoods) {
                                MyImageLoader.get().displayImage(context, item.thumbnail, helper.getView(R.id.image))
                                // Each hot card shows the group price, product name, group size
                                // and sold count.
                                helper.setText(R.id.unity_price, "￥" + item.togetherPriceStr).setText(R.id.goos_title, item.productName)
                                        .setText(R.id.groupNum, "${item.groupNum}" + "人团").setText(R.id.buyNum, "已拼${item.soldCount}单")
                                val tv = helper.getView<TextView>(R.id.make_price)
                                tv.text = "￥" + item.marketPriceStr
                                val paint = tv.paint
                                // Assigning flags replaces the paint's other flags with just
                                // strike-through and anti-aliasing, so the market price is shown
                                // crossed out.
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                val gaint = helper.getView<TextView>(R.id.gain_money)
                                // Both branches set visibility because rows are recycled; a value
                                // of zero or less hides the earnings label left over from a
                                // previous item.
                                if (item.communityCommPrice.toDouble() > 0) {
                                    gaint.visibility = View.VISIBLE
                                    gaint.text = "赚￥" + item.communityCommPrice

                                } else {
                                    gaint.visibility = View.GONE
                                }

                            }
                        }
                        // A click opens the details screen with productId and activityId as
                        // strings and type "0".
                        hotadapter!!.setOnItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                                val intent = Intent(findViewById<RecyclerView>(R.id.unity_hot__recyview).context, UnityGoodesDetailsAty::class.java)
                                intent.putExtra("productId", hotdataList[i].productId.toString())
                                intent.putExtra("type", "0")
                                intent.putExtra("activityId", hotdataList[i].activityId.toString())
                                startActivity(intent)
                            }
                        })
                        findViewById<RecyclerView>(R.id.unity_hot__recyview).adapter = hotadapter
                        var manger = LinearLayoutManager(this@UnityModelActy)
                        manger.orientation = LinearLayoutManager.HORIZONTAL
                        findViewById<RecyclerView>(R.id.unity_hot__recyview).layoutManager = manger
                        // Before the first layout, findLastVisibleItemPosition returns NO_POSITION
                        // (-1), which ProgressBar clamps to its minimum.
                        findViewById<ProgressBar>(R.id.unity_progress).progress = (findViewById<RecyclerView>(R.id.unity_hot__recyview).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        // After each scroll, the bar follows the last fully or partly visible item
                        // index.
                        findViewById<RecyclerView>(R.id.unity_hot__recyview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                // The type is checked before casting the layout manager.
                                if (findViewById<RecyclerView>(R.id.unity_hot__recyview).layoutManager is LinearLayoutManager) {
                                    findViewById<ProgressBar>(R.id.unity_progress).progress = (findViewById<RecyclerView>(R.id.unity_hot__recyview).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                }
                            }
                        })
                        // A null generalList is treated as empty.
                        var datalist = java.util.ArrayList<General>()
                        datalist.addAll(lcee.data.generalList ?: arrayListOf<General>())
                        var adapter = object : BaseQuickAdapter<General, BaseViewHolder>(R.layout.item_unity_model_normal_layout, datalist) {

                            override fun convert(helper: BaseViewHolder, item: General) {

                                MyImageLoader.get().displayImage(context, item.thumbnail, helper.getView(R.id.image))
                                helper.setText(R.id.unity_price, "团购价:￥" + item.togetherPriceStr).setText(R.id.goods_title, item.productName)
                                        .setText(R.id.make_price, "￥" + item.marketPriceStr).setText(R.id.groupNum, "${item.groupNum}" + "人团 | 立即拼团").setText(R.id.buy_num, "已拼${item.soldCount}单")
                                val gaint = helper.getView<TextView>(R.id.gain_money)
                                if (item.communityCommPrice.toDouble() > 0) {
                                    gaint.visibility = View.VISIBLE
                                    gaint.text = "赚￥" + item.communityCommPrice
                                } else {
                                    gaint.visibility = View.GONE
                                }
                                //倒计时
                                val time: TextView = helper.getView<TextView>(R.id.end_time)
                                (time.tag as? CountDownTimer)?.let {
                                    it.cancel()
                                    countDownTimers.remove(it)
                                }
                                // Counts down endTime minus nowDate in milliseconds, ticking each
                                // second. If that is zero or less, the timer finishes at once
                                // without a tick, and the empty onFinish leaves the label's
                                // previous text.
                                val countDownTimer: CountDownTimer = object : CountDownTimer(item.endTime - AppLifecycleVariable.nowDate, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        val seconds = millisUntilFinished / 1000
                                        //////////////////////////    天:小时:分钟:秒   //////////////////////////
                                        val day = (seconds / (60 * 60 * 24)).toInt()
                                        val hour = ((seconds - day * 60 * 60 * 24) / (60 * 60)).toInt()
                                        val hourString: String
                                        // Hours, minutes and seconds are padded to two digits; the
                                        // day count is not padded.
                                        hourString = if (hour < 10) {
                                            "0$hour"
                                        } else {
                                            hour.toString() + ""
                                        }
                                        val minute = ((seconds - day * 60 * 60 * 24 - hour * 60 * 60) / 60).toInt()
                                        val minuteString: String
                                        minuteString = if (minute < 10) {
                                            "0$minute"
                                        } else {
                                            minute.toString() + ""
                                        }
                                        val second = (seconds - day * 60 * 60 * 24 - hour * 60 * 60 - minute * 60).toInt()
                                        val secondString: String
                                        secondString = if (second < 10) {
                                            "0$second"
                                        } else {
                                            second.toString() + ""
                                        }

                                        time.text = "距结束：" + day.toString() + "天" + hourString.toString() + ":" + minuteString.toString() + ":" + secondString.toString()
                                    }

                                    override fun onFinish() {}
                                };
                                countDownTimer.start()
                                // The tag keeps the timer so the next bind of this view can find
                                // and cancel it.
                                time.tag = countDownTimer
                                countDownTimers.add(countDownTimer)
                                val tv = helper.getView<TextView>(R.id.make_price)
                                val paint = tv.paint
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                var drawable: Bitmap
                                // Both tag bitmaps are decoded on each bind; tradeType 0 picks the
                                // first, and any other value picks the second.
                                var drawable1 = BitmapFactory.decodeResource(resources, R.mipmap.icons_title_tag_gc)
                                var drawable2 = BitmapFactory.decodeResource(resources, R.mipmap.icons_title_tag_gj)


                                drawable = if (item.tradeType == 0) {
                                    drawable1
                                } else {
                                    drawable2
                                }
                                var imageSpan = ImageSpan(this@UnityModelActy, drawable);
                                // Every character of the placeholder "icons" is covered by the
                                // ImageSpan, so only the icon is drawn in their place.
                                var spanText: SpannableString = SpannableString("icons")
                                spanText.setSpan(imageSpan, 0, "icons".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val goods_title = helper.getView<TextView>(R.id.goods_title)
                                goods_title.setText(spanText)
                                // Appending keeps the span, so the title reads as the icon, a
                                // space, then the product name.
                                goods_title.append(" " + item.productName);
                            }

                        }
                        // Same navigation as the hot list, reading from datalist by clicked
                        // position.
                        adapter!!.setOnItemClickListener(object : OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                                val intent = Intent(findViewById<RecyclerView>(R.id.recyclerView).context, UnityGoodesDetailsAty::class.java)
                                intent.putExtra("productId", datalist[i].productId.toString())
                                intent.putExtra("type", "0")
                                intent.putExtra("activityId", datalist[i].activityId.toString())
                                startActivity(intent)
                            }
                        })
                        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@UnityModelActy)
                    }

                }
            }
        })
        // Requested after both observers are attached, so the results reach them.
        viewModel.getUnityModel()
        // The robot list request is independent of the model request; either may arrive first.
        viewModel.getRobotList()
    }
}
