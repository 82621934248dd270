/*
 * Handles a click by checking login first, then opening the login screen or a share popup.
 * Context, bitmap and root view are read from the observer's fragment at click time.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.galvania.tools.AppTools
import com.galvania.ui.comm.LoginActivity
import com.galvania.widget.SharePopuX

internal class ShareInviteClickListener(private val observer: MeUserInfoObserver) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Logged-out users go to LoginActivity. Logged-in users get SharePopuX with the fragment's
        // bitmap, centred over mRootview.
        if (!AppTools.isLogin(observer.fragment.mContext)) {
            observer.fragment.startActivity(
                Intent(observer.fragment.mContext, LoginActivity::class.java)
            )
        } else {
            // The bitmap is passed as the fragment holds it at that moment, with no null check
            // here.
            SharePopuX(observer.fragment.mContext, observer.fragment!!.bitmap).showAtLocation(
                observer.fragment.mRootview,
                Gravity.CENTER, 0, 0
            )
        }
    }
}
