/*
 * Binds community feed entries into grid cells: an advertisement entry shows only the owning
 * fragment's ad picture at a fixed ratio, while a normal entry gets a like button, a cover image,
 * an avatar, texts and a video tag. The cover's aspect ratio comes from its first picture's size,
 * clamped to 1.5 either way, and is applied through a ConstraintSet before Glide loads the bitmap.
 * Like taps either open login or go to the owner's view model, which gets the item itself.
 */
package com.galvania.ui.community

import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.NewBaseFragment
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.Pic
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.BitmapUtils

/**
 * The owner fragment supplies both the shared adBean and the viewModel that handles likes.
 */
class ShortVideoListAdapter(
    private val owner: ShortVideoListFragment,
    private val list: ArrayList<CommunityBean>,
    layoutResId: Int, data: MutableList<CommunityBean>
) : BaseQuickAdapter<CommunityBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CommunityBean) {
        val image = helper.getView<ImageView>(R.id.image)
        val praiseTv = helper.getView<TextView>(R.id.praise)
        val praiseImg = helper.getView<ImageView>(R.id.praise_img)
        val headImage = helper.getView<ImageView>(R.id.image_head)
        val contentLayout = helper.getView<View>(R.id.content_layout)
        // Ad entries use a fixed 173:235 ratio and never show the content block.
        if (item.isAdv) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(helper.getView<ConstraintLayout>(R.id.pics_bundle_cl))
            constraintSet.setDimensionRatio(R.id.image, "173:235")
            constraintSet.applyTo(helper.getView<ConstraintLayout>(R.id.pics_bundle_cl))
            MyImageLoader.get()
                .displayImage(context, owner.adBean?.picUrl, image)
            contentLayout.visibility = View.GONE

        } else {
            // Cells are recycled, so a cell that last showed an ad still has its content block
            // hidden and must be reset here.
            contentLayout.visibility = View.VISIBLE
            // The heart icon and count colour follow the item's current like flag.
            if (item.contentLikeFlag) {
                praiseImg.setImageResource(R.mipmap.icons_comm_heart_s)
                praiseTv.setTextColor((context.resources.getColor(R.color.color_ff3355)))
            } else {
                praiseImg.setImageResource(R.mipmap.icons_comm_heart_n)
                praiseTv.setTextColor((context.resources.getColor(R.color.color_1A1A1A)))
            }
            (helper.getView<View>(R.id.like_layout)).clickDelay {
                // A guest is sent to LoginActivity with an empty Bundle; a logged-in user asks for
                // the opposite of the current flag, for example true when not yet liked.
                if (!AppTools.isLogin(context)) {
                    (owner as NewBaseFragment).context?.startActivity(
                        Intent(
                            owner.context,
                            LoginActivity::class.java
                        )
                            .putExtras(
                                Bundle()
                            )
                    )
                } else {
                    owner.viewModel.likeOperation(
                        item.id.toString(),
                        !item.contentLikeFlag, item
                    )
                }
            }
            // The ratio is set on a copy of the cell's constraints and applied back to
            // pics_bundle_cl.
            val constraintSet = ConstraintSet()
            constraintSet.clone(helper.getView<ConstraintLayout>(R.id.pics_bundle_cl))
            if (item.picList != null) {
                try {
                    // Worked cases: 400x800 gives 2.0, above 1.5, so "1:1.5"; 1200x600 becomes
                    // "1.5:1"; 800x600 keeps "800:600". With width 0 and a positive height the
                    // height-over-width division is Infinity, so "1:1.5".
                    var whStr =
                        item.picList[0].width.toString() + ":" + item.picList[0].height
                    if (item.picList[0].height
                            .toFloat() / item.picList[0].width > 1.5
                    ) {
                        whStr = "1:1.5"
                    }
                    if (item.picList[0].width
                            .toFloat() / item.picList[0].height > 1.5
                    ) {
                        whStr = "1.5:1"
                    }
                    constraintSet?.setDimensionRatio(R.id.image, whStr)
                    constraintSet.applyTo(helper.getView<ConstraintLayout>(R.id.pics_bundle_cl))
                    Log.i(
                        "xiao",
                        "${whStr}图片宽${image.width},图片高${image.height}"
                    )
                    // Glide is asked to size the bitmap to the image view's width and height as
                    // read at this point.
                    val options: RequestOptions = RequestOptions().override(image.width, image.height)
                    Glide.with(context)
                        .asBitmap()
                        .load(item.picList[0].url)
                        .apply(options)
                        .into(object : CustomViewTarget<ImageView, Bitmap>(image) {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                image.setImageDrawable(errorDrawable)
                            }

                            override fun onResourceCleared(placeholder: Drawable?) {
                                image.setImageDrawable(placeholder)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                if (resource != null) {
                                    val bitmap: Bitmap? =
                                        BitmapUtils.cutBitmap(
                                            resource
                                        )
                                    // A null result from cutBitmap leaves whatever the view
                                    // already shows.
                                    if (bitmap != null) {
                                        image.setImageBitmap(bitmap)
                                    }
                                }
                            }
                        })
                } catch (e: Exception) {
                    // An empty picList throws here on index 0 and is only logged, so ratio and
                    // image keep their recycled state.
                    e.printStackTrace()
                }
            }
            // The default head mipmap is passed along with the avatar URL.
            MyImageLoader.get().displayImage(
                context,
                item.userAvatar, headImage, R.mipmap.icons_default_head
            )
            helper.setText(R.id.creator, item.userNickname)
                .setText(R.id.title, item.title)
                .setText(R.id.praise, item.likeNum.toString())
            // Only type 1 shows the video tag; every other type hides it.
            if (item.type == 1) {
                helper.getView<View>(R.id.video_tag).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.video_tag).visibility = View.GONE
            }
        }
    }


}
