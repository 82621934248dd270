/*
 * Opens PictureSelector's external preview at the tapped banner index, with downloads turned off
 * and images loaded through GlideEngine.
 */
package com.galvania.ui.community

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.listener.OnBannerListener
import com.galvania.R
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.Pic

/**
 * Opens the post's pictures in a full-screen preview at the tapped page.
 */
class TimeMachBannerListener(private val adapter: TimeMachAttentionAdapter, private val item: CommunityBean) :
        OnBannerListener<Pic> {
    override fun OnBannerClick(data: Pic?, position: Int) {
        val previewPath = ArrayList<LocalMedia>()
        // Each picture URL becomes a LocalMedia path. A null picList gives an empty preview list,
        // and the banner position is used as an index into that list.
        item.picList?.forEach { pic -> previewPath.add(LocalMedia().also { it.path = pic.url }) }
        PictureSelector.create(adapter.fragment)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, previewPath)
    }
}
