/*
 * Opens the profile edit screen, passing the fragment's status and the user's password flag.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.community.ModificationInfoAty

class ModifyInfoClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        // User info must already be loaded, because the !! read throws if getUserInfoBean()
        // returns null.
        clicks.fragment.startActivity(
            Intent(clicks.fragment.mContext, ModificationInfoAty::class.java)
                .putExtra("status", clicks.fragment.status)
                .putExtra("havepsw", clicks.fragment.getUserInfoBean()!!.isPwdFlag)
        )
    }
}
