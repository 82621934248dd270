/*
 * Shows the user results of a combined search as a paged list, where each row has a follow button.
 * getUserList stores the keyword, resets the page to 0 and asks the view model for page 0. The
 * searchUserBean observer fills the list, shows or hides the empty layout and keeps the server's
 * page count. Load-more raises currentPage and requests the next page until that count is reached.
 * The follow button calls attentionOperation, and the isAttentionBean observer redraws the rows.
 * Login events refresh the stored user id and hand the context to the view model.
 */
package com.galvania.ui.community

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.galvania.R
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.AttentionBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SysnhesisResultUserViewModel
import kotlinx.android.synthetic.main.fragment_synthesis_results_user.view.*

//综合搜索的结果页用户页面
class SynthesisResultsUserFragment : RegisterLoginEventFragment() {
    // Created in onCreate; getUserList checks isInitialized because it can be called before that.
    lateinit var viewModel: SysnhesisResultUserViewModel
    // Zero-based page index; the value 0 means a fresh search, so its result replaces the list and
    // an empty result shows the empty layout.
    private var currentPage = 0
    private var word: String = ""
    // Upper bound for load-more until the first response replaces it with totalPages.
    private var totalPage = 100
    // Compared as a string with each item's userId to find the current user's own row.
    var myUserId: String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this).get(SysnhesisResultUserViewModel::class.java)
        myUserId = SPutils.get(context, "userId", "").toString()
        // When logged out, the context is only handed over later, in loginCallback.
        if (AppTools.isLogin(context)) {
            viewModel.setMContext(context)
        }
    }

    override fun loginCallback(event: LoginEvent) {
        // Rows bound after login compare against the new id; rows already on screen change on
        // their next bind.
        myUserId = SPutils.get(context, "userId", "").toString()
        viewModel.setMContext(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_synthesis_results_user, container, false)

        val rRecycler = inflate.recyclerView
        val emptyDataLayout = inflate.empty_image
        val mAttentionRefreshLayout = inflate.refresh_layout
        val mAttentionList: ArrayList<AttentionBean> = ArrayList()
        val mAttentionAdapter =//关注列表
            object : BaseQuickAdapter<AttentionBean, BaseViewHolder>(
                R.layout.item_attention_fans_list_layout,
                mAttentionList
            ) {
                override fun convert(helper: BaseViewHolder, item: AttentionBean) {
                    val clickBtn = helper.getView<TextView>(R.id.attention_btn)
                    MyImageLoader.get().displayImage(
                        context,
                        item.userAvatar,
                        helper.getView(R.id.header_image)
                    )
                    helper.setText(R.id.name_text_view, item.userNickname)
                    // 0 女, 1 男
                    val childrenSex = helper.getView<ImageView>(R.id.icons_sex)
                    // Any value other than "0" gets the first icon.
                    if (item.sex != "0") {//性别 0 女 1 男
                        childrenSex.setImageResource(R.mipmap.icons_girl_boy)
                    } else {
                        childrenSex.setImageResource(R.mipmap.icons_girl_tag)
                    }

                    //判断我的关注状态,关注按钮状态显示
                    val mAttentionBtn = helper.getView<TextView>(R.id.attention_btn)
                    // setCompoundDrawables draws by the drawable's bounds, so they are set here
                    // from its minimum size.
                    val drawable = resources.getDrawable(
                        R.mipmap.icons_time_mach_add_tag
                    )
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    // The button's original text colors are saved in a tag on first bind and
                    // restored on every bind. Without this, a recycled view that showed red "互相关注"
                    // text would keep that color in a row that is "关注".
                    if (mAttentionBtn.getTag(R.id.attention_btn) == null) {
                        mAttentionBtn.setTag(R.id.attention_btn, mAttentionBtn.textColors)
                    }
                    mAttentionBtn.setTextColor(mAttentionBtn.getTag(R.id.attention_btn) as ColorStateList)
                    // The own-row check comes before myStatus, so the user's own entry always
                    // reads "本人" whatever the follow flags say.
                    if (myUserId == item.userId.toString()) {//是自己
                        mAttentionBtn?.setCompoundDrawables(null, null, null, null)
                        mAttentionBtn?.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                        mAttentionBtn?.text = "本人"
                    } else if (item.myStatus) {//我是否已关注他
                        if (item.otherSideStatus) {//是否互相关注
                            //互相关注
                            mAttentionBtn?.setCompoundDrawables(null, null, null, null)
                            mAttentionBtn?.setBackgroundResource(R.drawable.border_bg_ff3355_raduio_20)
                            mAttentionBtn?.setTextColor(resources.getColor(R.color.color_ff3355))
                            mAttentionBtn?.text = "互相关注"
                        } else {
                            //我关注他
                            mAttentionBtn?.setCompoundDrawables(null, null, null, null)
                            mAttentionBtn?.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                            mAttentionBtn?.text = "已关注"
                        }
                    } else {
                        //我没有关注他
                        mAttentionBtn?.setCompoundDrawables(drawable, null, null, null)
                        mAttentionBtn?.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                        mAttentionBtn?.text = "关注"
                    }

                    // A logged-out tap opens the login screen. On the own row the tap does
                    // nothing. Otherwise it asks for the opposite of the current myStatus and
                    // passes the item along.
                    clickBtn.clickDelay {
                        if (!AppTools.isLogin(context)) {
                            context.startActivity(
                                Intent(
                                    context,
                                    LoginActivity::class.java
                                )
                            )
                        } else {
                            //关注操作
                            if (myUserId == item.userId.toString()) {
                                return@clickDelay
                            }
                            viewModel.attentionOperation(
                                item.userId.toString(),
                                !item.myStatus,
                                item
                            )
                        }
                    }
                }
            }
        rRecycler.adapter = mAttentionAdapter
        rRecycler.layoutManager = LinearLayoutManager(rRecycler.context);

        // Pull-to-refresh is off, so a new search only starts through getUserList.
        mAttentionRefreshLayout.setEnableRefresh(false)//禁止刷新
        mAttentionRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // For example, with totalPage 3, pages 0, 1 and 2 load. The next pull raises
                // currentPage to 3 and ends with no more data instead of sending a request.
                currentPage++
                if (currentPage >= totalPage) {
                    mAttentionRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    viewModel.searchUser(currentPage, word)
                }
            }
        })


        // Every status other than Loading ends the load-more animation, whether it succeeded or
        // failed.
        viewModel.searchUserBean.observe(viewLifecycleOwner, Observer {
            //用户列表
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (it.data != null) {
                        // Taken from each successful response, so the load-more limit follows the
                        // server's count.
                        totalPage = it.data.totalPages//总页数
                        // An empty list on a later page leaves the rows already shown untouched.
                        if (it.data.list.isNullOrEmpty()) {
                            if (currentPage == 0) {
                                rRecycler.visibility = View.GONE
                                emptyDataLayout.visibility = View.VISIBLE
                            }
                        } else {
                            //如果请求的是第一页就清空数据
                            if (currentPage == 0) mAttentionList.clear()
                            rRecycler.visibility = View.VISIBLE
                            emptyDataLayout.visibility = View.GONE
                            mAttentionList.addAll(it.data.list)
                            mAttentionAdapter.notifyDataSetChanged()
                        }

                    } else { //请求数据返回错误或没有数据
                        if (currentPage == 0) {
                            rRecycler.visibility = View.GONE
                            emptyDataLayout.visibility = View.VISIBLE
                        }
                        ToastUtil.showShort(it.error)
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page again.
                        if (currentPage > 0) currentPage--
                    }
                    mAttentionRefreshLayout.finishLoadMore()
                }
            }

        })
        viewModel.isAttentionBean.observe(viewLifecycleOwner,
            Observer<Lcee<Any>> {
                // Only an AttentionBean payload triggers a redraw, so the rows repaint their
                // buttons from the items' current flags.
                if (it?.data != null) {
                    if (it?.data is AttentionBean) {
                        mAttentionAdapter.notifyDataSetChanged()
                    }
                } else {
                    // A missing code is passed on as 0.
                    RequestErrorUtils.disposeError(context!!, it?.code ?: 0)
                    ToastUtil.showShort(it?.error)
                }
            })



        mAttentionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes mAttentionList, which is the adapter's backing list, so it
                // opens that user's home page.
                startActivity(
                    Intent(
                        context,
                        TimeMachUserHomeAty::class.java
                    ).putExtra("userId", mAttentionList.get(position).userId.toString())
                )
            }
        })



        return inflate
    }

    // Starts a new search: the keyword is kept for later pages, and page 0 replaces the list when
    // its result arrives.
    fun getUserList(key: String = "") {
        word = key
        this.currentPage = 0
        // Clears a no-more-data state left by an earlier search. It is skipped when the view does
        // not exist yet.
        view?.refresh_layout?.setNoMoreData(false)
        // Before onCreate only the keyword and page are stored, and no request is sent.
        if (this::viewModel.isInitialized) {
            viewModel.searchUser(0, word)
        }
    }
}
