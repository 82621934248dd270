/*
 * Fills each ActivityTeam row of a list adapter with the user's name and icon.
 */
package com.galvania.ui.unity

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ActivityTeam
import com.galvania.tools.MyImageLoader

class ActivityTeamAdapter
constructor(private val aty: UnityGoodesDetailsAty, layoutResId: Int, data: MutableList<ActivityTeam>) : BaseQuickAdapter<ActivityTeam, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ActivityTeam) {
        // The name gets a fixed text suffix, and the icon view is cast to ImageView, so the row
        // layout must declare user_icon as an ImageView.
        helper.setText(R.id.user_name, item.userName + "正在拼这个商品!")
        MyImageLoader.get().displayImage(aty, item.userIcon, helper.getView<View>(R.id.user_icon) as ImageView)//用户头像


    }

}
