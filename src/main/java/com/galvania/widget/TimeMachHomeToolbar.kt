/*
 * Adds a home-screen toolbar that inflates its own layout and handles taps on a publish button, a
 * search entry and two tabs. For publishing, it asks PermissionX for camera access, checks the
 * login state, then opens PictureSelector. The picked media are sorted into PublishFileBean
 * entries and sent to PublishAty, together with the raw LocalMedia list and a media kind. The two
 * tab labels swap size and weight, and each tap reports the chosen tab through onTabSelected,
 * which must be assigned before any tab is tapped. selectType tracks the current tab and
 * selectType2 the kind of the current pick.
 */
package com.galvania.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.galvania.R
import com.galvania.tools.AppTools
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.ui.community.GlideEngine
import com.galvania.ui.community.PublishAty
import com.galvania.ui.community.PublishFileBean
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.shopmall.SearchActivity
import com.galvania.utils.ToastUtil

class TimeMachHomeToolbar : Toolbar {
    /**
     * Receives the tab index (0 or 1) and a flag; because it is lateinit, calling it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onTabSelected: (type: Int, isselectAgain: Boolean) -> Unit
    private var mView: View? = null
    /**
     * Index of the tab last tapped: 0 for text_recommend, 1 for text_attention; it starts at 0.
     */
    private var selectType = 0
    /**
     * Entries handed to PublishAty; kind 1 marks an image and kind 2 a video.
     */
    private val imageVideos = ArrayList<PublishFileBean>()
    private val localMedias = ArrayList<LocalMedia>()
    /**
     * Kind of the current pick: 0 for none or rejected, 1 for images, 2 for a single video.
     */
    private var selectType2 = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // initView is private and called only from the constructor, so this check is true on its
        // single run.
        if (mView == null) {
            mView = LayoutInflater.from(context).inflate(R.layout.time_mach_home_toolbar_layout, null)
            // The layout is inflated without a parent, so these params (full width, centered)
            // decide its size.
            this.addView(mView, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

        mView?.findViewById<ImageView>(R.id.iv_publish_conversation)?.clickDelay {
            // The host context must be MainActivity, or this cast throws ClassCastException.
            var activity = context as MainActivity
            PermissionX.init(activity)//需要动态请求的权限
                .permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason { scope, deniedList ->
                    CommSimpleMestTipDialog(context)
                        .setTitle("即将重新申请的权限是程序必须依赖的权限")
                        .setConfirmBtnTex("我已明白")
                        .setDescribe("发帖必须依赖相机权限")
                    // Shows PermissionX's rationale dialog for the denied permissions; accepting
                    // it requests them again.
                    scope.showRequestReasonDialog(deniedList, "发帖必须依赖相机权限", "我已明白", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Permission comes before login, so a logged-out user still sees the
                        // camera prompt and is then sent to LoginActivity.
                        if (AppTools.isLogin(context)) {
                            // Reset so a previous pick's type and files do not carry into this
                            // selection.
                            imageVideos.clear()
                            localMedias.clear()
                            selectType2 = 0
                            publishSelectSouce()
                        } else {
                            context.startActivity(Intent(context, LoginActivity::class.java))
                        }
                    } else {
                        Toast.makeText(context, "发帖必须依赖相机权限", Toast.LENGTH_SHORT).show()
                    }
                }
        }

        mView?.findViewById<View>(R.id.tv_search)?.clickDelay {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
        mView?.findViewById<TextView>(R.id.text_recommend)?.clickDelay {
            mView?.findViewById<TextView>(R.id.text_attention)?.apply {
                textSize = 14f
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            mView?.findViewById<TextView>(R.id.text_recommend)?.apply {
                textSize = 16f
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            // The flag is false when this tab was already current and true when switching from the
            // other tab, for example false on a repeat tap of tab 0.
            if (selectType == 0) {
                onTabSelected(0, false)
            } else {
                onTabSelected(0, true)
            }
            // Updated after the callback, so the comparison above always sees the previous tab.
            selectType = 0
        }
        mView?.findViewById<TextView>(R.id.text_attention)?.clickDelay {
            mView?.findViewById<TextView>(R.id.text_recommend)?.apply {
                textSize = 14f
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            mView?.findViewById<TextView>(R.id.text_attention)?.apply {
                textSize = 16f
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            if (selectType == 1) {
                onTabSelected(1, false)
            } else {
                onTabSelected(1, true)
            }
            selectType = 1
        }
    }

    /**
     * 相册选择或者拍摄
     */
    private fun publishSelectSouce() {
        // The context must be an Activity. The gallery shows images and videos plus a camera tile,
        // allows at most nine items and one video, and caps recording at 300 seconds.
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofAll())
            .maxVideoSelectNum(1)
            .maxSelectNum(9)
            .isCamera(true)
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
            .recordVideoSecond(300)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    Log.i("xiao", "新的选择了多少：${result?.size}")
                    if (result != null) {
                        // Every returned item is kept here, even when a branch below rejects its
                        // type.
                        localMedias.addAll(result)
                    }
                    if (result != null) {
                        if (result.size == 1) {
                            var mimeType = result[0].mimeType
                            // The !! throws if the single item carries no mime type.
                            if (mimeType!!.contains("video/")) {
                                Log.i("xiao", "视频的时长：${result[0].duration}")
                                selectType2 = 2
                                // The duration is in milliseconds, so 300000 is the same five
                                // minutes as recordVideoSecond(300). A 301-second clip (301000)
                                // empties localMedias, so no publish screen opens.
                                if (result[0].duration > 300000) {
                                    ToastUtil.showShort("视频的长度不能大于5分钟~")
                                    selectType2 = 0
                                    localMedias.clear()
                                } else {
                                    imageVideos.add(PublishFileBean(2, result[0].path))
                                }
                            } else if (mimeType.contains("image/")) {
                                imageVideos.add(PublishFileBean(1, result[0].path))
                                selectType2 = 1
                            } else {
                                // An unknown type adds nothing to imageVideos, so the check below
                                // skips PublishAty.
                                ToastUtil.showShort("选择类型错误")
                            }
                            Log.i("xiao", "类型：${result[0].mimeType}")
                        } else {
                            // With several items, all of them are filed as kind 1 images; this
                            // branch reads no mime type.
                            selectType2 = 1
                            for (localMed in result) {
                                imageVideos.add(PublishFileBean(1, localMed.path))
                            }
                        }
                        // Both lists must be non-empty. A rejected video or an unknown type
                        // empties one of them, and either case stops the launch.
                        if (imageVideos.size > 0 && localMedias.size > 0) {
                            // PublishAty reads the pick under the keys imageVideos, localMedias
                            // and selectType.
                            context.startActivity(Intent(context, PublishAty::class.java)
                                .putExtra("imageVideos", imageVideos)
                                .putExtra("localMedias", localMedias)
                                .putExtra("selectType", selectType2)
                            )
                        }
                    }
                }

                override fun onCancel() {
                    // Cancelling only logs, so the lists cleared before the pick stay empty.
                    Log.i("xiao", "取消")
                }
            })
    }
}
