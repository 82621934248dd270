/*
 * Opens the message screen through the fragment on each tap, without extras or any check of login
 * state.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.msg.MsgActivity

class MsgClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        clicks.fragment.startActivity(Intent(clicks.fragment.mContext, MsgActivity::class.java))
    }
}
