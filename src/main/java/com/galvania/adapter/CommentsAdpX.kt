/*
 * Built on the library's BaseQuickAdapter rather than the app's own base. Each comment row loads
 * the avatar, sets its text fields in one chained call, shows a read-only star rating, and builds
 * a nested horizontal list of the comment's pictures.
 */
package com.galvania.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hedgehog.ratingbar.RatingBar
import com.galvania.R
import com.galvania.model.bean.ProductComment
import com.galvania.tools.MyImageLoader

/**
 * 商品评价列表：头像、昵称、规格、时间、星级、内容和评价图片
 */
open class CommentsAdpX(datas: MutableList<ProductComment>) :
    BaseQuickAdapter<ProductComment, BaseViewHolder>(R.layout.item_shopdetail_evaluate_comment_layout, datas) {

    override fun convert(holder: BaseViewHolder, item: ProductComment) {
        MyImageLoader.get().displayImage(context, item.avatar, holder.getView<ImageView>(R.id.head_img))
        holder.setText(R.id.nickname, item.nickname)
            .setText(R.id.name, item.attributeValue)
            .setText(R.id.time, item.createDate)
            .setText(R.id.content, item.comment)
        // The level is converted to a float star count, and setmClickable(false) stops the user
        // from changing the rating.
        holder.getView<RatingBar>(R.id.ratingbar).run { setStar(item.level.toFloat()); setmClickable(false) }
        // A null picture list becomes an empty one, so the nested list shows nothing instead of
        // failing.
        val pics = item.picList ?: emptyList()
        holder.getView<RecyclerView>(R.id.content_img).run {
            // A new layout manager and adapter are made on every bind; toMutableList copies the
            // pictures, so the nested adapter never shares the comment's own list.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_litte_layout, pics.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    MyImageLoader.get().displayImage(context, item, holder.getView<ImageView>(R.id.imageView))
                }
            }
        }
    }
}
