/*
 * Opens the sale ticket screen through the fragment on each tap, with no extras or state checks.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View

class SaleTicketClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks.fragment.startActivity(Intent(clicks.fragment.mContext, SaleTicketActivity::class.java))
    }
}
