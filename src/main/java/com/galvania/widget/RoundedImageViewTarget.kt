/*
 * A Glide bitmap target that shows each loaded bitmap in the ImageView as a rounded drawable, with
 * the corner radius converted by DensityUtil.dpToPx.
 */
package com.galvania.widget

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.galvania.utils.DensityUtil

class RoundedImageViewTarget(private val mImageView: ImageView, private val mCornerRadius: Float) : BitmapImageViewTarget(mImageView) {
    private val mContext: Context = mImageView.context
    /**
     * Overrides the default setResource, so the bitmap is wrapped in a rounded drawable instead of
     * being set on the view as it is.
     */
    override fun setResource(resource: Bitmap?) {
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.resources, resource)
        // The constructor radius is passed through DensityUtil.dpToPx with the view's context
        // before it is applied.
        roundedBitmapDrawable.cornerRadius = DensityUtil.dpToPx(
            mContext,
            mCornerRadius
        )
        roundedBitmapDrawable.setAntiAlias(true)
        mImageView.setImageDrawable(roundedBitmapDrawable)
    }

}
