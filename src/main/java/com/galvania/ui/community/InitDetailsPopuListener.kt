/*
 * Handles a tap on an option in the details popup. The popup is dismissed first, then the position
 * selects sharing, editing, deleting after confirmation, or reporting for the current post. It
 * reaches the activity through the owning DetailsPopuInit and relies on aty.dataBean being set,
 * which holds because that popup only opens once data has loaded.
 */
package com.galvania.ui.community

import android.content.Intent
import android.util.Log
import com.galvania.listener.TimeMachDetailsPopuListen
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommMestTipDialog

class InitDetailsPopuListener(private val owner: DetailsPopuInit) : TimeMachDetailsPopuListen {

    override fun clickItem(position: Int) {
        owner.aty.detailsPopu!!.onDismiss()
        // Positions other than 0, 2, 3 and 4 only dismiss the popup.
        when (position) {
            0 -> {
                owner.aty.shareHome()
            }
            3 -> {
                // The confirm dialog is created once and reused; its listener is set again on each
                // open, so it deletes the current post's id.
                if (owner.aty.dialog == null)
                    owner.aty.dialog = CommMestTipDialog(owner.aty)
                try {
                    owner.aty.dialog?.setTitle("确定删除本帖子吗？")?.setDescribe("删除了不能撤回")
                        ?.setmListener(object : CommMestTipDialog.ConfirmListener {
                            override fun onClickConfirm() {
                                owner.aty.viewModel.deleteTimeMachContent(owner.aty.dataBean!!.id)
                                owner.aty.dialog!!.dismiss()
                            }
                        })
                    // The isShowing check keeps repeated taps from showing the same dialog twice.
                    if (!owner.aty.dialog!!.isShowing) owner.aty.dialog!!.show();
                } catch (e: Exception) {
                    ToastUtil.showShort(owner.aty, "服务器异常~")
                    e.printStackTrace()
                    Log.i("xiao", Log.getStackTraceString(e))
                }
            }
            2 -> {
                owner.aty.startActivity(
                    Intent(
                        owner.aty,
                        EditDraftAty::class.java
                    ).putExtra("contentId", owner.aty.dataBean!!.id).putExtra("ispush", true)
                )
            }
            4 -> {
                owner.aty.startActivity(
                    Intent(
                        owner.aty,
                        TimeMachReportAty::class.java
                    ).putExtra("targetId", owner.aty.dataBean!!.id).putExtra("targetType", 0)
                )
            }
        }

    }


}
