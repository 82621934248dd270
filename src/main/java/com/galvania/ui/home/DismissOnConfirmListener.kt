/*
 * Closes the dialog it was built with when that dialog reports a confirm click.
 */
package com.galvania.ui.home

import com.galvania.widget.CommMestTipDialogAlone

/**
 * 点击确认时关闭提示对话框。
 */
class DismissOnConfirmListener(
    private val commMestTipDialogAlone: CommMestTipDialogAlone,
) : CommMestTipDialogAlone.ConfirmListener {
    override fun onClickConfirm() {
        commMestTipDialogAlone.dismiss()
    }
}
