/*
 * Builds and submits a community post. The user picks up to nine images or one video into a
 * draggable grid, enters a title and body, chooses tags, and then either publishes or saves. The
 * grid list imageVideos and the picker list localMedias are kept in the same order, so the drag,
 * picker and upload handlers all rewrite both. saveOrPublish turns localMedias into upload files
 * and uploads them with an STS token fetched in onCreate; the returned URLs are reordered to match
 * the grid and passed to publish, which serializes them and calls PublishViewModel. The
 * publishBean observer reports the result and closes the screen, and isUsablePublish reruns after
 * each input change to enable or grey out the two buttons.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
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
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.STStoken
import com.galvania.model.bean.CommunityTagItem
import com.galvania.model.bean.DraftPicVideoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.PublishFile
import com.galvania.model.bean.Status
import com.galvania.tools.clickDelay
import com.galvania.utils.DensityUtil
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.PublishViewModel
import com.galvania.viewmodel.UploadFileViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Expects the launching intent to carry serializable lists under "imageVideos" and "localMedias"
 * and an int "selectType". The first list must hold at least one item, because onCreate reads its
 * first element.
 */
class PublishAty : RegisterLoginEventActivity() {
    /**
     * Grid tile of type 0 that opens the picker. The same instance is added and removed
     * throughout, so contains and remove track this one object.
     */
    val addBean = PublishFileBean(0, "")
    private lateinit var draggAdapter: DraggAdapter
    /**
     * Grid items in display order: type 0 is the add tile, 1 an image, 2 a video, and 3 a video
     * whose cover was replaced. DraggAdapter receives this very list, so edits here appear after
     * notifyDataSetChanged.
     */
    val imageVideos = arrayListOf<PublishFileBean>()
    /**
     * Picker selections. They are handed back to the picker as preselected data and reordered
     * after each drag so that index order matches the grid.
     */
    val localMedias = arrayListOf<LocalMedia>()
    /**
     * Released in onDestroy. Frame extraction in saveOrPublish creates and releases its own
     * retriever instead.
     */
    private val metadataRetriever = MediaMetadataRetriever()
    /**
     * Both flags are set by the text watchers and read by isUsablePublish and saveOrPublish.
     */
    private var isOutContent = false//内容是否输入
    private var isOutTitle = false//标题是否输入
    /**
     * Stays null until the getSTSToken request delivers data. saveOrPublish will not upload while
     * it is null.
     */
    private var stsToken: STStoken? = null

    //是否点击的发表
    private var clickPublish = false

    //上传进度弹窗
    private var dowPopupWindow: PopupWindow? = null
    /**
     * Size of a replaced cover, filled from the 10027 result and used only for a type 3 item.
     */
    private var coverWidth = 0
    private var coverHeight = 0

