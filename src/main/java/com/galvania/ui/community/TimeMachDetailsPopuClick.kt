/*
 * Acts as both the toolbar's "more" action, through invoke, and the popup's item listener, through
 * clickItem, for a video post. invoke builds the popup once, keeps it on the activity and shows it
 * under the toolbar. clickItem closes the popup and then, by item type, shares the post, downloads
 * its first video, opens the editor, asks to confirm deletion or opens the report screen. Both
 * methods read the post from aty.dataBean and do nothing while it is null.
 */
package com.galvania.ui.community

import android.content.Intent
import com.galvania.R
import com.galvania.downfile.DownFileCallback
import com.galvania.downfile.DownloadInfo
import com.galvania.downfile.DownloadManager
import com.galvania.listener.TimeMachDetailsPopuListen
import com.galvania.ui.me.set.TimeMachDetailsPopu
import com.galvania.ui.me.set.TimeMachDetailsPopuBean
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommMestTipDialog
import com.galvania.widget.TimeMachDetailsToolbar

/**
 * The "more" menu of a video post: share (0), save the video (1), edit (2), delete (3) and
 * report (4). Nothing shows until the post has loaded.
 */
class TimeMachDetailsPopuClick(
        private val aty: TimeMachDetailsAty,
        private val list: ArrayList<TimeMachDetailsPopuBean>
) : () -> Unit, TimeMachDetailsPopuListen {

    override fun invoke() {
        if (aty.dataBean == null) return
        // The popup is built on the first tap and stored on the activity, so later taps reuse it
        // and the list is only read at that point.
        if (aty.detailsPopu == null) aty.detailsPopu = TimeMachDetailsPopu(aty, list, this)
        aty.detailsPopu!!.showSelectDistribution(aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar))
    }

    override fun clickItem(type: Int) {
        // The popup is dismissed before the null check, so it closes even when no action follows.
        aty.detailsPopu!!.onDismiss()
        val dataBean = aty.dataBean ?: return
        when (type) {
            0 -> aty.shareHome()
            1 -> {
                val videoList = dataBean.videoList
                if (videoList.isNullOrEmpty()) {
                    ToastUtil.showShort("保存视频失败,稍后重试")
                    return
                }
                // The saved file is announced through the "downFile" broadcast.
                val download = DownloadManager.getInstance().downloadPath(aty.savePath)
                download.download(videoList[0].url, object : DownFileCallback() {
                    override fun onSuccess(info: DownloadInfo) {
                        // setPackage keeps the broadcast inside this app. The path sent is the
                        // download manager's name for the video URL, which TimeMachDownReceiver
                        // then adds to the gallery.
                        aty.sendBroadcast(
                                Intent("downFile").setPackage(aty.packageName)
                                        .putExtra("path", DownloadManager.getInstance().getTemporaryName(info.url))
                        )
                    }

                    override fun onProgress(totalSize: Long, downloadSize: Long) {
                    }

                    override fun onFail(msg: String) {
                        ToastUtil.showShort("保存视频失败,稍后重试")
                    }
                })
            }
            2 -> aty.startActivity(
                    Intent(aty, EditDraftAty::class.java)
                            .putExtra("contentId", dataBean.id).putExtra("ispush", true)
            )
            3 -> {
                // The dialog is reused, but its listener is set again each time, so confirming
                // deletes the post that is currently shown.
                if (aty.dialog == null) aty.dialog = CommMestTipDialog(aty)
                aty.dialog?.setTitle("确定删除本帖子吗？")?.setDescribe("删除了不能撤回")
                        ?.setmListener(object : CommMestTipDialog.ConfirmListener {
                            override fun onClickConfirm() {
                                aty.viewModel.deleteTimeMachContent(dataBean.id)
                                aty.dialog!!.dismiss()
                            }
                        })
                // Checking isShowing keeps a second tap from showing the dialog again while it is
                // already open.
                if (!aty.dialog!!.isShowing) aty.dialog!!.show()
            }
            // Sends the post id as the report target, along with a targetType.
            4 -> aty.startActivity(
                    Intent(aty, TimeMachReportAty::class.java)
                            .putExtra("targetId", dataBean.id).putExtra("targetType", 0)
            )
        }
    }
}
