/*
 * Shows a paged list of comments and replies the user has received, and lets them answer any entry
 * from an input dialog. onCreate wires two view models. One loads pages of RCommentBean into mData
 * through receveCommentBean; pull-to-refresh resets currentPage to 0 and load-more advances it
 * until totalPage. The other sends replies and reports the result through replayCommentBean.
 * Tapping a row sets replyType from the row's tableName and opens upspringKeyboard, whose send
 * button picks replyReply or replyComment from that type. commentContent carries an unsent draft
 * between dialog openings.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.listener.IKeyBoard
import com.galvania.model.bean.RCommentBean
import com.galvania.model.bean.Status
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachDetailsViewModel
import com.galvania.viewmodel.TimeMachReceiveCommentViewModel
import com.galvania.widget.TimeMachEditext
import com.galvania.widget.TimeMachEditextDialogFragment

/**
 * Needs a logged-in session, so it reloads the current page in loginCallback once a login event
 * arrives.
 */
class ReceiveCommentAty : RegisterLoginEventActivity() {
    private lateinit var viewModel: TimeMachReceiveCommentViewModel
    private lateinit var commentViewModel: TimeMachDetailsViewModel
    /**
     * Zero-based page index shared by refresh, load-more and the list observer. The observer
     * clears mData only when this is 0, and appends otherwise.
     */
    private var currentPage = 0
    /**
     * Draft text saved by the dialog's onDismiss. It is prefilled only when the dialog opens with
     * an empty hint, and it is cleared after a successful reply.
     */
    private var commentContent = ""
    /**
     * Holds 100 until the first successful response overwrites it with totalPages, so load-more is
     * not cut off before then.
     */
    private var totalPage = 100
    // 1: reply to a reply, 2: reply to a comment
    private var replyType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_comment_aty)
        // The title is blanked before the toolbar becomes the action bar so no label shows; the up
        // arrow simply finishes the activity.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        viewModel =
            ViewModelProviders.of(this).get(TimeMachReceiveCommentViewModel::class.java)
        commentViewModel =
            ViewModelProviders.of(this).get(TimeMachDetailsViewModel::class.java)
        // Both view models get this context before the first request below is issued.
        viewModel.setMContext(this)
        commentViewModel.setMContext(this)
        // The first page is requested before the observer is registered further down; the observer
        // receives the current value once it attaches.
        viewModel.receveCommentList(currentPage)
        // Backing list for the adapter; the observer mutates it in place and then calls
        // notifyDataSetChanged.
        val mData = arrayListOf<RCommentBean>()
        val mAdapter =
            object : BaseQuickAdapter<RCommentBean, BaseViewHolder>(
                R.layout.item_receive_comment_layout,
                mData
            ) {
                override fun convert(helper: BaseViewHolder, item: RCommentBean) {
                    var content = item.content
                    val imageView = helper.getView<ImageView>(R.id.image)
                    val deleteStatus = helper.getView<View>(R.id.delete_status)
                    val shade = helper.getView<View>(R.id.shade)
                    // Only the first picture is shown. Without a picture the drawable is cleared,
                    // because recycled rows would otherwise keep another row's image.
                    if (!item.picList.isNullOrEmpty()) {
                        MyImageLoader.get()
                            .displayImage(
                                this@ReceiveCommentAty,
                                item.picList[0].url,
                                helper.getView(R.id.image)
                            )
                    } else {
                        imageView.setImageDrawable(null)
                    }
                    // Any row whose tableName is not "comment" gets a prefix naming
                    // replyUserNickname before its text.
                    if (item.tableName != "comment") {
                        content = "回复了 ${item.replyUserNickname}:${item.content}"
                    }
                    MyImageLoader.get()
                        .displayImage(
                            this@ReceiveCommentAty, item.userAvatar, helper.getView(
                                R.id.avatar
                            )
                        )
                    helper.setText(R.id.user_name, item.userNickName)
                        .setText(R.id.comment, content)
                        .setText(R.id.time, item.createDate.toString())
                    // Tapping the thumbnail opens the original content. contentType 0 goes to the
                    // image-text details, any other value goes to TimeMachDetailsAty, and
                    // contentId is passed as a String.
                    imageView.clickDelay {
                        if (item.contentType == 0) {
                            startActivity(
                                Intent(
                                    this@ReceiveCommentAty,
                                    TimeMachImageTextDetailsAty::class.java
                                ).putExtra(
                                    "contentId",
                                    item.contentId.toString()
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@ReceiveCommentAty,
                                    TimeMachDetailsAty::class.java
                                ).putExtra(
                                    "contentId",
                                    item.contentId.toString()
                                )
                            )
                        }
                    }
                    // Status 5 shows the deleted marker and the shade. Both are hidden explicitly
                    // in the other branch because views are recycled.
                    if (item.status == 5) {
                        deleteStatus.visibility = View.VISIBLE
                        shade.visibility = View.VISIBLE
                    } else {
                        deleteStatus.visibility = View.GONE
                        shade.visibility = View.GONE
                    }
                }
            }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Page 0 makes the observer replace mData instead of appending to it.
            currentPage = 0
            viewModel.receveCommentList(currentPage)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // The index is incremented before the check. For example, with totalPage 3 and
            // currentPage 2, it becomes 3, 3 <= 3 holds, and no request is sent.
            currentPage += 1
            if (totalPage <= currentPage) {
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
            } else {
                viewModel.receveCommentList(currentPage)
            }

        }
        viewModel.receveCommentBean.observe(this, Observer {
            // Loading only shows the spinner and returns, so the refresh and load-more indicators
            // keep running until a final result arrives.
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                totalPage = it.data!!.totalPages
                findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                // A page with an empty list leaves mData as it was. A non-empty page 0 first
                // clears mData so the new data replaces it.
                if (!it?.data?.list.isNullOrEmpty()) {
                    if (currentPage == 0) {
                        mData.clear()
                    }
                    mData.addAll(it?.data!!.list!!)
                    mAdapter.notifyDataSetChanged()
                }
                // The empty layout is shown only when mData still holds nothing after this
                // response has been merged.
                if (mData.isEmpty()) {
                    findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                }
            } else {
                // A missing code is passed as 0 to the shared error handler, and the error text is
                // shown as a toast.
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
                // On a later page, a failure steps currentPage back, so the next load-more retries
                // the same page. For example, failing at 2 returns it to 1, and the next pull asks
                // for 2 again.
                if (currentPage == 0) {
                    findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                } else {
                    currentPage -= 1
                }
            }
            // Both finish calls run for every non-loading result, whichever gesture started the
            // request.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        })
        // "reply" and "reply_reply" both map to 1, and "comment" maps to 2. Any other tableName
        // keeps the previous replyType.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mData[position].tableName == "reply") {
                replyType = 1
            } else if (mData[position].tableName == "reply_reply") {
                replyType = 1
            } else if (mData[position].tableName == "comment") {
                replyType = 2
            }
            // The hint names the row's author. The row id is passed as both the comment id and the
            // reply id.
            upspringKeyboard(
                window,
                "回复 @${mData[position].userNickName}:",
                mData[position].id.toString(),
                mData[position].id.toString()
            )
        }
        // Only a successful reply clears the stored draft; on failure commentContent keeps
        // whatever onDismiss saved.
        commentViewModel.replayCommentBean.observe(this, Observer {
            if (it.data != null) {
                ToastUtil.showShort("回复成功")
                commentContent = ""
            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
        })
    }

    /**
     * Re-sets the context and reloads the page at the current index, rather than always reloading
     * page 0.
     */
    override fun loginCallback() {
        viewModel.setMContext(this)
        viewModel.receveCommentList(currentPage)
    }

    /**
     * Builds and shows a fresh input dialog on each call. A non-empty hitText becomes the hint; an
     * empty hitText prefills the saved draft instead.
     */
    private fun upspringKeyboard(
        window: Window,
        hitText: String? = "",
        conmmentId: String = "",
        replyId: String = ""
    ) {
        // The view v is shared by the IKeyBoard callbacks and the send button. editText here and
        // editext below look up the same id in v, so they are the same widget.
        val v = LayoutInflater.from(this)
            .inflate(R.layout.activity_time_mach_editext_dialog_aty, null)
        val editText = v.findViewById<EditText>(R.id.edit_text)
        val timmermachEditd = TimeMachEditextDialogFragment.newInstance(object :
            IKeyBoard {
            override fun getEditTextView(): TimeMachEditext {
                val editext = v.findViewById<TimeMachEditext>(R.id.edit_text)
                if (hitText == "") {
                    editext.setText(commentContent)
                } else {
                    editext.hint = hitText
                }
                return editext
            }

            override fun getRoot(): View {
                return v
            }

            // Hides the soft keyboard and saves the current text as the draft for the next
            // opening.
            override fun onDismiss(content: String) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                commentContent = content
            }
        })
        v.findViewById<View>(R.id.send_btn).clickDelay {
            // Blank input after trimming only shows a toast, and the dialog stays open.
            if (editText.text.toString().trim().isEmpty()) {
                ToastUtil.showShort("请输入评论内容")
                return@clickDelay
            }
            // The dialog is dismissed before the request is sent.
            timmermachEditd.dismiss()
            Log.i("hanmei", "内容为：" + editText.text.toString().trim())
            // replyType 1 calls replyReply with both ids and 2 calls replyComment; 0 sends
            // nothing.
            when (replyType) {
                1 -> {
                    commentViewModel.replyReply(conmmentId, replyId, editText.text.toString().trim())
                }
                2 -> {
                    commentViewModel.replyComment(conmmentId, editText.text.toString().trim())
                }
            }
        }
        // Shown through the activity's fragment manager under a fixed tag.
        timmermachEditd.show(supportFragmentManager, "xiao")

    }
}