    /**
     * Sets up the views, view models and observers and wires both action buttons. The STS token
     * request starts here, before the user can tap publish or save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_aty)
        //初始化Toolbar
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) //设置返回键可用
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        uploadFileViewModel = ViewModelProviders.of(this).get(UploadFileViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(PublishViewModel::class.java)
        viewModel.mContext = this
        uploadFileViewModel.mContext = this
        uploadFileViewModel.getSTSToken()
        // These unchecked casts throw if either extra is missing or holds another type.
        imageVideos.addAll(intent.getSerializableExtra("imageVideos") as ArrayList<PublishFileBean>)
        localMedias.addAll(intent.getSerializableExtra("localMedias") as ArrayList<LocalMedia>)
        // A video post gets no add tile. An image post gets one only while it has fewer than nine
        // items; for example, three images become four cells.
        if (imageVideos.size < 9 && imageVideos[0].type != 2) {
            imageVideos.add(addBean)
        }
        // videosPath is what a tap on the video cell plays. It is set only when the first item is
        // a video.
        if (imageVideos[0].type == 2) {
            videosPath = imageVideos[0].path
        }
        // The tag add tile uses type -1 so the tag adapter and the tag loop in publish can tell it
        // apart from real tags. It always stays last in tagSelectList.
        addTagBean.type = -1
        tagSelectList.add(addTagBean)
        draggAdapter = DraggAdapter(imageVideos, addBean, localMedias)
        if (imageVideos.size > 0) {
            draggAdapter.isSelectImag = true
            isUsablePublish(draggAdapter)
        }
        // selectType 1 means images and 2 means video. It narrows the picker's mime filter and
        // chooses the branch in publish.
        draggAdapter.selectType = intent.getIntExtra("selectType", 0)
        Log.i("xiao", "传递过来的类型：" + draggAdapter.selectType)
        //item拖拽工具
        val draggableListener: OnItemDragListener = object : OnItemDragListener {
            // Enlarges the dragged cell from 103dp to 120dp; onItemDragEnd restores 103dp.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val params = FrameLayout.LayoutParams(
                        DensityUtil.dpToPx(this@PublishAty, 120f).toInt(),
                        DensityUtil.dpToPx(this@PublishAty, 120f).toInt() //改变大小
                )
                val img = viewHolder?.itemView?.findViewById<View>(R.id.image)
                img?.layoutParams = params //改变大小
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val params = FrameLayout.LayoutParams(
                        DensityUtil.dpToPx(this@PublishAty, 103f).toInt(),
                        DensityUtil.dpToPx(this@PublishAty, 103f).toInt()
                )
                val img = viewHolder?.itemView?.findViewById<View>(R.id.image)
                img?.layoutParams = params
                Log.i("xiao", "item的位置：$pos")
                //按拖拽后的顺序重排已选媒体
                val lm = arrayListOf<LocalMedia>() //临时集合
                for (bean in imageVideos) {
                    Log.i("xiao", "itemPtah：" + bean.path)
                    if (bean.type != 0) {
                        for (localMedia in localMedias) {
                            if (localMedia.path == bean.path) {
                                lm.add(localMedia)
                            }
                        }
                    }
                }
                localMedias.clear()
                localMedias.addAll(lm)
                draggAdapter.notifyDataSetChanged()
            }
        }
        // The draggable module reorders the adapter's data list, which is imageVideos itself. The
        // listener above then mirrors that order into localMedias.
        draggAdapter.draggableModule.isDragEnabled = true
        draggAdapter.draggableModule.setOnItemDragListener(draggableListener)
        val imageAndVideo = findViewById<RecyclerView>(R.id.image_video_rcy)
        imageAndVideo.adapter = draggAdapter
        // Three columns, so nine items fill three rows.
        imageAndVideo.layoutManager = GridLayoutManager(this@PublishAty, 3)
        draggAdapter.setOnItemClickListener { _, _, position ->
            Log.i("xiao", "点击的类型：" + imageVideos[position].type)
            // ofAll lets the first pick be either images or a video. Once selectType is set, later
            // picks are limited to the same kind.
            var selectionMode = PictureMimeType.ofAll()
            //原来的类型禁止再次选择
            if (draggAdapter.selectType == 1) {
                selectionMode = PictureMimeType.ofImage()
            } else if (draggAdapter.selectType == 2) {
                selectionMode = PictureMimeType.ofVideo()
            }
            // Only the add tile opens the picker. An image cell opens a preview at that position,
            // and a video cell plays videosPath.
            if (imageVideos[position].type == 0) {
                PictureSelector.create(this@PublishAty)
                        .openGallery(selectionMode)
                        .maxVideoSelectNum(1)
                        .maxSelectNum(9)
                        .isOriginalImageControl(true)
                        .selectionData(localMedias) //已经选择的数据
                        .isCamera(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .recordVideoSecond(5 * 60)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Replaces the whole selection with result. The picker was preloaded
                            // with localMedias, so it returns the full set rather than just the
                            // additions.
                            override fun onResult(result: List<LocalMedia>?) {
                                Log.i("xiao", "新的选择了多少：" + result?.size)
                                localMedias.clear()
                                if (result != null) {
                                    draggAdapter.isSelectImag = true
                                    isUsablePublish(draggAdapter)
                                    if (imageVideos.contains(addBean)) {
                                        imageVideos.remove(addBean)
                                    }
                                    localMedias.addAll(result)
                                    // A single result may be a video or an image. More than one
                                    // result is always treated as images.
                                    if (result.size == 1) {
                                        val mimeType = result[0].mimeType
                                        if (mimeType.contains("video/")) {
                                            //如果是视频类型限制视频的长度
                                            Log.i("xiao", "视频的时长：" + result[0].duration)
                                            draggAdapter.selectType = 2
                                            // duration is in milliseconds, so the limit is 300000.
                                            // A longer clip resets selectType and clears
                                            // localMedias, leaving imageVideos unchanged.
                                            if (result[0].duration > 5 * 60 * 1000) {
                                                ToastUtil.showShort("视频的长度不能大于5分钟~")
                                                draggAdapter.selectType = 0
                                                localMedias.clear()
                                            } else {
                                                videosPath = result[0].path
                                                imageVideos.add(PublishFileBean(2, result[0].path))
                                                if (imageVideos.contains(addBean)) {
                                                    imageVideos.remove(addBean)
                                                }
                                            }
                                        } else if (result[0].mimeType.contains("image/")) {
                                            // A single image replaces the grid entirely and fixes
                                            // the post kind to images.
                                            imageVideos.clear()
                                            imageVideos.add(PublishFileBean(1, result[0].path))
                                            draggAdapter.selectType = 1
                                        } else {
                                            ToastUtil.showShort("选择类型错误")
                                        }
                                        Log.i("xiao", "类型：" + result[0].mimeType)
                                    } else {
                                        // Every picked item becomes a type 1 grid entry, in the
                                        // order the picker returned them.
                                        draggAdapter.selectType = 1 //只有有多张图片的情况下
                                        imageVideos.clear()
                                        for (localMedia in result) {
                                            imageVideos.add(PublishFileBean(1, localMedia.path))
                                        }
                                    }
                                    Log.i("xiao", "长度：" + imageVideos.size)
                                    // Tile rules: nine items get no tile; a video gets one only if
                                    // the list is empty; images get one appended if absent.
                                    // Example: four images become five cells with the tile last.
                                    if (imageVideos.size >= 9) {
                                        if (imageVideos.contains(addBean)) {
                                            Log.i("xiao", "存在")
                                            imageVideos.remove(addBean)
                                        } else {
                                            Log.i("xiao", "不存在")
                                        }
                                    } else {
                                        if (draggAdapter.selectType == 2) {
                                            if (imageVideos.size == 0 && !imageVideos.contains(addBean)) {
                                                imageVideos.add(addBean)
                                            }
                                        } else {
                                            if (!imageVideos.contains(addBean)) {
                                                imageVideos.add(addBean)
                                            }
                                        }
                                    }
                                    draggAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onCancel() {
                                //取消
                                Log.i("xiao", "取消")
                            }
                        })
            } else if (imageVideos[position].type == 1) {
                // openExternalPreview indexes localMedias with the grid position, which depends on
                // both lists sharing the same order.
                PictureSelector.create(this@PublishAty)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMedias)
            } else if (imageVideos[position].type == 2) {
                PictureSelector.create(this@PublishAty)
                        .externalPictureVideo(videosPath)
            }
        }
        val title = findViewById<EditText>(R.id.title_ed)
        title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length over 20. isOutTitle is true for any non-empty text,
                // including spaces only, because trimming happens only in publish.
                findViewById<TextView>(R.id.num_tv).text = "${editable?.length ?: 0}/20"
                isOutTitle = (editable?.length ?: 0) > 0
                isUsablePublish(draggAdapter)
            }
        })
        val contentE = findViewById<EditText>(R.id.content_ad)
        contentE.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                findViewById<TextView>(R.id.num_c_tv).text = "${editable?.length ?: 0}/500"
                isOutContent = (editable?.length ?: 0) > 0
                isUsablePublish(draggAdapter)
            }
        })
        // Asks the parent to stop intercepting so the body field can scroll inside the outer
        // scroll view. Returning false leaves normal handling to the EditText.
        findViewById<EditText>(R.id.content_ad).setOnTouchListener { v, event -> // 解决scrollView中嵌套EditText导致不能上下滑动的问题
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Renders tagSelectList as chips. Type -1 is the dotted add tile with no icon, type 0 is a
        // filled chip whose icon reopens the tag screen, and any other type is an outlined,
        // removable chip.
        tagAdapter = object : BaseQuickAdapter<CommunityTagItem, BaseViewHolder>(R.layout.item_time_mach_show_tag_layout, tagSelectList) {
            override fun convert(holder: BaseViewHolder, item: CommunityTagItem) {
                val text = holder.getView<TextView>(R.id.text)
                val close = holder.getView<ImageView>(R.id.colse_img)
                close.visibility = View.VISIBLE
                if (item.type == -1) { // 添加
                    text.text = item.name
                    text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    text.setBackgroundResource(R.drawable.border_dotted_bg_radius_20_gray)
                    text.setTextColor(text.resources.getColor(R.color.color_1a1a1a))
                    close.visibility = View.GONE
                } else if (item.type == 0) { // 编辑
                    holder.setText(R.id.text, item.name)
                    text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    text.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    text.setTextColor(resources.getColor(R.color.color_white))
                    close.setImageResource(R.mipmap.icons_time_mach_replae)
                } else { //正常显示tag
                    holder.setText(R.id.text, item.name)
                    text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    text.setBackgroundResource(R.drawable.border_bg_ff3355_raduio_20)
                    text.setTextColor(resources.getColor(R.color.color_ff3355))
                    close.visibility = View.VISIBLE
                    close.setImageResource(R.mipmap.icons_time_mach_close)
                }
                // For a type 0 chip, the icon reopens the tag screen with the current list. For
                // any other chip it removes that chip, first resetting the add tile's label unless
                // the list has exactly six entries.
                close.clickDelay {
                    if (item.type == 0) { //编辑
                        startActivityForResult(Intent(this@PublishAty, AddTimeMachTagAty::class.java)
                                .putExtra("selectTag", tagSelectList as Serializable), 10026) //启动添加标签的类
                    } else {
                        if (tagSelectList.size != 6) {
                            addTagBean.name = "+ 添加"
                        }
                        tagSelectList.remove(item)
                        tagAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // Only the add tile responds to taps. Its label, set in onActivityResult, switches to the
        // edit wording once six tags are chosen.
        tagAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (tagSelectList[position].type == -1) { // "+ 添加"
                    startActivityForResult(Intent(this@PublishAty, AddTimeMachTagAty::class.java)
                            .putExtra("selectTag", tagSelectList as Serializable), 10026) //启动添加标签的类
                }
            }
        })
        val tagRec = findViewById<RecyclerView>(R.id.tag_rec)
        tagRec.adapter = tagAdapter
        // Row direction with wrapping, so chips flow onto new lines instead of scrolling sideways.
        tagRec.layoutManager = object : FlexboxLayoutManager(this@PublishAty, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                return super.canScrollVertically()
            }
        }
        // Only a non-null token replaces stsToken, so a failed retry keeps any earlier token.
        uploadFileViewModel.sTsTokenBean.observe(this, Observer { lcee: Lcee<STStoken>? ->
            if (lcee!!.data != null) {
                stsToken = lcee.data
            }
        })
        // Shows the loading view while the status is Loading. Otherwise it dismisses the loading
        // view, then either publishes the returned files in grid order or shows the error.
        uploadFileViewModel.uploadMutiFileBean.observe(this, Observer { jsonObjectLcee ->
            if (jsonObjectLcee!!.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (jsonObjectLcee.data != null) {
                    //成功
                    Log.i("xiao", "此处是否回调")
                    val multis = jsonObjectLcee.data!!
                    //将url按顺序进行排序
                    val multiFileBean: MutableList<PublishFile> = arrayListOf()
                    // Each uploaded picture whose path matches an item in imageVideos is inserted at
                    // that item's index, so uploads follow the on-screen order after dragging.
                    // add(i, ...) needs every lower index already filled, so matches must exist
                    // for all earlier non-tile items; the type 0 add tile is skipped because it is
                    // never uploaded.
                    for (i in imageVideos.indices) {
                        if (imageVideos[i].type != 0) {
                            for (bean in multis) {
                                if (bean.type == 0 && bean.path == imageVideos[i].path) {
                                    multiFileBean.add(i, bean)
                                    Log.i("xiaoli", "这里有知吗？")
                                }
                            }
                        }
                    }
                    // Videos go after all images. For example, a video post becomes [cover image,
                    // video].
                    for (multi in multis) {
                        //视频追加在后面
                        if (multi.type == 1) {
                            multiFileBean.add(multi)
                        }
                    }
                    publish(multiFileBean)
                } else {
                    ToastUtil.showShort(jsonObjectLcee.error)
                    Log.i("xiao", "错误" + jsonObjectLcee.error)
                }
            }
        })
        // clickPublish, set by saveOrPublish, picks the success message. On success the upload
        // popup is closed and the screen finishes; on error the screen stays open with a toast.
        viewModel.publishBean.observe(this, Observer { lcee ->
            if (lcee.data != null) {
                //成功
                if (clickPublish) {
                    ToastUtil.showShort("发表成功~")
                } else {
                    ToastUtil.showShort("保存成功~")
                }
                if (dowPopupWindow != null && dowPopupWindow!!.isShowing) {
                    dowPopupWindow!!.dismiss()
                }
                finish()
            } else {
                Log.i("xiaoli", lcee.error)
                ToastUtil.showShort(lcee.error)
            }
        })
        // The publish button passes 1 and the save button passes 0 to saveOrPublish.
        findViewById<TextView>(R.id.publish).clickDelay {
            //发表
            saveOrPublish(1)
        }
        findViewById<ImageView>(R.id.save).clickDelay {
            //保存
            saveOrPublish(0)
        }
    }

    /**
     * Hands the current activity context to both view models again after a login event.
     */
    override fun loginCallback() {
        viewModel.mContext = this
        uploadFileViewModel.mContext = this
    }

