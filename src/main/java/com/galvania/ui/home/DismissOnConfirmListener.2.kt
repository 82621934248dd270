package com.galvania.ui.home

import com.galvania.widget.CommMestTipDialogAlone

/** Dismisses the given tip dialog when its confirm button is clicked. */
class DismissOnConfirmListener(
    private val alone: CommMestTipDialogAlone,
) : CommMestTipDialogAlone.ConfirmListener {

    /**
     * Confirm only closes the dialog and starts nothing else.
     */
    override fun onClickConfirm() {
        alone.dismiss()
    }
}
