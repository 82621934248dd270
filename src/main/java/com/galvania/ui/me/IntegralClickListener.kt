/*
 * Starts the integral screen through the fragment on each tap; it reads no user info and passes no
 * extras.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.integral.IntegralActivity

class IntegralClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks.fragment.startActivity(
            Intent(clicks.fragment.mContext, IntegralActivity::class.java)
        )
    }
}
