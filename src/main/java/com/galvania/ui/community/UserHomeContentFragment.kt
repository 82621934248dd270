/*
 * Shows one of three paged lists on a user's home page (posts, courses or liked posts), chosen by
 * the "type" argument, and lets the page owner delete posts or start publishing a new one.
 * onCreate reads the arguments, gets two view models and builds the three adapters with their
 * click routing. onCreateView attaches the adapter for the type, requests the first page and
 * observes the matching LiveData, which fills the list or shows the empty layout. The refresh and
 * load-more listeners share currentPage and totalPage with those observers, and a delete through
 * viewModel2 reloads the posts list from page 0. publishSelectSouce opens a media picker and hands
 * the chosen files to the publish screen.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.TimeMachUserHomeCourseAdapter
import com.galvania.adapter.TimeMachUserHomeLikeAdapter
import com.galvania.adapter.TimeMachUserHomeProductionAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.Status
import com.galvania.model.bean.TimeMachCourseItem
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.VideoActivity
import com.galvania.ui.home.ClassroomTeacherActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachDetailsViewModel
import com.galvania.viewmodel.TimeMachUserHomeViewModel
import com.galvania.widget.CommMestTipDialog
import java.io.Serializable

/**
 * 个人主页-作品/课程/点赞列表
 */
class UserHomeContentFragment: RegisterLoginEventFragment() {
    /**
     * Selects the list: 0 posts, 1 courses, 2 likes, in every switch below; any other value
     * attaches no adapter and sends no request.
     */
    private var type = 0
    /**
     * Empty when the argument is missing; it is sent with the requests for another user's posts
     * and likes, and with every course request.
     */
    private var userId = ""
    /**
     * True on the viewer's own page: it switches requests to the "my" variants, gives the posts
     * adapter its delete callback and shows the publish button.
     */
    internal var isOneself = false
    /**
     * Set by publishSelectSouce: 1 for images, 2 for a single accepted video, 0 after a rejected
     * video; sent on to PublishAty.
     */
    private var selectType = 0
    private lateinit var viewModel: TimeMachUserHomeViewModel
    internal lateinit var viewModel2: TimeMachDetailsViewModel
    /**
     * Each data list is the backing list of the adapter built from it in onCreate, so every change
     * must be followed by notifyDataSetChanged on that adapter.
     */
    internal val datalist1 = ArrayList<CommunityBean>() // 时光机的数据
    private val datalist2 = ArrayList<TimeMachCourseItem>()  // 课程的数据
    private val datalist3 = ArrayList<CommunityBean>()  // 点赞的数据
    /**
     * Rebuilt on each picker result; the first constructor argument is 1 for an image path and 2
     * for a video path.
     */
    private val imageVideos = ArrayList<PublishFileBean>() // pictureSelector传入的数据
    private val localMedias = ArrayList<LocalMedia>()  // 传入的媒体的数据
    internal lateinit var mAdapter1: TimeMachUserHomeProductionAdapter
    private lateinit var mAdapter2: TimeMachUserHomeCourseAdapter
    private lateinit var mAdapter3: TimeMachUserHomeLikeAdapter
    /**
     * Zero-based page index shared by all three lists and both listeners; while it is 0, a
     * non-empty response replaces the list instead of appending to it.
     */
    internal var currentPage = 0
    /**
     * Starts at 100 and is replaced by totalPages from the first response. Example: with
     * totalPages 3, pages 0, 1 and 2 load, and the pull that makes currentPage 3 ends with no more
     * data.
     */
    internal var totalPage = 100

