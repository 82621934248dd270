/*
 * Shows a paged list of course search results, with three sort orders and a keyword that is set
 * from outside through getCourseList. Each request goes through the view model, and its LiveData
 * of Lcee results drives the list, the empty view and the load-more footer. The sort buttons, the
 * load-more listener and the observer all share currentPage, word and order. Each new query or
 * sort sets the page back to 0, so the observer replaces the list instead of adding to it.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.galvania.R
import com.galvania.base.NewBaseFragment
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.bean.SynthesisCourseBean
import com.galvania.model.bean.SynthesisResultCourseBean
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.comm.VideoActivity
import com.galvania.ui.home.ClassroomTeacherActivity
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SysnhesisResultCourseFrgViewModel

class SynthesisResultsCourseFragment : NewBaseFragment() {

    /**
     * Zero-based index of the page last requested. The observer checks whether it is 0 to decide
     * between clearing and appending, and whether to show the empty view.
     */
    private var currentPage = 0
    private lateinit var viewModel: SysnhesisResultCourseFrgViewModel
    private var word = ""
    /**
     * Set by the sort buttons to "common", "hot" or "new" and sent with every request.
     */
    private var order = "common"
    /**
     * Upper bound for load-more, 100 until the first response with data replaces it with
     * totalPages.
     */
    private var totalPage: Int = 100


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(SysnhesisResultCourseFrgViewModel::class.java)
        // The view model only gets a context when the user is logged in.
        if (AppTools.isLogin(context)) viewModel.setMContext(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_synthesis_results_course, container, false)

        val refreshLayout: SmartRefreshLayout = view.findViewById(R.id.refreshLayout)
        val noDataView: View = view.findViewById(R.id.no_data_view)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val synthesis = view.findViewById<TextView>(R.id.synthesis)
        val hot = view.findViewById<TextView>(R.id.hot)
        val news = view.findViewById<TextView>(R.id.news)

        // List backing the adapter that the click listener also indexes. The observer changes it
        // in place and then notifies, so click positions match the displayed rows.
        val courseList = ArrayList<SynthesisCourseBean>()
        val mAdapter = object :
            BaseQuickAdapter<SynthesisCourseBean, BaseViewHolder>(R.layout.item_synthesis_result_course_layout, courseList) {
            override fun convert(holder: BaseViewHolder, item: SynthesisCourseBean) {
                MyImageLoader.get().displayImage(context, item.picUrl, holder.getView<ImageView>(com.minminaya.R.id.image)) //封面
                holder.setText(com.minminaya.R.id.content, item.title) //标题
                    .setText(R.id.lecturer, item.name)    //讲师
                    .setText(R.id.integral, "￥" + item.price)  //价格
                    .setText(R.id.exchange_num, item.clicks.toString() + "人观看")  //观看人数
                MyImageLoader.get().displayImage(context, item.lecturerAvatar, holder.getView<ImageView>(R.id.people)) //头像

            }
        }
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                // With no stored access token, a tap opens the login screen instead of the course.
                if (TextUtils.isEmpty(SPutils.get(getContext(), "accessToken", "").toString())) {
                    startActivity(Intent(getContext(), LoginActivity::class.java))
                    return
                }
                // Signed-up courses open playback with id, url and cover; others open the
                // classroom screen with just the id.
                if (courseList[position].signUpStatus) {
                    //回看课堂
                    startActivity(
                        Intent(getContext(), VideoActivity::class.java).putExtra(
                            "id",
                            courseList[position].liveId.toString()
                        ).putExtra("url", courseList[position].playBackUrl).putExtra("videoPic", courseList[position].picUrl)
                    )

                } else {
                    //预约课堂
                    startActivity(
                        Intent(getContext(), ClassroomTeacherActivity::class.java).putExtra(
                            "id",
                            courseList[position].liveId.toString()
                        )
                    )
                }
            }
        })

        //综合排序
        synthesis.clickDelay {
            // Page 0 makes the response replace the current list. initTextColor highlights its
            // first argument, which is the tapped button.
            order = "common"
            currentPage = 0
            viewModel.getResultCourseList(currentPage, word, order)
            initTextColor(synthesis, hot, news)
        }
        //热门排序
        hot.clickDelay {
            order = "hot"
            currentPage = 0
            viewModel.getResultCourseList(currentPage, word, order)
            initTextColor(hot, synthesis, news)
        }
        //最新排序
        news.clickDelay {
            order = "new"
            currentPage = 0
            viewModel.getResultCourseList(currentPage, word, order)
            initTextColor(news, hot, synthesis)
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // A Loading status shows the spinner and returns early. Any other status hides it before
        // the result is handled.
        viewModel.courseListBean.observe(
            viewLifecycleOwner,
            Observer<Lcee<SynthesisResultCourseBean>> { lcee ->
                when (lcee.status) { // 加载启动时
                    Status.Loading -> {
                        showLoading()
                        return@Observer
                    }
                    else -> dismissLoading()
                }
                val resultBean = lcee.data
                if (resultBean != null) {
                    totalPage = resultBean.totalPages
                    // An empty result on page 0 shows the no-data view. On a later page the items
                    // already shown stay as they are.
                    if (resultBean.list.isNullOrEmpty()) {
                        if (currentPage == 0) {
                            noDataView.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }
                    } else {
                        // Only page 0 clears first, so later pages are appended to the earlier
                        // ones.
                        if (currentPage == 0)
                            courseList.clear()
                        noDataView.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        courseList.addAll(resultBean.list)
                        mAdapter.notifyDataSetChanged()
                    }

                } else {
                    // Null data is handled as a failed request. After a toast, the page counter
                    // steps back, so the next load-more asks for the same page again. For example,
                    // if page 2 fails, currentPage drops to 1, and load-more raises it back to 2.
                    if (currentPage == 0) {
                        noDataView.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                    ToastUtil.showShort(lcee.error)
                    if (currentPage > 0) currentPage--
                }
                // Page 0 resets the no-more-data state, so load-more works again after a new
                // keyword or sort.
                if (currentPage == 0) refreshLayout.resetNoMoreData()
                refreshLayout.finishLoadMore()
            }
        )
        // Pull-to-refresh is turned off, so paging happens only through load-more.
        refreshLayout.setEnableRefresh(false)//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The counter is raised before the check. With totalPage 3, pages 0, 1 and 2 get
                // requested, and at 3 the footer shows no more data without sending a request.
                currentPage++
                if (currentPage >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    viewModel.getResultCourseList(currentPage, word, order)
                }
            }

        })
        return view
    }


    /**
     * Stores the keyword and restarts at page 0. The request is sent only once onCreate has
     * created the view model; before that, only the keyword is kept.
     */
    fun getCourseList(key: String = "") {
        word = key
        currentPage =0
        if (::viewModel.isInitialized)
            viewModel.getResultCourseList(currentPage, word, order)
    }

    /**
     * Colours the first view with the highlight colour and the other two with the grey colour.
     */
    fun initTextColor(tv: TextView, tv1: TextView, tv2: TextView) {
        tv.setTextColor(resources.getColor(R.color.color_1A1A1A))
        tv1.setTextColor(resources.getColor(R.color.color_808080))
        tv2.setTextColor(resources.getColor(R.color.color_808080))
    }
}
