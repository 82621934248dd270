/*
 * Shows one community post, loaded by the "contentId" intent extra, in a snapping RecyclerView,
 * and hosts a comment popup, a follow button, a like counter, a more-actions menu and WeChat
 * mini-program sharing. onCreate builds the adapters over lists it owns and then observes a series
 * of LiveData fields on TimeMachDetailsViewModel. View actions call viewModel methods, and the
 * results come back through those observers, which update the views and the shared dataBean.
 * dataBean stays null until the article observer delivers data, and most handlers dereference it
 * with !!, so they assume the details have loaded. The player and the "downFile" receiver are
 * created in onCreate and released in onDestroy.
 */
package com.galvania.ui.community

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.rtmp.TXVodPlayer
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.adapter.TimeMachCommentAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.listener.RecyclerViewPageChangeListenerHelper
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.ReplyList
import com.galvania.model.bean.ReplyListX
import com.galvania.model.bean.Status
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.me.set.TimeMachDetailsPopu
import com.galvania.ui.me.set.TimeMachDetailsPopuBean
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachDetailsViewModel
import com.galvania.widget.CommMestTipDialog
import com.galvania.widget.TimeMachDetailsToolbar
import com.galvania.widget.TimeMachEditextDialogFragment
import com.galvania.widget.ZfcPlayerView

import java.io.File

/**
 * Implements TimeMachCommentHost by exposing the view model, the reply state, the clipboard fields
 * and the current edit text to the comment helper classes, which read and write them.
 */
