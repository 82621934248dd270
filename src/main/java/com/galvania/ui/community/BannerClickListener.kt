/*
 * Opens a full-screen external preview when a banner page is tapped, starting at the tapped
 * position, using the activity held by the owning DataObserver and no download option.
 */
package com.galvania.ui.community

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.listener.OnBannerListener
import com.galvania.R

class BannerClickListener(private val owner: DataObserver, private val previewPath: ArrayList<LocalMedia>) :
        OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        PictureSelector.create(owner.aty)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, previewPath)

    }

}
