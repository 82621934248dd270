/*
 * Opens the order list on tab index 1, passing each pending count from the fragment's user info as
 * it is at the moment of the tap.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.order.OrderActivityX

class OrderTabOneClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each count falls back to 0 when either the user info or that count is null, so the
        // screen gets 0 rather than a missing value.
        clicks.fragment.mContext.startActivity(
            Intent(clicks.fragment.mContext, OrderActivityX::class.java)
                .putExtra("currentItem", 1)
                .putExtra("waitPayCount", clicks.fragment.getUserInfoBean()?.waitPayCount ?: 0)
                .putExtra("waitReceiveCount", clicks.fragment.getUserInfoBean()?.waitReceiveCount ?: 0)
                .putExtra("waitCommentCount", clicks.fragment.getUserInfoBean()?.waitCommentCount ?: 0)
        )
    }
}
