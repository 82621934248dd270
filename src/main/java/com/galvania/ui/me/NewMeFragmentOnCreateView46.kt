package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.setupshop.SetUpShopEntranceActivity

internal class NewMeFragmentOnCreateView46(private val `$outer`: NewMeFragmentOnCreateView4) :
    View.OnClickListener {
    /**
     * Opens SetUpShopEntranceActivity for every user, without the communityRoleId check made in
     * NewMeFragmentOnCreateView45.
     */
    override fun onClick(v: View) {
        `$outer`.fragment.startActivity(
            Intent(`$outer`.fragment.mContext, SetUpShopEntranceActivity::class.java)
        )
    }
}
