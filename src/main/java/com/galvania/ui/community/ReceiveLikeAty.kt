/*
 * Pages through the like notifications from TimeMachReceiveLikeViewModel into a list with
 * pull-to-refresh and load-more. Every request sends currentPage. The LiveData observer then
 * replaces the list for page 0 or appends to it for later pages, stores totalPages, and ends both
 * the refresh and the load-more animations. When a page fails, currentPage is rolled back so the
 * next load-more asks for the same page again. The empty layout takes the list's place whenever
 * the list holds nothing.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.LikeBean
import com.galvania.tools.MyImageLoader
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachReceiveLikeViewModel

/**
 * 收到的赞: the likes my posts received, page by page, newest likers first in each row. A tap on
 * a row opens the post.
 */
class ReceiveLikeAty : RegisterLoginEventActivity() {
    private lateinit var viewModel: TimeMachReceiveLikeViewModel
    /**
     * Zero-based page index. A refresh sets it to 0 and a load-more raises it before sending the
     * request. The observer reads it to decide whether to clear the list or append to it.
     */
    private var currentPage = 0
    /**
     * Starts at 100 so that load-more is not blocked before the first response arrives. Each
     * successful response overwrites it with the server's totalPages.
     */
    private var totalPage = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_like_aty)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        viewModel = ViewModelProviders.of(this).get(TimeMachReceiveLikeViewModel::class.java)
        viewModel.setMContext(this)
        // The adapter holds this same list object, so the observer's clear and addAll, followed by
        // notifyDataSetChanged, are what update the rows.
        val mData = arrayListOf<LikeBean>()
        val mAdapter = object : BaseQuickAdapter<LikeBean, BaseViewHolder>(R.layout.item_receive_like_layout, mData) {
            override fun convert(helper: BaseViewHolder, item: LikeBean) {
                // A null userList is treated as empty. When there are no users, the avatar, name
                // and time views are not set at all for this row.
                val users = item.userList ?: listOf()
                if (users.isNotEmpty()) {
                    MyImageLoader.get().displayImage(this@ReceiveLikeAty, users[0].userAvatar, helper.getView(R.id.avatar))
                    helper.setText(R.id.user_name, users[0].userNickname)
                        .setText(R.id.time, users[0].createDate)
                }
                // item.size counts the likers: a size of 3 gives the "等3人" text, while a size of 1
                // or 0 gives the plain text.
                helper.setText(R.id.like_text, if (item.size > 1) "等${item.size}人赞了你的作品" else "赞了你的作品")
                if (!item.picList.isNullOrEmpty()) {
                    MyImageLoader.get().displayImage(this@ReceiveLikeAty, item.picList[0].url, helper.getView<ImageView>(R.id.image))
                } else {
                    // The picture is cleared so that a reused row does not keep showing the
                    // previous post's picture.
                    helper.getView<ImageView>(R.id.image).setImageDrawable(null)
                }
                // A deleted post (status 5) is marked and shaded.
                val deleted = if (item.status == 5) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.delete_status).visibility = deleted
                helper.getView<View>(R.id.shade).visibility = deleted
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mData[position]
            // contentType 0 is an image-text post; any other is a video post.
            val target = if (item.contentType == 0) TimeMachImageTextDetailsAty::class.java else TimeMachDetailsAty::class.java
            // The post id is sent as a string under "contentId".
            startActivity(Intent(this@ReceiveLikeAty, target).putExtra("contentId", item.contentId.toString()))
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        val emptyLayout = findViewById<LinearLayout>(R.id.empty_layout)
        // Resetting the page to 0 makes the observer clear the old rows before adding the new
        // ones.
        refreshLayout.setOnRefreshListener {
            currentPage = 0
            viewModel.recevelike(currentPage)
        }
        refreshLayout.setOnLoadMoreListener {
            currentPage += 1
            // Example: with totalPages 3, pages 0, 1 and 2 can load. The next load-more raises
            // currentPage to 3, and since 3 <= 3 it sends no request and marks the footer as
            // having no more data.
            if (totalPage <= currentPage) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                viewModel.recevelike(currentPage)
            }
        }
        viewModel.recevelikeBean.observe(this, Observer {
            val data = it.data
            if (data != null) {
                totalPage = data.totalPages
                // Page 0 replaces the whole list; any later page is appended.
                if (currentPage == 0) mData.clear()
                mData.addAll(data.list ?: listOf())
                mAdapter.notifyDataSetChanged()
            } else {
                // Undoes the increment from load-more so the failed page is requested again. A
                // null error code is passed on as 0.
                if (currentPage > 0) currentPage -= 1
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }
            emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            recyclerView.visibility = if (mData.isEmpty()) View.GONE else View.VISIBLE
            // Both calls run because the observer cannot tell whether a refresh or a load-more
            // sent the request.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        })
        // The first page is requested once the observer is in place, so its result is not missed.
        viewModel.recevelike(currentPage)
    }

    override fun loginCallback() {
    }
}
