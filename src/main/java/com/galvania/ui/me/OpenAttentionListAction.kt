/*
 * Opens AttentionAndFansListAty for the current user as a no-argument function, always with list
 * type 0.
 */
package com.galvania.ui.me

import android.content.Intent
import com.galvania.ui.community.AttentionAndFansListAty
import com.galvania.utils.SPutils

internal class OpenAttentionListAction (
    private val observer: MeHeadObserver
) : () -> Unit {
    override fun invoke() {
        // An empty stored userId becomes "0"; the stored id is used only when the fragment has no
        // user info, and toInt() throws if the stored text is not numeric.
        var storedUserId = SPutils.get(observer.fragment.getContext(), "userId", "").toString()
        if (storedUserId == "") {
            storedUserId = "0"
        }
        observer.fragment.getContext()?.startActivity(
            Intent(observer.fragment.getContext(), AttentionAndFansListAty::class.java)
                .putExtra(
                    "userId",
                    observer.fragment.getUserInfoBean()?.id ?: storedUserId.toInt()
                )
                .putExtra("type", 0)
        )
    }

}
