/*
 * Edits and resubmits an existing community post draft. It loads the draft named by the contentId
 * extra, shows its pictures or video cover as draggable tiles and its tags as a chip list, then
 * saves or publishes it. Both buttons go through saveOrPublish. That method either re-sends the
 * data the draft already holds, or collects local files as PublishFile entries and passes them to
 * uploadFile. After an upload, the returned URLs and sizes are merged with the draft's own picture
 * data in tile order, and publish serialises them with Gson for updateDraft. The tile list
 * imageVideos, its companion localMedias, tagSelectList and the STS token are shared by these
 * steps, so the draft and the token must both have arrived before a save can upload anything.
 */
package com.galvania.ui.community

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.STStoken
import com.galvania.model.bean.CommunityTagItem
import com.galvania.model.bean.DraftPicVideoBean
import com.galvania.model.bean.EditDraftBean
import com.galvania.model.bean.PublishFile
import com.galvania.model.bean.Status
import com.galvania.model.bean.Video
import com.galvania.tools.clickDelay
import com.galvania.utils.DensityUtil
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.PublishViewModel
import com.galvania.viewmodel.UploadFileViewModel
import com.galvania.widget.CommSimpleMestTipDialog
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The class overrides loginCallback from its base class to hand both view models this activity
 * again.
 */
class EditDraftAty : RegisterLoginEventActivity() {

    /**
     * Loads the draft through getDraft and submits changes through updateDraft; each result comes
     * back on draftBean or publishBean.
     */
    private lateinit var viewModel: PublishViewModel

    /**
     * File path of a cover chosen on the cover page (request 10027). saveOrPublish uploads it as a
     * type 3 PublishFile.
     */
    private var coverPath = ""

    /**
     * Set once in onCreate; callers refresh the tag chips through it after tagSelectList changes.
     */
    var tagAdapter: BaseQuickAdapter<CommunityTagItem, BaseViewHolder>? = null

    /**
     * The add tile. Type 0 marks it, and each loop that walks imageVideos skips it with a type !=
     * 0 test.
     */
    val addBean = PublishFileBean(0, "")

    /**
     * Tiles shown in the grid. The types used are 0 for addBean, 1 for draft pictures when the
     * draft has no video, 2 for draft pictures when it has one, and 3 for a cover returned by
     * request 10027.
     */
    val imageVideos = ArrayList<PublishFileBean>()
    lateinit var draggAdapter: DraggAdapterEd
    /**
     * Fetches the STS token and runs the multi-file upload.
     */
    private lateinit var uploadFileViewModel: UploadFileViewModel
    /**
     * Null until the token observer receives data. uploadFile dereferences it with !!, so both
     * save paths check it first.
     */
    private var stsToken: STStoken? = null
    /**
     * True while the content field is non-empty; isOutTitle does the same for the title. Both feed
     * the publish gate.
     */
    private var isOutContent = false
    private var isOutTitle = false
    /**
     * Media entries matching the tiles. The drag listener rebuilds this list so its order follows
     * the tiles.
     */
    val localMedias = ArrayList<LocalMedia>()
    /**
     * Released in onDestroy.
     */
    private val mMr = MediaMetadataRetriever()

    /**
     * Chosen tags, always followed by addTagBean once the draft or the tag page has filled it.
     * That is why one entry means no real tag.
     */
    val tagSelectList = ArrayList<CommunityTagItem>()
    /**
     * Set by saveOrPublish. It chooses the success message and is passed to updateDraft.
     */
    private var clickPublish = false
    /**
     * One shared instance. Its name and type are set each time it is appended to the end of
     * tagSelectList.
     */
    private val addTagBean = CommunityTagItem(0, "+ 添加", 0)

    /**
     * Size of the chosen cover from request 10027; zero when the result carries none.
     */
    private var coverWidth = 0
    private var coverHeight = 0
    /**
     * Width, height and url of each picture from the loaded draft. Pictures that are not
     * re-uploaded keep their size from here.
     */
    private var netWorkPathData = ArrayList<DraftPicVideoBean>()
    /**
     * Set when the loaded draft has pictures and a non-empty video list. saveOrPublish then takes
     * the network-video branch.
     */
    var isNetworkVideos = false
    var videosPath = ""
    /**
     * Last draft received. The save paths dereference it with !!, so they rely on the draft having
     * loaded.
     */
    private var draftBean: EditDraftBean? = null

