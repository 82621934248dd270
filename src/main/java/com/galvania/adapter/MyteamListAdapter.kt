/*
 * Binds team member rows in a list: each row shows nickname, member count, order total and count,
 * join date and avatar, with level-specific styling chosen once per adapter by mLeveType. Tapping
 * a row's send button either asks the host, through permissonCallback, to obtain SMS permission
 * while isHasSendSMSPermission is false, or opens a confirm dialog that launches an SMS compose
 * intent. The host must set isHasSendSMSPermission itself, since the adapter never changes it.
 */
package com.galvania.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.MyTeamBean
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommMestTipDialog

class MyteamListAdapter(data: MutableList<MyTeamBean>, private val mLeveType: Int, private var permissonCallback:() -> Unit) : BaseQuickAdapter<MyTeamBean, BaseViewHolder>(R.layout.item_my_team_list_layout, data) {

    /**
     * Read on every tap rather than at bind time, so changing it takes effect without rebinding
     * rows.
     */
    var isHasSendSMSPermission = false
    override fun convert(helper: BaseViewHolder, item: MyTeamBean) {
        helper.setText(R.id.team_name, if (TextUtils.isEmpty(item.nickname)) "未设置" else item.nickname)
                .setText(R.id.team_num, item.userCount.toString() + "人")
                .setText(R.id.consume_price, "￥" + item.orderTotal)
                .setText(R.id.order_num, item.orderCount.toString() + "单")
        var timeTxt=helper.getView<TextView>(R.id.time)
        // Recycled rows may arrive with the view hidden, so the non-empty branch sets visibility
        // back explicitly.
        if (TextUtils.isEmpty(item.createDate)){
            timeTxt.visibility=View.GONE
        }else{
            timeTxt.text= "加入时间  ${item.createDate}"
            timeTxt.visibility=View.VISIBLE
        }

        // Fixed for the adapter's lifetime, so the views hidden for level 0 never need restoring;
        // values other than 0, 1 or 2 leave the layout's defaults.
        when(mLeveType){
            0->{
                helper.getView<ImageView>(R.id.leve_img).visibility=View.GONE
                helper.getView<View>(R.id.lin1).visibility=View.GONE
                helper.getView<View>(R.id.team_num_layout).visibility=View.GONE
            }
            1->{
            helper.getView<ImageView>(R.id.leve_img).setImageResource(R.mipmap.icons_shop_kper)
            }
            2->{
                helper.getView<ImageView>(R.id.leve_img).setImageResource(R.mipmap.icons_shop_per)
            }
        }
        MyImageLoader.get().displayImage(context, item.avatarImg, (helper.getView<ImageView>(R.id.user_logo)), R.mipmap.icons_default_head)

        helper.getView<View>(R.id.send_mess).clickDelay { if (!isHasSendSMSPermission) {
            permissonCallback.invoke()
        } else {
            // Each tap replaces the shared dialog field; the confirm listener dismisses whichever
            // dialog the field holds at that moment.
            dialog = CommMestTipDialog(context)
            try {
                dialog?.setTitle(item.nickname)?.setDescribe("发送短信到：")?.setmListener(object: CommMestTipDialog.ConfirmListener {
                    override fun onClickConfirm() {

                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${item.nickname}"))
                        context.startActivity(intent)
                        dialog!!.dismiss()
                    }

                })

                if (!dialog!!.isShowing) {
                    dialog?.show()
                }
            } catch (e: java.lang.Exception) {
                Log.i("xiao", "短信异常：" + e.message)
                ToastUtil.showShort(context, "服务器异常~")
            }
        }
        }
    }
    var dialog: CommMestTipDialog?=null

}
