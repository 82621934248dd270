/*
 * Shows search results for a keyword as a two-column staggered grid. It has three sort tabs
 * (common, hot, new) and two mutually exclusive type filters. word, order, type and currentPage
 * are fields shared by the click handlers, the load-more listener and getContentList. Each change
 * resets currentPage to 0 before calling viewModel.getContentList, so the recommentBean observer
 * replaces the list rather than appending to it. Pull-to-refresh is disabled, so paging only moves
 * forward. Each card sizes its cover from the first picture's aspect ratio, and likes go through
 * likeOperation, whose result adjusts the shown count.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.BitmapUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SysnhesisResultContentFrgViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SynthesisResultsContentFragment : RegisterLoginEventFragment() {

    /**
     * Search keyword, set only through getContentList.
     */
    private var word: String = ""
    /**
     * Stays "" until a sort tab is clicked; the tabs set "common", "hot" or "new".
     */
    private var order: String = ""
    /**
     * "" means no type filter, "1" keeps videos only and "0" keeps image-text only.
     */
    private var type: String = ""
    private var currentPage = 0
    /**
     * Holds 100 until the first response overwrites it with totalPages.
     */
    private var totalPage = 100
    /**
     * isSelectVideo and isSelectImage track the two toggles. At most one is true, because each
     * toggle handler clears the other flag.
     */
    private var isSelectVideo = false
    private var isSelectImage = false
    lateinit var viewModel: SysnhesisResultContentFrgViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this)
            .get(SysnhesisResultContentFrgViewModel::class.java)
        // The context is set here only when logged in; loginCallback sets it after a later login
        // but does not reload.
        if (AppTools.isLogin(context)) {
            viewModel.setMContext(context)
        }
    }

    override fun loginCallback(event: LoginEvent) {
        viewModel.setMContext(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_synthesis_results_content, container, false)
        .apply {

            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            val emptyImage = findViewById<View>(R.id.emptyimage)
            val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)

            // The sort tabs and type filters below all reset currentPage to 0 before requesting,
            // so the observer clears the old results.
            val synthesisTv = findViewById<TextView>(R.id.synthesis)
            val hotTv = findViewById<TextView>(R.id.hot)
            val newTv = findViewById<TextView>(R.id.news)
            val videosTv = findViewById<TextView>(R.id.videos)
            val textImgTv = findViewById<TextView>(R.id.text_img)
            // initTextColor gives its first argument the dark color and greys the other two, so
            // the clicked tab is always passed first.
            synthesisTv.clickDelay {
                order = "common"
                currentPage = 0
                viewModel.getContentList(currentPage, word, order, type)
                initTextColor(synthesisTv, hotTv, newTv)
            }

            hotTv.clickDelay{
                order = "hot"
                currentPage = 0
                viewModel.getContentList(currentPage, word, order, type)
                initTextColor(hotTv, synthesisTv, newTv)
            }
            newTv.clickDelay {
                order = "new"
                currentPage = 0
                viewModel.getContentList(currentPage, word, order, type)
                initTextColor(newTv, hotTv, synthesisTv)
            }

            // Tapping the selected video filter clears type and restores its plain icon. Otherwise
            // type becomes "1", and the image-text icon is reset. For example, starting
            // unselected: video gives "1"; image-text then gives "0" and clears the video flag;
            // image-text again gives "".
            videosTv.setOnClickListener {
                if (isSelectVideo) {
                    type = ""
                    val imgVideos :Drawable=ContextCompat.getDrawable(this@SynthesisResultsContentFragment.context!!, R.mipmap.icons_voides_result_tag_n)!!
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // the bounds must be set first.
                    imgVideos.setBounds(0, 0, imgVideos.minimumWidth, imgVideos.minimumHeight);
                    videosTv.setCompoundDrawables(imgVideos, null, null, null)
                    videosTv.setTextColor(this@SynthesisResultsContentFragment.resources.getColor(R.color.color_808080))
                } else {
                    type = "1"
                    initdrawImage(videosTv,textImgTv,R.mipmap.icons_voides_result_tag_s,R.mipmap.icons_text_image_tag_n)
                }
                isSelectVideo = !isSelectVideo//反转状态
                isSelectImage = false
                currentPage = 0
                viewModel.getContentList(currentPage, word, order, type)
            }

            // Mirrors the video toggle: "0" when selecting image-text, "" when tapping it again,
            // and it always clears isSelectVideo.
            textImgTv.setOnClickListener {
                if (isSelectImage) {
                    type = ""
                    val imgTextImg :Drawable=ContextCompat.getDrawable(this@SynthesisResultsContentFragment.context!!, R.mipmap.icons_text_image_tag_n)!!
                    imgTextImg.setBounds(0, 0, imgTextImg.minimumWidth, imgTextImg.minimumHeight);
                    textImgTv.setCompoundDrawables(imgTextImg, null, null, null)
                    textImgTv.setTextColor(this@SynthesisResultsContentFragment.resources.getColor(R.color.color_808080))

                } else {
                    type = "0"
                    initdrawImage(textImgTv,videosTv,R.mipmap.icons_text_image_tag_s,R.mipmap.icons_voides_result_tag_n)
                }
                isSelectImage = !isSelectImage
                isSelectVideo = false
                currentPage = 0
                viewModel.getContentList(currentPage, word, order, type)
            }

            // The first load passes only the page and word, so any keyword stored earlier by
            // getContentList is used here.
            viewModel.getContentList(currentPage, word)


            // Backing list for the adapter, mutated in place by both observers.
            val list = ArrayList<CommunityBean>()

            val mAdapter = object : BaseQuickAdapter<CommunityBean, BaseViewHolder>(
                R.layout.item_shortvideo_list_layout,
                list
            ) {

                protected override fun convert(helper: BaseViewHolder, item: CommunityBean) {

                    val cover = helper.getView<ImageView>(R.id.image)
                    val praiseNum = helper.getView<TextView>(R.id.praise)
                    val praise_img = helper.getView<ImageView>(R.id.praise_img)
                    val userAvatar = helper.getView<ImageView>(R.id.avatar)
                    val contentLayout = helper.getView<View>(R.id.content_layout)

                    // The heart icon and count color follow the item's current contentLikeFlag.
                    if (item.contentLikeFlag) {
                        praise_img.setImageResource(R.mipmap.icons_comm_heart_s)
                        praiseNum.setTextColor(context.resources.getColor(R.color.color_ff3355))
                    } else {
                        praise_img.setImageResource(R.mipmap.icons_comm_heart_n)
                        praiseNum.setTextColor(context.resources.getColor(R.color.color_808080))
                    }
                    // A logged-out user is sent to login. Otherwise the inverted flag is sent; the
                    // item itself is not changed here, and the count is updated by the like
                    // observer.
                    helper.getView<View>(R.id.like_layout).clickDelay {
                        if (!AppTools.isLogin(context)) {
                            this@SynthesisResultsContentFragment.context?.startActivity(
                                Intent(this@SynthesisResultsContentFragment.context, LoginActivity::class.java).putExtras(bundleOf())
                            )
                            return@clickDelay
                        }
                        viewModel.likeOperation(
                            item.id.toString(),
                            !item.contentLikeFlag, item
                        )
                    }


                    // The cover ratio uses the first picture's width:height, clamped to 1.5 either
                    // way. For example, 600×1200 gives 2.0 > 1.5, so "1:1.5"; 1000×800 gives 1.25
                    // and stays "1000:800". The ?: branch runs only when picList is null and
                    // clears the recycled cover.
                    item.picList?.apply {
                        var picHWScale: String = "${this[0].width}:${this[0].height}"
                        try {
                            if (this[0].height.toFloat() / this[0].width > 1.5f) {
                                picHWScale = "1:1.5"
                            }
                            if (this[0].width.toFloat() / this[0].height > 1.5f) {
                                picHWScale = "1.5:1"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The ratio string is applied to the cover inside the content
                        // ConstraintLayout by cloning, editing and reapplying its constraints.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(helper.getView<ConstraintLayout>(R.id.content))
                        constraintSet.setDimensionRatio(cover.getId(), picHWScale)
                        constraintSet.applyTo(helper.getView<ConstraintLayout>(R.id.content))
                        // The bitmap is requested at the cover's current width and height.
                        val options = RequestOptions()
                            .override((cover.width), (cover.height))
                        Glide.with(context)
                            .asBitmap()
                            .load(this[0].url)
                            .apply(options)
                            .into(object : BitmapImageViewTarget(cover) {

                                // The superclass method is not called, so the target shows only
                                // the bitmap returned by BitmapUtils.cutBitmap; a null result
                                // leaves the cover unchanged.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    resource?.apply {

                                        BitmapUtils.cutBitmap(resource)?.apply {
                                            cover.setImageBitmap(this)
                                        }

                                    }


                                }
                            })
                    } ?: Glide.with(context).clear(cover)

                    // The avatar falls back to the default head image.
                    MyImageLoader.get().displayImage(
                        context,
                        item.userAvatar,
                        userAvatar,
                        R.mipmap.icons_default_head
                    )
                    helper.setText(R.id.creator, item.userNickname)
                        .setText(R.id.title, item.title)
                        .setText(R.id.praise, item.likeNum.toString())
                    // The video tag is shown for type 1 only.
                    val videoTagImg = helper.getView<View>(R.id.video_tag)
                    if (item.type == 1) {
                        videoTagImg.visibility = View.VISIBLE
                    } else {
                        videoTagImg.visibility = View.GONE
                    }

                }
            }
            // Type 0 opens image-text details and type 1 opens short-video details; other types do
            // nothing.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                if (list[position].type == 0) {//图文
                    this@SynthesisResultsContentFragment.context?.startActivity(
                        Intent(this@SynthesisResultsContentFragment.context, TimeMachImageTextDetailsAty::class.java)
                            .putExtra("contentId", list[position].id.toString())
                    )
                } else if (list[position].type == 1) {//短视频
                    this@SynthesisResultsContentFragment.context?.startActivity(
                        Intent(
                            this@SynthesisResultsContentFragment.context,
                            TimeMachDetailsAty::class.java
                        ).putExtra("contentId", list[position].id.toString())
                    )
                }
            }

            recyclerView.adapter = mAdapter
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

            val recommentBean = viewModel.getRecommentBean()
            recommentBean.observe(viewLifecycleOwner, Observer { lcee ->
                val status = lcee.status
                // Loading only shows the spinner and returns, leaving the list and indicators
                // untouched.
                if (status == Status.Loading) {
                    showLoading()
                    return@Observer
                } else {
                    dismissLoading()
                    val data = lcee.data
                    if (data != null) {
                        totalPage = data.totalPages
                        val dataList = data.list
                        // A non-empty page replaces list on page 0 and appends otherwise, then
                        // shows the grid.
                        if (!dataList.isNullOrEmpty()) {
                            if (currentPage == 0) {
                                list.clear()
                            }
                            list.addAll(dataList)
                            recyclerView.visibility = View.VISIBLE
                            emptyImage.visibility = View.GONE
                            mAdapter.notifyDataSetChanged()
                        } else {
                            // An empty later page keeps what is loaded; only page 0 switches to
                            // the empty image.
                            if (currentPage == 0) {
                                list.clear()
                                mAdapter.notifyDataSetChanged()
                                recyclerView.visibility = View.GONE
                                emptyImage.visibility = View.VISIBLE
                            }

                        }
                    } else {
                        // A page-0 failure empties the grid. A later failure steps currentPage
                        // back, so the next load-more retries the same page.
                        if (currentPage == 0) {
                            list.clear()
                            mAdapter.notifyDataSetChanged()
                            recyclerView.visibility = View.GONE
                            emptyImage.visibility = View.VISIBLE
                        }

                        RequestErrorUtils.disposeError(this@SynthesisResultsContentFragment.context!!, lcee.code ?: 0)
                        ToastUtil.showShort(lcee.error)
                        if (currentPage > 0) currentPage--
                    }

                    // Resetting on page 0 re-enables load-more after an earlier no-more-data
                    // state, for example when a new search or sort starts.
                    if (currentPage == 0) refreshLayout.resetNoMoreData()
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            })

            // Finds rows whose id matches the returned bean. It adjusts likeNum on that returned
            // object by +1 or −1 according to its new flag, then redraws each matching row.
            val likeOperationBean = viewModel.getLikeOperationBean()
            likeOperationBean.observe(
                viewLifecycleOwner,
                Observer { lcee ->
                    if (null != lcee.data) {
                        list.apply {
                            val size = this.size
                            for (index in 0 until size) {
                                if ((lcee.data as CommunityBean).id == get(index).id) {
                                    if (lcee.data.contentLikeFlag == true) {
                                        lcee.data.apply {
                                            likeNum += 1
                                        }
                                    } else {
                                        lcee.data.apply {
                                            likeNum -= 1
                                        }
                                    }

                                    mAdapter.notifyItemChanged(index)
                                }

                            }
                        }


                    } else {
                        RequestErrorUtils.disposeError(this@SynthesisResultsContentFragment.context!!, lcee.code ?: 0)
                        ToastUtil.showShort(lcee.error)
                    }
                })

            // Refresh is off; a new page 0 comes only from the tabs, the filters or
            // getContentList.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener {
                // The index is incremented before the check. For example, with totalPage 2 and
                // currentPage 1, it becomes 2, 2 >= 2 holds, and no request is sent.
                currentPage++
                if (currentPage >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    viewModel.getContentList(currentPage, word, order, type)
                }

            }

        }

    /**
     * Public entry point for a new search. Before onCreate has created viewModel, it only stores
     * the keyword, which the first load in onCreateView then uses.
     */
    fun getContentList(key: String = "") {
        word = key
        currentPage = 0
        if (this::viewModel.isInitialized) {
            viewModel.getContentList(currentPage, word, order, type)
        }

    }

    fun initTextColor(mTextView: TextView, mTextView2: TextView,  mTextView3: TextView) {
        mTextView.setTextColor(resources.getColor(R.color.color_1A1A1A))
         mTextView2.setTextColor(resources.getColor(R.color.color_808080))
        mTextView3.setTextColor(resources.getColor(R.color.color_808080))
    }

    /**
     * The first view gets icon img and the dark color, and the second gets img2 and grey. Both
     * lookups need an attached context.
     */
    fun initdrawImage(mTextView: TextView, mTextView2: TextView, img: Int, img2: Int) {
        val drawableVideo = context?.let { ContextCompat.getDrawable(it, img)!! }!!
        drawableVideo.setBounds(0, 0, drawableVideo.minimumWidth, drawableVideo.minimumHeight)
        mTextView.setCompoundDrawables(drawableVideo, null, null, null)
        mTextView.setTextColor(resources.getColor(R.color.color_1A1A1A))

        val drawableTypeVideo = context?.let { ContextCompat.getDrawable(it, img2)!! }!!
        drawableTypeVideo.setBounds(0, 0, drawableTypeVideo.minimumWidth, drawableTypeVideo.minimumHeight)
        mTextView2.setCompoundDrawables(drawableTypeVideo, null, null, null)
        mTextView2.setTextColor(resources.getColor(R.color.color_808080))
    }
}
