/*
 * Maps a tap on a team grid item to a screen chosen by the item's jumType: EarningsDetailActivity,
 * TakeMoneyDetailActivity or MyTeamActivity. The three MyTeamActivity cases pass the same
 * communityRoleId and sizeMap from the fragment and differ only in the starting postion, which is
 * derived from communityRoleId.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galvania.model.bean.Me2MyteamBean
import com.galvania.tools.Constant
import com.galvania.ui.setupshop.EarningsDetailActivity
import com.galvania.ui.setupshop.MyTeamActivity
import com.galvania.ui.setupshop.TakeMoneyDetailActivity
import java.io.Serializable

internal class TeamItemClickListener(private val observer: MeUserInfoObserver) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the fragment's teamNum, so that list must match the adapter's data
        // order; a jumType equal to none of the five constants opens nothing.
        val jumpType = observer.fragment.teamNum[position].jumType
        if (jumpType == Constant.ACCRUING_AMOUNTS_TYPE) {
            // The two amount entries open their detail screens without extras.
            observer.fragment.startActivity(
                Intent(observer.fragment.context, EarningsDetailActivity::class.java)
            )
        } else if (jumpType == Constant.CAN_AMOUNTS_TYPE) {
            observer.fragment.startActivity(
                Intent(observer.fragment.context, TakeMoneyDetailActivity::class.java)
            )
        } else if (jumpType == Constant.MANGER_TEAM_TYPE) {
            // The manager team case always starts at postion 0; sizeMap must really be
            // Serializable or the cast throws ClassCastException.
            observer.fragment.startActivity(
                Intent(
                    observer.fragment.context,
                    MyTeamActivity::class.java
                )
                    .putExtra("communityRoleId", observer.fragment!!.communityRoleId)
                    .putExtra(
                        "sizeMap",
                        observer.fragment!!.sizeMap as Serializable
                    )
                    .putExtra("postion", 0)
            )
        } else if (jumpType == Constant.SHOPER_TEAM_TYPE) {
            // Role 3 starts at postion 1; role 1 and every other role start at 0, e.g.
            // communityRoleId 3 gives 1 and 2 gives 0.
            observer.fragment.startActivity(
                Intent(
                    observer.fragment.context,
                    MyTeamActivity::class.java
                )
                    .putExtra("communityRoleId", observer.fragment!!.communityRoleId)
                    .putExtra(
                        "sizeMap",
                        observer.fragment.sizeMap as Serializable
                    )
                    .putExtra(
                        "postion",
                        if ((observer.fragment!!
                                .communityRoleId == 1)
                        ) 0 else if ((observer.fragment.communityRoleId == 3)) 1 else 0
                    )
            )
        } else if (jumpType == Constant.MEMBER_AMOUNTS_TYPE) {
            // Role 1 starts at 1, role 3 at 2, and role 2 or any other role at 0, e.g.
            // communityRoleId 3 gives postion 2.
            observer.fragment.startActivity(
                Intent(
                    observer.fragment.context,
                    MyTeamActivity::class.java
                )
                    .putExtra("communityRoleId", observer.fragment!!.communityRoleId)
                    .putExtra(
                        "sizeMap",
                        observer.fragment!!.sizeMap as Serializable
                    )
                    .putExtra(
                        "postion",
                        if ((observer.fragment!!
                                .communityRoleId == 1)
                        ) 1 else if ((observer.fragment.communityRoleId == 2)) 0 else if ((observer.fragment.communityRoleId == 3)) 2 else 0
                    )
            )
        }
    }
}
