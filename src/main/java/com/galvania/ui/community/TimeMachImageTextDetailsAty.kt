/*
 * Shows one community post's details and its paged, two-level comment list, and lets the user like
 * the post, follow its author, comment, reply and share it. onCreate wires the views, fires the
 * detail and first comment-page requests on TimeMachDetailsViewModel, and registers one LiveData
 * observer per request type that updates the screen when a result arrives. Comments live in
 * commmentItmeList as CommentListItem nodes whose childNode lists hold ReplyListX replies, and
 * every change to that list is pushed to the adapter with setList. Writing goes through a dialog
 * fragment whose send button picks publishComment, replyComment or replyReply from replyType and
 * the comment id it was opened with.
 */
package com.galvania.ui.community

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.minminaya.widget.GeneralRoundLinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.adapter.TimeMachCommentAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.ReplyListX
import com.galvania.model.bean.Status
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.tools.AppTools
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

//帖子详情
class TimeMachImageTextDetailsAty : RegisterLoginEventActivity(), TimeMachCommentHost {
    /**
     * Null until it is assigned after the detail request; the click handlers here check it for
     * null first, so they do nothing before then.
     */
    var dataBean: TimeMachDetailsBean? = null
    var detailsPopu: TimeMachDetailsPopu? = null
    /**
     * Created in onCreate before any request is made, so every use after that point is
     * initialised.
     */
    override lateinit var viewModel: TimeMachDetailsViewModel
    /**
     * Backs the comment adapter and holds the pages loaded so far. Each top-level node is cast to
     * CommentListItem, and each node's replies are kept in its childNode list.
     */
    private val commmentItmeList = ArrayList<BaseNode>()
    /**
     * Zero-based page of the comment list. Page 0 clears the list and sets the empty-view state; a
     * failed load of a later page steps back by one so the next load-more asks for the same page
     * again.
     */
    private var currentPage = 0
    override var replyType = 0//0发表评论 1回复评论 2回复回复
    override var currentCommentId = 0//记录当前的评论id
    override var currentPageReply = 0//回复列表当前页码
    var dialog: CommMestTipDialog? = null
    override var copyContent = ""//复制添加的字段
    /**
     * Compared with the post's userId to decide whether the viewer owns the post; an owner cannot
     * follow the author and gets edit and delete menu entries.
     */
    var myUserId = ""

    /**
     * Removed in onDestroy together with clipboardManager; both are overrides that
     * TimeMachCommentHost requires.
     */
    override var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    override var clipboardManager: ClipboardManager? = null

