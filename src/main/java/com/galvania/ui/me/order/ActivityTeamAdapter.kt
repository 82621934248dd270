/*
 * Binds each ActivityTeam item to a list row through BaseQuickAdapter. A commander's row has its
 * outer margins cleared. Every row's head image shows either a bundled placeholder, for a vacancy,
 * or the member's own icon, loaded through MyImageLoader.
 */
package com.galvania.ui.me.order

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ActivityTeam
import com.galvania.tools.MyImageLoader

/**
 * 活动团adapter
 */
class ActivityTeamAdapter(layoutResId: Int, data: MutableList<ActivityTeam>) :
    BaseQuickAdapter<ActivityTeam, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ActivityTeam) {
        val rlParent = helper.getView<View>(R.id.layout_parent)
        // Margins are zeroed only when the parent's layout params support margins, so other params
        // types are left untouched.
        if (item.isCommander && rlParent.layoutParams is ViewGroup.MarginLayoutParams) {
            val param = rlParent.layoutParams as ViewGroup.MarginLayoutParams
            param.setMargins(0, 0, 0, 0)
            // Editing the params object in place does not start a layout pass, so requestLayout is
            // needed for the zero margins to show.
            rlParent.requestLayout()
        }
        // A vacancy slot has no user, so it gets the bundled mipmap drawable instead of userIcon.
        if (item.isVacancy) {
            MyImageLoader.get().displayImage(context,
                    R.mipmap.icons_unity_grop_more_head,
                    helper.getView<ImageView>(R.id.iv_order_head))
        } else {
            MyImageLoader.get().displayImage(context,
                    item.userIcon,
                    helper.getView<ImageView>(R.id.iv_order_head))
        }
    }
}
