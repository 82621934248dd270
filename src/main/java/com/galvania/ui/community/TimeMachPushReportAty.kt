/*
 * Collects a text report and up to nine picked images, then submits it against the target passed
 * in the intent. The grid shows imageVideos, an ordered list of beans. A type-0 placeholder opens
 * the gallery and type-1 entries are picked images; localMedias holds the matching LocalMedia
 * objects and is reordered after each drag to follow the grid. Publishing either sends the text
 * alone or, once an STS token has arrived from UploadFileViewModel, uploads the files under a
 * progress popup and sends the report with the uploaded file list as JSON. On success the screen
 * closes with result code 10010.
 */
package com.galvania.ui.community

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
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.STStoken
import com.galvania.model.bean.PublishFile
import com.galvania.model.bean.Status
import com.galvania.tools.clickDelay
import com.galvania.utils.DensityUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ReportViewModel
import com.galvania.viewmodel.UploadFileViewModel
import com.galvania.widget.CommSimpleMestTipDialog
import java.io.File

class TimeMachPushReportAty : RegisterLoginEventActivity() {

    internal lateinit var viewModel: ReportViewModel

    /**
     * Stays null until the sTsTokenBean observer stores a token; publishing with files checks it
     * and asks for a new token when it is missing.
     */
    internal var stsToken: STStoken? = null

    internal lateinit var uploadFileViewModel: UploadFileViewModel

    /**
     * True while the content box holds any character; isUsablePublish reads it, so attached images
     * alone never enable the publish button.
     */
    private var isOutContent = false

    internal var targetId = 0

    internal var targetType = 0
    /**
     * Holds the most recent upload progress popup; each publish that has files replaces it.
     */
    internal var dowPopupWindow: PopupWindow? = null