    /**
     * Builds the whole screen in one pass: permission request, view models, the draggable tile
     * grid, text counters, tag chips, then the observers for the token, upload, publish and draft
     * results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_aty)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The camera permission is requested each time the screen opens. When the library asks for
        // a reason, scope shows the rationale dialog with retry and cancel.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason(object : ExplainReasonCallback {
                override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
                    val dialog =
                        CommSimpleMestTipDialog(this@EditDraftAty)
                    dialog.setTitle("即将重新申请的权限是程序必须依赖的权限")
                        .setConfirmBtnTex("我已明白")
                        .setDescribe("发帖必须依赖相机权限")
                    scope.showRequestReasonDialog(deniedList, "发帖必须依赖相机权限", "我已明白", "取消")
                }
            })
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    // Any denied permission shows a toast and closes the screen, so a draft cannot
                    // be edited without the camera.
                    if (!allGranted) {
                        Toast.makeText(this@EditDraftAty, "修改帖子必须依赖相机权限", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            })
        uploadFileViewModel = ViewModelProviders.of(this@EditDraftAty).get(
            UploadFileViewModel::class.java
        )
        viewModel = ViewModelProviders.of(this@EditDraftAty).get(PublishViewModel::class.java)
        viewModel.setMContext(this)
        uploadFileViewModel.setMContext(this)
        // Starts the token fetch now, so that a token is usually stored before the user taps save
        // or publish.
        uploadFileViewModel.getSTSToken()
        // A true ispush extra hides the save icon and its label, leaving only publish.
        if (intent.getBooleanExtra("ispush", false)){
            findViewById<ImageView>(R.id.save).visibility = View.GONE
            findViewById<View>(R.id.save_word).visibility = View.GONE
        }
        // contentId defaults to 0 if the extra is missing. publish later sends the same id back to
        // updateDraft.
        viewModel.getDraft(intent.getIntExtra("contentId",0))


        // The adapter is built over imageVideos, addBean and localMedias. This activity keeps
        // changing those lists and then calls notifyDataSetChanged.
        draggAdapter = DraggAdapterEd(
            imageVideos,
            addBean,
            localMedias
        )

        // Set before any draft data arrives. saveOrPublish and isUsablePublish both gate on this
        // flag.
        draggAdapter.isSelectImag = true
        val dragListener: OnItemDragListener = object : OnItemDragListener {
            // While a tile is dragged, its image grows to 120 dp square; onItemDragEnd sets it
            // back to 103 dp.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                var params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    DensityUtil.dpToPx(
                        this@EditDraftAty,
                        120f
                    ).toInt(),
                    DensityUtil.dpToPx(
                        this@EditDraftAty,
                        120f
                    ).toInt()
                )
                viewHolder?.itemView?.findViewById<View>(com.minminaya.R.id.image)?.layoutParams = params

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                var params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    DensityUtil.dpToPx(
                        this@EditDraftAty,
                        103f
                    ).toInt(),
                    DensityUtil.dpToPx(
                        this@EditDraftAty,
                        103f
                    ).toInt()
                )
                viewHolder?.itemView?.findViewById<View>(com.minminaya.R.id.image)?.layoutParams = params
                Log.i("xiao", "item的位置：" + pos)
                // After a drop, localMedias is rebuilt in the new tile order. For each non-add
                // tile, every media whose path equals the tile path is appended. Example: tiles
                // [B, A, add] with medias [A, B] give [B, A]. Media that match no tile are
                // dropped.
                val localMedias1 = ArrayList<LocalMedia>()
                for (publishImage in imageVideos) {
                    Log.i("xiao", "itemPtah：" + publishImage.path)
                    if (publishImage.type != 0) {

                        for (localMedia in localMedias) {
                            if (localMedia.path == publishImage.path) {
                                localMedias1.add(localMedia)
                            }
                        }

                    }
                }
                localMedias.clear()
                localMedias.addAll(localMedias1)
                // Redraws the grid so the restored size and the new order both show.
                draggAdapter.notifyDataSetChanged()
            }
        }
        // 启用拖拽并设置拖拽监听
        draggAdapter.draggableModule.isDragEnabled = true
        draggAdapter.draggableModule.setOnItemDragListener(dragListener)

        findViewById<RecyclerView>(R.id.image_video_rcy).adapter = draggAdapter
        findViewById<RecyclerView>(R.id.image_video_rcy).layoutManager = GridLayoutManager(this, 3)
        draggAdapter.setOnItemClickListener(EditDraftItemClickListener(this))
        findViewById<EditText>(R.id.title_ed).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the title length against 20. Any non-empty title sets isOutTitle, and the
                // button state is recomputed.
                findViewById<TextView>(R.id.num_tv).text = "${s?.length ?: 0}/20"
                isOutTitle = (s?.length ?: 0) >0
                isUsablePublish(draggAdapter)
            }
        })
        findViewById<EditText>(R.id.content_ad).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same as the title, with a 500 counter; any non-empty content sets isOutContent.
                findViewById<TextView>(R.id.num_c_tv).text = "${s?.length ?: 0}/500"
                isOutContent = (s?.length ?: 0) >0
                isUsablePublish(draggAdapter)
            }
        })


        findViewById<EditText>(R.id.content_ad).setOnTouchListener(EditDraftTouchListener)
        // The chips show tagSelectList directly, including the trailing add entry.
        val addTagAdapter =
            EditDraftTagAdapter(
                this,
                R.layout.item_time_mach_show_tag_layout,
                tagSelectList
            )
        addTagAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the entry of type -1, the trailing addTagBean, reacts. It opens
                // AddTimeMachTagAty with the current list, add entry included, under selectTag.
                // The answer returns as request 10026.
                when (tagSelectList[position].type) {
                    //添加自定义标签
                    -1 -> {
                        startActivityForResult(
                            Intent(
                                this@EditDraftAty,
                                AddTimeMachTagAty::class.java
                            ).putExtra("selectTag", tagSelectList), 10026
                        )

                    }
                }
            }

        })
        tagAdapter = addTagAdapter

        findViewById<RecyclerView>(R.id.tag_rec).adapter = tagAdapter
        findViewById<RecyclerView>(R.id.tag_rec).layoutManager = EditDraftFlexLayoutManager(this, 0, 1,this)

        // Keeps only a non-null token. A failed fetch leaves stsToken as it was, and the save
        // paths treat null as a network problem.
        uploadFileViewModel.sTsTokenBean.observe(this, Observer { lcee ->
            if (lcee!!.data != null) {
                stsToken = lcee.data
            }
        })
        // Turns an upload result on uploadMutiFileBean into picture and video lists for publish,
        // with the same mapping as uploadFile's callback. Loading shows the spinner; any other
        // status hides it.
        uploadFileViewModel.uploadMutiFileBean.observe(this, Observer { lcee ->
            when (lcee!!.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (lcee.data != null) {
                        // Adds one placeholder per tile with height -100, so results can be stored
                        // at the tile's index. Placeholders still unfilled are removed before
                        // publish.
                        val formatImgWHList = ArrayList<DraftPicVideoBean>()
                        val formatVideoWHList = ArrayList<DraftPicVideoBean>()
                        for (publishImageVideoBean in imageVideos) {
                            formatImgWHList.add(DraftPicVideoBean("-100","-100",""))
                        }
                        // Picture drafts. Each tile first takes the draft entry whose url equals
                        // its path; then an uploaded file with the same path overwrites it.
                        // Example: tiles [A old, B new, add] give [A from netWorkPathData, B from
                        // upload, placeholder], which is published as [A, B].
                        if (draggAdapter.selectType==1){
                            //"图片正常多图情况"

                            Log.i("GG","IMg"+imageVideos.size)
                            //图片信息按照指定顺序排序
                            for (data in imageVideos.indices){
                                if (imageVideos[data].type != 0) {
                                    for (index in  netWorkPathData.indices) {
                                        Log.i("GG","netsize"+data)
                                        if (netWorkPathData[index].url == imageVideos[data].path) {
                                            formatImgWHList[data] = netWorkPathData[index]
                                        }
                                    }
                                    Log.i("GG","这是imagesize"+data)
                                }
                            }

                            var i = 0

                            while (i < imageVideos.size) {
                                if (imageVideos[i].type != 0) {
                                    for (file in lcee.data) {
                                        Log.i(
                                            "xiaoli",
                                            "这里有知吗？" + file.path
                                        )
                                        if (file.path == imageVideos[i].path) {
                                            formatImgWHList.set(
                                                i,
                                                DraftPicVideoBean(
                                                    file.width.toString(),
                                                    file.height.toString(),
                                                    file.url
                                                )
                                            )
                                            Log.i(
                                                "xiaoli",
                                                "这里有知吗？"
                                            )
                                        }
                                    }
                                }
                                i++
                            }
                        }else if (draggAdapter.selectType==2) {
                            // Video drafts. Results are appended in upload order by file type:
                            // types 0 and 3 go to the picture list, type 1 to the video list. The
                            // placeholders in front of them are filtered out later.
                            for (file in lcee.data) {
                                Log.i("xiao", "${file.file.name}" + "文件地址：" + file.url)
                                if (file.type == 0) {
                                    formatImgWHList.add(
                                        DraftPicVideoBean(
                                            file.width.toString(),
                                            file.height.toString(),
                                            file.url
                                        )
                                    )
                                } else if (file.type == 1) {
                                    formatVideoWHList.add(
                                        DraftPicVideoBean(
                                            file.width.toString(),
                                            file.height.toString(),
                                            file.url
                                        )
                                    )


                                } else if (file.type == 3) {
                                    // Type 3 is a replacement cover. When the draft already had
                                    // videos, its stored videos are added too, because only the
                                    // cover was uploaded.
                                    formatImgWHList.add(
                                        DraftPicVideoBean(
                                            file.width.toString(),
                                            file.height.toString(),
                                            file.url
                                        )
                                    )
                                    if (isNetworkVideos) {
                                            val videoList :List<Video> = draftBean!!.videoList?: mutableListOf()
                                            for (it in videoList) {
                                                formatVideoWHList.add(
                                                    DraftPicVideoBean(
                                                        it.width.toString(),
                                                        it.height.toString(),
                                                        it.url
                                                    )
                                                )


                                        }
                                    }


                                }
                            }
                        }

                        // Keeps only entries whose height is not the -100 marker. These form the
                        // picture list sent to publish.
                        val fillFormatImgWHList :ArrayList<DraftPicVideoBean> = ArrayList()
                        for (bean in formatImgWHList){
                            if (bean.height != "-100"){
                                fillFormatImgWHList.add(bean)
                            }
                        }


                        Log.i("xiaoxiaoyun", "上传的图片列表大小" + fillFormatImgWHList.size)
                        publish(
                            fillFormatImgWHList,
                            formatVideoWHList
                        )
                    } else {
                        // On failure the error is shown, and nothing is sent to updateDraft.
                        ToastUtil.showShort(lcee.error)
                        Log.i("xiao", "错误" + lcee.error)
                    }
                }
            }


        })
        // Non-null data means updateDraft succeeded. clickPublish picks the publish or the save
        // message, and the screen closes in both cases. On an error it stays open.
        viewModel.publishBean.observe(this, Observer { lcee ->
            if (lcee!!.data != null) {
                if (clickPublish) {
                    ToastUtil.showShort("发表成功~")
                } else {
                    ToastUtil.showShort("保存成功~")
                }

                finish()
            } else {
                ToastUtil.showShort(lcee.error)
            }
        })
        /* 发表 */
        clickDelay(findViewById<TextView>(R.id.publish)) {
            // The publish button passes 1 and the save icon passes 0 to saveOrPublish.
            Log.i("xiao", "有反应了吗")
                saveOrPublish(1)
        }


