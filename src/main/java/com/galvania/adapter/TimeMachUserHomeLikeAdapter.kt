/*
 * Binds one CommunityBean into a row of the liked-items list. It sizes the content image to the
 * first picture's aspect ratio, held between 1:1.5 and 1.5:1, then loads that picture with Glide
 * as a bitmap. The bitmap is cropped by BitmapUtils before it is shown. The pending Glide target
 * is stored as a tag on the ImageView, so rebinding a recycled row first cancels the load started
 * for the earlier item. Avatar, title, like count and nickname are set on every bind, whether or
 * not the item has pictures.
 */
package com.galvania.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CommunityBean
import com.galvania.tools.MyImageLoader
import com.galvania.utils.BitmapUtils

/**
 * 时光机个人主页  喜欢列表adapter
 */
class TimeMachUserHomeLikeAdapter(datas: MutableList<CommunityBean>) : BaseQuickAdapter<CommunityBean, BaseViewHolder>(R.layout.item_time_like_list_layout, datas) {

    override fun convert(helper: BaseViewHolder, item: CommunityBean) {
        val mImageView: ImageView = helper.getView(R.id.image)
        val mUserIcon: ImageView = helper.getView(R.id.item_time_like_list_user_icon)

        val constraintSet = ConstraintSet()
        constraintSet.clone(helper.getView<View>(R.id.item_time_like_list_layout_top) as ConstraintLayout)
        // The tag holds the target from the last bind of this view; clearing it stops a late
        // bitmap for a previous item from landing on this recycled row.
        val oldTarget = mImageView.getTag(R.id.image) as? SimpleTarget<*>
        if (oldTarget != null) {
            Glide.with(context).clear(oldTarget)
            mImageView.setTag(R.id.image, null)
        }
        // Blanks the recycled image at once, so rows without pictures, or still loading, never
        // show the previous item's picture.
        mImageView.setImageDrawable(null)
        if (item.picList != null && item.picList.isNotEmpty()) {
            //设置内容图片宽高比
            var contentWH = "${item.picList[0].width}:${item.picList[0].height}"
            // Example: 400x800 gives 800/400 = 2.0 > 1.5, so "1:1.5"; 900x300 gives "1.5:1";
            // 400x300 stays "400:300". Both tests cannot pass for the same size.
            try {
//          根据宽高比 最小适应 最大取 1.5 做限制
                if (item.picList[0].height.toFloat() / item.picList[0].width > 1.5) {
                    contentWH = "1:1.5"
                }
                if (item.picList[0].width.toFloat() / item.picList[0].height > 1.5) {
                    contentWH = "1.5:1"
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The ratio only takes effect once the cloned set is applied back to the same top
            // ConstraintLayout.
            constraintSet.setDimensionRatio(R.id.image, contentWH)
            constraintSet.applyTo(helper.getView<View>(R.id.item_time_like_list_layout_top) as ConstraintLayout)
            // Glide decodes at the view's current width and height rather than the source size.
            val options = RequestOptions().override(mImageView.width, mImageView.height)
            // The returned target is kept under R.id.image so the next bind of this view can clear
            // it.
            mImageView.setTag(R.id.image, Glide.with(context).asBitmap().load(item.picList[0].url).apply(options).into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                     //  图片裁剪
                    val cutBitmap: Bitmap? = resource?.let { BitmapUtils.cutBitmap(it) }
                    // When cutBitmap gives null, the view stays blank from the earlier reset.
                    if (cutBitmap != null) {
                        mImageView.setImageBitmap(cutBitmap)
                    }
                }
            }))
        }
        MyImageLoader.get().displayImage(context, item.userAvatar, mUserIcon)
        helper.setText(R.id.title, item.title)
                .setText(R.id.item_time_like_list_jilu, item.likeNum.toString())
                .setText(R.id.creator, item.userNickname)
    }
}
