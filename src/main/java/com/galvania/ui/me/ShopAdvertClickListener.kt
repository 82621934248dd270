package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.setupshop.SetUpShopEntranceActivity

internal class ShopAdvertClickListener(private val observer: MeUserInfoObserver) :
    View.OnClickListener {
    /**
     * Opens SetUpShopEntranceActivity for every user, without the communityRoleId check made in
     * MyShopClickListener.
     */
    override fun onClick(v: View) {
        observer.fragment.startActivity(
            Intent(observer.fragment.mContext, SetUpShopEntranceActivity::class.java)
        )
    }
}
