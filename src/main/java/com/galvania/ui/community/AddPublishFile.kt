/*
 * Grabs a frame from a picked video, saves it as a full-quality JPEG in an imgs folder under the
 * app's files directory, and appends a PublishFile to the caller's list. That PublishFile pairs
 * the saved image with the media's width, height and path. Frame extraction and the disk write run
 * in an async block that is awaited at once, so the function suspends until the image file has
 * been written or the write has failed.
 */
package com.galvania.ui.community

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.galvania.model.bean.PublishFile
import com.galvania.utils.ToastUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.addPublishFile(aty: EditDraftAty, med: LocalMedia,
                                          files: ArrayList<PublishFile>): Boolean {
    val fil = async {
        val media = MediaMetadataRetriever()
        // The retriever is released in finally, so it is freed even when setDataSource throws;
        // that exception then propagates out of the async block and out of await.
        val frameAtTime = try {
            media.setDataSource(med.realPath)
            media.frameAtTime
        } finally {
            media.release()
        }
        val localPath =
            aty.filesDir.absolutePath + File.separator + "imgs"
        val dir = File(localPath)
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                ToastUtil.showShort("保存失败~")
            }
        }
        // Names are made unique only by the millisecond timestamp, for example
        // postage_1700000000000.jpg.
        val fileName = "postage_" + System.currentTimeMillis() + ".jpg"
        val file = File(
            dir.toString() + File.separator + fileName
        )
        Log.i("xiao", "图片的地址" + file.path)
        var fileOutputStream: FileOutputStream
        try {
            fileOutputStream = FileOutputStream(file)
            // use closes the stream after compress and flush, even when either throws.
            fileOutputStream.use {
                frameAtTime.compress(
                    Bitmap.CompressFormat.JPEG, 100, fileOutputStream
                )
                fileOutputStream.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The File is returned whether or not the write succeeded, because I/O errors are only
        // printed.
        file
    }
    val f = fil.await()
    Log.i(
        "xiao", "视频的图片宽" + med.width + "+视频的图片高"
                + med.height
    )
    val postage =
        PublishFile(f, med.width, med.height, med.path)
    // ArrayList.add always returns true, so the Boolean result is always true.
    return files.add(postage)
}
