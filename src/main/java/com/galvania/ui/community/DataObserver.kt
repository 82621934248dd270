/*
 * Renders a post's details screen from a loading/result wrapper. A Loading status only shows the
 * spinner. Any other status dismisses it; then either the data is bound into the activity's views,
 * or, when data is null, the error is reported and the activity finishes. Binding stores the bean
 * on the activity first, because initDetailsPopu and the popup listener later read aty.dataBean.
 * It then fills the toolbar, sizes and fills the image banner, and wires banner taps to
 * BannerClickListener with a matching LocalMedia list, before filling the tags, text and
 * like/comment counters.
 */
package com.galvania.ui.community

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.galvania.R
import com.galvania.adapter.TimeMachAttentionListBnnerAdapter
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Pic
import com.galvania.model.bean.Status
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.tools.MyImageLoader
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.widget.TimeMachDetailsToolbar

class DataObserver(val aty: TimeMachImageTextDetailsAty) :
        Observer<Lcee<TimeMachDetailsBean>> {
    override fun onChanged(t: Lcee<TimeMachDetailsBean>) {
        // Loading returns early, so the spinner stays up and no view is touched until a result
        // arrives.
        if (t.status == Status.Loading) {
            aty.showLoading(); return
        }
        aty.dismissLoading()
        // Null data is treated as a failure whatever the status, and goes to the error branch at
        // the end.
        if (t.data != null) {
            // Stored before initDetailsPopu runs and before the dataBean!! read below, so both see
            // this post.
            aty.dataBean = t.data
            aty.findViewById<TextView>(R.id.comment_num).text =
                    "共" + t.data.commentNum.toString() + "条评论"

            aty.initDetailsPopu()
            aty.findViewById<TextView>(R.id.publish_date).text = t.data.createDate
            aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).nameTv.text =
                    t.data.userNickname
            MyImageLoader.get()
                    .displayImage(
                            aty,
                            t.data.userAvatar,
                            aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).headImage
                    )
            // Compares the viewer's id string with the author's id as text; a match turns the
            // follow button into a plain grey label with no icon.
            if (aty.myUserId == aty.dataBean!!.userId.toString()) {
                aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                )
                aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "本人"
            } else {
                // Bounds must be set by hand because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, does not size the drawable itself.
                val drawable =
                        aty.getResources().getDrawable(R.mipmap.icons_time_mach_add_tag);
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                // regardFlag picks between the grey followed state without an icon and the red
                // follow state with the add-tag icon on the left.
                if (t.data.regardFlag) {
                    aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                    )
                    aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
                    aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "已关注"
                } else {
                    aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                    )
                    aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar).addTag.text = "关注"
                }
            }
            // A null list becomes empty, so the banner setup is skipped and localMedias stays
            // empty for the click listener.
            var picList = t.data.picList
            if (picList == null) picList = ArrayList()
            val localMedias = java.util.ArrayList<LocalMedia>()
            if (picList.isNotEmpty()) {
                val setr = ConstraintSet()
                setr.clone(aty.findViewById<ConstraintLayout>(R.id.ad_layout))
                // Ratio string is width:height of the first picture; for example, 1080x720 gives
                // "1080:720".
                var ret = picList[0].width.toString() + ":" + picList[0].height.toString()
                // Clamp the banner ratio for very tall or very wide first images
                try {
                    Log.i("xiao", "1比例是：" + ret)
                    Log.i("xiao", "比值是：" + picList[0].height.toFloat() / picList[0].width)
                    // A picture whose height is more than 1.5 times its width is capped at 10:15.
                    // For example, 600x1200 gives 2.0, so the ratio becomes 10:15. Float division
                    // does not throw on a zero width; it yields Infinity, which also selects
                    // 10:15.
                    if (picList[0].height.toFloat() / picList[0].width > 1.5) {
                        ret = "10:15"
                        Log.i("xiao", "2比例是：" + "10:15")
                    }
                    // A picture whose width is more than 1.5 times its height is capped at 1.5:1;
                    // for example, 1600x800 gives 2.0. Both tests cannot pass for the same
                    // positive sizes. Only the first picture sets the ratio for every page.
                    if (picList[0].width.toFloat() / picList[0].height > 1.5) {
                        ret = "1.5:1"
                        Log.i("xiao", "2比例是：" + "1.5:1")
                    }
                } catch (e: Exception) {
                    Log.i("xiao", "3比例是：" + ret)
                    e.printStackTrace()
                }
                Log.i("xiao", "比例是：" + ret)
                // The ratio goes into a clone of ad_layout's constraints, which is written back,
                // so only the banner's dimension ratio changes.
                setr.setDimensionRatio(R.id.banner, ret);
                setr.applyTo(aty.findViewById(R.id.ad_layout))
                // The banner is registered as an observer of the activity's lifecycle, and its
                // adapter gets the same Pic list that is mirrored into LocalMedia below.
                aty.findViewById<Banner<Pic, TimeMachAttentionListBnnerAdapter>>(R.id.banner).addBannerLifecycleObserver(aty).setAdapter(
                        TimeMachAttentionListBnnerAdapter(
                                aty,
                                picList
                        )
                ).setIndicator(CircleIndicator(aty))
                // URLs are copied in list order, so a banner position indexes the matching preview
                // item.
                for (it in picList) {
                    val media = LocalMedia()
                    media.path = it.url
                    localMedias.add(media)
                }
            }
            // Set even with no pictures; the listener then holds an empty preview list.
            aty.findViewById<Banner<Any, *>>(R.id.banner).setOnBannerListener(
                    BannerClickListener(
                            this,
                            localMedias
                    )
            )
            aty.findViewById<TextView>(R.id.title_text).text = t.data.title

            // Null or empty content hides the text view rather than leaving a blank block.
            if (t.data.content == null || t.data.content!!.isEmpty()) aty.findViewById<TextView>(R.id.content_text).visibility =
                    View.GONE
            else
                aty.findViewById<TextView>(R.id.content_text).text = t.data.content

            // Copies tagNameList, treating null as no tags; the same list is passed both as the
            // adapter data and as its tagList argument.
            var tagList = ArrayList<String>()
            if (t.data.tagNameList != null) tagList.addAll(t.data.tagNameList)
            aty.findViewById<RecyclerView>(R.id.recyclerView_tag).adapter =
                    TagListAdapter(R.layout.item_time_mach_details_tag_layout, tagList, this, tagList)

            aty.findViewById<RecyclerView>(R.id.recyclerView_tag).layoutManager =
                    LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false)

            // contentLikeFlag chooses red text with the selected like icon, or dark text with the
            // unselected one; the icon sits above the count.
            if (t.data.contentLikeFlag) {
                aty.findViewById<TextView>(R.id.like_tag).setTextColor(aty.resources.getColor(R.color.color_ff3355))
                val drawable =
                        aty.getResources().getDrawable(R.mipmap.icons_time_mach_like_s);
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                aty.findViewById<TextView>(R.id.like_tag)
                        .setCompoundDrawables(null, drawable, null, null)
            } else {
                aty.findViewById<TextView>(R.id.like_tag).setTextColor(aty.resources.getColor(R.color.color_1A1A1A))
                val drawable =
                        aty.getResources().getDrawable(R.mipmap.icons_time_mach_like_n);
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                aty.findViewById<TextView>(R.id.like_tag)
                        .setCompoundDrawables(null, drawable, null, null)
            }
            aty.findViewById<TextView>(R.id.like_tag).text = t.data.likeNum.toString()
            aty.findViewById<TextView>(R.id.comment_tag).text = t.data.commentNum.toString()

        } else {
            // A null code is passed on as 0. The error text is toasted and the screen closes,
            // since there is nothing to show.
            RequestErrorUtils.disposeError(aty, t.code ?: 0)
            ToastUtil.showShort(t.error)
            aty.finish()
        }
    }

}