    /**
     * Splits uploaded files by type into image and video JSON arrays of width, height and url,
     * gathers the tag ids, and sends the post. The list must already be in grid order, since the
     * images array keeps the order it is given.
     */
    private fun publish(multiFileBean: List<PublishFile>) {
        val imagesList = arrayListOf<DraftPicVideoBean>()
        val videoList = arrayListOf<DraftPicVideoBean>()
        for (multi in multiFileBean) {
            Log.i("xiao", multi.file!!.name + "文件地址：" + multi.url)
            if (multi.type == 0) {
                imagesList.add(DraftPicVideoBean(multi.width.toString(), multi.height.toString(), multi.url))
            } else if (multi.type == 1) {
                videoList.add(DraftPicVideoBean(multi.width.toString(), multi.height.toString(), multi.url))
            }
        }
        val imagesJson = Gson().toJson(imagesList)
        val videosJson = Gson().toJson(videoList)
        //话题id
        var hotTags = ""
        //自定义标签id
        var customTag = ""
        //大表id类型
        var typeId = ""
        // Tag type 0 gives a single type id, with later ones overwriting earlier ones. Types 1 and
        // 2 are collected as comma-separated ids, and the -1 add tile matches none of them.
        for (bean in tagSelectList) {
            if (bean.type == 0) { //大表类型id
                typeId = bean.id.toString()
            }
            if (bean.type == 1) { //热门标签
                hotTags = hotTags + bean.id.toString() + ","
            }
            if (bean.type == 2) {
                customTag = customTag + bean.id.toString() + ","
            }
        }
        // Drops the trailing comma; for example, ids 3 and 7 give "3,7," and then "3,7". An empty
        // string stays empty.
        if (hotTags.isNotEmpty()) hotTags = hotTags.substring(0, hotTags.length - 1)
        Log.i("xiao", "热门+$hotTags")
        if (customTag.isNotEmpty()) customTag = customTag.substring(0, customTag.length - 1)
        Log.i("xiao", "自定义+$hotTags")
        // selectType minus one gives the post kind. 0 is images, sent with an empty video string.
        // 1 is video, sent with both arrays, so the cover travels in the images array. selectType
        // 0 matches neither branch, and no publish call is made.
        when (draggAdapter.selectType - 1) {
            0 -> {
                viewModel.publish(draggAdapter.selectType - 1, typeId, findViewById<EditText>(R.id.title_ed).text.toString().trim(), findViewById<EditText>(R.id.content_ad).text.toString().trim(),
                        SPutils.get(this@PublishAty, "userId", "") as String, hotTags, customTag, imagesJson, "", clickPublish)
            }
            1 -> {
                viewModel.publish(draggAdapter.selectType - 1, typeId, findViewById<EditText>(R.id.title_ed).text.toString().trim(), findViewById<EditText>(R.id.content_ad).text.toString().trim(),
                        SPutils.get(this@PublishAty, "userId", "") as String, hotTags, customTag, imagesJson, videosJson, clickPublish)
            }
        }
    }

