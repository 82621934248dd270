/*
 * Binds one product-detail review block per ShopdetailCommentBean. Each bind builds two new
 * horizontal lists inside the row: one of recommended products and one of comments. Each comment
 * row in turn builds its own horizontal strip of up to five pictures. Every nested list is fed
 * from a new ArrayList copied from the bean, so a null recommendList, commentList or picList gives
 * an empty strip. Adapters and layout managers are replaced on every bind, so a recycled row shows
 * only the current bean's data.
 */
package com.galvania.adapter

import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xl.ratingbar.MyRatingBar
import com.galvania.R
import com.galvania.model.bean.Comment
import com.galvania.model.bean.Recommend
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.tools.MyImageLoader

/**
 * Function:  商品详情页面-评论
 */
class ShopdetailEvaluateAdapter(datas: MutableList<ShopdetailCommentBean>) : BaseQuickAdapter<ShopdetailCommentBean, BaseViewHolder>(R.layout.item_shopdetail_evaluate_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ShopdetailCommentBean) {
        helper.getView<RecyclerView>(R.id.recommend_recy)
                .run {
                    // The nested adapter works on this local copy, so the bean's own list is only
                    // read, never handed to the inner adapter.
                    val recommendList = ArrayList<Recommend>()
                    item.recommendList?.let { recommendList.addAll(it) }
                    adapter = object : BaseQuickAdapter<Recommend, BaseViewHolder>(R.layout.item_shopdetail_evaluate_relevant_layout, recommendList) {
                        override fun convert(helper: BaseViewHolder, item: Recommend) {
                            // The price is the yuan sign followed by skuPrice exactly as given,
                            // with no formatting; the image is loaded from the thumbnail URL.
                            helper.setText(R.id.title, item.name)
                                    .setText(R.id.price, "￥" + item.skuPrice)

                            helper.getView<ImageView>(R.id.image)
                                    .let { MyImageLoader.get().displayImage(context, item.thumbnail, it) }
                        }
                    }
                    layoutManager = LinearLayoutManager(this.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                }


        helper.getView<RecyclerView>(R.id.evaluate_recy)
                .run {
                    val mList = ArrayList<Comment>()
                    item.commentList?.let { mList.addAll(it) }
                    adapter = object : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_shopdetail_evaluate_comment_layout, mList) {
                        override fun convert(helper: BaseViewHolder, item: Comment) {
                            helper.setText(R.id.nickname, item.nickname)
                                    .setText(R.id.time, item.createDate)
                                    .setText(R.id.content, item.comment)

                            // The star count comes from the comment's level; the change listener
                            // only writes the new rating to the log.
                            helper.getView<MyRatingBar>(R.id.ratingbar).run {
                                setStarNum(item.level)
                                setOnRatingChangeListener { ratingBar, rating -> Log.i("xiao", "星星个数" + rating) }
                            }
                            //添加图片
                            val imgUrls = ArrayList<String>()
                            if (item.picList != null) {
                                // The break comes after the fifth add (i == 4), so at most five
                                // pictures show: a picList of 7 URLs yields indices 0 to 4, and
                                // one of 3 yields all 3.
                                for (i in 0 until item.picList!!.size) {
                                    imgUrls.add(item.picList!![i])
                                    if (i == 4) break
                                }
                            }
                            helper.getView<RecyclerView>(R.id.content_img).run {
                                adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_litte_layout, imgUrls) {
                                    override fun convert(helper: BaseViewHolder, item: String) {
                                        helper.getView<ImageView>(R.id.imageView).let { MyImageLoader.get().displayImage(context, item, it) }
                                    }
                                }
                                layoutManager = LinearLayoutManager(this.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                            }

                        }
                    }
                    // Comment cards scroll sideways one after another, the same way as the
                    // recommended products above.
                    layoutManager = LinearLayoutManager(this.context).apply { orientation = LinearLayoutManager.HORIZONTAL }

                }


    }

}
