/*
 * Click handler for the empty view on the me page: depending on the fragment's errorNum, it either
 * sends the user to login or retries loading user info.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.R
import com.galvania.ui.comm.LoginActivity
import com.galvania.widget.EmptyViewX

class EmptyViewClickListener(private val emptyView: EmptyViewX, private val fragment: NewMeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // At errorNum 0 it retries. A count of 1 or more hides the scroll view, shows the empty
        // view and opens LoginActivity instead.
        if (fragment.errorNum >= 1) {
            if (fragment.mRootview != null) {
                fragment.mRootview!!.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.GONE
            }
            emptyView.visibility = View.VISIBLE
            fragment.startActivity(Intent(fragment.mContext, LoginActivity::class.java))
        } else {
            fragment.mViewmodel.mContext = fragment.mContext
            fragment.mViewmodel.getUserInfo()
        }
    }
}
