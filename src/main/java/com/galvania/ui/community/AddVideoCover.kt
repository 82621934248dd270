package com.galvania.ui.community

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.luck.picture.lib.entity.LocalMedia
import com.galvania.model.bean.PublishFile
import com.galvania.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The cover of a newly picked video: its first frame is saved as a JPEG under files/imgs and goes
 * into publishFiles after the video, with the video's size and path. False when it can't be written.
 */
suspend fun addVideoCover(aty: EditDraftAty, localMedia: LocalMedia, publishFiles: MutableList<PublishFile>): Boolean {
    val metadataRetriever = MediaMetadataRetriever()
    metadataRetriever.setDataSource(localMedia.realPath)
    val bitmap = metadataRetriever.frameAtTime
    metadataRetriever.release()
    val imgDir = File(aty.filesDir.absolutePath + File.separator + "imgs")
    if (!imgDir.exists() && !imgDir.mkdirs()) {
        ToastUtil.showShort("保存失败~")
    }
    val imageFile = File(imgDir, "postage_" + System.currentTimeMillis() + ".jpg")
    try {
        FileOutputStream(imageFile).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
    return publishFiles.add(PublishFile(imageFile, localMedia.width, localMedia.height, localMedia.path))
}
