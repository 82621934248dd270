/*
 * Shows a swipeable, full-screen preview of the pictures passed in the "pic_list" extra, opening
 * at the "position" extra. The banner's aspect ratio is taken from the first picture and capped at
 * 1.5 in either direction. A long press on a picture downloads it into the public Pictures folder
 * under a timestamped name and then registers the file with the media store, reporting the result
 * in a toast. A one-time hint about long-press saving is shown until the user confirms it, and a
 * shared-preferences flag remembers that confirmation.
 */
package com.galvania.ui.community

import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.youth.banner.indicator.CircleIndicator
import com.galvania.R
import com.galvania.adapter.TimeMachPreviewListBnnerAdapter
import com.galvania.downfile.DownFileCallback
import com.galvania.downfile.DownloadInfo
import com.galvania.downfile.DownloadManager
import com.galvania.listener.BannerLongClickListener
import com.galvania.model.bean.Pic
import com.galvania.utils.BitmapUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommSimpleMestTipDialog
import kotlinx.android.synthetic.main.activity_time_mach_image_preview_aty.*
import java.io.File

class TimeMachImagePreviewAty : AppCompatActivity() {

    /**
     * Local path of the last downloaded picture, set only in the download success callback.
     */
    var dowfath: String? = null
    /**
     * Target path of the latest long-press save, rebuilt for each press.
     */
    var savePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_mach_image_preview_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        val list = intent.getSerializableExtra("pic_list") as ArrayList<Pic>
        val posit = intent.getIntExtra("position", 0)
        // With no pictures the banner gets no adapter or ratio, but the hint dialog below still
        // runs.
        if (!list.isNullOrEmpty()) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(ad_layout)
            // The default keeps the first picture's own ratio, e.g. 1080×1350 gives "1080:1350".
            var dis = "${list[0].width}:${list[0].height}"
            try {
                Log.i(
                    "xiao",
                    "比值是：${(list[0].height.toFloat().div(list[0].width.toFloat()))}"
                )
                // Tall pictures are capped: 1080×1920 gives 1920/1080 ≈ 1.78 > 1.5, so the ratio
                // becomes "1:1.5".
                if ((list[0].height.toFloat().div(list[0].width.toFloat())) > 1.5) {
                    dis = "1:1.5"
                }
                // Wide pictures are capped the same way: 1920×1080 gives "1.5:1". At most one of
                // the two caps can apply.
                if ((list[0].width.toFloat().div(list[0].height.toFloat())) > 1.5) {
                    dis = "1.5:1"
                    Log.i("xiao", "2比例是：${dis}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only the first picture's ratio is used, so every page of the banner shares it.
            constraintSet.setDimensionRatio(R.id.banner, dis)
            constraintSet.applyTo(ad_layout)
            val adapter = TimeMachPreviewListBnnerAdapter(this@TimeMachImagePreviewAty, list).apply {
                setBannerLongClickListener(object : BannerLongClickListener {
                    override fun longClickListener(position: Int) {
                        val file = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                        // A millisecond timestamp in the name gives each long press its own file,
                        // so saves do not overwrite each other.
                        savePath = "${file.path}/IMG_${System.currentTimeMillis()}"
                        val download = DownloadManager.getInstance().downloadPath(savePath)
                        download.download(list[position].url, object : DownFileCallback() {
                            override fun onSuccess(info: DownloadInfo) {
                                // The saved file is located by asking the download manager for its
                                // name for this URL, not by using `savePath`.
                                dowfath = DownloadManager.getInstance().getTemporaryName(info.url)
                                Log.i("xiao", "下载成功过：${dowfath}")
                                val tansForm = File(dowfath)
                                // The toast reports the media-store update, not just the download.
                                if (BitmapUtils.updatePhotoMedia(
                                        this@TimeMachImagePreviewAty,
                                        tansForm.absolutePath
                                    )
                                )
                                    ToastUtil.showShort("保存图片成功")
                                else
                                    ToastUtil.showShort("保存图片失败,稍后重试")

                            }

                            override fun onFail(msg: String) {
                                ToastUtil.showShort("保存图片失败,稍后重试")
                            }

                            // Progress is not shown; the user sees only the final toast.
                            override fun onProgress(total: Long, current: Long) {

                            }
                        })
                    }
                })
            }
            // Ties the banner to this activity's lifecycle before the adapter and indicator are
            // set.
            banner.addBannerLifecycleObserver(this)
                .setAdapter(adapter)
                .setIndicator(CircleIndicator(this))
            // Set after the adapter so the banner opens on the tapped picture.
            banner.currentItem = posit
        }
        // The default is false, so the hint appears on every visit until the user confirms it
        // once.
        val longClick = SPutils.get(this@TimeMachImagePreviewAty, "preview_long_click_save", false) as Boolean
        if (!longClick) {
            val dialog = CommSimpleMestTipDialog(this)
            dialog.setTitle("温馨提示")
                .setDescribe("长按图片,保存图片到相册")
                .setmListener(object : CommSimpleMestTipDialog.ConfirmListener {
                    // Only the confirm button saves the flag; closing the dialog any other way
                    // shows it again next time.
                    override fun onClickConfirm() {
                        dialog.dismiss()
                        SPutils.save(this@TimeMachImagePreviewAty, "preview_long_click_save", true)
                    }
                })
            dialog.show()
        }
    }
}
