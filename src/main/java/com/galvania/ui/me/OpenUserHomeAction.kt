/*
 * Function object that opens the user's home screen, passing the user id as a string.
 */
package com.galvania.ui.me

import android.content.Intent
import com.galvania.ui.community.TimeMachUserHomeAty

class OpenUserHomeAction(
    private val clicks: NewMeFragmentClicks
) : () -> Unit {
    override fun invoke() {
        // With no user info, the id is null and toString() turns it into the text "null", not a
        // missing extra.
        clicks.fragment.mContext.startActivity(
            Intent(clicks.fragment.mContext, TimeMachUserHomeAty::class.java)
                .putExtra("userId", clicks.fragment.getUserInfoBean()?.id.toString())
        )
    }
}
