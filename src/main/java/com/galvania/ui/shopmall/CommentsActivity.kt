/*
 * Shows a product's comments in a paged, pull-to-refresh list with five filter tabs that each
 * display a bold count. Filter clicks, refresh and load-more all call getGoodsCommentList on the
 * view model with the product id, the current page, a page size of 10 and the current type. One
 * LiveData observer handles every response. On page 0 it replaces the list, and on later pages it
 * appends. On an error it rolls the page back. type and currenPage are shared between the
 * listeners and the observer, so their values decide which request is made and how its result is
 * merged.
 */
package com.galvania.ui.shopmall

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.galvania.R
import com.galvania.adapter.CommentsAdpX
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductComment
import com.galvania.model.bean.ProductCommentBean
import com.galvania.model.bean.Status
import com.galvania.tools.clickDelay
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.GoodsCommentViewModel
import kotlinx.android.synthetic.main.activity_comments.*

class CommentsActivity : NewBaseActivity() {
    // Assigned in onCreate before any listener or observer can use it.
    private lateinit var mViewModel: GoodsCommentViewModel
    // The filter of the last tab clicked. Refresh and load-more reuse it, so they keep the active
    // filter.
    private var type = 0
    // Zero-based page of the last request. When it is 0, the observer treats the response as a
    // fresh list rather than as an appended page.
    private var currenPage = 0
    //列表数据集合
    private val datas = ArrayList<ProductComment>()

    // Wires the toolbar, the list, the tab clicks, the paging listeners and the response observer,
    // then requests page 0 of the "all" filter.
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        val productId = intent.getStringExtra("productId")
        mViewModel = ViewModelProviders.of(this).get(GoodsCommentViewModel::class.java)
        // The observer mutates datas and then calls notifyDataSetChanged on this adapter to
        // redraw.
        val adapter = CommentsAdpX(datas)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // type: 0 all, 1 good, 2 neutral, 3 bad, 4 with pictures
        allev.clickDelay {
            // setViewRestState sets currenPage to 0 before the request, so the response clears the
            // old filter's items instead of appending to them.
            setViewRestState(allev)
            mViewModel.getGoodsCommentList(productId, currenPage, 10, 0)
            type = 0
        }
        goodev.clickDelay {
            setViewRestState(goodev)
            mViewModel.getGoodsCommentList(productId, currenPage, 10, 1)
            type = 1
        }
        numev.clickDelay {
            setViewRestState(numev)
            mViewModel.getGoodsCommentList(productId, currenPage, 10, 2)
            type = 2
        }
        imgev.clickDelay {
            setViewRestState(imgev)
            mViewModel.getGoodsCommentList(productId, currenPage, 10, 4)
            type = 4
        }
        badev.clickDelay {
            setViewRestState(badev)
            mViewModel.getGoodsCommentList(productId, currenPage, 10, 3)
            type = 3
        }
        reshlayout.setOnRefreshListener {
            // Resetting to 0 makes the observer finish the refresh and replace the list.
            currenPage = 0
            mViewModel.getGoodsCommentList(productId, currenPage, 10, type)
        }
        reshlayout.setOnLoadMoreListener {
            // Incremented before the request, so a load-more from page 0 asks for page 1. The
            // error branch of the observer undoes this.
            currenPage++
            mViewModel.getGoodsCommentList(productId, currenPage, 10, type)
        }

        mViewModel.commentList.observe(this, Observer<Lcee<ProductCommentBean>> { lcee ->
            Log.i("xiao", "调用了？")
            // Returns before dismissLoading and the finish calls, so the refresh and load-more
            // indicators stay active until a non-loading response arrives.
            if (lcee.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            val bean = lcee.data
            if (bean != null) {
                // Page 0 clears datas before adding. Any other page keeps the existing items and
                // appends.
                if (currenPage == 0) {
                    reshlayout.finishRefresh()
                    datas.clear()
                } else reshlayout.finishLoadMore()
                // Each count is wrapped in parentheses and bolded across its whole span. For
                // example, favourableNum 12 becomes a bold "(12)" appended after the tab label.
                val goodCommnetSpanString = SpannableStringBuilder("(" + bean.favourableNum + ")")
                goodCommnetSpanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    goodCommnetSpanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val neutralCommnetSpanString = SpannableStringBuilder("(" + bean.inNum + ")")
                neutralCommnetSpanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    neutralCommnetSpanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val badCommnetSpanString = SpannableStringBuilder("(" + bean.negativeNum + ")")
                badCommnetSpanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    badCommnetSpanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val totalCommnetSpanString = SpannableStringBuilder("(" + bean.totalNum + ")")
                totalCommnetSpanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    totalCommnetSpanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val havePhotoCommnetSpanString = SpannableStringBuilder("(" + bean.picNum + ")")
                havePhotoCommnetSpanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    havePhotoCommnetSpanString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                goodev.text = SpannableStringBuilder("好评").append(goodCommnetSpanString)
                numev.text = SpannableStringBuilder("中评").append(neutralCommnetSpanString)
                badev.text = SpannableStringBuilder("差评").append(badCommnetSpanString)
                allev.text = SpannableStringBuilder("全部").append(totalCommnetSpanString)
                imgev.text = SpannableStringBuilder("有图").append(havePhotoCommnetSpanString)
                // A null commentList adds nothing, but the counts are still updated and the
                // adapter is still notified.
                bean.commentList?.let { it1 ->
                    datas.addAll(it1)
                }
                adapter.notifyDataSetChanged()
            } else {
                // A response without data is treated as an error, and its message is shown.
                ToastUtil.showShort(this@CommentsActivity, lcee.error)
                // Steps back to the page that last succeeded. For example, a failed load of page 2
                // sets currenPage back to 1, so the next load-more requests page 2 again.
                if (currenPage > 0) currenPage--
                reshlayout.finishRefresh()
                reshlayout.finishLoadMore()
            }
        })
        // Matches the initial type of 0, so the "all" tab shows as selected for the first request.
        allev.isSelected = true
        mViewModel.getGoodsCommentList(productId, currenPage, 10, type)
    }

    // Clears the selection on all five tabs, selects v and resets paging to page 0. Each tab's
    // click handler calls it before issuing its request.
    fun setViewRestState(v: View) {
        allev.isSelected = false
        goodev.isSelected = false
        numev.isSelected = false
        imgev.isSelected = false
        badev.isSelected = false
        v.isSelected = true
        currenPage = 0
    }
}
