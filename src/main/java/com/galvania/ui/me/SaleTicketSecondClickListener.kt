/*
 * Opens the same sale ticket screen as SaleTicketClickListener, with no extras; the two listeners
 * behave alike.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View

class SaleTicketSecondClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks.fragment.startActivity(Intent(clicks.fragment.mContext, SaleTicketActivity::class.java))
    }
}
