/*
 * Binds recommended users into rows with an avatar, a nickname, a follow button and a close
 * control. The button's icon, background and text follow isAttention. Tapping the button asks the
 * fragment's viewModel to follow or unfollow, passing the user as the third argument and null as
 * the fourth. The avatar area opens the user's home screen, and the close control removes the user
 * from userList and rebinds the whole list.
 */
package com.galvania.ui.community

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.TimeMachUser
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay

/**
 *时光机列表推荐用户数据来源
 */
class TimeMachUserAdapter(
    private val fragment:TimeMachAttentionFragment,
    private val userList: ArrayList<TimeMachUser>,
    layoutResId: Int,
    data:  MutableList<TimeMachUser>?
) :
BaseQuickAdapter<TimeMachUser, BaseViewHolder>(layoutResId, data){
    override fun convert(holder: BaseViewHolder, item: TimeMachUser) {
        holder.setText(R.id.user_name,item.userNickname)
        MyImageLoader.get().displayImage(context,item.userAvatar,holder.getView<ImageView>(R.id.head_image),R.mipmap.icons_default_head)
        val attentionBtn = holder.getView<TextView>(R.id.attention_btn)
        val closedView = holder.getView<View>(R.id.close)
        val faceContent = holder.getView<View>(R.id.face_content)
        val face = fragment.resources.getDrawable(R.mipmap.icons_time_mach_add_tag)
        // Bounds must be set here because setCompoundDrawables uses the drawable's bounds as
        // given.
        face.setBounds(0,0,face.minimumWidth,face.minimumHeight)
        //判断是否关注
        if (!item.isAttention){
            attentionBtn.setCompoundDrawables(face,null,null,null)
            attentionBtn.setBackgroundResource(R.drawable.bg_ff3355_corner20)
            attentionBtn.text = "关注"
        }else{
            // Followed users show no icon. Clearing it explicitly matters because the row may be
            // recycled from an unfollowed user.
            attentionBtn.setCompoundDrawables(null,null,null,null)
            attentionBtn.setBackgroundResource(R.drawable.bg_e5e5e5_corner20)
            attentionBtn.text = "已关注"
        }

        //关注点击
        attentionBtn.clickDelay {
            if (!item.isAttention){
                fragment.viewModel.attentionOperation("${item.userId}",true,item,null)
            }else{
                fragment.viewModel.attentionOperation("${item.userId}",false,item,null)
            }
        }
        //头像点击进去个人主页
        faceContent.clickDelay {
            fragment.startActivity(Intent(context,TimeMachUserHomeAty::class.java).putExtra("userId","${item.userId}"))
        }
        //关闭
        closedView.clickDelay {
            // remove drops the first element equal to item. notifyDataSetChanged then rebinds
            // every row instead of animating a single removal.
            userList.remove(item)
            notifyDataSetChanged()
        }
    }
}
