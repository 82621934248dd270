/*
 * Binds each Me2MyteamBean to a team grid cell, showing its icon as the image background and its
 * title and num as text.
 */
package com.galvania.ui.me

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.Me2MyteamBean

internal class TeamNumAdapter(
    private val observer: MeUserInfoObserver, layoutResId: Int,
    data: MutableList<Me2MyteamBean>
) :
    BaseQuickAdapter<Me2MyteamBean, BaseViewHolder>(layoutResId, data) {
    protected override fun convert(helper: BaseViewHolder, item: Me2MyteamBean) {
        helper.getView<View>(R.id.team_img).setBackgroundResource(item.icon)
        // setText returns the holder, which lets the two text bindings chain.
        helper.setText(R.id.team_num_tag, item.title)
            .setText(R.id.team_member_num, item.num)
    }
}
