/*
 * Picks between sending the user to login and retrying the user info load, based on the fragment's
 * error count.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.comm.LoginActivity

class LoginOrRefreshClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        // One or more earlier errors opens login; at zero, the view model gets the context first,
        // then reloads user info.
        if (clicks.fragment.errorNum >= 1) {
            clicks.fragment.startActivity(Intent(clicks.fragment.mContext, LoginActivity::class.java))
        } else {
            clicks.fragment.mViewmodel.setMContext(clicks.fragment.mContext)
            clicks.fragment.mViewmodel.getUserInfo()
        }
    }
}