class TimeMachDetailsAty : RegisterLoginEventActivity(), TimeMachCommentHost {
    /**
     * Not assigned in this class. The like observer dereferences it with !!, so it must point at
     * the like counter before any like result arrives.
     */
    var likeView: TextView? = null
    /**
     * Chooses the request in upspringKeyboard's send handler: 1 replies to a comment and 2 replies
     * to a reply. With 0 and an empty comment id, a new top-level comment is published, and any
     * other combination sends nothing.
     */
    override var replyType: Int = 0
    /**
     * Built in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentPopu: PopupWindow
    var dialog: CommMestTipDialog?=null
    /**
     * Zero-based page of the comment list. Page 0 clears commmentItmeList and drives the empty
     * view. Load-more increments it before the request, and a failed load-more steps it back.
     */
    var currentPage: Int = 0
    var detailsPopu: TimeMachDetailsPopu? = null
    override lateinit var viewModel: TimeMachDetailsViewModel
    var dataBean: TimeMachDetailsBean? = null
    override var currentPageReply = 0
    var isScrollEnabled = true
    private var myUserId: String = ""
    private var dowfath: String? = null
    override var copyContent: String = ""
    /**
     * Set once in onCreate to the Pictures directory plus "/IMG_" and the current time in
     * milliseconds, so the name is fixed for the life of this activity.
     */
    var savePath = ""
    var mShowAnimation: ObjectAnimator? = null //显示动画
    var dowPopuVIew: View? = null
    var isFinshDow: Boolean = false
    var dowPopupWindow: PopupWindow? = null
    var mHiddenAnimation: ObjectAnimator? = null //隐藏动画
    /**
     * Created in onCreate. onResume, onStop and onDestroy all use it, so it must exist before any
     * of them run.
     */
    lateinit var mPlayer: TXVodPlayer
    var currenComment_tag: TextView? = null
    /**
     * Holds the comments of every page loaded so far. On each change the whole list is handed to
     * the adapter through setList, and new comments are inserted at index 0.
     */
    val commmentItmeList = ArrayList<BaseNode>()
    override var clipboardManager: ClipboardManager? = null
    override var currentCommentId: Int = 0
    override var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    /**
     * Assigned outside this class. The commentEditText getter below asserts it is non-null, so
     * reading commentEditText before an edit text is set throws NullPointerException.
     */
    var currenEditText: EditText? = null
    override val commentEditText: EditText
        get() = currenEditText!!
    //下载完成的广播
    private val receiver: BroadcastReceiver = TimeMachDownReceiver(this)
    /**
     * The article request is sent before its observer is attached. This works because LiveData
     * hands its latest value to an observer once the observer becomes active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = window.decorView
        // Lets the layout draw behind the status bar. Together with the transparent status bar
        // colour on Lollipop and later, or the translucent-status flag on older versions, the
        // content runs to the top edge.
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 状态栏为透明色
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.activity_time_video_details_aty)
        val toolbar = findViewById<TimeMachDetailsToolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        clickDelay(toolbar.backView) {
            finish()
        }
        // The avatar and nickname handlers read dataBean with !!, so they rely on the details
        // having loaded before a tap.
        clickDelay(toolbar.headImage) {
            goToUserHome(dataBean!!.userId.toString())
        }
        clickDelay(toolbar.nameTv) {
            goToUserHome(dataBean!!.userId.toString())
        }
        //监听广播是否下载完成了
        val intentFilter = IntentFilter()
        intentFilter.addAction("downFile")
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, intentFilter)
        val file = File(
            Environment.getExternalStorageDirectory(),
            Environment.DIRECTORY_PICTURES
        )
        savePath =
            file.path + "/IMG_" + System.currentTimeMillis()
        // Read as a string and compared with the post's userId.toString() to decide whether the
        // post belongs to the current user.
        myUserId = SPutils.get(this@TimeMachDetailsAty, "userId", "").toString()
        viewModel = ViewModelProviders.of(this).get(TimeMachDetailsViewModel::class.java)
        if (AppTools.isLogin(this@TimeMachDetailsAty)) {
            // The context is handed to the view model only when the user is logged in.
            viewModel.mContext = this@TimeMachDetailsAty
        }
        mPlayer = TXVodPlayer(this@TimeMachDetailsAty)
        mPlayer.setRenderMode(1)
        // May be null if the extra is missing, and it is passed to the request as is.
        var id = intent.getStringExtra("contentId")
        viewModel.getArticleDetailsById(id)
        //获取页面数据  动态详情
        val list = ArrayList<TimeMachDetailsBean>()
        // Tag names shown by tagAdapter. The article observer appends the post's tagNameList to
        // it.
        val list_tab = ArrayList<String>()
        val tagAdapter =
            TimeMachDetailsTagAdapter(list_tab, R.layout.item_time_mach_details_tag_layout, list_tab)
        val detailsAdapter = TimeMachDetailsAdapter(
            this@TimeMachDetailsAty, tagAdapter, window, list,
            R.layout.item_time_mach_details_layout, list
        )
        //初始化评论
        val commentPopuView =
            LayoutInflater.from(this@TimeMachDetailsAty)
                .inflate(R.layout.popu_time_match_details_comment_layout, null)
        val commentRecyclerView =
            commentPopuView.findViewById<RecyclerView>(R.id.comment_recyclerView)
        val comment_num = commentPopuView.findViewById<TextView>(R.id.comment_num)
        val emptyView = commentPopuView.findViewById<View>(R.id.empty_view)
        val close_view = commentPopuView.findViewById<View>(R.id.close)
        val smartRefresh = commentPopuView.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        val commentAdapter =
            TimeMachCommentAdapter(CommentOperationListener(this@TimeMachDetailsAty, window))
        commentRecyclerView.adapter = commentAdapter
        commentRecyclerView.layoutManager = LinearLayoutManager(this@TimeMachDetailsAty)

        // Created at full size; the height is then overridden below.
        commentPopu = PopupWindow(
            commentPopuView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //设置背景
        commentPopu.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置高度
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // Limits the popup to two thirds of the display height. For example, a display 1920 px
        // tall gives a popup 1280 px tall.
        commentPopu.height = point.y * 2 / 3
        clickDelay(close_view) {
            commentPopu.dismiss()
        }
        // The page is incremented before the request, so the observer sees the new page number
        // when the result arrives. This handler also needs dataBean to have loaded.
        smartRefresh.setOnLoadMoreListener {
            currentPage++
            //加载更多操作
            viewModel.getTimeMachCommentList(
                currentPage,
                dataBean!!.id.toString()
            )
        }

        // A like result on a comment only redraws the whole list. This observer does not change
        // the comment's own like state.
        viewModel.likeOperaCommentBean.observe(this, Observer {
            if (it.data != null) {
                commentAdapter.notifyDataSetChanged()
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }

        })
        viewModel.likeOperaReplyBean.observe(this, Observer {
            if (it.data != null) {
                commentAdapter.notifyDataSetChanged()
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })

        // Merges one page of comments into commmentItmeList. Page 0 first clears the list, and the
        // header count comes from dataBean rather than from the response.
        viewModel.timeMachCommentList.observe(this, Observer {
            if (it.data != null) {
                if (currentPage == 0) {
                    commmentItmeList.clear()
                }
                comment_num.text = "共" + (dataBean?.commentNum ?: 0) + "条评论"
                if (it.data.list != null && it.data.list?.isNotEmpty() == true) {
                    // Each comment's reply preview, replyList.replyList, is added as a child node.
                    // This needs a non-null childNode on every item in the page.
                    for (commentItme in it.data.list) {
                        val replyList: ReplyList? = commentItme.replyList
                        if (replyList?.replyList != null) {
                            commentItme.childNode!!.add(replyList.replyList)
                        }
                    }
                    // Marks each child: isShowReplyNum is true only for the last child, and only
                    // when the comment's replyNum is above 1. For example, one child with replyNum
                    // 3 gives true, and one child with replyNum 1 gives false. replyNum is read
                    // with !!, so any comment that has children must carry a replyList.
                    for (commentItme in it.data.list) {
                        for (j in commentItme.childNode!!.indices) {
                            (commentItme.childNode!![j] as ReplyListX).isShowReplyNum = (j == (commentItme.childNode!!.size - 1)) && (commentItme.replyList?.replyNum
                                ?: 0) > 1
                            (commentItme.childNode!![j] as ReplyListX).replyNum =
                                commentItme.replyList!!.replyNum
                            (commentItme.childNode!![j] as ReplyListX).commentId = commentItme.commentId
                        }
                    }
                    // The page is appended to the items already held, and the full list is handed
                    // to the adapter.
                    commmentItmeList.addAll(it.data.list!!)
                    commentAdapter.setList(commmentItmeList)
                    // Empty-view switching happens only on page 0. A short or empty later page
                    // leaves the current visibility as it is.
                    if (currentPage == 0) {
                        emptyView.visibility = View.GONE
                        commentRecyclerView.visibility = View.VISIBLE
                    }
                } else {
                    if (currentPage == 0) {
                        emptyView.visibility = View.VISIBLE
                        commentRecyclerView.visibility = View.GONE
                    }
                }
                // Load-more is finished when data arrives. The error branch finishes it as failed
                // and steps the page back so the same page is asked for again.
                smartRefresh.finishLoadMore()
            } else {
                // A failed first page shows the empty view in place of the list.
                if (currentPage == 0) {
                    emptyView.visibility = View.VISIBLE
                    commentRecyclerView.visibility = View.GONE
                } else {
                    currentPage--
                    smartRefresh.finishLoadMore(false)
                }
            }
        })
        // Reply-list results go to a separate observer, which gets the same commentAdapter.
        viewModel.timeMachReplyList.observe(this, TimeMachReplyObserver(this, commentAdapter))
        //回复评论的结果
        viewModel.replayCommentBean.observe(this, androidx.lifecycle.Observer {
            if (it.data != null) {
                ToastUtil.showShort("回复成功")
                dataBean!!.commentNum = dataBean!!.commentNum + 1
                currenComment_tag!!.text = dataBean!!.commentNum.toString() + ""
                comment_num.text = "共" + dataBean!!.commentNum + "条评论"
                val replyCommentItme: ReplyListX = it.data as ReplyListX
                for (i in commmentItmeList) {
                    // The cast requires every element of commmentItmeList to be a CommentListItem;
                    // any other BaseNode throws ClassCastException.
                    i as CommentListItem
                    Log.i("xiaoyun", "commentid:" + replyCommentItme.commentId + "")
                    if (replyCommentItme.commentId == i.commentId) {
                        i.childNode!!.add(0, it.data)
                        Log.i("xiaoyun", "这里添加了吗")
                    }
                }
                commentAdapter.setList(commmentItmeList)
                currenEditText!!.setText("")
            } else {
                RequestErrorUtils.disposeError(this@TimeMachDetailsAty, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        //发布评论的结果
        viewModel.publishCommentBean.observe(this, androidx.lifecycle.Observer {
            if (it.data != null) {
                ToastUtil.showShort("评论成功")
                dataBean!!.commentNum = dataBean!!.commentNum + 1
                currenComment_tag!!.text = dataBean!!.commentNum.toString() + ""
                comment_num.text = "共" + dataBean!!.commentNum + "条评论"
                if (currenEditText != null) {
                    Log.i("xiaoyun", "是否被清空")
                    currenEditText!!.setText("")
                }

                commmentItmeList.add(0, it.data)
                commentAdapter.setList(commmentItmeList)
                commentRecyclerView.scrollToPosition(0)
                emptyView.visibility = View.GONE
                commentRecyclerView.visibility = View.VISIBLE
            } else {
                RequestErrorUtils.disposeError(this@TimeMachDetailsAty, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        // Snaps the details RecyclerView one page at a time. The scroll listener then reports page
        // changes against the shared list.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = detailsAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            TimeMachDetailsLayoutManager(this, this@TimeMachDetailsAty, detailsAdapter)
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                pagerSnapHelper,
                TimeMachPageChangeListener(this@TimeMachDetailsAty, list)
            )
        )
        //动态详情数据
        viewModel.articleDetailsBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                dataBean = it.data
                initDetailsPopu()
                findViewById<TimeMachDetailsToolbar>(R.id.toolbar).nameTv.text = it.data.userNickname
                MyImageLoader.get()
                    .displayImage(
                        this@TimeMachDetailsAty,
                        it.data.userAvatar,
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).headImage
                    )
                // The follow button has three states. For the user's own post it shows "本人" with
                // no icon. For a followed author it shows "已关注" with no icon. Otherwise it shows
                // "关注" with the add icon and the bg_ff3355_corner20 background.
                if (myUserId == dataBean!!.userId.toString()) {
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "本人"
                } else {
                    // setCompoundDrawables draws with the bounds the drawable already has, so the
                    // bounds are set to its minimum size first. Without them the icon would not
                    // appear.
                    val drawable = resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    if (it.data.regardFlag) {
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "已关注"
                    } else {
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "关注"
                    }
                }
                // Replaces the contents of the shared list, so the details adapter shows exactly
                // the fetched post, marked with isfrist.
                list.clear()
                list.add(it.data)
                for (timeMaciItem in list) {
                    timeMaciItem.isfrist = true
                }
                detailsAdapter.notifyDataSetChanged()
                Log.i("xx", "有数据")
                // Tags are appended to list_tab, and the tag adapter is told to redraw.
                if (it.data.tagNameList != null && it.data.tagNameList?.isNotEmpty() == true) {
                    list_tab.addAll(it.data.tagNameList!!)
                    tagAdapter.notifyDataSetChanged()
                }
            } else {
                RequestErrorUtils.disposeError(this@TimeMachDetailsAty, it.code ?: 0)
                ToastUtil.showShort(it.error)
                this@TimeMachDetailsAty.finish()
            }
        })
        // A true result means the user now follows the author, and false means the follow was
        // removed. The result also updates dataBean.regardFlag, which the follow button's handler
        // reads to choose the next call.
        viewModel.isAttentionBean.observe(this, androidx.lifecycle.Observer {
            //关注/取消关注
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                val drawable =
                    resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                // data is compared with true because the nullable Boolean was only checked for
                // null above.
                if (it.data == true) {
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                    dataBean!!.regardFlag = true
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "已关注"
                    ToastUtil.showShort("关注成功")
                } else {
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    dataBean!!.regardFlag = false
                    findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "关注"
                    ToastUtil.showShort("已取消关注")
                }
            } else {
                RequestErrorUtils.disposeError(this@TimeMachDetailsAty, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        // Leaves the screen once the post is deleted.
        viewModel.deleteContentBean.observe(this, androidx.lifecycle.Observer {
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                ToastUtil.showShort("删除帖子成功")
                finish()
            } else {
                RequestErrorUtils.disposeError(this@TimeMachDetailsAty, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        // The button does nothing on the user's own post, and it opens LoginActivity with an empty
        // bundle when the user is logged out. Otherwise it asks for the opposite of regardFlag, so
        // a followed author gets attentionOperation(..., false). The ownership check reads
        // dataBean with !! before the later null check.
        clickDelay(findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag) {
            //关注或取消关注
            if (myUserId == dataBean!!.userId.toString()) {
                return@clickDelay
            }
            if (!AppTools.isLogin(this@TimeMachDetailsAty)) {
                val bundle = Bundle()
                startActivity(
                    Intent(
                        this@TimeMachDetailsAty,
                        LoginActivity::class.java
                    ).putExtras(bundle)
                )
                return@clickDelay
            }
            if (dataBean != null) {
                if (dataBean!!.regardFlag) {
                    viewModel.attentionOperation(dataBean!!.userId.toString(), false)
                } else {
                    viewModel.attentionOperation(dataBean!!.userId.toString(), true)
                }

            }

        }
        // A true result means the post is now liked, and this is copied into
        // dataBean.contentLikeFlag. The counter text is parsed as an Int. On like, the increment
        // sits inside try, so text that is not a number leaves the count unchanged while the
        // filled icon is still set. On unlike, the count goes down only while it is above 0, so
        // "0" stays "0".
        viewModel.likeOperationBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                // Both icons need bounds before setCompoundDrawables places one of them above the
                // counter text.
                val drawable = resources.getDrawable(R.mipmap.icons_time_mach_like_s)
                val drawable_un = resources.getDrawable(R.mipmap.icons_time_mach_like)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )

                drawable_un.setBounds(
                    0,
                    0,
                    drawable_un.minimumWidth,
                    drawable_un.minimumHeight
                )
                if (dataBean != null) {
                    dataBean!!.contentLikeFlag = it.data == true
                }

                if (it.data == true) {
                    try {
                        if (likeView != null) {
                            Log.i("xiao", "这是喜欢数量" + likeView!!.text.toString())
                        } else {
                            Log.i("xiao", "这是喜为空")
                        }
                        likeView!!.text = (likeView!!.text.toString().toInt() + 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    likeView!!.setCompoundDrawables(null, drawable, null, null)
                    ToastUtil.showShort("被你喜欢真开心")
                } else {

                    likeView!!.setCompoundDrawables(null, drawable_un, null, null)
                    val like_num = likeView!!.text.toString().toInt()
                    if (like_num > 0) {
                        likeView!!.text = (like_num - 1).toString()
                    }
                }
            } else {
                RequestErrorUtils.disposeError(this@TimeMachDetailsAty, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
    }

    /**
     * 初始化更多弹窗的数据
     */
    private fun initDetailsPopu() {
        // Builds the more-menu entries. The middle argument is the action code paired with each
        // label: 0 WeChat friend, 1 save locally, 2 edit, 3 delete, 4 report. Edit and delete
        // appear only on the user's own post, and report only on others' posts. The method runs on
        // every article load and rebinds the more button to a handler holding this list.
        val list = ArrayList<TimeMachDetailsPopuBean>()
        list.add(
            TimeMachDetailsPopuBean(
                R.mipmap.icons_login_wechat,
                0,
                "微信好友"
            )
        )
        list.add(
            TimeMachDetailsPopuBean(
                R.mipmap.icons_time_mach_details_save,
                1,
                "保存到本地"
            )
        )

        if ((myUserId == dataBean!!.userId.toString())) {
            list.add(
                TimeMachDetailsPopuBean(
                    R.mipmap.icons_time_mach_details_edit,
                    2,
                    "编辑帖子"
                )
            )
            list.add(
                TimeMachDetailsPopuBean(
                    R.mipmap.icons_time_mach_details_delete,
                    3,
                    "删除帖子"
                )
            )
        } else {
            list.add(
                TimeMachDetailsPopuBean(
                    R.mipmap.icons_time_mach_details_report,
                    4,
                    "举报"
                )
            )
        }
        //绑定更多按钮的点击事件
        clickDelay(
            findViewById<TimeMachDetailsToolbar>(R.id.toolbar).moreView,
            TimeMachDetailsPopuClick(this@TimeMachDetailsAty, list)
        )
    }
    var processTouching: Boolean = false
    /**
     * 弹出输入法并显示评论Dialog，点击发送按钮关闭
     */
    @SuppressLint("CheckResult")
    override fun upspringKeyboard(
        window: Window,
        edit_text: EditText,
        hitText: String,
        conmmentId: String,
        replyId: String
    ) {
        // A fresh dialog view is inflated on each call. The send button reads editView from this
        // view, while the edit_text argument and the hint go to UpspringKeyboardListener.
        val view =
            LayoutInflater.from(this).inflate(R.layout.activity_time_mach_editext_dialog_aty, null)
        val editView = view.findViewById<EditText>(R.id.edit_text)
        val timeMachEditextDialogFragment = TimeMachEditextDialogFragment.newInstance(
            UpspringKeyboardListener(view, window, edit_text, hitText)
        )
        /**
         * 设置发送按钮的点击
         */
        val sendBtn = view.findViewById<View>(R.id.send_btn)
        // Nothing happens on send until dataBean has loaded.
        clickDelay(
            sendBtn,
            callback = {
                if (dataBean != null) {
                    // Blank input after trimming is rejected with a toast, and the dialog stays
                    // open.
                    if (editView.text.toString().trim().length == 0) {
                        ToastUtil.showShort("请输入评论内容")
                    } else {
                        timeMachEditextDialogFragment.dismiss()
                        Log.i("xiaoyun", "内容为：" + editView.text.toString().trim())
                        // Routes the text as described at replyType. For example, a non-empty
                        // comment id with replyType 1 calls replyComment with that id and the
                        // trimmed text.
                        if (conmmentId.length != 0 || replyType != 0) {
                            when (replyType) {
                                1 -> {
                                    //回复评论
                                    viewModel.replyComment(conmmentId, editView.text.toString().trim())
                                }
                                2 -> {
                                    //回复回复
                                    viewModel.replyReply(
                                        conmmentId,
                                        replyId,
                                        editView.text.toString().trim()
                                    )
                                }
                            }
                        } else {
                            //发布评论
                            viewModel.publishComment(
                                dataBean!!.id!!,
                                editView.text.toString().trim()
                            )
                        }
                    }

                }
            }
        )
        timeMachEditextDialogFragment.show(
            supportFragmentManager,
            "xiao"
        )  //DialogFragment特用的显示方法，其内部是使用FragmentTransaction提交的
    }