        clickDelay(findViewById<ImageView>(R.id.save)) {
            Log.i("xiao", "有反应了吗")
            saveOrPublish(0)
        }
        // Fills the screen from the loaded draft. Each picture becomes a tile: type 2 with
        // selectType 2 when the draft has videos, type 1 with selectType 1 otherwise. Each picture
        // also gets a LocalMedia holding its url as path, and a netWorkPathData entry with its
        // size.
        viewModel.draftBean.observe(this, Observer { lcee ->
            when (lcee!!.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (lcee.data != null) {
                        draftBean = lcee.data
                        if (lcee.data.picList!=null &&lcee.data.picList.isNotEmpty()) {

                            Log.i("xiaoxiaoyun", "总共多少图片" + lcee.data.picList.size)
                            for (bean in lcee.data.picList) {
                                if (lcee.data.videoList != null && lcee.data.videoList.isNotEmpty()) {
                                    isNetworkVideos = true
                                    imageVideos.add( PublishFileBean(2, bean.url))

                                    draggAdapter.selectType = 2
                                } else {
                                    draggAdapter.selectType = 1
                                    imageVideos.add(PublishFileBean(1, bean.url))
                                }
                                localMedias.add(LocalMedia().also { it.path = bean.url })
                                netWorkPathData.add(DraftPicVideoBean(bean.width.toString(), bean.height.toString(), bean.url))
                            }
                            // The add tile is appended only for picture drafts with fewer than 9
                            // tiles. Example: 4 pictures and no video give 5 tiles, ending in
                            // addBean. A video draft gets no add tile.
                            if (imageVideos.size < 9) {
                                if (imageVideos[0].type != 2) {
                                    imageVideos.add(addBean)
                                }
                            }
                            // For video drafts, videosPath takes the url of the first video.
                            if (imageVideos[0].type == 2) {
                                if (lcee.data.videoList != null && lcee.data.videoList.isNotEmpty()) {

                                    videosPath = lcee.data.videoList[0].url
                                }
                            }
                            draggAdapter.notifyDataSetChanged()
                        }
                        // setText fires the watchers above, so isOutTitle, isOutContent and the
                        // counters follow the loaded text.
                        findViewById<EditText>(R.id.title_ed).setText(lcee.data.title)
                        findViewById<EditText>(R.id.content_ad).setText(lcee.data.content)
                        // Draft tags replace the list and keep their server type. If the draft has
                        // no tags, the list is left unchanged.
                        if (lcee.data.tagList !=null && lcee.data.tagList.isNotEmpty()){
                            tagSelectList.clear()
                            for (bean in lcee.data.tagList){
                                val item = CommunityTagItem(bean.id,bean.name,0)
                                item.type = bean.type
                                tagSelectList.add(item)
                            }

                        }
                        // The add entry gets the edit label when six tags are present and the add
                        // label otherwise. It gets type -1 so the chip click opens the tag page,
                        // and it goes at the end.
                        var tagName = ""
                        if (tagSelectList.size ==6){
                            tagName = "编辑"
                        }else{
                            tagName = "添加"
                        }
                        tagSelectList.add(addTagBean.also { it.name = tagName;it.type =-1 })
                        tagAdapter!!.notifyDataSetChanged()
                        // Recomputes both buttons now that text, tiles and tags are in place.
                        isUsablePublish(draggAdapter)
                    }
                }
            }


        })

    }

    /**
     * Hands this activity to both view models again, as onCreate does.
     */
    override fun loginCallback() {
        viewModel.setMContext(this)
        uploadFileViewModel.setMContext(this)
    }

    /**
     * Serialises the picture and video lists with Gson. It splits tagSelectList by type into the
     * tag fields, then calls updateDraft with the trimmed title and content and the userId read
     * from SPutils.
     */
    private fun publish(
        picList: ArrayList<DraftPicVideoBean>,
        videosList: ArrayList<DraftPicVideoBean>
    ) {

        val picListStr = Gson().toJson(picList)
        val videoListStr = Gson().toJson(videosList)
        var tagNames = ""
        var timeMachTagIds = ""
        var newTagNames = ""

        // Each type 0 tag overwrites timeMachTagIds, so only the last one is sent. Type 1 ids are
        // comma-joined into tagNames and type 2 ids into newTagNames. The add entry (type -1)
        // matches none of these.
        for (it in tagSelectList) {
            if (it.type == 0) {
                timeMachTagIds = it.id.toString()
            }
            if (it.type == 1) {
                tagNames = tagNames + it.id.toString() + ","
            }
            if (it.type == 2) {
                newTagNames = newTagNames + it.id.toString() + ","
            }
        }
        // Removes the trailing comma. Example: ids 4 and 7 build "4,7," which becomes "4,7".
        if (tagNames.isNotEmpty()) {
            tagNames = tagNames.substring(0, tagNames.length - 1)
        }

        if (newTagNames.isNotEmpty()) {
            newTagNames = newTagNames.substring(0, newTagNames.length - 1)
        }
        Log.i("xiaoli", "自定义的标签：" + newTagNames)
        // selectType 1 sends content type 0 with pictures and an empty video string. selectType 2
        // sends type 1 with both lists. Any other selectType makes no call.
        when (draggAdapter.selectType-1) {
            0->{
                viewModel.updateDraft(
                    intent.getIntExtra("contentId",0),
                    0,
                    timeMachTagIds,
                    findViewById<EditText>(R.id.title_ed).text.toString().trim(),
                    findViewById<EditText>(R.id.content_ad).text.toString().trim(),
                    SPutils.get(this@EditDraftAty, "userId", "") as String,
                    tagNames,
                    newTagNames,
                    picListStr,
                    ""
                    , clickPublish
                )
            }
            1->{
                viewModel.updateDraft(
                    intent.getIntExtra("contentId",0),
                    1,
                    timeMachTagIds,
                    findViewById<EditText>(R.id.title_ed).text.toString().trim(),
                    findViewById<EditText>(R.id.content_ad).text.toString().trim(),
                    SPutils.get(this@EditDraftAty, "userId", "") as String,
                    tagNames,
                    newTagNames,
                    picListStr,
                    videoListStr
                    , clickPublish
                )
            }
        }
    }

    /**
     * Entry point for both buttons: 1 publishes and 0 saves. clickPublish is set first so the
     * publishBean observer later shows the matching message.
     */
    private fun saveOrPublish(saveOrPublish:Int) {
        clickPublish = saveOrPublish ==1
        // Only publishing requires a title, content and a real tag; a size of 1 or less means only
        // the add entry is present. Saving skips these checks.
        if (saveOrPublish ==1) {
            if (!isOutTitle) {
                ToastUtil.showShort("请填写标题~")
                return
            }
            if (!isOutContent) {
                ToastUtil.showShort("请填写内容~")
                return
            }
            if (tagSelectList.size <= 1) {
                ToastUtil.showShort("请选择标签~")
                return
            }
        }

        // Both actions stop here unless the adapter reports selected media.
        if (!draggAdapter.isSelectImag) {
            ToastUtil.showShort("请选择图片或视频~")
            return
        }
        val publishFiles = ArrayList<PublishFile>()
        // Drafts loaded with videos never reach the local-file loop below. If a new cover was
        // chosen (first tile type 3), only that cover is uploaded. Otherwise the draft's stored
        // pictures and videos are published unchanged, in the draft's own order.
        if (isNetworkVideos) {
            var c = ArrayList<DraftPicVideoBean>()
            var v = ArrayList<DraftPicVideoBean>()
            //上传视频封面
            if (imageVideos[0].type == 3) {
                Log.i("xiao", "视频这里封面1")
                publishFiles.add(
                    PublishFile(
                        File(coverPath),
                        coverWidth,
                        coverHeight,
                        imageVideos[0].path, type = 3
                    )
                )
                // With no token, a retry toast appears and a new token is fetched. The user has to
                // tap again to upload.
                if (stsToken == null) {
                    ToastUtil.showShort("网络不稳定，请稍后重试~")
                    uploadFileViewModel.getSTSToken()
                } else {
                    Log.i("xiao", "视频这里封面2")
                    uploadFile(publishFiles)
                }
            } else {
                for (men in draftBean!!.picList ?: emptyList()){
                    c.add(DraftPicVideoBean(men.width.toString(),men.height.toString(),men.url))
                }
                for (men in draftBean!!.videoList ?: emptyList()){
                    v.add(DraftPicVideoBean(men.width.toString(),men.height.toString(),men.url))
                }
                publish(picList = c, videosList = v)
            }

            return
        }
        // Builds the upload list from local media and skips entries without a realPath. In a video
        // draft each entry goes up as a video (type 1) with a cover. Otherwise each entry goes up
        // as a picture, passing its path and size.
        for (i in 0 until localMedias.size) {
            Log.i("xiao", "视频非网1")
            if (localMedias[i].realPath == null) {
                continue
            } else {
                //判断文件类型
                //视频格式
                if (draggAdapter.selectType == 2) {
                    Log.i(
                        "xiao",
                        "视频的宽${localMedias[i].width}" + "+视频的高${localMedias[i].height}"
                    )
                    //视频文件及其封面
                    publishFiles.add(
                        PublishFile(
                            File(localMedias[i].realPath),
                            localMedias[i].width,
                            localMedias[i].height,
                            localMedias[i].realPath,type = 1
                        )
                    )
                    // With the draft's own cover tile (type 2), addVideoCover supplies the cover,
                    // and a false result aborts the whole save with a failure toast. With a newly
                    // chosen cover (type 3), the file from request 10027 is added with its stored
                    // size.
                    if (imageVideos[0].type == 2) {
                        // runBlocking holds the calling thread until addVideoCover
                        // returns, so whatever it adds to publishFiles is in place before the
                        // upload starts.
                        val coverSaved = runBlocking {
                            addVideoCover(
                                this@EditDraftAty,
                                localMedias[i],
                                publishFiles
                            )
                        }
                        if (!coverSaved) {
                            ToastUtil.showShort("保存失败~")
                            return
                        }

                    } else if (imageVideos[0].type == 3) {
                        publishFiles.add(
                            PublishFile(
                                File(coverPath),
                                coverWidth,
                                coverHeight,
                                imageVideos[0].path, type = 3
                            )
                        )
                    }
                } else {
                    publishFiles.add(
                        PublishFile(
                            File(localMedias[i].realPath),
                            localMedias[i].width,
                            localMedias[i].height,
                            localMedias[i].path
                        )
                    )
                }
            }
        }

        // The same token rule applies: no token means a toast and a new fetch, and no upload.
        if (stsToken == null) {
            ToastUtil.showShort("网络不稳定，请稍后重试~")
            uploadFileViewModel.getSTSToken()
        } else {

            Log.i("xiao", "多少文件：${publishFiles.size}")
            // Nothing new to upload, so the draft's existing pictures, in the current tile order,
            // and videos are published.
            if (publishFiles.size == 0) {
                var c = ArrayList<DraftPicVideoBean>()
                var v = ArrayList<DraftPicVideoBean>()

                // Each non-add tile takes the first netWorkPathData entry with the same url. Tiles
                // with no match are left out of the picture list.
                for (tile in imageVideos){
                    if (tile.type != 0) {
                        netWorkPathData.firstOrNull { it.url == tile.path }?.let { c.add(it) }
                    }
                }
                for (men in draftBean!!.videoList ?: emptyList()){
                    v.add(DraftPicVideoBean(men.width.toString(),men.height.toString(),men.url))
                }
                publish(picList = c, videosList = v)
            } else {

                uploadFile(publishFiles)
            }
        }




    }
    /**
     * Shows a full-screen progress popup, then uploads files with the current token. On success it
     * maps the results to tile order, as the uploadMutiFileBean observer does, and calls publish.
     * stsToken must be non-null; both callers check it first.
     */
    fun uploadFile(files: ArrayList<PublishFile>) {
        val contentView = LayoutInflater.from(this).inflate(
            R.layout.app_download_video_progress_popu_layout,
            null
        )
        val mPopWindow = PopupWindow(contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        mPopWindow.isOutsideTouchable = false
        mPopWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.color.color_trans
            )
        )
        //动画效果
        mPopWindow.animationStyle = R.style.anim_app_version_select

        // Closing the popup sets the window back to full opacity.
        mPopWindow.setOnDismissListener {
            backgroundAlpha(1f)
        }

        val mQMUIProgressBar =
            contentView.findViewById<QMUIProgressBar>(R.id.progress_bar)
        val failedText = contentView.findViewById<TextView>(R.id.retry)
        val bodyText = contentView.findViewById<TextView>(R.id.text)
        failedText.visibility = View.GONE
        bodyText.text = "正在上传..."
        mPopWindow.showAtLocation(findViewById<RelativeLayout>(R.id.parent_layout),
            Gravity.CENTER,
            0,
            0)
        // Dims the window to 0.6 after 500 ms, but only if the popup is still showing. An upload
        // that ends sooner therefore leaves the window undimmed.
        mQMUIProgressBar.postDelayed(Runnable {
            if (mPopWindow.isShowing) {
                backgroundAlpha(0.6f)
            }
        }, 500)
        mQMUIProgressBar.setTextColor(resources.getColor(R.color.color_white))
        mQMUIProgressBar.setTextSize(DensityUtil.sp2px(this, 14f))
        mQMUIProgressBar.setQMUIProgressBarTextGenerator(UploadProgressTextGenerator)
        uploadFileViewModel.uploadMultiFile(
            files,
            stsToken!!,
            UploadProgressUpdater(
                mQMUIProgressBar
            )
        ) { data, error ->
            if (data != null) {
                // Same placement as the observer. There is one -100 placeholder per tile. Picture
                // drafts are filled by tile index, first from old data and then from uploads.
                // Video drafts are appended by file type. Unfilled placeholders are then dropped.
                val formatImgWHList = java.util.ArrayList<DraftPicVideoBean>()
                val formatVideoWHList = java.util.ArrayList<DraftPicVideoBean>()
                for (publishImageVideoBean in imageVideos) {
                    formatImgWHList.add(DraftPicVideoBean("-100","-100",""))
                }
                if (draggAdapter.selectType==1){
                    //"图片正常多图情况"

                    Log.i("GG","IMg"+imageVideos.size)
                    //图片信息按照指定顺序排序
                    for (data in imageVideos.indices){
                        if (imageVideos[data].type != 0) {
                            for (index in  netWorkPathData.indices) {
                                Log.i("GG","netsize"+data)
                                if (netWorkPathData[index].url == imageVideos[data].path) {
                                    formatImgWHList[data] = netWorkPathData[index]
                                }
                            }
                            Log.i("GG","这是imagesize"+data)
                        }
                    }

                    var i = 0

                    while (i < imageVideos.size) {
                        if (imageVideos[i].type != 0) {
                            for (file in data) {
                                Log.i(
                                    "xiaoli",
                                    "这里有知吗？" + file.path
                                )
                                if (file.path == imageVideos[i].path) {
                                    formatImgWHList.set(
                                        i,
                                        DraftPicVideoBean(
                                            file.width.toString(),
                                            file.height.toString(),
                                            file.url
                                        )
                                    )
                                    Log.i(
                                        "xiaoli",
                                        "这里有知吗？"
                                    )
                                }
                            }
                        }
                        i++
                    }
                }else if (draggAdapter.selectType==2) {
                    for (file in data) {
                        Log.i("xiao", "${file.file.name}" + "文件地址：" + file.url)
                        if (file.type == 0) {
                            formatImgWHList.add(
                                DraftPicVideoBean(
                                    file.width.toString(),
                                    file.height.toString(),
                                    file.url
                                )
                            )
                        } else if (file.type == 1) {
                            formatVideoWHList.add(
                                DraftPicVideoBean(
                                    file.width.toString(),
                                    file.height.toString(),
                                    file.url
                                )
                            )


                        } else if (file.type == 3) {
                            formatImgWHList.add(
                                DraftPicVideoBean(
                                    file.width.toString(),
                                    file.height.toString(),
                                    file.url
                                )
                            )
                            if (isNetworkVideos) {
                                    val videoList :List<Video> = draftBean!!.videoList?: mutableListOf()
                                    for (it in videoList) {
                                        formatVideoWHList.add(
                                            DraftPicVideoBean(
                                                it.width.toString(),
                                                it.height.toString(),
                                                it.url
                                            )
                                        )


                                }
                            }


                        }
                    }
                }

                val fillFormatImgWHList :ArrayList<DraftPicVideoBean> = ArrayList()
                for (bean in formatImgWHList){
                    if (bean.height != "-100"){
                        fillFormatImgWHList.add(bean)
                    }
                }


                Log.i("xiaoxiaoyun", "上传的图片列表大小" + fillFormatImgWHList.size)
                publish(
                    fillFormatImgWHList,
                    formatVideoWHList
                )
            } else {
                ToastUtil.showShort(error)
                Log.i("xiao", "错误" + error)
            }
            // The popup closes after both success and failure.
            mPopWindow.dismiss()
        }

    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker, tag page or cover page changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            Log.i("xiao", "回调了吗")
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Picker results are only counted in the log; no tile is added here.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    Log.i("xiao", "选择了多少：${selectList.size}")
                }

                // The tag page returns the full chosen list under selectData, and it replaces
                // tagSelectList. The shared addTagBean is appended again, with the edit label at
                // six tags and the add label otherwise. Its type is not changed here.
                10026 -> {
                    Log.i("xiao", "调用这里的方法")
                    var selectedTags = data?.getSerializableExtra("selectData")
                    if (selectedTags != null) {
                        tagSelectList.clear()
                        selectedTags = selectedTags as ArrayList<CommunityTagItem>
                        tagSelectList.addAll(selectedTags)
                        var tagName = ""
                        if (tagSelectList.size ==6){
                            tagName = "编辑"
                        }else{
                            tagName = "+ 添加"
                        }
                        addTagBean.name = tagName
                        tagSelectList.add(addTagBean)

                        Log.i("xiao", "这有数据吗：" + selectedTags.size)
                        tagAdapter?.notifyDataSetChanged()
                    isUsablePublish(draggAdapter)
                    }

                }
                // The cover page returns a display path (imagePath), the file to upload
                // (coverRpath) and its size. The file path and size are stored even when imagePath
                // is missing. Only when imagePath is present are all tiles replaced by one type 3
                // cover tile, which sends saveOrPublish into its cover-upload branches.
                10027 -> {
                    val coverpath = data?.getStringExtra("imagePath")
                    coverPath = data?.getStringExtra("coverRpath")?:""
                    Log.i("path", "路径是" + coverpath)
                    coverWidth = data?.getIntExtra("coverWidth", 0) ?: 0
                    coverHeight = data?.getIntExtra("coverHeight", 0) ?: 0
                    if (coverpath != null) {
                        imageVideos.clear()
                        imageVideos.add(PublishFileBean(3, coverpath))
                        draggAdapter.notifyDataSetChanged()
                    }
                }

            }
        }


    }


    /**
     * Releases the MediaMetadataRetriever together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMr.release()
    }




    /*判断选择图片或其他选项 是否可以发布*/
    fun isUsablePublish(ap: DraggAdapterEd) {
        Log.i(
            "xiao",
            "isOutContent" + isOutContent + "isOutTitle" + isOutTitle + "ap.isSelectImag" +
                    ap.isSelectImag + "+tagSelectList.size" + tagSelectList.size
        )
        // Publish turns clickable with the red background only when title, content, the media flag
        // and at least one real tag are all present. Save depends only on the media flag.
        // saveOrPublish checks these again and shows a toast for each one that fails.
        if (isOutContent && isOutTitle && ap.isSelectImag && tagSelectList.size >1) {
            findViewById<TextView>(R.id.publish).isClickable = true
            findViewById<TextView>(R.id.publish)
                .setBackgroundResource(R.drawable.bg_ff3355_corner20)
        } else {
            findViewById<TextView>(R.id.publish).isClickable = false
            findViewById<TextView>(R.id.publish)
                .setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
        }
        if (ap.isSelectImag) {
            findViewById<ImageView>(R.id.save).isClickable = true
            findViewById<ImageView>(R.id.save)
                .setImageResource(R.mipmap.icons_time_mach_save)
        } else {
            findViewById<ImageView>(R.id.save).isClickable = false
            findViewById<ImageView>(R.id.save)
                .setImageResource(R.mipmap.icons_time_mach_save_n)
        }
    }

    /**
     * Changes the alpha of the whole activity window. uploadFile uses it to dim the screen behind
     * the popup and to restore it.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

}
