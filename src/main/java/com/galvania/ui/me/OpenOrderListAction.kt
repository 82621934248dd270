/*
 * Function object that opens the order list through the fragment's context, passing the three
 * pending order counts read from the current user info.
 */
package com.galvania.ui.me

import android.content.Intent
import com.galvania.ui.me.order.OrderActivityX

class OpenOrderListAction(
    private val clicks: NewMeFragmentClicks
) : () -> Unit {
    override fun invoke() {
        // Unlike the tab listeners, no 0 fallback is applied here when user info or a count is
        // missing.
        clicks.fragment.mContext.startActivity(
            Intent(clicks.fragment.mContext, OrderActivityX::class.java)
                .putExtra("waitPayCount", clicks.fragment.getUserInfoBean()?.waitPayCount)
                .putExtra("waitReceiveCount", clicks.fragment.getUserInfoBean()?.waitReceiveCount)
                .putExtra("waitCommentCount", clicks.fragment.getUserInfoBean()?.waitCommentCount)
        )
    }
}
