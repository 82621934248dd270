/*
 * Binds community tags for the draft screen, choosing a style and an icon action from the item's
 * type. Type -1 is a bold, dotted-border label with no icon. Type 0 is a filled tag whose icon
 * opens AddTimeMachTagAty for result 10026 with the current tagSelectList. Any other type is an
 * outlined tag whose close icon removes it from aty.tagSelectList and refreshes aty.tagAdapter.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CommunityTagItem
import com.galvania.tools.clickDelay
import java.io.Serializable

class EditDraftTagAdapter(private val aty: EditDraftAty, layoutResId: Int,
                          data: MutableList<CommunityTagItem>) : BaseQuickAdapter<CommunityTagItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CommunityTagItem) {
        val tv = holder.getView<TextView>(R.id.text)
        val img = holder.getView<ImageView>(R.id.colse_img)
        // The icon's visibility is reset on every bind, because recycled views may still have it
        // hidden from an earlier type -1 item.
        img.visibility = View.VISIBLE
        if (item.type==-1){
            //全是文字，没有关闭按钮
            tv.text = item.name
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv.setBackgroundResource(R.drawable.border_dotted_bg_radius_20_gray)
            tv.setTextColor(tv.resources.getColor(R.color.color_1a1a1a))
            img.visibility = View.GONE
        }else if (item.type==0){
            holder.setText(R.id.text, item.name)
            tv.setBackgroundResource(R.drawable.bg_ff3355_corner20)
            tv.setTextColor(aty.resources.getColor(R.color.color_white))
            img.setImageResource(R.mipmap.icons_time_mach_replae)
        }else{
            holder.setText(R.id.text, item.name)
            tv.setBackgroundResource(R.drawable.border_bg_ff3355_raduio_20)
            tv.setTextColor(aty.resources.getColor(R.color.color_ff3355))
            img.visibility = View.VISIBLE
            img.setImageResource(R.mipmap.icons_time_mach_close)
        }
        // The listener is set again on each bind, so it always acts on the item currently bound. A
        // type -1 item's icon is hidden, so its remove path is not reachable by tapping.
        img.clickDelay {
            if (item.type == 0){
                // tagSelectList is passed as a Serializable extra, so the list's runtime type must
                // be serializable.
                aty.startActivityForResult(Intent(aty, AddTimeMachTagAty::class.java)
                    .putExtra("selectTag", aty.tagSelectList as Serializable), 10026)
            }else{
                // 数据移除操作
                aty.tagSelectList.remove(item)
                aty.tagAdapter?.notifyDataSetChanged()

            }
        }
    }
}
