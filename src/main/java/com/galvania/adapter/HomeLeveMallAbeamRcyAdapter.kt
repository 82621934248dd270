/*
 * Binds one home-mall row that holds two horizontal strips: a time-limited bargain strip fed by
 * the first entry of listBargin, and a live-course strip fed by liveBean. Each bind builds fresh
 * child adapters and horizontal LinearLayoutManagers, and sets section visibility in both branches
 * because row views are recycled. Clicks lead to product detail, the discount list, login, a
 * player or a classroom screen, chosen by whether an access token is stored, the sign-up state and
 * the live flags. The limit_line divider is set by both sections; the live section runs last, so
 * its setting is the one that stays.
 */
package com.galvania.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.Bargin
import com.galvania.model.bean.LiveParentBean
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.tools.AppTools
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.comm.VideoActivity
import com.galvania.ui.comm.VideoWebActivity
import com.galvania.ui.home.ClassroomActivity
import com.galvania.ui.home.ClassroomTeacherActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.TimeLimitDiscountActivity
import com.galvania.utils.SPutils
import com.galvania.utils.VUtils
import com.galvania.widget.MyCountdownView

class HomeLeveMallAbeamRcyAdapter(
    data: ArrayList<LiveParentBean>
) :
    BaseQuickAdapter<LiveParentBean, BaseViewHolder>(R.layout.item_second_leve_abeam_layout, data) {
    /**
     * Each section first tests its own data, then either fills and shows its views or hides them,
     * so the two sections do not depend on each other's data.
     */
    override fun convert(helper: BaseViewHolder, item: LiveParentBean) {
        val limitRecy = helper.getView<RecyclerView>(R.id.limit_recy)
        val liveRecy = helper.getView<RecyclerView>(R.id.live_recy)
        val countdown = helper.getView<MyCountdownView>(R.id.contdown_view)
        val day = helper.getView<TextView>(R.id.day)
        // Only the first bargin group is read; any later groups in listBargin are ignored.
        if (item.listBargin.size > 0) {
            Log.i("xiao", "加载倒计时控件")
            val nowTime = System.currentTimeMillis()
            val list = ArrayList<Bargin>()
            if (!item.listBargin[0].list.isNullOrEmpty()) {
                helper.getView<TextView>(R.id.lmit_bor).text = item.listBargin[0].bargainName
                // Element 0 of the first group is read with !! only after the isNullOrEmpty check
                // above, so it cannot fail on a null or empty list.
                val deadTime = AppTools.formatTime(item.listBargin[0].list!![0].endDateStr)
                // The countdown gets the end time minus the current clock time; if the end time is
                // 60000 greater than nowTime it starts from 60000, and an end already past gives a
                // negative value.
                countdown.start((deadTime - nowTime))
                list.addAll(item.listBargin[0].list ?: ArrayList())
                val limitRcyAdapter = SecondLeveMallLimitRcyAdapter(list)
                // The click reads the product id from item.listBargin[0].list at click time, not
                // from the copied list, so position must still index that same list.
                limitRcyAdapter.setOnItemClickListener { adapter, view, position ->
                    context.startActivity(
                        Intent(
                            context,
                            GoodsDetailMallActivity::class.java
                        ).putExtra("productId", item.listBargin.get(0).list!!.get(position).id.toString())
                            .putExtra("type", "0")
                    )
                }
                limitRecy.adapter = limitRcyAdapter
                limitRecy.layoutManager = LinearLayoutManager(limitRecy.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            } else {
                // A first group with an empty or null list hides the bargain header, strip and
                // divider.
                helper.getView<View>(R.id.lmit_layout).visibility = View.GONE
                helper.getView<View>(R.id.limit_recy).visibility = View.GONE
                helper.getView<View>(R.id.limit_line).visibility = View.GONE

            }
            // The "all" link opens the discount list whenever listBargin is non-empty, even if the
            // strip above was hidden.
            helper.getView<TextView>(R.id.lmit_all).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    context.startActivity(Intent(context, TimeLimitDiscountActivity::class.java))
                }

            })

            // Views are recycled, so an earlier bind may have hidden these; they are shown again
            // here whenever the first group has products.
            if (!item.listBargin[0].list.isNullOrEmpty()) {
                helper.getView<View>(R.id.lmit_layout).visibility = View.VISIBLE
                helper.getView<View>(R.id.limit_recy).visibility = View.VISIBLE
                helper.getView<View>(R.id.limit_line).visibility = View.VISIBLE
            }
        } else {
            // No bargin groups at all hides the whole bargain section.
            helper.getView<View>(R.id.lmit_layout).visibility = View.GONE
            helper.getView<View>(R.id.limit_recy).visibility = View.GONE
            helper.getView<View>(R.id.limit_line).visibility = View.GONE
        }
        // Any other value of liveFlag than 0, 1 or 2 matches no branch in the click handler below,
        // so that click does nothing.
        if (item.liveBean.size > 0) {
            val liveRcyAdapter = SecondLeveMallLiveRcyAdapter(item.liveBean)

            liveRecy.adapter = liveRcyAdapter

            liveRecy.layoutManager = LinearLayoutManager(liveRecy.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            liveRcyAdapter.setOnItemClickListener { adapter, view, position ->


                when (item.liveBean[position].liveFlag) {
                    0, 1 -> {
                        if (TextUtils.isEmpty(
                                SPutils.get(
                                    context,
                                    "accessToken",
                                    ""
                                ).toString()
                            )
                        ) {
                            context.startActivity(Intent(context, LoginActivity::class.java))
                        } else {
                            // The stream address is fetched only when the user is signed up and
                            // VUtils.getIntervalSecs returns -1 for studioOpenTime; if not, and
                            // liveStatus is not 2, the classroom screen opens, and with liveStatus
                            // 2 the click does nothing.
                            if (item.liveBean[position].signUpStatus && VUtils.getIntervalSecs(item.liveBean[position].studioOpenTime) == -1L) {
                                // Fetch the stream url, then open it in the web player
                                NetService.create(context).get()
                                    .addUrl("https://api.livemall.example/app/live/generateK")
                                    .addHeaderToken()
                                    .addParam("liveId", item.liveBean[position].id.toString())
                                    .execute(object : NetCallbackBase<String>() {
                                        // Only a successful request opens the web player, passing
                                        // the response body as its url; on failure nothing happens
                                        // after the base callback.
                                        override fun onResult(isSuccess: Boolean, errorMsg: String?, response: String?) {
                                            super.onResult(isSuccess, errorMsg, response)
                                            if (isSuccess) {
                                                context.startActivity(
                                                    Intent(
                                                        context,
                                                        VideoWebActivity::class.java
                                                    )
                                                        .putExtra("title", "视频播放")
                                                        .putExtra("id", item.liveBean[position].id.toString())
                                                        .putExtra("url", response)
                                                )
                                            }
                                        }
                                    }, String::class.java)
                            } else if (item.liveBean[position].liveStatus != 2) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        ClassroomTeacherActivity::class.java
                                    )
                                        .putExtra("id", item.liveBean[position].id.toString())
                                )
                            }


                        }
                    }
                    // For replays, signed-up users get the player with the stored url and cover
                    // picture, and others get the classroom screen to sign up or view details.
                    2 -> {//回放
                        if (TextUtils.isEmpty(
                                SPutils.get(
                                    context,
                                    "accessToken",
                                    ""
                                ).toString()
                            )
                        ) {
                            context.startActivity(Intent(context, LoginActivity::class.java))
                        } else {
                            if (item.liveBean[position].signUpStatus) {
                                Log.i("xiaoli", "播放的url" + item.liveBean[position].url)
                                context.startActivity(
                                    Intent(
                                        context,
                                        VideoActivity::class.java
                                    )
                                        .putExtra("id", item.liveBean[position].id.toString())
                                        .putExtra("url", item.liveBean[position].url)
                                        .putExtra("videoPic", item.liveBean[position].picUrl)

                                )
                            } else {
                                context.startActivity(
                                    Intent(
                                        context,
                                        ClassroomTeacherActivity::class.java
                                    ).putExtra("id", item.liveBean[position].id.toString())
                                )

                            }

                        }

                    }


                }


            }
            helper.getView<TextView>(R.id.live_all).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    context.startActivity(Intent(context, ClassroomActivity::class.java))
                }
            })
            // The live section also shows limit_line, so the divider is visible even when the
            // bargain section above hid it.
            helper.getView<View>(R.id.live_layout).visibility = View.VISIBLE
            helper.getView<View>(R.id.live_recy).visibility = View.VISIBLE
            helper.getView<View>(R.id.limit_line).visibility = View.VISIBLE


        } else{
            // No live items hides the live section and the shared divider, which overrides a
            // divider shown by the bargain section.
            helper.getView<View>(R.id.live_layout).visibility = View.GONE
            helper.getView<View>(R.id.live_recy).visibility = View.GONE
            helper.getView<View>(R.id.limit_line).visibility = View.GONE
        }
    }

}