    internal var reportType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_mach_push_report_aty)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        // The !! relies on setSupportActionBar just above having installed the toolbar as the
        // action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // The request runs asynchronously, so the rest of onCreate goes ahead without waiting for
        // the answer.
        PermissionX.init(this).permissions(android.Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                CommSimpleMestTipDialog(this)
                    .setTitle("即将重新申请的权限是程序必须依赖的权限")
                    .setConfirmBtnTex("我已明白")
                    .setDescribe("举报必须依赖相机权限")
                // Runs when the permission was denied and shows the library's rationale dialog,
                // which asks again if the user confirms.
                scope.showRequestReasonDialog(deniedList, "举报必须依赖相机权限", "我已明白", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    // Any denial closes the screen, so no report can be composed without camera
                    // access.
                    Toast.makeText(this, "举报必须依赖相机权限", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

        viewModel = ViewModelProviders.of(this).get(ReportViewModel::class.java)
        uploadFileViewModel = ViewModelProviders.of(this).get(UploadFileViewModel::class.java)
        viewModel.mContext = this
        uploadFileViewModel.mContext = this
        // The token fetch starts at creation so the token can arrive before the user publishes; it
        // comes back through sTsTokenBean.
        uploadFileViewModel.getSTSToken()
        targetId = intent.getIntExtra("targetId", 0)
        targetType = intent.getIntExtra("targetType", 0)
        reportType = intent.getIntExtra("reportType", 0)
        // The caller must supply a typeName extra, because the !! throws when it is absent; the
        // three int extras fall back to 0.
        typeName = intent.getStringExtra("typeName")!!
        findViewById<TextView>(R.id.type_text).text = typeName
        // The grid starts with only the placeholder, so the first tap always opens the gallery.
        imageVideos.add(addBean)

        // The adapter receives these same list instances, so the in-place edits below become
        // visible through notifyDataSetChanged.
        draggAdapter = DraggAdapter(imageVideos, addBean, localMedias)

        val listener = object : OnItemDragListener {
            // Enlarges the dragged tile's image to 120dp while it moves; onItemDragEnd sets it
            // back to 103dp.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val align = FrameLayout.LayoutParams(
                    DensityUtil.dpToPx(this@TimeMachPushReportAty, 120f).toInt(),
                    DensityUtil.dpToPx(this@TimeMachPushReportAty, 120f).toInt()
                )
                viewHolder?.itemView?.findViewById<View>(com.minminaya.R.id.image)?.layoutParams = align

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            // The drag module has already reordered the adapter's data, imageVideos; localMedias
            // is rebuilt by path to match, so upload order and preview index follow the grid.
            // Example: grid [A, B, add] dragged to [B, A, add] turns localMedias [A, B] into [B,
            // A].
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val align = FrameLayout.LayoutParams(
                    DensityUtil.dpToPx(this@TimeMachPushReportAty, 103f).toInt(),
                    DensityUtil.dpToPx(this@TimeMachPushReportAty, 103f).toInt()
                )
                viewHolder?.itemView?.findViewById<View>(com.minminaya.R.id.image)?.layoutParams = align

                Log.i("ReportAty", "item的位置：$pos")
                //视频和图片
                val newSelects: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
                for (m in imageVideos) {
                    Log.i("ReportAty", "itemPtah：${m.path}")
                    // Type 0 is the placeholder, which has no LocalMedia to carry over.
                    if (m.type != 0) {
                        for (s in localMedias) {
                            if (s.path==m.path) {
                                newSelects.add(s)
                            }
                        }

                    }
                }
                localMedias.clear()
                localMedias.addAll(newSelects)
                draggAdapter.notifyDataSetChanged()
            }
        }
        // 开启拖拽
        draggAdapter.draggableModule.isDragEnabled = true
        draggAdapter.draggableModule.setOnItemDragListener(listener)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = draggAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)


        draggAdapter.setOnItemClickListener(object : OnItemClickListener {
            // maxNum counts the placeholder among the entries: with 3 images plus the tile the
            // size is 4, giving 10 - 4 = 6 more picks for a total of 9; with only the tile it is
            // 9.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

                //设置最大可选图片数量
                val maxNum = if (imageVideos.size > 1) 10 - imageVideos.size else 9

                // The placeholder opens the image picker. An image opens the external preview over
                // localMedias, with the start index counting the non-placeholder entries before
                // position i, so grid position and media position agree.
                if (imageVideos[i].type == 0) {
                    //选择图片


                    PictureSelector.create(this@TimeMachPushReportAty)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxNum)
                        .isCamera(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: List<LocalMedia>?) {
                                Log.i("ReportAty", "新的选择了多少：${result?.size}")

                                // A null result changes nothing in either list.
                                if (result != null) {
                                    draggAdapter.isSelectImag = true
                                    if (imageVideos.contains(addBean)) {
                                        // The placeholder is taken out so new images append after
                                        // the existing ones; it is put back at the end below when
                                        // there is room.
                                        imageVideos.remove(addBean)

                                    }
                                    localMedias.addAll(result)

                                    // selectType is 1 from here on, so with fewer than nine
                                    // entries the placeholder is appended at the end. Example:
                                    // starting from [add] and picking 3 gives [] then [a, b, c]
                                    // then [a, b, c, add].
                                    draggAdapter.selectType = 1

                                    for (item in result) {
                                        imageVideos.add(PublishFileBean(1, item.path))
                                    }
                                    Log.i("ReportAty", "长度：${imageVideos.size}")
                                    // Nine entries means nine images, so the add tile stays out.
                                    // Example: 6 images plus the tile give maxNum 3, and picking 3
                                    // leaves 9 images and no tile.
                                    if (imageVideos.size >= 9) {
                                        if (imageVideos.contains(addBean)) {
                                            Log.i("ReportAty", "存在")
                                            imageVideos.remove(addBean)
                                        } else {
                                            Log.i("ReportAty", "不存在")
                                        }
                                    } else {
                                        //判断已选择类型
                                        if (draggAdapter.selectType == 2) {
                                            if (imageVideos.size == 0 && !imageVideos.contains(
                                                    addBean
                                                )
                                            ) {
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

                            // Cancelling leaves both lists as they were.
                            override fun onCancel() {
                                Log.i("ReportAty", "取消")

                            }
                        })
                } else if (imageVideos[i].type == 1) {
                    ///外部专场预览

                    PictureSelector.create(this@TimeMachPushReportAty)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(imageVideos.subList(0, i).count { it.type != 0 }, localMedias)
                }
            }
        })

        findViewById<EditText>(R.id.content_ed).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Reads the box itself rather than p0; whitespace counts as content even though
                // the text is trimmed when sent.
                isOutContent = !(findViewById<EditText>(R.id.content_ed).text.isNullOrEmpty())

                isUsablePublish()
            }
        })

        findViewById<TextView>(R.id.publish).clickDelay {

            // Each file is read from realPath, while path is kept so the uploaded results can be
            // matched back to grid entries.
            val uploadFile = mutableListOf<PublishFile>()
            localMedias.forEach {
                uploadFile.add(
                    PublishFile(
                        File(it.realPath), it.width, it.height, it.path
                    )
                )
            }

            // With no images the report goes out at once with an empty file string, skipping the
            // token and the upload.
            if (uploadFile.size == 0) {
                viewModel.pushReport(
                    targetId, targetType, reportType,
                    findViewById<EditText>(R.id.content_ed).text.toString().trim(), ""
                )
                return@clickDelay
            }
            // Without a token the upload can't start: the user sees a toast, a new token is
            // requested, and they must tap again.
            if (stsToken == null) {
                ToastUtil.showShort("网络不稳定，请稍后重试~")
                uploadFileViewModel.getSTSToken()
            } else {
                ///上传进度
                val contentView: View = LayoutInflater.from(this@TimeMachPushReportAty)
                    .inflate(R.layout.app_download_video_progress_popu_layout, null)
                val popupWindow = PopupWindow(
                    contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dowPopupWindow = popupWindow

                // Outside touches don't dismiss the popup; its dismiss listener restores full
                // window alpha.
                popupWindow.apply {
                    isOutsideTouchable = false
                    //设置背景
                    setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this@TimeMachPushReportAty,
                            R.color.color_trans
                        )
                    )
                    animationStyle = R.style.anim_app_version_select
                    setOnDismissListener {
                        backgroundAlpha(1f)
                    }
                }

                val mProgressBar =
                    contentView.findViewById<QMUIProgressBar>(R.id.progress_bar)
                val cancel_btn = contentView.findViewById<TextView>(R.id.cancel_btn)
                val statu = contentView.findViewById<TextView>(R.id.text)
                // The cancel button is hidden, so the upload can't be abandoned from the popup.
                cancel_btn.visibility = View.GONE
                statu.text = "正在上传..."
                popupWindow.showAtLocation(
                    findViewById<RelativeLayout>(R.id.parent_layout),
                    Gravity.CENTER, 0, 0
                )
                // Dimming waits 500ms and only applies if the popup is still showing, so an upload
                // that finishes sooner doesn't leave the window dimmed after dismissal.
                mProgressBar.postDelayed({ if (popupWindow.isShowing) backgroundAlpha(0.6f) }, 500)
                mProgressBar.setTextColor(resources.getColor(R.color.color_white))
                mProgressBar.setTextSize(DensityUtil.sp2px(this@TimeMachPushReportAty, 14f))
                // Turns the bar value into a percent label: value 30 of max 120 gives 30 * 100 /
                // 120 = "25%".
                mProgressBar.setQMUIProgressBarTextGenerator { yProgressBar, value, maxValue ->
                    (value * 100 / maxValue).toString() + "%"
                }
                // stsToken is non-null here because of the check above. The first lambda moves the
                // bar; the second receives either the uploaded files or an error.
                uploadFileViewModel.uploadMultiFile(uploadFile, stsToken!!, {
                    mProgressBar.progress = it
                }, { files, error ->

                    if (files != null) {
                        Log.i("ReportAty", "此处是否回调")
                        val newFiles = mutableListOf<PublishFile>()
                        // Appends each uploaded file in grid order, so the report lists files in
                        // the order shown on screen.
                        for (i in 0 until imageVideos.size) {
                            if (imageVideos[i].type != 0) {
                                for (s in files) {
                                    if (s.path == imageVideos[i].path) {
                                        newFiles.add(s)
                                        Log.i("ReportFiles", "这里有知吗？")
                                    }
                                }
                            }
                        }

                        // Each returned file whose type is 1 is appended after the grid-ordered
                        // entries.
                        for (s in files) {
                            if(s.type==1){
                                newFiles.add(s)
                            }
                        }

                        // The JSON of the ordered list is the file argument of pushReport.
                        val coverGsonStr = Gson().toJson(newFiles)
                        viewModel.pushReport(
                            targetId,
                            targetType,
                            reportType,
                            findViewById<EditText>(R.id.content_ed).text.toString().trim(),
                            coverGsonStr
                        )

                    } else {
                        // On failure only the error is shown and no report is sent; the popup is
                        // dismissed in both cases.
                        ToastUtil.showShort("${error}")
                        Log.i("ReportAty", "错误${error}")

                    }
                    popupWindow.dismiss()
                })
            }
        }
        // 确定 starts greyed and unclickable, as the text watcher keeps it while nothing is written
        isUsablePublish()

        // Only non-null data replaces the token, so a failed fetch keeps any earlier value.
        uploadFileViewModel.sTsTokenBean.observe(this, Observer {
            if (it.data != null) {
                stsToken = it.data!!
            }
        })

        // Upload results published through the view model's LiveData show the loading dialog while
        // in Loading. On completion they send the report with the files placed by their grid
        // index, or show the error.
        uploadFileViewModel.uploadMutiFileBean.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    val files = it.data!!
                    val newFiles = mutableListOf<PublishFile>()
                    for (i in 0 until imageVideos.size) {
                        if (imageVideos[i].type != 0) {
                            for (s in files) {
                                if (s.path == imageVideos[i].path) {
                                    // Inserts at the grid position i, so each file's index follows
                                    // its tile's position in imageVideos.
                                    newFiles.add(i, s)
                                    Log.i("ReportFiles", "这里有知吗？")
                                }
                            }
                        }
                    }


                    val coverGsonStr = Gson().toJson(newFiles)
                    viewModel.pushReport(
                        targetId,
                        targetType,
                        reportType, findViewById<EditText>(R.id.content_ed).text.toString().trim(),
                        coverGsonStr
                    )
                } else {
                    Log.i("ReportAty", "错误" + it.error)
                    ToastUtil.showShort(it.error)

                }
            }
        })

        // Success shows a toast, hands result code 10010 to the caller and closes. Failure shows
        // the error and keeps the screen and its input open.
        viewModel.pushReportBean.observe(this, Observer {
            if (it.data != null) {
                ToastUtil.showShort("投诉成功，待审核")
                setResult(10010)
                finish()
            } else {
                ToastUtil.showShort(it.error)
            }
        })
    }

    /**
     * Rebinds the report view model's context to this activity when the base class reports a
     * login.
     */
    override fun loginCallback() {
        viewModel.mContext = this
    }

    /**
     * Both states use the same label; only clickability and background differ, based on
     * isOutContent.
     */
    fun isUsablePublish() {
        if (isOutContent) {
            findViewById<TextView>(R.id.publish).isClickable = true
            findViewById<TextView>(R.id.publish).setBackgroundResource(R.drawable.bg_ff3355_corner20)
            findViewById<TextView>(R.id.publish).text = "确定"
        } else {
            findViewById<TextView>(R.id.publish).isClickable = false
            findViewById<TextView>(R.id.publish).text = "确定"
            findViewById<TextView>(R.id.publish).setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
        }
    }

    internal lateinit var draggAdapter: DraggAdapter
    /**
     * The add tile, marked by type 0, is found in imageVideos with contains and remove throughout
     * the picker callback.
     */
    internal val addBean = PublishFileBean(0, "")

    private var typeName = ""
    /**
     * Grid entries in display order; the placeholder, when present, sits after the picked images.
     */
    private val imageVideos = arrayListOf<PublishFileBean>()

    /**
     * Picked media in grid order, rebuilt after each drag and turned into the upload list on
     * publish.
     */
    private val localMedias: ArrayList<LocalMedia> by lazy { arrayListOf<LocalMedia>() }


    /**
     * Sets the whole window's alpha: 0.6 dims it behind the upload popup, and 1 restores it on
     * dismiss.
     */
    internal fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }
}
