package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.order.OrderActivityX

/**
 * Opens OrderActivityX with currentItem 5 and the three waiting counts. Each count falls back to 0
 * when no user info is loaded.
 */
internal class NewMeFragmentOnCreateView430(private val `$outer`: NewMeFragmentOnCreateView4) :
    View.OnClickListener {
    override fun onClick(v: View) {
        `$outer`.fragment.mContext.startActivity(
            Intent(
                `$outer`.fragment.mContext,
                OrderActivityX::class.java
            ).apply {
                // currentItem is the only extra that differs from NewMeFragmentOnCreateView431,
                // which passes 4.
                putExtra(
                    "currentItem",
                    5
                )
                putExtra(
                    "waitPayCount",
                    `$outer`.fragment.getUserInfoBean()?.waitPayCount ?: 0
                )
                putExtra(
                    "waitReceiveCount",
                    `$outer`.fragment.getUserInfoBean()?.waitReceiveCount ?: 0
                )
                putExtra(
                    "waitCommentCount",
                    `$outer`.fragment.getUserInfoBean()?.waitCommentCount ?: 0
                )
            })
    }
}