    //发表与保存
    private fun saveOrPublish(type: Int) {
        // Set before validation so the result observer can tell a publish from a save.
        clickPublish = type == 1
        // Title, body and at least one real tag are required only when publishing; a size of 1 or
        // less means only the add tile is present. Both paths require media.
        if (type == 1) {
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
        if (!draggAdapter.isSelectImag) {
            ToastUtil.showShort("请选择图片或视频~")
            return
        }
        //发表
        val publishFileBeans: MutableList<PublishFile> = arrayListOf()
        // Turns each selection into an upload file. For a video post this yields the video itself
        // plus a cover image.
        for (localMedia in localMedias) {
            val file = File(localMedia.realPath)
            if (draggAdapter.selectType == 2) { //视频类型 【获取视频第一帧图片】
                Log.i("xiao", "视频的宽${localMedia.width}+视频的高${localMedia.height}")
                // type = 1 marks the video. The sort steps use it to place the video after the
                // images, and publish uses it to put the video in the video array.
                publishFileBeans.add(PublishFile(file, localMedia.width, localMedia.height, localMedia.realPath, type = 1))
                // Type 2 means no custom cover was chosen, so the first frame of the video is
                // used.
                if (imageVideos[0].type == 2) {
                    // runBlocking makes the calling thread wait for the async block, so the cover
                    // file exists before the upload list is complete. A null file stops the whole
                    // save or publish.
                    val coverSaved = runBlocking {
                        val differed = async {
                            val metadataRetriever = MediaMetadataRetriever()
                            metadataRetriever.setDataSource(localMedia.realPath)
                            val bitmap = metadataRetriever.frameAtTime
                            metadataRetriever.release()
                            // Covers are written under filesDir/imgs and named postage_ plus the
                            // current millis, so each attempt writes a new file.
                            val dir = filesDir.absolutePath + File.separator + "imgs"
                            val fdr = File(dir)
                            if (!fdr.exists()) {
                                if (!fdr.mkdirs()) {
                                    ToastUtil.showShort("保存失败~")
                                }
                            }
                            // 保存图片的文件名
                            val imageFilePath = fdr.toString() + File.separator + "postage_" + System.currentTimeMillis() + ".jpg"
                            // Any failure to open or write the file yields null. A quality of 100
                            // is the highest JPEG quality.
                            val imageFile = File(imageFilePath)
                            Log.i("xiao", "图片的地址" + imageFile.path)
                            try {
                                val fos = FileOutputStream(imageFile)
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                fos.flush()
                                fos.close()
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                return@async null
                            } catch (e: IOException) {
                                e.printStackTrace()
                                return@async null
                            }
                            imageFile
                        }
                        val draftImageFile = differed.await()
                        Log.i("xiao", "视频的图片宽" + localMedia.width + "+视频的图片高" + localMedia.height)
                        if (draftImageFile != null) {
                            // The cover carries localMedia.path, the video's grid path, so the
                            // upload result can be matched back to the grid item.
                            publishFileBeans.add(PublishFile(draftImageFile, localMedia.width, localMedia.height, localMedia.path))
                        }
                        draftImageFile != null
                    }
                    if (!coverSaved) {
                        ToastUtil.showShort("保存失败~")
                        return
                    }
                } else if (imageVideos[0].type == 3) {
                    // Type 3 uses the cover file and size returned with request 10027 instead of
                    // extracting a frame.
                    val imageFile = File(coverPath)
                    publishFileBeans.add(PublishFile(imageFile, coverWidth, coverHeight, imageVideos[0].path))
                }
            } else {
                // Images upload the real file but keep localMedia.path, which is the value the
                // sort matches against imageVideos.
                publishFileBeans.add(PublishFile(file, localMedia.width, localMedia.height, localMedia.path))
            }
        }
        // Without a token nothing is uploaded. A new token is requested, and the user must tap
        // again.
        if (stsToken == null) {
            ToastUtil.showShort("网络不稳定，请稍后重试~")
            uploadFileViewModel.getSTSToken()
        } else {
            // Full-screen progress popup. dowPopupWindow keeps a reference so the publishBean
            // observer can dismiss it.
            val inflate = LayoutInflater.from(this@PublishAty).inflate(R.layout.app_download_video_progress_popu_layout, null)
            val popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dowPopupWindow = popupWindow
            dowPopupWindow!!.isOutsideTouchable = false
            dowPopupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(this@PublishAty, R.color.color_trans))
            dowPopupWindow!!.animationStyle = R.style.anim_app_version_select
            // Dismissal restores the window alpha, undoing the dimming posted below.
            dowPopupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
            //进度条
            val progressBar = inflate.findViewById<QMUIProgressBar>(R.id.progress_bar)
            val vipText = inflate.findViewById<TextView>(R.id.is_vip_or_point)
            val bodyText = inflate.findViewById<TextView>(R.id.text)
            vipText.visibility = View.GONE
            bodyText.text = "正在上传..."
            dowPopupWindow!!.showAtLocation(findViewById<RelativeLayout>(R.id.parent_layout), Gravity.CENTER, 0, 0)
            //等待500毫秒再添加透明度
            progressBar.postDelayed({ if (popupWindow.isShowing) backgroundAlpha(0.6f) }, 500)
            //显示百分比文字
            progressBar.setTextColor(resources.getColor(R.color.color_white))
            progressBar.setTextSize(DensityUtil.sp2px(this@PublishAty, 14f))
            // Shows progress as a percentage of the maximum; for example, 30 of 120 gives 25%. The
            // integer division truncates any fraction.
            progressBar.setQMUIProgressBarTextGenerator { progressBar, value, maxValue -> (100 * value / maxValue).toString() + "%" }
            // The progress lambda moves the bar. The completion lambda receives either data or an
            // error and closes the popup in both cases.
            uploadFileViewModel.uploadMultiFile(publishFileBeans, stsToken!!, { status -> progressBar.setProgress(status) },
            { data, error ->
                if (data != null) {
                    //成功
                    Log.i("xiao", "此处是否回调")
                    val multis = data
                    //将url按顺序进行排序
                    val multiFileBean: MutableList<PublishFile> = arrayListOf()
                    // Walks the grid in order and appends each uploaded picture whose path matches
                    // a grid item, so images follow the on-screen order. Example: grid [B, A,
                    // tile] with uploads [A, B] gives [B, A]. Videos are appended afterwards.
                    for (i in imageVideos.indices) {
                        if (imageVideos[i].type != 0) {
                            for (bean in multis) {
                                if (bean.type == 0 && bean.path == imageVideos[i].path) {
                                    multiFileBean.add(bean)
                                    Log.i("xiaoli", "这里有知吗？")
                                }
                            }
                        }
                    }
                    for (multi in multis) {
                        //视频追加在后面
                        if (multi.type == 1) {
                            multiFileBean.add(multi)
                        }
                    }
                    publish(multiFileBean)
                } else {
                    ToastUtil.showShort(error)
                    Log.i("xiao", "错误" + error)
                }
                popupWindow.dismiss()
            })
        }
    }