    /**
     * 扩展文字  伸缩文字
     */
    fun expandText(contentTextView: TextView) {
        // Works only after the view has been laid out, because it reads getLayout and getWidth.
        // With more than two lines, the first line is kept as is and the second line is
        // ellipsized. The second line's width leaves room for the "查看全文>>" link plus 5 px; for
        // example, a 600 px view and a 120 px link leave 475 px. Text of two lines or fewer is
        // left unchanged.
        val text: CharSequence = contentTextView.text
        val width = contentTextView.getWidth()
        val paint = contentTextView.getPaint()
        val layout = contentTextView.getLayout()
        if (layout.lineCount > 2) {
            // The start of the second line, which is also where the first line ends.
            val lineEnd = layout.getLineStart(1)
            val clickStr = "查看全文>>"
            val ellipsizeStr: CharSequence = TextUtils.ellipsize(
                text.subSequence(lineEnd, layout.getLineVisibleEnd(1)),
                paint,
                width - paint.measureText(clickStr) - 5,
                TextUtils.TruncateAt.END
            )
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Passes the full original text, captured before the view's text was replaced,
                    // so collapsing shows everything.
                    collapseText(contentTextView, text.toString())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(text.subSequence(0, lineEnd))
                .append(ellipsizeStr).append(clickStr)
            // The colour span and the click span both cover only the trailing link characters.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#cccccc")),
                spannableStringBuilder.length - clickStr.length,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                clickableSpan,
                spannableStringBuilder.length - clickStr.length,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, the ClickableSpan would never receive taps.
            contentTextView.movementMethod = LinkMovementMethod.getInstance()
            contentTextView.text = spannableStringBuilder
        }
    }

