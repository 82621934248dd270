/*
 * Binds each community feed entry into a list row, showing an image carousel for type 0 and a
 * cover image with a player for any other type. For each row, convert sizes the media area with a
 * ConstraintSet ratio taken from the first picture and sets which media views are visible. It then
 * fills the user, text and counter fields and shows the like state. Click handlers are rebound on
 * every call and lead to the fragment's shared player, the like action, the details, user home and
 * report screens. Because rows are recycled, each branch sets every view's state explicitly.
 */
package com.galvania.ui.community

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.galvania.R
import com.galvania.adapter.TimeMachAttentionListBnnerAdapter
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.Pic
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.widget.ZfcPlayerView

/**
 *时光机列表数据来源默认数据显示
 */
class TimeMachAttentionAdapter (
    val fragment:TimeMachAttentionFragment,
    private val list: ArrayList<CommunityBean>,
    layoutResId: Int,
    data:  MutableList<CommunityBean>?
) :
BaseQuickAdapter<CommunityBean, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: CommunityBean) {
        val headImage = holder.getView<View>(R.id.head_image)
        val moreCheck = holder.getView<View>(R.id.more_check)
        val playView = holder.getView<ZfcPlayerView>(R.id.player_view)
        val coverImg = holder.getView<ImageView>(R.id.cover_img)
        val playBtn = holder.getView<ImageView>(R.id.play_btn)
        val tagList = holder.getView<RecyclerView>(R.id.tag_list)
        val likeNum = holder.getView<TextView>(R.id.like_num)
        val banner = holder.getView<Banner<Pic,TimeMachAttentionListBnnerAdapter>>(R.id.my_banner)
        // Only rows flagged isAblePlay are attached to the fragment's single player. Playback
        // starts only for type 1 with at least one video, and uses the first video's URL.
        if (item.isAblePlay){
            playView.setPlayer(fragment.player)
            playView.setAutoPlay(true)
            if (item.type == 1 && item.videoList != null && !item.videoList.isEmpty()){
                playView.playStart(item.videoList[0].url)
            }
        }
        if (item.type == 0){
            //图文
            if (item.picList != null && !item.picList.isEmpty()){
                //设置banner布局比例，首先先拿到布局，再设置比例值
                val set = ConstraintSet()
                set.clone(holder.getView<ConstraintLayout>(R.id.cons))//获取到该layout的拷贝
                //拿到图片宽高比例字符串
                var ratio = "${item.picList[0].width}:${item.picList[0].height}"
                try {
                    // Tall images are capped: width 1000 and height 2000 give 2.0 > 1, so the
                    // ratio becomes 1:1.5. Very wide images are capped the other way: 3000 by 1000
                    // gives 3.0 > 1.5, so 1.5:1. An image of 1200 by 1000 matches neither check
                    // and keeps 1200:1000. At most one check can be true, since height/width above
                    // 1 means width/height is below 1.
                    if (item.picList[0].height.toFloat() / item.picList[0].width > 1) {
                        ratio = "1:1.5"
                    }
                    if (item.picList[0].width.toFloat() / item.picList[0].height > 1.5) {
                        ratio = "1.5:1"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The ratio only takes effect once applyTo writes the cloned constraints back onto
                // the cons layout.
                set.setDimensionRatio(R.id.my_banner, ratio)
                set.applyTo(holder.getView(R.id.cons))
                // The banner is tied to the fragment's lifecycle and gets a new adapter over this
                // item's pictures on every bind.
                banner.addBannerLifecycleObserver(fragment)
                    .setAdapter(TimeMachAttentionListBnnerAdapter(context,item.picList))
                    .setIndicator(CircleIndicator(context))
                banner.setOnBannerListener(TimeMachBannerListener(this,item))
            }
            // Visibility is set in both branches so that a recycled row which last showed a video
            // does not keep its player on screen.
            playBtn.visibility = View.GONE
            playView.visibility = View.GONE
            coverImg.visibility = View.GONE
            banner.visibility = View.VISIBLE
        }else{
            //视频
            if (item.picList != null && !item.picList.isEmpty()){//封面图集合
                val set = ConstraintSet()
                set.clone(holder.getView<ConstraintLayout>(R.id.cons))//获取到该layout的拷贝
                //拿到图片宽高比例字符串
                var ratio = "${item.picList[0].width}:${item.picList[0].height}"
                try {
                    // A portrait cover, such as 720 wide by 1280 high (1.78 > 1), is shown at
                    // 10:15. Landscape covers keep their own width:height.
                    if (item.picList[0].height.toFloat()/item.picList[0].width > 1){
                        //如果封面图高的比值大于宽的比值，说明为竖图。
                        ratio="10:15"
                    }
                }catch (e:Exception) { e.printStackTrace() }
                set.setDimensionRatio(R.id.cover_img, ratio)
                set.applyTo(holder.getView(R.id.cons))
                MyImageLoader.get().displayImage(context,item.picList[0].url,coverImg)
            }
            playBtn.visibility = View.VISIBLE
            playView.visibility = View.VISIBLE
            coverImg.visibility = View.VISIBLE
            banner.visibility = View.GONE
        }

        //展示头像
        MyImageLoader.get().displayImage(context,item.userAvatar,holder.getView<ImageView>(R.id.head_image))
        //设置用户昵称
        //设置详情
        //设置评论数量
        holder.setText(R.id.user_name,item.userNickname).setText(R.id.content_name,item.title).setText(R.id.comment_num,"${item.commentNum}")
        //判断状态
        if (item.contentLikeFlag){
            // Liked rows use the ff3355 color and the selected icon, while unliked rows use 1A1A1A
            // and the normal icon.
            likeNum.setTextColor(likeNum.resources.getColor(R.color.color_ff3355))
            val face = likeNum.resources.getDrawable(R.mipmap.icons_time_mach_like_s)
            // setCompoundDrawables draws with the drawable's current bounds, and a newly loaded
            // drawable has empty bounds, so they are set to its minimum size first.
            face.setBounds(0,0,face.minimumWidth,face.minimumHeight)
            likeNum.setCompoundDrawables(face,null,null,null)
        }else{
            likeNum.setTextColor(likeNum.resources.getColor(R.color.color_1A1A1A))
            val face = likeNum.resources.getDrawable(R.mipmap.icons_time_mach_like_n)
            face.setBounds(0,0,face.minimumWidth,face.minimumHeight)
            likeNum.setCompoundDrawables(face,null,null,null)
        }

        likeNum.text = "${item.likeNum}"
        //点赞点击事件
        likeNum.clickDelay(TimeMachLikeClick(this,item))

        //播放器点击
        playView.clickDelay { //跳转到视频详情
            // Tapping the player opens the video details screen with the item id as a string
            // contentId extra, but only when context is not null.
            context?.let {
                it.startActivity(Intent(it,TimeMachDetailsAty::class.java).putExtra("contentId","${item.id}"))
            }
        }
        //标签平铺列表头部填充
        if (item.tagNameList != null && !item.tagNameList.isEmpty()){
            // The tags are copied into a new list, which is passed as both list arguments of
            // TagListAdapter.
            val list: ArrayList<String> = ArrayList()
            list.addAll(item.tagNameList)
            tagList.adapter = TagListAdapter(R.layout.item_time_mach_details_tag_layout,list, list)
            tagList.layoutManager = LinearLayoutManager(tagList.context,RecyclerView.HORIZONTAL,false)
        }else{
            // Clearing the adapter stops a recycled row from showing the previous item's tags.
            tagList.adapter = null
        }

        //点击头像跳转到个人详情一
        headImage.clickDelay {
            fragment.startActivity(Intent(context,TimeMachUserHomeAty::class.java).putExtra("userId","${item.userId}"))
        }
        //点击更多展示一个布局，可以举报该视频（或者举报评论，或者什么都干不了）
        moreCheck.clickDelay {
            val listener = object: QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener{
                override fun onClick(
                    dialog: QMUIBottomSheet,
                    itemView: View,
                    position: Int,
                    tag: String
                ) {
                    // Positions follow the addItem order: 0 opens the report screen for this item
                    // with targetType 0, and 1 only dismisses the sheet.
                    when(position){
                        0->{context.startActivity(Intent(context,TimeMachReportAty::class.java).putExtra(
                            "targetId",item.id).putExtra("targetType",0))
                            Log.i("xiao","选择的id${item.id}")
                            dialog.dismiss()}
                        1->{dialog.dismiss()}
                    }
                }

            }
            QMUIBottomSheet.BottomListSheetBuilder(context)
                .addItem("举报")//position == 0
                .addItem("取消")//position == 1
                .setGravityCenter(true)
                .setOnSheetItemClickListener(listener).build()?.show()
        }
    }
}
