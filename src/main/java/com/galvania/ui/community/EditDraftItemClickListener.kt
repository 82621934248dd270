/*
 * Handles taps on the draft's media grid, where the tapped position indexes aty.imageVideos and
 * the entry's type chooses the action. Type 0, the add tile, opens the picker and rebuilds
 * imageVideos and localMedias from the result. Type 1 previews images from localMedias, and types
 * 2 and 3 play aty.videosPath. The picker mode follows draggAdapter.selectType, which this class
 * also updates, so picking images first restricts later picks to images.
 */
package com.galvania.ui.community

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.galvania.R
import com.galvania.utils.ToastUtil
import android.content.Intent

class EditDraftItemClickListener (private val aty: EditDraftAty):OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Log.i("xiao","点击的类型："+aty.imageVideos[position].type)
        // selectType 1 limits the picker to images and 2 to videos; any other value allows both.
        var mode = PictureMimeType.ofAll()
        if (aty.draggAdapter.selectType == 1) {
            mode = PictureMimeType.ofImage()
        }else if (aty.draggAdapter.selectType == 2) {
            mode = PictureMimeType.ofVideo()
        }

        if (aty.imageVideos[position].type==0){
            //重新选择
            PictureSelector.create(aty)
                .openGallery(mode)
                .maxVideoSelectNum(1)
                .maxSelectNum(9)
                .isOriginalImageControl(true)
                .selectionData(aty.localMedias)
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .recordVideoSecond(300)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>?) {

                        Log.i("xiao","新的选择了多少："+result?.size)

                        // Keeps each entry whose path matches none of the earlier picks. The
                        // set drops repeats, and an empty localMedias keeps nothing.
                        val videosDiff = linkedSetOf<PublishFileBean>()
                        for (f in aty.imageVideos) {
                            if (aty.localMedias.isNotEmpty() && aty.localMedias.none { it.path == f.path }) {
                                videosDiff.add(f)
                            }
                        }
                        // Rebuilt from an ordered set, so the previous order is preserved.
                        aty.imageVideos.clear()
                        for( i in videosDiff){
                            aty.imageVideos.add(i)
                        }
                        // localMedias is cleared only after the diff, because the diff compares
                        // against the previous picks.
                        aty.localMedias.clear()
                        if (result != null) {
                            aty.draggAdapter.isSelectImag = true
                            aty.isUsablePublish(aty.draggAdapter)
                            // The add tile is removed here so that the check at the end can append
                            // it again after the new media.
                            aty.imageVideos.remove(aty.addBean)
                            aty.localMedias.addAll(result)

                            // A single pick may be a video; several picks are always handled as
                            // images, since the picker allows only one video.
                            if (result.size == 1) {
                                val type = result[0].mimeType
                                if (type.contains("video/")){
                                    ToastUtil.showShort("选择了视频")
                                    Log.i("xiao","视频的时长："+result[0].duration)
                                    aty.draggAdapter.selectType = 2
                                    aty.isNetworkVideos = false
                                    // duration is in milliseconds, so 300000 is five minutes. An
                                    // over-long video resets selectType and clears localMedias,
                                    // and no entry is added for it.
                                    if (result[0].duration>300000){
                                        ToastUtil.showShort("视频的长度不能大于5分钟~")
                                        aty.draggAdapter.selectType = 0
                                        aty.localMedias.clear()
                                    }else{
                                        aty.videosPath = result[0].path
                                        aty.imageVideos.add(PublishFileBean(2, result[0].path))
                                        // The add tile was already removed above, so this check
                                        // only matters if something re-added it.
                                        if (aty.imageVideos.contains(aty.addBean))
                                            aty.imageVideos.remove(aty.addBean)
                                    }
                                }else if (type.contains("image/")){
                                    aty.imageVideos.add(PublishFileBean(1, result[0].path))
                                    aty.draggAdapter.selectType = 1
                                    ToastUtil.showShort("选择了图片")
                                }else{
                                    ToastUtil.showShort("选择类型错误")
                                }
                                Log.i("xiao", "类型：" + result[0].mimeType)

                            } else {
                                aty.draggAdapter.selectType = 1
                                // Each picked path is added as an image entry unless imageVideos
                                // already holds that path.
                                for (medItem in result) {
                                    var ha = false
                                    for (fileItem in aty.imageVideos) {
                                        if (fileItem.path == medItem.path) {
                                            ha = true
                                            break
                                        }
                                    }
                                    if (!ha)
                                        aty.imageVideos.add(PublishFileBean(1, medItem.path))
                                }
                            }
                            Log.i("xiao", "长度：" + aty.imageVideos.size)

                            // With 9 or more entries the add tile is dropped; otherwise it is
                            // ensured at the end. For example, 8 images get the tile as a ninth
                            // cell, while 9 images get none.
                            if (aty.imageVideos.size >= 9){
                                if (aty.imageVideos.contains(aty.addBean)){
                                    Log.i("xiao","存在")
                                    aty.imageVideos.remove(aty.addBean)
                                }else{
                                    Log.i("xiao","不存在")
                                }
                            }else{
                                if (!aty.imageVideos.contains(aty.addBean))
                                    aty.imageVideos.add(aty.addBean)
                            }
                            aty.draggAdapter.notifyDataSetChanged()

                        }
                    }

                    override fun onCancel() {
                        Log.i("xiao","取消")
                    }

                })
        }else if (aty.imageVideos[position].type==1){
            // The tapped position is also used as the index into localMedias. The preview
            // therefore opens on the tapped image only while both lists are in the same order with
            // no leading extra entries.
            PictureSelector.create(aty)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, aty.localMedias)

        }else if (aty.imageVideos[position].type==2 ||
            aty.imageVideos[position].type==3){
            // A local pick sets isNetworkVideos to false, so a freshly chosen video goes to the
            // picker's player. A true flag sends videosPath to the in-app preview screen as
            // videos_url instead.
            if (aty.isNetworkVideos){
                aty.startActivity(Intent(aty, TimeMachVideosPreviewAty::class.java)
                    .putExtra("videos_url", aty.videosPath))
            }else {
                PictureSelector.create(aty)
                    .externalPictureVideo(aty.videosPath)
            }
        }
    }
}