    /**
     * 伸缩文字  扩展文字
     */
    private fun collapseText(contentTextView: TextView, text: String) {
        // Tapping "<<收起" calls expandText again on the now full text, which shortens it back to
        // two lines.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                expandText(contentTextView)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val clickStr = "<<收起"
        val spannableStringBuilder = SpannableStringBuilder()
        // Keeps the full text, without a collapse link left from an earlier expansion, before
        // appending the collapse link.
        spannableStringBuilder.append(text.removeSuffix(clickStr)).append(clickStr)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#cccccc")),
            spannableStringBuilder.length - clickStr.length,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            clickableSpan,
            spannableStringBuilder.length - clickStr.length,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        contentTextView.text = spannableStringBuilder
    }

    /**
     * Hides the toolbar in landscape and shows it in portrait. Other orientation values leave it
     * as it is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val toolbar = findViewById<TimeMachDetailsToolbar>(R.id.toolbar)
                toolbar.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val toolbar = findViewById<TimeMachDetailsToolbar>(R.id.toolbar)
                toolbar.visibility = View.GONE
            }
        }
    }

    override fun loginCallback() {
    }


    /**
     * Stops the player, destroys the current player view if one is set, unregisters the receiver
     * added in onCreate, and removes the clipboard listener when a clipboard manager was assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPlayer.stopPlay(true)
        currentPlaerView?.onDestroy()
        unregisterReceiver(receiver)
        clipboardManager?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
    }

    /**
     * 点击头像 跳转到用户的主页  或者点击昵称 跳转到用户的主页
     */
    fun goToUserHome(userId: String) {
        // The user id travels as the "userId" string extra.
        startActivity(
            Intent(
                this@TimeMachDetailsAty,
                TimeMachUserHomeAty::class.java
            ).putExtra("userId", userId)
        )
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // Sets the alpha of the whole window, from 0.0 (fully transparent) to 1.0 (opaque).
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }

