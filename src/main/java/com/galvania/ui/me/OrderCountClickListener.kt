/*
 * Opens the order list with the three pending counts taken from the UserInfoBean given at
 * construction, and no tab index.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.bean.UserInfoBean
import com.galvania.ui.me.order.OrderActivityX

class OrderCountClickListener(
    private val clicks: NewMeFragmentClicks,
    private val userInfoBean: UserInfoBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The counts are fixed when the listener is built, so they can lag behind newer user info
        // on the fragment; build a new listener to refresh them.
        clicks.fragment.mContext.startActivity(
            Intent(clicks.fragment.mContext, OrderActivityX::class.java)
                .putExtra("waitPayCount", userInfoBean.waitPayCount)
                .putExtra("waitReceiveCount", userInfoBean.waitReceiveCount)
                .putExtra("waitCommentCount", userInfoBean.waitCommentCount)
        )
    }
}
