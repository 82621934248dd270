/*
 * Binds draggable publish-grid items: the add tile (type 0) shows the add icon and no close
 * button, type 1 items load into image, and types 2 and 3 fill video_img inside video_layout with
 * a cover-edit button. Each bind resets visibilities explicitly, since a holder may carry another
 * type's state. Closing an item removes it from both the constructor's list and the LocalMedia
 * list, keeps the add tile available and refreshes the whole grid.
 */
package com.galvania.ui.community

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.galvania.R
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay

class DraggAdapterEd(list: ArrayList<PublishFileBean>, addBean: PublishFileBean, localMedias: ArrayList<LocalMedia>) : BaseQuickAdapter<PublishFileBean, BaseViewHolder>(R.layout.item_time_mach_publish_img_video_layout,list), DraggableModule {
    val imageVideos = list
    val mAddBean = addBean
    val mlocalMedias = localMedias
    var selectType = 0
    var isSelectImag = false
    var videosImageView: ImageView? = null
    override fun convert(holder: BaseViewHolder, item: PublishFileBean) {
        Log.i("xiao","路径："+item.path+item.type)
       // The cover tag is visible only on the adapter's first row when that row is a type 1 entry,
       // and hidden in every other case.
       if(holder.absoluteAdapterPosition==0&&item.type!=0){
           if(item.type==2||item.type==3){
               holder.getView<View>(R.id.cover_tag).visibility=View.GONE
           }else{
               holder.getView<View>(R.id.cover_tag).visibility=View.VISIBLE
           }
       }else{
            holder.getView<View>(R.id.cover_tag).visibility=View.GONE
       }
        when (item.type) {
            0 -> {
                MyImageLoader.get().displayImage(context, R.mipmap.icons_time_mach_add, holder.getView(R.id.image))
                holder.itemView.isLongClickable = false
            }
            1 -> {
                MyImageLoader.get().displayImage(context, item.path, holder.getView(R.id.image))
            }
            2,3->{
                holder.getView<View>(R.id.video_layout).visibility=View.VISIBLE
                if(item.type==3){
                    MyImageLoader.get().displayImage(context,item.path,holder.getView(R.id.video_img))
                }else{
                    val requestOptions= RequestOptions()
                    // The frame option takes microseconds, so 1000000 picks the frame at the
                    // one-second mark for the thumbnail.
                    requestOptions.frame(1000000).centerCrop().error(R.mipmap.banner_default).error(R.mipmap.banner_default)
                    Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(item.path)
                        .into(holder.getView(R.id.video_img))
                }
                holder.getView<View>(R.id.ed_cover).clickDelay {
                    (context as Activity).startActivityForResult(Intent(context,EditCoverAty::class.java).putExtra("imagePath",item.path),10027)
                }
                videosImageView=holder.getView(R.id.video_img)
            }
        }
        // This is also set after the when, so non-video types hide an overlay that a reused holder
        // may still show.
        if(item.type==2||item.type==3){
            holder.getView<View>(R.id.video_layout).visibility=View.VISIBLE
        }else{
            holder.getView<View>(R.id.video_layout).visibility=View.GONE
        }
        val vClose = holder.getView<View>(R.id.close)
        if (item.type == 0) vClose.visibility = View.GONE else vClose.visibility = View.VISIBLE
        vClose.clickDelay {
            imageVideos.remove(item)
            for (media in mlocalMedias) {
                if(media.path==item.path){
                    // The break is needed because continuing the for-each after remove would throw
                    // ConcurrentModificationException; it also limits removal to the first
                    // matching path.
                    mlocalMedias.remove(media)
                    break
                }
            }
            if (imageVideos.size == 0) {
                selectType = 0
                imageVideos.add(mAddBean)
            }
            // With 1 to 8 entries left and no add tile, the tile goes to the end; nine picked
            // items minus one gives eight, and then nine cells with the tile.
            if((imageVideos.size in 1..8)&&!imageVideos.contains(mAddBean)){
                imageVideos.add(mAddBean)
            }
            // Only the add tile remains here, either from the empty case just above or because it
            // was the sole survivor, so both flags reset.
            if (imageVideos.size == 1&&imageVideos[0].type==0) {
                selectType = 0
                isSelectImag = false
            }
            notifyDataSetChanged()
        }
    }
}