    /**
     * Assigned outside this class. onDestroy destroys it when it is set.
     */
    var currentPlaerView: ZfcPlayerView? = null
    /**
     * onResume resumes playback only when the player is not already playing. onStop pauses it only
     * when it is playing.
     */
    override fun onResume() {
        super.onResume()
        if (mPlayer != null) {
            if (!mPlayer.isPlaying) {
                mPlayer.resume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (mPlayer != null) {
            if (mPlayer.isPlaying) {
                mPlayer.pause()
            }
        }
    }

    /**
     * 分享到外部
     */
    fun shareHome() {
        // Sends an analytics event, then shares through the WeChat platform with the parameters
        // from initweChatSmallProgram, with results reported to ShareHomeListener.
        MobclickAgent.onEvent(this, "ZFC07");
        //1.获取要分享的平台
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        //2.设置用于分享的回调
        platform.platformActionListener = ShareHomeListener()
        //3.调用所要分享的平台提供的分享方法

        platform.share(initweChatSmallProgram())
    }

    /**
     * 分享到官方  内容
     */
    fun initweChatSmallProgram() =
        Platform.ShareParams().apply {
            // Without pictures, a toast is shown and the parameters come back with no fields set.
            // shareHome still passes them to share.
            if (dataBean?.picList?.isNotEmpty() != true) {
                ToastUtil.showShort("网络错误~")
                return@apply
            }
            // The stored invite code is read as a String and appended to the mini-program path
            // along with the post id.
            val code = SPutils.get(
                this@TimeMachDetailsAty,
                "communityInviteCode",
                ""
            ) as String
            shareType = Platform.SHARE_WXMINIPROGRAM
            //填写自己的微信小程序ID
            wxUserName = "YOUR_MINI_PROGRAM_ID"
            //填写自己的微信小程序页面路径
            wxPath = "pages/community/videoDetails/videoDetails?cid=${dataBean!!.id}&code=${code}"
            title = dataBean!!.title
            // The share image is the post's first picture.
            imageUrl = dataBean!!.picList!![0].url
            url =
                "https://api.invite.example/public/invitation/register-page?inviter=${dataBean!!.userId}"
        }
}