    /**
     * Adapters are built here rather than in onCreateView, so a recreated view reattaches the same
     * adapters and data lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("userId")?:""
            isOneself = it.getBoolean("isOneself",false)
            type = it.getInt("type")
        }
        viewModel = ViewModelProviders.of(this).get(TimeMachUserHomeViewModel::class.java)
        viewModel2 = ViewModelProviders.of(this).get(TimeMachDetailsViewModel::class.java)

        // Both view models get the context when logged in or on the owner's page; otherwise
        // setMContext is not called here.
        if (AppTools.isLogin(context)) {
            viewModel.setMContext(context)
            viewModel2.setMContext(context)
        }
        if (isOneself) {
            viewModel.setMContext(context)
            viewModel2.setMContext(context)
        }
        // Once the user confirms, the value the posts adapter passes for the tapped post goes
        // unchanged to deleteTimeMachContent. The result comes back through deleteContentBean,
        // observed in onCreateView.
        mAdapter1 = TimeMachUserHomeProductionAdapter(datalist1,isOneself){
            val dialog = CommMestTipDialog(requireContext())
            try {
                dialog.setTitle("确定删除本帖子吗？")?.setDescribe("删除了不能撤回")?.setmListener(object : CommMestTipDialog.ConfirmListener{
                    override fun onClickConfirm() {
                        viewModel2.deleteTimeMachContent(it)
                        dialog.dismiss()
                    }
                })
                // Avoids showing the same dialog twice; any exception while building or showing it
                // ends in a generic toast instead.
                if (dialog.isShowing.not()) {
                    dialog.show()
                }
            } catch (e: java.lang.Exception) {
                ToastUtil.showShort(context, "服务器异常~")
            }
        }
        mAdapter2 = TimeMachUserHomeCourseAdapter(datalist2)
        mAdapter3 = TimeMachUserHomeLikeAdapter(datalist3)

        // On the owner's page, status 1 opens the detail screen that matches the post type, and
        // status 2 opens the draft editor with the raw id, not a string. Other statuses do
        // nothing. On others' pages status is ignored and only the type is checked.
        mAdapter1.setOnItemClickListener { _, _, position ->
            if(isOneself){
                if(datalist1[position].status == 1){
                    if (datalist1[position].type == 0) { // 图文
                        startActivity(Intent(context, TimeMachImageTextDetailsAty::class.java).putExtra("contentId",datalist1[position].id.toString()))
                    }else if (datalist1[position].type == 1) {
                        startActivity(Intent(context, TimeMachDetailsAty::class.java).putExtra("contentId",datalist1[position].id.toString()))
                    }
                }
                if(datalist1[position].status==2){
                    startActivity(Intent(context,EditDraftAty::class.java)
                        .putExtra("contentId",datalist1[position].id)
                        .putExtra("ispush",true))
                }
            }else{
                if (datalist1[position].type == 0) { // 图文
                    startActivity(Intent(context, TimeMachImageTextDetailsAty::class.java).putExtra("contentId",datalist1[position].id.toString()))
                }else if (datalist1[position].type == 1) {
                    startActivity(Intent(context, TimeMachDetailsAty::class.java).putExtra("contentId",datalist1[position].id.toString()))
                }
            }
        }

        // The playback screen gets liveId as a string, with the playback URL and cover. Example:
        // price 9.9 with myFlag and signUpStatus both false opens ClassroomTeacherActivity, while
        // price 0 plays the recording.
        mAdapter2.setOnItemClickListener { _, _, position ->
            val bean = datalist2[position]
            // 价格为0、myFlag或已报名时播放回放，否则进入课程页
            if(bean.price.toFloat() == 0.0f || bean.myFlag || bean.signUpStatus){
                startActivity(Intent(context,VideoActivity::class.java).putExtra("id",bean.liveId.toString()).putExtra("url",bean.playBackUrl).putExtra("videoPic",bean.picUrl))
            }else{
                startActivity(Intent(context,ClassroomTeacherActivity::class.java).putExtra("id",bean.liveId.toString()))
            }
        }

        // Liked posts route by type only; a type other than 0 or 1 opens nothing.
        mAdapter3.setOnItemClickListener { _, _, position ->
            if (datalist3[position].type == 0) { // 图文
                startActivity(Intent(context, TimeMachImageTextDetailsAty::class.java).putExtra("contentId",datalist3[position].id.toString()))
            }else if (datalist3[position].type == 1){
                startActivity(Intent(context, TimeMachDetailsAty::class.java).putExtra("contentId",datalist3[position].id.toString()))
            }
        }
    }

    /**
     * After a login event only the first view model gets the context again, and only on the
     * owner's page.
     */
    override fun loginCallback(event: LoginEvent) {
        if (isOneself) {
            viewModel.setMContext(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user_home_content, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val emptyLayout = view.findViewById<View>(R.id.con_emptyLayout)
        val emptyText = view.findViewById<View>(R.id.describe_tag)
        val emptyBtn = view.findViewById<View>(R.id.go_publish)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        // Each branch attaches its adapter, requests the current page and observes its own
        // LiveData; the result handling is the same in all three, apart from the publish button.
        when(type){
            0->{
                recyclerView.adapter = mAdapter1
                // Posts and likes use a two-column staggered grid; courses use a single column.
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                if(isOneself){
                    // Uses currentPage as it stands, which is 0 on first creation but keeps its
                    // last value if the view is recreated.
                    viewModel.getMyContentList(currentPage)
                }else{
                    viewModel.getProductionList(currentPage, userId)
                }
                // Non-null data counts as success. On the owner's page the empty-state text and
                // publish button are shown, and the click is bound again on every successful
                // response.
                viewModel.userProductionList.observe(viewLifecycleOwner, Observer { t ->
                    if (t.data != null) {
                        if(isOneself){
                            emptyText.visibility = View.VISIBLE
                            emptyBtn.visibility = View.VISIBLE
                            emptyBtn.clickDelay { publishSelectSouce() }
                        }
                        // Updated even when the page comes back empty.
                        totalPage = t.data.totalPages
                        if (!t.data.list.isNullOrEmpty()) {
                            // Page 0 replaces the old items, so a refresh keeps them on screen
                            // until new data arrives; later pages append. Example: page 1 with 10
                            // items after 10 on page 0 gives 20.
                            if (currentPage == 0) {
                                datalist1.clear()
                            }
                            recyclerView.visibility = View.VISIBLE
                            emptyLayout.visibility = View.GONE
                            datalist1.addAll(t.data.list)
                            mAdapter1.notifyDataSetChanged()
                        } else {
                            // An empty later page leaves the list and its visibility as they are.
                            if (currentPage == 0) { // 展示缺省页
                                emptyLayout.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            }
                        }
                    } else {
                        // A failed first page shows the empty layout. A failed later page steps
                        // the counter back so the next pull retries it: loading page 2 fails,
                        // currentPage returns to 1, and the next pull asks for 2 again.
                        if (currentPage == 0) { // 展示缺省页
                            emptyLayout.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            currentPage--
                        }
                        RequestErrorUtils.disposeError(requireContext(),t.code?:0)
                        ToastUtil.showShort(t.error)
                    }
                    // Both indicators are stopped on every response, since the observer cannot
                    // tell which gesture made the request.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                })
            }
            1->{
                recyclerView.adapter = mAdapter2
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                viewModel.getCourseList(currentPage, userId)

                // Same paging and empty-state rules as the posts list, with no publish button.
                viewModel.timeMachCourseBean.observe(viewLifecycleOwner, Observer { t ->
                    if (t.data != null) {
                        totalPage = t.data.totalPages
                        if (!t.data.list.isNullOrEmpty()) {
                            if (currentPage == 0) {
                                datalist2.clear()
                            }
                            recyclerView.visibility = View.VISIBLE
                            emptyLayout.visibility = View.GONE
                            datalist2.addAll(t.data.list)
                            mAdapter2.notifyDataSetChanged()
                        } else {
                            if (currentPage == 0) { // 展示缺省页
                                emptyLayout.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            }
                        }
                    } else {
                        if (currentPage == 0) { // 展示缺省页
                            emptyLayout.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            currentPage--
                        }
                        RequestErrorUtils.disposeError(requireContext(),t.code?:0)
                        ToastUtil.showShort(t.error)
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                })
            }
            2->{
                recyclerView.adapter = mAdapter3
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                if(isOneself){
                    viewModel.getMyLikeList(currentPage)
                }else{
                    viewModel.getOtherLikeList(currentPage, userId)
                }
                // Same paging and empty-state rules as the posts list, with no publish button.
                viewModel.timeMachLikeList.observe(viewLifecycleOwner, Observer { t ->
                    if (t.data != null) {
                        totalPage = t.data.totalPages
                        if (!t.data.list.isNullOrEmpty()) {
                            if (currentPage == 0) {
                                datalist3.clear()
                            }
                            recyclerView.visibility = View.VISIBLE
                            emptyLayout.visibility = View.GONE
                            datalist3.addAll(t.data.list)
                            mAdapter3.notifyDataSetChanged()
                        } else {
                            if (currentPage == 0) { // 展示缺省页
                                emptyLayout.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            }
                        }
                    } else {
                        if (currentPage == 0) { // 展示缺省页
                            emptyLayout.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            currentPage--
                        }
                        RequestErrorUtils.disposeError(requireContext(),t.code?:0)
                        ToastUtil.showShort(t.error)
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                })
            }
        }

        // Resets to page 0 without clearing the data list; the observer clears it only when a
        // non-empty first page arrives.
        refreshLayout.setOnRefreshListener {
            Log.i("xiao","掉了刷新组件吗？")
            currentPage = 0
            when(type){
                0->{
                    if(isOneself){
                        viewModel.getMyContentList(currentPage)
                    }else{
                        viewModel.getProductionList(currentPage, userId)
                    }
                }
                1->{
                    viewModel.getCourseList(currentPage, userId)
                }
                2->{
                    if(isOneself){
                        viewModel.getMyLikeList(currentPage)
                    }else{
                        viewModel.getOtherLikeList(currentPage, userId)
                    }
                }
            }
        }

        // The counter is increased before the check. With totalPage 5, pulls request pages 1 to 4,
        // and the pull that reaches 5 sends no request and marks the end.
        refreshLayout.setOnLoadMoreListener {
            currentPage ++
            if (currentPage == totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData() // 已到最后一页
            } else {
                when(type){
                    0->{
                        if(isOneself){
                            viewModel.getMyContentList(currentPage)
                        }else{
                            viewModel.getProductionList(currentPage, userId)
                        }
                    }
                    1->{
                        viewModel.getCourseList(currentPage, userId)
                    }
                    2->{
                        if(isOneself){
                            viewModel.getMyLikeList(currentPage)
                        }else{
                            viewModel.getOtherLikeList(currentPage, userId)
                        }
                    }
                }
            }
        }

        // Every status other than Loading dismisses the progress dialog. Success is judged by data
        // being present, not by the status value.
        viewModel2.deleteContentBean.observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (it.data != null) {
                        ToastUtil.showShort("删除成功")
                        // Only the works list is reloaded, from the first page.
                        currentPage = 0
                        // Uses getMyContentList whatever the type, since only the owner sees the
                        // delete action.
                        viewModel.getMyContentList(currentPage)
                    } else {
                        RequestErrorUtils.disposeError(requireContext(),it.code?:0)
                        ToastUtil.showShort(it.error)
                    }
                }
            }
        })

        return view
    }

    /**
     * Opens the gallery for all media types: at most 9 items including at most 1 video, a camera
     * button, and recording capped at 5 minutes (5*60 seconds).
     */
    internal fun publishSelectSouce() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxVideoSelectNum(1)  // 最大视频选择数量 int类型
            .maxSelectNum(9)   // 最大选择数量,int类型
            .isCamera(true)    // 是否显示拍照按钮
            .imageEngine(GlideEngine.createGlideEngine())
            .recordVideoSecond(5*60)  // 视频秒数录制，int类型
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    Log.i("xiao","新的选择了多少：${result?.size}")
                    // A null result does nothing; otherwise both lists are cleared and refilled,
                    // so each pick replaces the previous one.
                    if(result != null){
                        imageVideos.clear()
                        localMedias.clear()
                        localMedias.addAll(result)
                        if(result.size==1){
                            val mimeType = result[0].mimeType
                            if(mimeType.contains("video/")){
                                Log.i("xiao","视频的时长：${result[0].duration}")
                                selectType = 2
                                // Duration is compared in milliseconds: 5*60*1000 = 300000, so a
                                // 301000 ms clip is rejected and a 300000 ms clip is accepted.
                                if(result[0].duration > 5*60*1000){
                                    ToastUtil.showShort("视频的长度不能大于5分钟~")
                                    selectType = 0
                                    // Emptying localMedias, with imageVideos still empty, blocks
                                    // the launch below.
                                    localMedias.clear()
                                }else{
                                    imageVideos.add(PublishFileBean(2,result[0].path))
                                }
                            }else if(mimeType.contains("image/")){
                                imageVideos.add(PublishFileBean(1,result[0].path))
                                selectType = 1
                            }else{
                                // An unrecognised type leaves imageVideos empty, so nothing is
                                // launched, and selectType keeps its earlier value.
                                ToastUtil.showShort("选择类型错误")
                            }
                            Log.i("xiao","类型："+result[0].mimeType)
                        }else{ // 选择多个，那么就是图片类型
                            selectType = 1 // 图文
                            // Each item is added with code 1 without checking its MIME type.
                            result.forEach { localMedia ->
                                imageVideos.add(PublishFileBean(1,localMedia.path))
                            }
                        }

                        // The publish screen opens only when both lists hold items; both
                        // ArrayLists are passed as Serializable extras.
                        if(imageVideos.size>0&&localMedias.size>0){
                            startActivity(Intent(context,PublishAty::class.java)
                                .putExtra("imageVideos",imageVideos as Serializable)
                                .putExtra("localMedias",localMedias as Serializable)
                                .putExtra("selectType",selectType))
                        }
                    }
                }

                // Cancelling only logs; the lists keep whatever the last result put in them.
                override fun onCancel() {
                    Log.i("xiao", "取消")
                }
            })
    }


}
