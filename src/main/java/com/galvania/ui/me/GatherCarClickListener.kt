/*
 * Opens the GatherCarShopingAty screen through the fragment on each tap, with no extras or user
 * checks.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View

class GatherCarClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks.fragment.startActivity(Intent(clicks.fragment.mContext, GatherCarShopingAty::class.java))
    }
}
