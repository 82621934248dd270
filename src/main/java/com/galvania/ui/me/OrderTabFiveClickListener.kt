/*
 * Opens OrderActivityX on tab 5, passing the waitPayCount, waitReceiveCount and waitCommentCount
 * of the fragment's user info.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.order.OrderActivityX

internal class OrderTabFiveClickListener(private val observer: MeUserInfoObserver) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The activity is started from mContext directly rather than through the fragment's
        // startActivity.
        observer.fragment.mContext.startActivity(
            Intent(
                observer.fragment.mContext,
                OrderActivityX::class.java
            ).apply {
                // currentItem is the only extra that differs from OrderTabFourClickListener,
                // which passes 4.
                putExtra(
                    "currentItem",
                    5
                )
                // Each count is read from getUserInfoBean() at tap time; when it returns null all
                // three extras are 0, so the screen still opens.
                putExtra(
                    "waitPayCount",
                    observer.fragment.getUserInfoBean()?.waitPayCount ?: 0
                )
                putExtra(
                    "waitReceiveCount",
                    observer.fragment.getUserInfoBean()?.waitReceiveCount ?: 0
                )
                putExtra(
                    "waitCommentCount",
                    observer.fragment.getUserInfoBean()?.waitCommentCount ?: 0
                )
            })
    }
}
