package com.galvania.ui.me

import android.content.Intent
import com.galvania.ui.community.AttentionAndFansListAty
import com.galvania.utils.SPutils

internal class NewMeFragmentOnCreateView53 (
    private val `$outer`: MeHeadObserver
) : () -> Unit {
    /**
     * Opens AttentionAndFansListAty with type 0. The user id comes from user info when loaded,
     * otherwise from the stored userId.
     */
    override fun invoke() {
        var index = SPutils.get(`$outer`.fragment.getContext(), "userId", "").toString()
        // An empty stored userId becomes "0" so that toInt() does not throw on it.
        if (index == "") {
            index = "0"
        }
        `$outer`.fragment.getContext()?.startActivity(
            Intent(`$outer`.fragment.getContext(), AttentionAndFansListAty::class.java)
                .putExtra(
                    "userId",
                    `$outer`.fragment.getUserInfoBean()?.id ?: index.toInt()
                )
                .putExtra("type", 0)
        )
    }

}