    /**
     * Handles results from the tag screen (10026) and the cover screen (10027). Nothing happens
     * unless resultCode is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            Log.i("xiao", "回调了吗")
            // PictureConfig.CHOOSE_REQUEST only logs the picker count. 10026 returns the tag
            // selection and 10027 returns a video cover.
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> Log.i("xiao", "选择了多少：" + PictureSelector.obtainMultipleResult(data).size)
                10026 -> {
                    Log.i("xiao", "调用这里的方法")
                    val selData = data?.getSerializableExtra("selectData")
                    if (selData != null) {
                        //新添加的数据
                        tagSelectList.clear()
                        // The returned list replaces the current tags, and the add tile is
                        // appended afterwards so it stays last.
                        val allData = selData as ArrayList<CommunityTagItem>
                        tagSelectList.addAll(allData)
                        // Six chosen tags make seven entries once the tile is added, and the tile
                        // then shows the edit label.
                        if (tagSelectList.size == 6) {
                            addTagBean.name = "编辑"
                        } else {
                            addTagBean.name = "+ 添加"
                        }
                        tagSelectList.add(addTagBean)
                        Log.i("xiao", "这有数据吗：" + allData.size)
                        tagAdapter?.notifyDataSetChanged()
                        // The tag count affects the publish button, so availability is checked
                        // again.
                        isUsablePublish(draggAdapter)
                    }
                }
                10027 -> {
                    //视频封面
                    val path = data?.getStringExtra("imagePath")
                    // coverPath and its size are stored even when imagePath is null. The grid
                    // changes only when imagePath is present.
                    coverPath = data?.getStringExtra("coverRpath") ?: ""
                    Log.i("path", "路径是" + path)
                    coverWidth = data?.getIntExtra("coverWidth", 0) ?: 0
                    coverHeight = data?.getIntExtra("coverHeight", 0) ?: 0
                    // The grid becomes a single type 3 item with no add tile, which saveOrPublish
                    // treats as a video with a ready cover.
                    if (path != null) {
                        imageVideos.clear()
                        imageVideos.add(PublishFileBean(3, path))
                        draggAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Current tags followed by the add tile. The whole list is passed to the tag screen as its
     * preselection.
     */
    val tagSelectList = arrayListOf<CommunityTagItem>()
    /**
     * Shared add tile. Its type is set to -1 in onCreate, and its name switches between the add
     * and edit labels.
     */
    val addTagBean = CommunityTagItem(0, "+ 添加", 0)

