/*
 * Opens the same profile edit screen as the info listener, adding the current nickname to the
 * status and password flag.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.community.ModificationInfoAty

class ModifyNickNameClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both !! reads need loaded user info; a null bean throws before the screen opens.
        clicks.fragment.startActivity(
            Intent(clicks.fragment.mContext, ModificationInfoAty::class.java)
                .putExtra("status", clicks.fragment.status)
                .putExtra("havepsw", clicks.fragment.getUserInfoBean()!!.isPwdFlag)
                .putExtra("nickName", clicks.fragment.getUserInfoBean()!!.nickname)
        )
    }
}
