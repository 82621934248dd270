/*
 * Binds one card per followed-content entry: the user's avatar and nickname, a follow button, and
 * a horizontal strip of that user's content items. The follow button toggles the follow state for
 * every card from the same user in the shared list and refreshes those rows. Each bind builds a
 * fresh inner adapter over a copy of the entry's items and hands that same copy to the item click
 * listener. The avatar, nickname and third label all open the user's home screen.
 */
package com.galvania.ui.community

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.PushContentBean
import com.galvania.model.bean.PushContentItem
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay

class TimeMachUserContentAdapter(val fragment: TimeMachAttentionFragment, private val userContentList: ArrayList<PushContentBean>, layoutResId: Int, data: MutableList<PushContentBean>) : BaseQuickAdapter<PushContentBean, BaseViewHolder>(layoutResId, data)
{
    override fun convert(holder: BaseViewHolder, item: PushContentBean)
    {
        holder.setText(R.id.user_nickname_tv, item.userNickname)
        MyImageLoader.get().displayImage(context, item.userAvatar, holder.getView<ImageView>(R.id.head_image), R.mipmap.icons_default_head)
        val attentionBtn = holder.getView<TextView>(R.id.attention_btn)
        val headImage = holder.getView<View>(R.id.head_image)
        val nicknameTv = holder.getView<TextView>(R.id.user_nickname_tv)
        val thirdTv = holder.getView<TextView>(R.id.attention_third_tv)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here, or the icon would not show.
        val drawable = fragment.resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Both branches set the icon, background and text, because a recycled holder may still
        // show the other state.
        if (!item.isAttention)
        {
            attentionBtn.setCompoundDrawables(drawable, null, null, null)
            attentionBtn.setBackgroundResource(R.drawable.bg_ff3355_corner20)
            attentionBtn.text = "关注"
        }
        else
        {
            attentionBtn.setCompoundDrawables(null, null, null, null)
            attentionBtn.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
            attentionBtn.text = "已关注"
        }
        attentionBtn.clickDelay({
            // The follow request goes out with the state before the toggle.
            TimeMachContentFollowClick(this, item).invoke()
            // Toggle the follow state for every entry of the same user
            val attention = !item.isAttention
            item.isAttention = attention
            // Each index in userContentList is passed to notifyItemChanged as an adapter position,
            // so this list must keep the same order as the adapter's data. For example, if the
            // same user's cards sit at 0 and 3, both flip and both rows redraw.
            userContentList.forEachIndexed { index, content ->
                if (content.userId == item.userId)
                {
                    content.isAttention = attention
                    notifyItemChanged(index)
                }
            }
        })
        // A new list is built on each bind, and a null item.list gives an empty strip. The click
        // listener below gets this same list, so its positions match the inner adapter.
        val imageList = ArrayList<PushContentItem>()
        imageList.addAll(item.list ?: arrayListOf())
        val imageAdapter = object : BaseQuickAdapter<PushContentItem, BaseViewHolder>(R.layout.item_time_mach_attention_recommend_content_img_layout, imageList)
        {
            override fun convert(holder: BaseViewHolder, item: PushContentItem)
            {
                holder.setText(R.id.title_text, item.title)
                val picList = item.picList
                if (picList != null)
                {
                    // Only the first picture is loaded. An empty list gets the same blank URL as a
                    // null list.
                    val imgUrl = if (picList.isNotEmpty()) picList[0].url else ""
                    MyImageLoader.get().displayImage(this.context, imgUrl, holder.getView<ImageView>(com.minminaya.R.id.image))
                }
                else
                {
                    MyImageLoader.get().displayImage(this.context, "", holder.getView<ImageView>(com.minminaya.R.id.image))
                }
                val videoTag = holder.getView<View>(R.id.video_tag)
                // Type 1 shows the video tag. Every other type hides it, which also clears it on a
                // recycled row.
                if (item.type == 1) videoTag.visibility = View.VISIBLE else videoTag.visibility = View.GONE
            }
        }
        imageAdapter.setOnItemClickListener(TimeMachContentItemClickListener(this, imageList))
        val imageRv = holder.getView<RecyclerView>(R.id.image_recyclerview)
        imageRv.adapter = imageAdapter
        // The adapter and layout manager are replaced on every bind, so the strip reflects the
        // current entry.
        imageRv.layoutManager = LinearLayoutManager(imageRv.context, LinearLayoutManager.HORIZONTAL, false)
        // The avatar, nickname and third label each start the user home screen, with the userId
        // passed as a string extra.
        headImage.clickDelay({
            val intent = Intent(context, TimeMachUserHomeAty::class.java)
            intent.putExtra("userId", item.userId.toString())
            fragment.startActivity(intent)
        })
        nicknameTv.clickDelay({
            val intent = Intent(context, TimeMachUserHomeAty::class.java)
            intent.putExtra("userId", item.userId.toString())
            fragment.startActivity(intent)
        })
        thirdTv.clickDelay({
            val intent = Intent(context, TimeMachUserHomeAty::class.java)
            intent.putExtra("userId", item.userId.toString())
            fragment.startActivity(intent)
        })
    }
}
