/*
 * Fills the product detail screen when the detail LiveData emits. Non-null data is stored in
 * aty.data; it then seeds the shared clock, sets the button prices, feeds the team lists and
 * adapters, requests the robot list and rebuilds the title tabs. A Loading status only shows the
 * loading indicator. Null data shows the error instead and passes its code to RequestErrorUtils.
 */
package com.galvania.ui.unity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.galvania.R
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppLifecycleVariable
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil

import java.util.ArrayList

class ShopDetailObserver(
    val aty: UnityGoodesDetailsAty,
    private val iscanbuy: Boolean,
    private val boAdapter: ActivityTeamAdapter
) : Observer<Lcee<ShopDetailBean?>> {
    override fun onChanged(it: Lcee<ShopDetailBean?>) {
        if (it.status == Status.Loading) {
            aty.showLoading()
        } else {
            aty.dismissLoading()
            if (it.data != null) {

                aty.data = it.data
                val data = aty.data!!
                // The server's nowDate seeds the shared clock. DelayedClockRunnable then adds 1000
                // to it every second, starting one second from now.
                AppLifecycleVariable.nowDate = data.nowDate
                aty.clockRunnable =  DelayedClockRunnable(this)
                aty.handler.postDelayed(aty.clockRunnable, 1000) //开启计时器
                aty.findViewById<TextView>( R.id.buy_btn).text =
                    "￥${aty.data!!.togetherPrice}\n发起拼团"
                aty.findViewById<TextView>( R.id.join_car).text =
                    "￥${aty.data!!.skuPrice}\n单独购买"
                // type and iscanBuy are written onto the stored data object before it reaches
                // mAdapter.setData below.
                aty.data?.type = aty.shopType
                aty.data?.iscanBuy = iscanbuy
                aty.mAdapter!!.setUnitTeams(aty.data!!.activityTeamList ?: ArrayList())
                aty.unitTeams.addAll(aty.data!!.activityTeamList ?: ArrayList())
                // unitTeams_bo receives one ActivityTeam for each entry in unitTeams, and
                // bo_layout is hidden once it has any entry.
                aty.unitTeams.forEach { entity ->
                    aty.unitTeams_bo.add(ActivityTeam(entity.userIcon, entity.userName))
                }
                if (aty.unitTeams_bo.size > 0) {
                    aty.findViewById<LinearLayout>( R.id.bo_layout).visibility = View.GONE
                }
                boAdapter.notifyDataSetChanged()
                aty.shopDetailViewModel.getRobotList()
                aty.mAdapter!!.setEndTime(aty.data!!.endTime)
                aty.mAdapter!!.setData(aty.data)
                if (it.data!!.aiFlag) {
                    //有这个tag就是需要Ai
                    aty.mAdapter!!.setAiListener(
                        AiListListener(this)
                    )
                }
                // Clearing first keeps the tabs from repeating across emissions. For a gift pack
                // that has a spiderUrl, the result is three tabs: 商品, 溯源 and 详情.
                // TitleItemClickListener acts on the tab index, not on its text.
                aty.mTitleList.clear()
                aty.mTitleList.add("商品")
                if (!aty.isGiftPacks) {
                    //礼包不需要评论界面
                    aty.mTitleList.add("评论")
                }
                if (aty.data != null && !TextUtils.isEmpty(aty.data?.spiderUrl)) {
                    aty.mTitleList.add("溯源")
                }
                aty.mTitleList.add("详情")
                aty.mTitleAdapter.notifyDataSetChanged()
                aty.productNmae = it.data!!.productName
            } else {
                ToastUtil.showShort(aty, it.error)
                // A null code is passed as 0.
                RequestErrorUtils.disposeError(aty, it.code ?: 0)
            }
        }

    }

}
