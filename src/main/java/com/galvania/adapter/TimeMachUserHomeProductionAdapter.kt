/*
 * Binds one CommunityBean into a row of a user's works list. The image is sized and loaded as in
 * the liked list, but through a CustomViewTarget built on the ImageView instead of a manually kept
 * tag. The item's status picks which audit overlays and shade are shown, and adminResult can
 * supply the audit text. The delete button shows only when mIsOneself is true, and its click
 * passes the item id to mDeleteListener. The like count's color and icon follow contentLikeFlag.
 * Both audit layouts are hidden before the status branch runs, so each status only has to switch
 * on what it needs.
 */
package com.galvania.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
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
import com.galvania.model.bean.CommunityBean
import com.galvania.tools.clickDelay
import com.galvania.utils.BitmapUtils

/**
 * 时光机个人主页  作品列表adapter
 */
class TimeMachUserHomeProductionAdapter(datas: MutableList<CommunityBean>, private var mIsOneself:Boolean = false , private val mDeleteListener:(id:Int) -> Unit) : BaseQuickAdapter<CommunityBean, BaseViewHolder>(R.layout.item_time_mach_user_home_production_layout, datas) {

    override fun convert(helper: BaseViewHolder, item: CommunityBean) {
        val mImageView: ImageView = helper.getView(R.id.image)
        val mTextView: TextView = helper.getView(R.id.item_time_like_list_jilu)
        val mTextView2: TextView = helper.getView(R.id.play_num)
        val constraintSet = ConstraintSet()
        constraintSet.clone(helper.getView<View>(R.id.item_time_like_list_layout_top) as ConstraintLayout)
        //          根据宽高比 最小适应 最大取 1.5 做限制
        if (item.picList != null && item.picList.isNotEmpty()) {
            //设置内容图片宽高比
            var contentWH = "${item.picList[0].width}:${item.picList[0].height}"
            try {
                if (item.picList[0].height.toFloat() / item.picList[0].width > 1.5) {
                    contentWH = "1:1.5"
                }
                if (item.picList[0].width.toFloat() / item.picList[0].height > 1.5) {
                    contentWH = "1.5:1"
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            constraintSet.setDimensionRatio(R.id.image, contentWH)
            constraintSet.applyTo(helper.getView<View>(R.id.item_time_like_list_layout_top) as ConstraintLayout)
            val options = RequestOptions().override(mImageView.width, mImageView.height)
            // The target is bound to mImageView, so Glide ties this request to that view and
            // handles failure and clearing by setting the given drawables.
            Glide.with(context).asBitmap().load(item.picList[0].url).apply(options).into(object : CustomViewTarget<ImageView, Bitmap>(mImageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mImageView.setImageDrawable(errorDrawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    mImageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    //  图片裁剪
                    val cutBitmap: Bitmap? = resource?.let { BitmapUtils.cutBitmap(it) }
                    if (cutBitmap != null) {
                        mImageView.setImageBitmap(cutBitmap)
                    }
                }
            })
        } else {
            // With no pictures, any request on this view is cleared and the image blanked, so a
            // recycled row shows nothing from its previous item.
            Glide.with(context).clear(mImageView)
            mImageView.setImageDrawable(null)
        }



        helper.setText(R.id.title, item.title)
                .setText(R.id.item_time_like_list_jilu, item.likeNum.toString())
                .setText(R.id.play_num, item.watchNum.toString())
        val image_shade = helper.getView<View>(R.id.image_shade)
        val audit_mess_layout = helper.getView<View>(R.id.audit_mess_layout)
        val audit_mess_layout2 = helper.getView<View>(R.id.audit_mess_layout2)
        val delete_btn = helper.getView<View>(R.id.delete_btn)
        val audit_mess = helper.getView<TextView>(R.id.audit_mess)
        // Reset first, because the branches below only ever make one of these layouts visible.
        audit_mess_layout.visibility=View.GONE
        audit_mess_layout2.visibility=View.GONE

        // The default text is used when adminResult is empty. A non-empty adminResult replaces it,
        // and status 4 overrides both with the report text.
        var messageStr = "内容违规"
        if (item.adminResult != ""){
            messageStr = item.adminResult
        }
        if (item.status == 4){
            messageStr = "被举报，内容违规"
        }
        // Status 1 shows no audit layout. Statuses 2 and 4 show the message layout with
        // messageStr, and status 3 shows the second layout plus the shade. Any other value matches
        // no branch.
        when (item.status) {

            1 -> {
                image_shade.visibility =View.GONE
            }
            2 -> {
                audit_mess_layout.visibility=View.VISIBLE
                audit_mess.text = messageStr
                image_shade.visibility =View.GONE
            }
            3 -> {
                audit_mess_layout2.visibility=View.VISIBLE
                image_shade.visibility =View.VISIBLE
                delete_btn.visibility =View.GONE
            }
            4 -> {
                audit_mess_layout.visibility=View.VISIBLE
                audit_mess.text = messageStr
                image_shade.visibility =View.GONE
            }
        }
        // For the owner, the delete button shows for every status except 3; status 3 keeps the
        // GONE set above.
        if (mIsOneself){
            if(item.status != 3){
                delete_btn.visibility =View.VISIBLE
            }


            // The click handler is set again on each bind, so it always carries this row's
            // item.id.
            delete_btn.clickDelay {
                mDeleteListener.invoke(item.id)
            }

        }else{
            delete_btn.visibility =View.GONE
        }

        // A liked item gets the red text color with the filled icon; otherwise the dark color with
        // the other icon.
        if (item.contentLikeFlag){
            mTextView.setTextColor(mTextView.resources.getColor(R.color.color_ff3355))
            val drawable = mTextView.resources.getDrawable(R.mipmap.icons_time_mach_like_m)
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // setCompoundDrawables draws using the drawable's current bounds, which is why they
            // are set to the minimum size first.
            mTextView.setCompoundDrawables(drawable, null, null, null)
        }else{
            mTextView.setTextColor(mTextView.resources.getColor(R.color.color_1A1A1A))
            val drawable = mTextView.resources.getDrawable(R.mipmap.icons_time_mach_like_m_n)
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTextView.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
