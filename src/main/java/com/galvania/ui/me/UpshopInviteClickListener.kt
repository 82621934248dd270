/*
 * Shows the invite-code dialog stored on the fragment, building it on the first tap; a confirmed
 * code is passed to the view model's getCommuntyCode.
 */
package com.galvania.ui.me

import android.view.View
import android.widget.TextView
import com.galvania.model.bean.Lcee
import com.galvania.widget.UpshopInviteCodeDialog

class UpshopInviteClickListener(
    private val textView: TextView,
    private val clicks: NewMeFragmentClicks,
    private val lcee: Lcee<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is created once and kept in fragment.bandDialog, so later taps, from this or
        // any other code sharing that field, reuse the same dialog.
        if (clicks.fragment.bandDialog == null) {
            // The dialog takes its context from the text view, not the fragment.
            clicks.fragment.bandDialog = UpshopInviteCodeDialog(textView.context)
            clicks.fragment.bandDialog!!.setmListener(object : UpshopInviteCodeDialog.UpSHopInviteListener {
                override fun onClickConfirm(code: String) {
                    clicks.fragment.mViewmodel.getCommuntyCode(code)
                }
            })
            clicks.fragment.bandDialog!!.create()
        }
        clicks.fragment.bandDialog!!.show()
    }
}