    @SuppressLint("Recycle")

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags below are set after super.onCreate and before setContentView, so they
        // apply to the window before its content is attached.
        super.onCreate(savedInstanceState)

// 得到当前界面的装饰视图
        val decorView: View = window.getDecorView()
        //让应用主题内容占用系统状态栏的空间
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar while
        // keeping insets fixed when the bars change.
        decorView.setSystemUiVisibility(option)
        //设置状态栏颜色为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself, so this flag must come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //需要设置这个才能设置状态栏颜色
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT)

        }else{
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // Every findViewById call below depends on this layout having been set first.
        setContentView(R.layout.activity_time_mach_image_text_details_aty)
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        // The two colours are passed as resource ids to the custom toolbar, which decides how to
        // apply them.
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).setToolbarBackground(R.color.color_white, R.color.color_1A1A1A)
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).backView.clickDelay {
            finish()
        }
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).headImage.clickDelay {
            // Does nothing until the details observer has set dataBean.
            dataBean?.let { goToUserHome(it.userId.toString()) }
        }
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).nameTv.clickDelay {
            dataBean?.let { goToUserHome(it.userId.toString()) }
        }

        // The stored value is turned into text so it can be compared with the post's userId; an
        // empty default means no owner match for a signed-out user.
        myUserId = SPutils.get(this, "userId", "").toString()

        // Using the provider keeps the same view model across configuration changes, so requests
        // made earlier are not lost.
        viewModel = ViewModelProviders.of(this).get(TimeMachDetailsViewModel::class.java)
        // The view model only gets a context when the user is signed in; loginCallback sets it
        // later for users who sign in from this screen.
        if (AppTools.isLogin(this)) {
            viewModel.mContext = this
        }
        // Both the detail and the first comment page are requested with the contentId extra before
        // the observers are attached. LiveData hands the latest value to an observer once the
        // activity is started, so a quick response is still delivered.
        viewModel.getArticleDetailsById(intent.getStringExtra("contentId"))
        viewModel.getTimeMachCommentList(currentPage, intent.getStringExtra("contentId"))
        //获取详情
        viewModel.articleDetailsBean.observe(this, DataObserver(this))
        //滚动到评论区
        findViewById<TextView>(R.id.comment_tag).clickDelay {
            Log.i("chenmo", "看看rv的顶部" + findViewById<RecyclerView>(R.id.recyclerView).top)
            // Scrolls past the ad block and the post body, which together sit above the comments;
            // for example, heights of 200 and 800 pixels scroll to y = 1000.
            findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.ad_layout).height + findViewById<GeneralRoundLinearLayout>(R.id.content_layout).height)
        }

        // The adapter gets the activity and its window through the listener, so row taps can open
        // the reply dialog and call the view model.
        val mAdapter = TimeMachCommentAdapter(CommentOperationListener(this, window))
        // With nested scrolling off, the outer NestedScrollView moves the whole page and the list
        // does not scroll on its own.
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // The page is advanced before the request. The first load uses the intent extra, and
            // later pages use the id from the loaded details when they are available.
            currentPage++
            viewModel.getTimeMachCommentList(currentPage, dataBean?.id?.toString() ?: intent.getStringExtra("contentId"))
        }
        // Pull-to-refresh is off, so load-more at the bottom is the only way to fetch more
        // comments.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(false)
        //评论列表
        viewModel.timeMachCommentList.observe(this, Observer {
            // A null data field means the request failed; a non-null one with an empty list means
            // there are no more comments.
            if (it.data != null) {
                // A fresh first page replaces the old list instead of adding to it.
                if (currentPage == 0) {
                    commmentItmeList.clear()
                }
                if (!it.data?.list.isNullOrEmpty()) {
                    // Each comment carries at most one preview reply inside its replyList field;
                    // it is moved into childNode so the adapter shows it as a child row.
                    for (item in it.data!!.list!!) {
                        item.replyList?.let { it1 ->
                            if (it1.replyList != null) {
                                item.childNode!!.add(it1.replyList)
                            }
                        }
                    }
                    // Marks the reply rows: only the last child of a comment shows the "more
                    // replies" count, and only when replyNum is above 1. For example, one preview
                    // reply with replyNum 3 shows the count, while replyNum 1 does not. Every
                    // child also gets the parent's replyNum and commentId for later reply
                    // requests.
                    for (item in it!!.data!!.list!!) {
                        for (i in 0 until item.childNode!!.size) {
                            (item.childNode!![i] as ReplyListX).isShowReplyNum = if (i == item.childNode!!.size - 1) (item.replyList?.replyNum?:0) > 1 else false
                            (item.childNode!![i] as ReplyListX).replyNum = item.replyList!!.replyNum
                            (item.childNode!![i] as ReplyListX).commentId = item.commentId
                        }
                    }
                    // Later pages are appended, and the whole list is handed to the adapter again.
                    commmentItmeList.addAll(it.data!!.list!!)
                    mAdapter.setList(commmentItmeList)
                    if (currentPage == 0) {
                        findViewById<ImageView>(R.id.empty_image).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }
                } else {
                    if (currentPage == 0) {
                        findViewById<ImageView>(R.id.empty_image).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    }
                }
            } else {
                // A failed first page shows the empty image; a failed later page rolls currentPage
                // back so the page that failed is asked for again.
                if (currentPage == 0) {
                    findViewById<ImageView>(R.id.empty_image).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                } else {
                    currentPage--
                }
                ToastUtil.showShort(it.error)
            }
            // Runs on every outcome so the load-more footer never stays in its loading state.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        })
        //操作评论返回
        viewModel.likeOperaCommentBean.observe(this, Observer {
            // On success this only redraws every row. On failure RequestErrorUtils gets the
            // response code, or 0 when there is none, and the error text is shown.
            if (it.data != null) {
                mAdapter.notifyDataSetChanged()
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        //操作回复返回
        viewModel.likeOperaReplyBean.observe(this, Observer {
            if (it.data != null) {
                mAdapter.notifyDataSetChanged()
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        //回复列表返回
        viewModel.timeMachReplyList.observe(this, Observer {
            // Handles one page of replies for a single comment, matched by comentId.
            if (it.data != null) {
                // An empty page means every reply has been loaded; it still falls through to
                // setList below.
                if (it.data!!.replyListBean.list!!.isEmpty()) {
                    ToastUtil.showShort("没有更多回复了~")
                }
                if (!it.data!!.replyListBean.list.isNullOrEmpty()) {
                    // Every top-level node is cast to CommentListItem, so the list must hold only
                    // comments.
                    for (node in commmentItmeList) {
                        if ((node as CommentListItem).commentId == it.data!!.comentId) {
                            val dataList = ArrayList<ReplyListX>()
                            dataList.addAll(it.data!!.replyListBean.list!!.toList())
                            Log.i("chen", "数据条数" + node.childNode!!.size)
                            // The new replies go after the ones already shown, in the order the
                            // server sent them.
                            node.childNode!!.addAll(dataList)
                            // Marks the children again after the append: only the new last child
                            // may show the count, every child gets the comment id, and isShowMore
                            // is set on all of them. For example, one shown reply plus a page of
                            // three gives four children, and only index 3 is flagged.
                            for (i in 0 until node.childNode!!.size) {
                                (node.childNode!![i] as ReplyListX).isShowReplyNum = if (i == node.childNode!!.size - 1) (node.replyList?.replyNum?:0) > 1 else false
                                (node.childNode!![i] as ReplyListX).commentId = it.data!!.comentId
                                (node.childNode!![i] as ReplyListX).isShowMore = true
                            }
                            Log.i("chen", "是否添加了数据")
                        }
                    }
                }
                // Pushes the list even when nothing matched, so the adapter always reflects the
                // current data.
                mAdapter.setList(commmentItmeList)
            } else {
                ToastUtil.showShort(it.error)
            }
        })
        //回复返回
        viewModel.replayCommentBean.observe(this, Observer {
            // A successful reply raises the post's comment count by one and updates both the
            // counter and the "total comments" label.
            if (it.data != null) {
                dataBean!!.commentNum = (dataBean!!.commentNum + 1)
                findViewById<TextView>(R.id.comment_tag).text = dataBean!!.commentNum.toString()
                findViewById<TextView>(R.id.comment_num).text =
                        "共" + dataBean!!.commentNum + "条评论"
                ToastUtil.showShort("回复成功")
                // The reply comes back as a ReplyListX, and its commentId picks the parent comment
                // to attach it to.
                val reply = it.data as ReplyListX
                for (node in commmentItmeList) {
                    val item = node as CommentListItem
                    Log.i("chenmo", "commentid:" + reply.commentId)
                    if (reply.commentId == item.commentId) {
                        // The new reply goes to the top of that comment's replies so the user sees
                        // it at once.
                        node.childNode!!.add(0, reply)
                        Log.i("chenmo", "这里添加了吗")
                    }
                }
                mAdapter.setList(commmentItmeList)
                findViewById<EditText>(R.id.edit_text).setText("")
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        //评论返回
        viewModel.publishCommentBean.observe(this, Observer {
            // A new top-level comment also raises the post's comment total.
            if (it.data != null) {
                ToastUtil.showShort("评论成功")
                dataBean!!.commentNum = (dataBean!!.commentNum + 1)
                findViewById<TextView>(R.id.comment_tag).text = dataBean!!.commentNum.toString()
                findViewById<TextView>(R.id.comment_num).text =
                        "共" + dataBean!!.commentNum + "条评论"
                findViewById<EditText>(R.id.edit_text).setText("")
                // The new comment is placed first, and the list is scrolled to the top to show it.
                commmentItmeList.add(0, it.data!!)
                mAdapter.setList(commmentItmeList)
                // The empty image is hidden here because this may be the first comment on the
                // post.
                findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                findViewById<ImageView>(R.id.empty_image).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
        //关注
        viewModel.isAttentionBean.observe(this, Observer {
            // Loading shows the progress indicator; any other status hides it and then reads the
            // result.
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (null != it.data) {
                    val drawable: Drawable = resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
                    // setCompoundDrawables draws a drawable within its own bounds, so they are set
                    // to its natural size; with empty bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    // true means the author is now followed: the plus icon is removed and the flag
                    // is stored so the next tap unfollows.
                    if (it.data!!) {
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(null, null, null, null)
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                        dataBean!!.regardFlag = true
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "已关注"
                        ToastUtil.showShort("关注成功")
                    } else {
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(drawable, null, null, null)
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                        dataBean!!.regardFlag = false
                        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "关注"
                        ToastUtil.showShort("已取消关注")

                    }
                } else {
                    RequestErrorUtils.disposeError(this, it.code ?: 0)
                    ToastUtil.showShort(it.error)
                }
            }
        })
        //点赞
        viewModel.likeOperationBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (null != it.data) {
                    val drawable: Drawable = resources.getDrawable(R.mipmap.icons_time_mach_like_s)
                    val drawable2: Drawable = resources.getDrawable(R.mipmap.icons_time_mach_like_n)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                    // The stored like flag follows the server result, so the next tap on like_tag
                    // sends the opposite request.
                    dataBean?.contentLikeFlag = it.data!!
                    if (it.data!!) {
                        // The count is read back from the label; if the label is not a plain
                        // integer, parsing fails, the error is logged and the text stays as it is.
                        try {
                            findViewById<TextView>(R.id.like_tag).text =
                                    (findViewById<TextView>(R.id.like_tag).text.toString().toInt() + 1).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextView>(R.id.like_tag).setCompoundDrawables(null, drawable, null, null)
                        findViewById<TextView>(R.id.like_tag).setTextColor(resources.getColor(R.color.color_ff3355))
                        ToastUtil.showShort("被你喜欢真好")
                    } else {
                        findViewById<TextView>(R.id.like_tag).setCompoundDrawables(null, drawable2, null, null)
                        findViewById<TextView>(R.id.like_tag).setTextColor(resources.getColor(R.color.color_1a1a1a))
                        // Text that is not a number counts as 0, and the count is only lowered
                        // when above 0, so it never goes negative. For example, "12" becomes "11"
                        // and "0" stays "0".
                        val i = findViewById<TextView>(R.id.like_tag).text.toString().toIntOrNull() ?: 0
                        if (i > 0) {
                            findViewById<TextView>(R.id.like_tag).text = (i - 1).toString()
                        }
                    }
                } else {
                    RequestErrorUtils.disposeError(this, it.code ?: 0)
                    ToastUtil.showShort(it.error)
                }
            }
        })
        //删除帖子
        viewModel.deleteContentBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                // After a successful delete the screen closes; a failed delete only hides the
                // loading indicator.
                if (null != it.data) {
                    ToastUtil.showShort("删除帖子成功")
                    finish()
                }
            }
        })
        //关注
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.clickDelay {
            // Tapping follow on your own post does nothing.
            if (myUserId == dataBean?.userId?.toString()) {

            } else {
                // A signed-out user is sent to the login screen and no request is made.
                if (!AppTools.isLogin(this)) {
                    startActivity(Intent(this, LoginActivity::class.java).putExtras(Bundle()))
                    return@clickDelay
                }
                if (null != dataBean) {
                    // Sends the opposite of the current follow state, so the request is an
                    // unfollow when regardFlag is true and a follow when it is false.
                    if (dataBean!!.regardFlag) {
                        viewModel.attentionOperation(dataBean!!.userId.toString(), false)
                    } else {
                        viewModel.attentionOperation(dataBean!!.userId.toString(), true)
                    }
                }
            }

        }
        //编辑框
        findViewById<EditText>(R.id.edit_text).clickDelay {
            // A tap on the bottom box always starts a new top-level comment, so replyType is reset
            // before the dialog opens. The other dialog arguments take the defaults declared on
            // the interface method.
            replyType = 0
            upspringKeyboard(window, findViewById<EditText>(R.id.edit_text))
        }
        //点赞
        findViewById<TextView>(R.id.like_tag).clickDelay {
            if (null != dataBean) {
                // Like and unlike use the post id, and the request sent is the opposite of the
                // current flag.
                if (dataBean!!.contentLikeFlag) {
                    viewModel.likeOperation(dataBean!!.id.toString(), false)
                } else {
                    viewModel.likeOperation(dataBean!!.id.toString(), true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips this when no clipboard manager was set.
        clipboardManager?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
    }

    /**
     * Runs after a login from this screen: it gives the view model its context and reloads only
     * the post details, not the comments.
     */
    override fun loginCallback() {
        viewModel.mContext = this
        viewModel.getArticleDetailsById(intent.getStringExtra("contentId"))
    }

    /**
     * Opens the profile of the given user, passing the id as the userId extra.
     */
    fun goToUserHome(userId: String) {
        startActivity(Intent(this, TimeMachUserHomeAty::class.java).putExtra("userId", userId))
    }

    /**
     * Needs dataBean to be set, because it reads the post's owner through a non-null assertion.
     */
    fun initDetailsPopu() {
        // The number in each entry is the action code the popup reports: 0 shares to WeChat
        // friends, 2 edits, 3 deletes and 4 reports.
        val itemList: ArrayList<TimeMachDetailsPopuBean> = ArrayList()
        itemList.add(TimeMachDetailsPopuBean(R.mipmap.icons_login_wechat, 0, "微信好友"))
        // Owners get edit and delete; everyone else gets report.
        if (myUserId == dataBean!!.userId.toString()) {
            itemList.add(TimeMachDetailsPopuBean(R.mipmap.icons_time_mach_details_edit, 2, "编辑帖子"))
            itemList.add(TimeMachDetailsPopuBean(R.mipmap.icons_time_mach_details_delete, 3, "删除帖子"))
        } else {
            itemList.add(TimeMachDetailsPopuBean(R.mipmap.icons_time_mach_details_report, 4, "举报"))
        }
        // The menu is attached to the toolbar's "more" button only when this method runs, so the
        // button does nothing before that.
        findViewById<TimeMachDetailsToolbar>(R.id.toolbar).moreView.clickDelay(DetailsPopuInit(this, itemList))
    }

    /**
     * Looked up again on each read rather than cached.
     */
    override val commentEditText: EditText
        get() = findViewById(R.id.edit_text)

    /**
     * Opens a fresh input dialog on each call. The text is read from the dialog's own edit_text,
     * which is a different view from the activity's box of the same id.
     */
    override fun upspringKeyboard(window: Window, edit_text: EditText, hitText: String, conmmentId: String, replyId: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_time_mach_editext_dialog_aty, null)
        var text = view.findViewById<EditText>(R.id.edit_text)
        // UpspringKeyboardListener gets the activity's box and the hint text to set up the dialog;
        // the dialog itself is created here.
        val dialog = TimeMachEditextDialogFragment.newInstance(UpspringKeyboardListener(view, window, edit_text, hitText))
        view.findViewById<View>(R.id.send_btn).clickDelay {
            // Sending does nothing until the post details have loaded.
            if (dataBean != null) {
                // Text made only of whitespace counts as empty and keeps the dialog open.
                if (text.text.toString().trim().isEmpty()) {
                    ToastUtil.showShort("请输入评论内容")
                } else {
                    dialog.dismiss()
                    Log.i("chenmo", "内容为：" + text.text.toString().trim())
                    // Chooses the request: an empty comment id with replyType 0 publishes a
                    // comment on the post, type 1 replies to the comment, and type 2 replies to a
                    // reply using replyId.
                    if (conmmentId.isEmpty() && replyType == 0) {
                        viewModel.publishComment(dataBean!!.id, text.text.toString().trim())
                    } else {
                        // Any other mix, such as replyType 0 with a comment id, dismisses the
                        // dialog without sending anything.
                        when (replyType) {
                            1 -> {
                                viewModel.replyComment(conmmentId, text.text.toString().trim())
                            }
                            2 -> {
                                viewModel.replyReply(conmmentId, replyId, text.text.toString().trim())
                            }
                        }
                    }
                }
            }
        }
        // The fragment is shown with a fixed tag on the activity's fragment manager.
        dialog.show(supportFragmentManager, "chen")
    }

    // 分享到微信
    fun shareHome() {
        // Records the share as an analytics event before the share starts.
        MobclickAgent.onEvent(this, "ZFC07")
        // Results of the share come back through ShareHomeListener.
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.platformActionListener = ShareHomeListener()
        // The parameters are passed to share whatever initweChatSmallProgram builds, including the
        // empty set it returns when there is no picture.
        wechat.share(initweChatSmallProgram())
    }

    // 分享小程序
    fun initweChatSmallProgram(): Platform.ShareParams {
        // Stays empty when the post has not loaded or has no pictures, and is still returned in
        // that case.
        val shareParams = Platform.ShareParams()
        // A mini-program share needs a cover image, so the post must have at least one picture.
        if (dataBean != null && !dataBean!!.picList.isNullOrEmpty()) {
            // The invite code is read from preferences with an empty default and added to the
            // mini-program path.
            val inviteCode = SPutils.get(this, "communityInviteCode", "") as String
            shareParams.shareType = Platform.SHARE_WXMINIPROGRAM//必须为Platform.SHARE_WXMINIPROGRAM
            shareParams.wxUserName = "YOUR_WX_MINIPROGRAM_ID"//原始ID
            // The path opens the same post by its id and carries the sharer's invite code.
            shareParams.wxPath = "pages/community/graphicDetails/graphicDetails?cid="+dataBean!!.id+"&code=${inviteCode}"
            shareParams.title = dataBean!!.title
            // The first picture in the post is used as the cover.
            shareParams.imageUrl = dataBean!!.picList!![0].url
            shareParams.url = "https://api.example/public/invitation/register-page?inviter=${dataBean!!.userId}"
        } else {
            // Shown when the post has not loaded or has no pictures to share.
            ToastUtil.showShort("网络错误~")
        }

        // The caller gets these parameters whether or not they were filled in.
        return shareParams
    }


}
