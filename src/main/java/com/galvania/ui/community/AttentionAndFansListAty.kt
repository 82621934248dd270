/*
 * Shows a paged list of users tied to one user, either the ones they follow or their fans, picked
 * by the "type" extra. onCreate reads the viewed user's id and the stored own id, then asks the
 * view model for page 0. It also builds an adapter whose rows show avatar, nickname, sex icon and
 * a follow button. Pull-to-refresh and load-more change currentPage before each request, and the
 * LiveData observers then replace or extend the shared list, show the empty layout, or undo the
 * page step on failure. Follow taps go through attentionOperation, and loginCallback reloads page
 * 0 after a login.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.AttentionBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachAttentionAndFansViewModel
import kotlinx.android.synthetic.main.activity_attention_and_fans_list_aty.*

class AttentionAndFansListAty : RegisterLoginEventActivity() {

    private lateinit var viewModel: TimeMachAttentionAndFansViewModel

    // The user whose list is shown, from the "userId" int extra; 0 when the extra is absent.
    private var userId = 0

    // The viewer's id as stored in SPutils, kept as a string and compared with the string form of
    // ids to find the viewer's own row and own list.
    private var myUserId = ""

    // 0 selects the attention request and observer; any other value selects fans.
    private var type = 0

    // Zero-based page shared by refresh, load-more and both list observers, which treat 0 as
    // "replace the list" and any other page as "append".
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attention_and_fans_list_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The view model is bound to this activity, and every list and follow request below goes
        // through it.
        viewModel = ViewModelProviders.of(this).get(TimeMachAttentionAndFansViewModel::class.java)
        myUserId = SPutils.get(this, "userId", "").toString()
        viewModel.setMContext(this)
        userId = intent.getIntExtra("userId", 0)
        type = intent.getIntExtra("type", 0)
        toolbar_title.text = if (type == 0) "关注" else "粉丝"
        // This request is sent before the observers are registered; LiveData gives an observer the
        // latest value when it starts, so a result that arrives first is still shown.
        if (type == 0) {
            viewModel.getAttentionBeanList(currentPage, userId)
        } else {
            viewModel.getFansList(currentPage, userId)
        }
        // Backs the adapter and is changed in place by the observers; item clicks index straight
        // into it, so positions must match what the adapter last saw.
        val list = ArrayList<AttentionBean>()
        val mAdapter = object :
            BaseQuickAdapter<AttentionBean, BaseViewHolder>(R.layout.item_attention_fans_list_layout, list) {
            override fun convert(holder: BaseViewHolder, item: AttentionBean) {
                var attentionBtn = holder.getView<TextView>(R.id.attention_btn)
                MyImageLoader.get()
                        .displayImage(this@AttentionAndFansListAty, item.userAvatar, holder.getView(R.id.user_avatar))
                holder.setText(R.id.user_nickname, item.userNickname)
                var sex = holder.getView<ImageView>(R.id.sex_icon)
                // "0" gets icons_girl_tag; any other value, null included, gets icons_girl_boy.
                if (item.sex != "0") {
                    sex.setImageResource(R.mipmap.icons_girl_boy)
                } else {
                    sex.setImageResource(R.mipmap.icons_girl_tag)
                }
                var drawable = resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set here from its minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // Button state is decided in this order: own row, then myStatus, then
                // otherSideStatus. Rows other than the viewer's own need a non-null myStatus, and
                // when that is true otherSideStatus must be non-null as well.
                if (myUserId == item.userId.toString()) { // 自己
                    attentionBtn.setCompoundDrawables(null, null, null, null)
                    attentionBtn.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                    attentionBtn.setTextColor(resources.getColor(R.color.color_white))
                    attentionBtn.text = "本人"
                } else if (item.myStatus!!) { // 关注  与 互相关注
                    if (item.otherSideStatus!!) { // 互相关注
                        attentionBtn.setCompoundDrawables(null, null, null, null)
                        attentionBtn.setBackgroundResource(R.drawable.border_bg_ff3355_raduio_20)
                        attentionBtn.setTextColor(resources.getColor(R.color.color_ff3355))
                        attentionBtn.text = "互相关注"
                    } else {
                        attentionBtn.setCompoundDrawables(null, null, null, null)
                        attentionBtn.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                        attentionBtn.setTextColor(resources.getColor(R.color.color_white))
                        attentionBtn.text = "已关注"
                    }
                } else { // 未关注
                    attentionBtn.setCompoundDrawables(drawable, null, null, null)
                    attentionBtn.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    attentionBtn.setTextColor(resources.getColor(R.color.color_white))
                    attentionBtn.text = "关注"

                }
                attentionBtn.clickDelay {

                    // Logged-out users are sent to LoginActivity; on the viewer's own row the tap
                    // does nothing.
                    if (!AppTools.isLogin(context)) {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    } else {
                        if (myUserId == item.userId.toString()) return@clickDelay
                        // Asks for the opposite of the current myStatus and passes the item along;
                        // the result observer only calls notifyDataSetChanged, so the row redraws
                        // from whatever state the item holds then.
                        viewModel.attentionOperation(
                                item.userId.toString(),
                                !item.myStatus,
                                item
                        )
                    }
                }
            }
        }

        // Opens the tapped user's home screen, passing their id as a String extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, TimeMachUserHomeAty::class.java).putExtra("userId", list[position].userId.toString()))
        }

        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        refresh_layout.setOnRefreshListener {
            // Resetting to 0 makes the observer clear the list before adding the new page.
            currentPage = 0
            if (type == 0) {
                viewModel.getAttentionBeanList(currentPage, userId)
            } else {
                viewModel.getFansList(currentPage, userId)
            }
        }
        refresh_layout.setOnLoadMoreListener {
            // The page is advanced before the request; if it fails the observer steps back. For
            // example, after pages 0 and 1 a load-more sets 2, a failure returns it to 1, and the
            // next load-more asks for 2 again.
            currentPage++
            if (type == 0) {
                viewModel.getAttentionBeanList(currentPage, userId)
            } else {
                viewModel.getFansList(currentPage, userId)
            }
        }
        viewModel.attentiListBean.observe(this, Observer {// 关注列表
            // Loading shows the spinner; any other status is an outcome, with non-null data
            // meaning success.
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (it.data != null) {
                        // The empty-state text depends on whether the viewer is looking at their
                        // own list.
                        if (userId.toString() == myUserId) {
                            empty_text.text = "你还没有关注任何人\n去发现更多有趣的人>>"
                        } else {
                            empty_text.text = "TA还没有关注任何人"
                        }

                        recyclerView.visibility = View.VISIBLE
                        empty_layout.visibility = View.GONE
                        // Page 0 replaces the list and later pages append. The empty layout is
                        // shown only when page 0 comes back empty; an empty later page just adds
                        // nothing.
                        if (currentPage == 0) {
                            list.clear()
                        }
                        list.addAll(it?.data?.list ?: ArrayList())
                        mAdapter.notifyDataSetChanged()
                        if (currentPage == 0) {
                            //设置空显示
                            if (it.data?.list.isNullOrEmpty()) {
                                empty_layout.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            }
                        }
                    } else {
                        // A failed first page shows the empty layout, while a failed later page
                        // undoes the increment from load-more.
                        if (currentPage == 0) {
                            empty_layout.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            currentPage--
                        }
                        RequestErrorUtils.disposeError(this, (it?.code ?: 0))
                        // The attention observer shows no toast for code 401; the fans observer
                        // below shows one for every failure.
                        if (it?.code == null || it?.code != 401) {
                            ToastUtil.showShort(it?.error)
                        }
                    }
                    // Both finish calls run on every outcome, so whichever gesture started the
                    // load stops its indicator.
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                }
            }
        })

        // Same flow as the attention observer, with fans-specific empty text.
        viewModel.fansListBean.observe(this, Observer {// 粉丝列表
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (it.data != null) {
                        if (userId.toString() == myUserId) {
                            empty_text.text = "你还没有粉丝\n快去发布内容吸引粉丝吧！"
                        } else {
                            empty_text.text = "TA还没有粉丝"
                        }
                        recyclerView.visibility = View.VISIBLE
                        empty_layout.visibility = View.GONE
                        if (currentPage == 0) {
                            list.clear()
                        }
                        list.addAll(it?.data?.list ?: ArrayList())
                        mAdapter.notifyDataSetChanged()
                        if (currentPage == 0) {
                            //设置空显示
                            if (it.data?.list.isNullOrEmpty()) {
                                empty_layout.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            }
                        }
                    } else {
                        if (currentPage == 0) {
                            empty_layout.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            currentPage--
                        }
                        RequestErrorUtils.disposeError(this, (it?.code ?: 0))
                        ToastUtil.showShort(it?.error)
                    }
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                }
            }
        })

        // A non-null AttentionBean redraws the whole list, other non-null data is ignored, and
        // null data is handled as an error.
        viewModel.isAttentionBean.observe(this, Observer {// 关注与取消关注本条内容
            if (it.data != null) {
                when (it.data) {
                    is AttentionBean -> {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                RequestErrorUtils.disposeError(this, (it?.code ?: 0))
                ToastUtil.showShort(it?.error)
            }
        })
    }

    // After login, the context is set again and the same list type is requested from the first page,
    // so myStatus values reflect the logged-in user.
    override fun loginCallback() {
        viewModel.setMContext(this)
        // Own-row detection and empty-state wording compare against this id, so it is read again
        // after login.
        myUserId = SPutils.get(this, "userId", "").toString()
        // Page 0 makes the observer replace the list rather than append to rows built for the
        // logged-out state.
        currentPage = 0
        if (type == 0) {
            viewModel.getAttentionBeanList(currentPage, userId)
        } else {
            viewModel.getFansList(currentPage, userId)
        }
    }
}
