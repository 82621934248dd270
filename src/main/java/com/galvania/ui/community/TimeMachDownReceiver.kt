package com.galvania.ui.community

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvania.utils.BitmapUtils
import com.galvania.utils.ToastUtil

/**
 * Hears "downFile", sent once a video of the post has been saved; the file at the "path" extra is
 * added to the gallery.
 */
class TimeMachDownReceiver(private val aty: TimeMachDetailsAty) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val path = intent.getStringExtra("path") ?: return
        aty.isFinshDow = true
        if (BitmapUtils.updatePhotoMedia(aty, path)) {
            ToastUtil.showShort("保存视频成功")
        } else {
            ToastUtil.showShort("保存视频失败,稍后重试")
        }
    }
}
