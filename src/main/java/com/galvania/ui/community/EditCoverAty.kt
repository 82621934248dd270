/*
 * Shows a frame of the video whose path arrives in the imagePath extra and lets the user pick a
 * replacement cover image from the gallery, with a camera option. The picker callback stores the
 * chosen image's path, real path and size in the fields and previews it in image. next_btn returns
 * those values to the caller as extras with RESULT_OK only if a pick happened, then always
 * finishes.
 */
package com.galvania.ui.community

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import kotlinx.android.synthetic.main.activity_edit_cover_aty.*

class EditCoverAty:NewBaseActivity() {
    private var selectPath = "" //截取的图片地址
    private var selectRPath = "" //截取的图片原始地址
    private var coverWidth=0  //选择视频缩略图宽
    private var coverHeight=0 //选择视频缩略图高
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取当前activity的window
        val window: Window = this.window
        //获取当前的decorView
        val decorView: View = window.decorView
        //设置window全屏
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        //设置statusBar为透明，这样decorView的内容就会填充statusBar
        //这个API只能在android>=5.0的手机上使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏为透明
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // setContentView must run before toolbar, image and the other synthetic views are read,
        // since they are looked up in the inflated layout.
        setContentView(R.layout.activity_edit_cover_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { this.finish() }
        val mpath=intent.getStringExtra("imagePath")
        val requestOptions= RequestOptions()
        // frame is in microseconds, so this shows the frame one second in; banner_default is shown
        // if loading fails.
        requestOptions.frame(1000000).centerCrop().error(R.mipmap.banner_default).error(R.mipmap.banner_default)
        Glide.with(this)
            .setDefaultRequestOptions(requestOptions)
            .load(mpath)
            .into(image)
        image_layout.clickDelay {
            PictureSelector.create(this as Activity?)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCamera(true)
                .loadImageEngine(GlideEngine.createGlideEngine() as ImageEngine?)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // maxSelectNum(1) limits the pick to one image, so only result[0] is read; a
                    // null result leaves the previous choice in place.
                    override fun onResult(result: List<LocalMedia>?) {
                        if (result != null) {
                            selectPath=result[0].path
                            selectRPath=result[0].realPath
                            coverWidth=result[0].width
                            coverHeight=result[0].height
                            Log.i("path","编辑时路径是"+selectPath)
                            MyImageLoader.get().displayImage(this@EditCoverAty,result[0].path,findViewById(R.id.image))
                        }
                    }

                    // Cancelling only logs, so any earlier selection is kept.
                    override fun onCancel() {
                        Log.i("xiao", "取消")
                    }
                })
        }
        next_btn.clickDelay {
            // Without a pick no result is set, so the caller gets the default RESULT_CANCELED;
            // with one, the launching intent is reused and its imagePath extra is overwritten by
            // the chosen path, alongside coverWidth, coverHeight and coverRpath.
            if(selectPath.isNotEmpty()){
                this.setResult(Activity.RESULT_OK,intent.putExtra("imagePath",selectPath).putExtra("coverWidth",coverWidth).putExtra("coverHeight",coverHeight).putExtra("coverRpath",selectRPath))
            }
            this.finish()
        }
    }

}