    private var tagAdapter: BaseQuickAdapter<CommunityTagItem, BaseViewHolder>? = null

    /**
     * Path played when the video cell is tapped.
     */
    var videosPath = ""

    //是否可以发布
    fun isUsablePublish(ap: DraggAdapter) {
        Log.i("xiao", "isOutContent" + isOutContent + "isOutTitle" + isOutTitle + "ap.isSelectImag" + ap.isSelectImag + "+tagSelectList.size" + tagSelectList.size)
        // Publish needs a title, a body, media and at least one tag besides the tile; save needs
        // only media. A disabled button gets the grey style and stops being clickable.
        if (isOutContent && isOutTitle && ap.isSelectImag && tagSelectList.size > 1) {
            findViewById<TextView>(R.id.publish).isClickable = true
            findViewById<TextView>(R.id.publish).setBackgroundResource(R.drawable.bg_ff3355_corner20)
        } else {
            findViewById<TextView>(R.id.publish).isClickable = false
            findViewById<TextView>(R.id.publish).setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
        }
        if (ap.isSelectImag) {
            findViewById<ImageView>(R.id.save).isClickable = true
            findViewById<ImageView>(R.id.save).setImageResource(R.mipmap.icons_time_mach_save)
        } else {
            findViewById<ImageView>(R.id.save).isClickable = false
            findViewById<ImageView>(R.id.save).setImageResource(R.mipmap.icons_time_mach_save_n)
        }
    }

    //在onDestroy时一定要调用 release() 方法
    override fun onDestroy() {
        super.onDestroy()
        metadataRetriever.release()
    }

    private lateinit var uploadFileViewModel: UploadFileViewModel
    private lateinit var viewModel: PublishViewModel
    private var coverPath = ""

    /**
     * Sets the alpha of the whole window: 0.6 while the upload popup shows, and 1 when it is
     * dismissed.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        window.attributes = lp
    }
}
