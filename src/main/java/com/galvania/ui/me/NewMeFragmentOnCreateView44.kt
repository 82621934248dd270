package com.galvania.ui.me

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.galvania.tools.AppTools
import com.galvania.ui.comm.LoginActivity
import com.galvania.widget.SharePopuX

internal class NewMeFragmentOnCreateView44(private val `$outer`: NewMeFragmentOnCreateView4) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Logged-out users go to LoginActivity. Logged-in users get SharePopuX with the fragment's
        // bitmap, centred over mRootview.
        if (!AppTools.isLogin(`$outer`.fragment.mContext)) {
            `$outer`.fragment.startActivity(
                Intent(`$outer`.fragment.mContext, LoginActivity::class.java)
            )
        } else {
            SharePopuX(`$outer`.fragment.mContext, `$outer`.fragment!!.bitmap).showAtLocation(
                `$outer`.fragment.mRootview,
                Gravity.CENTER, 0, 0
            )
        }
    }
}
