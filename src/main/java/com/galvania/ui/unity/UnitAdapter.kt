/*
 * Binds group-buy team rows that show an icon, a name, the number of people still needed and a
 * live countdown to the team's end time. Each bind starts a CountDownTimer that rewrites the row's
 * time text every second. The timer is kept as a tag on the row's item view, keyed by
 * R.id.pin_time_text, so that a recycled row can find and cancel it. The countdown is measured
 * from AppLifecycleVariable.nowDate, not from the device clock at bind time.
 */
package com.galvania.ui.unity

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.UnitTeam
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader

class UnitAdapter(private val aty: UnityGoodesDetailsAty, private
val units: ArrayList<*>,
                  layoutResId: Int,
                  data: MutableList<UnitTeam>) :
        BaseQuickAdapter<UnitTeam, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: UnitTeam) {
        MyImageLoader.get().displayImage(aty, item.userIcon, helper.getView<View>(R.id
                .user_icon) as ImageView)//用户头像
        helper.setText(R.id.user_name, item.userName)
                .setText(R.id.lack_num, "" + item.needNum + "人")
                .run {
                    val now = AppLifecycleVariable.nowDate
                    //剩余毫秒
                    val timerLeft = item.endTime - now
                    // Each bind cancels the timer the row's previous item started, then starts its own.
                    (helper.itemView.getTag(R.id.pin_time_text) as? CountDownTimer)?.cancel()
                    helper.itemView.setTag(R.id.pin_time_text, object : CountDownTimer(timerLeft, 1000) {

                        override fun onTick(millisUntilFinished: Long) {
                            // Example: 90061000 ms left gives second 90061, day 1, hour 1, minute
                            // 1 and leftSecond 1, shown as 1 day and 01:01:01.
                            val second = millisUntilFinished / 1000
                            val day = second / (24 * 60 * 60)//天
                            val hour = (second - day * 60 * 60 * 24) / (60 *
                                    60)//小时
                            val minute = (second - day * 60 * 60 * 24 - hour * 60 *
                                    60) / 60//分钟

                            val leftSecond = (second - day * 60 * 60 *
                                    24 - hour * 60 * 60 - minute * 60)
                            // Hours, minutes and seconds below 10 are zero-padded to two digits,
                            // while days are not padded.
                            helper.getView<TextView>(R.id.pin_time_text)
                                    .setText("距结束：" + day + "天" + (if (hour < 10) "0" + hour else hour
                                            .toString()) +
                                            ":" + (if (minute < 10) "0" + minute else minute.toString()) + ":" + (if (leftSecond < 10) "0" + leftSecond else leftSecond
                                    .toString()))
                        }

                        override fun onFinish() {
                        }
                    }.start())


                }
    }
}
