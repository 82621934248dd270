/*
 * Opens the shop screen that fits the user's community role: SetUpShopEntranceActivity for role 0,
 * otherwise MyShopCenterActivity.
 */
package com.galvania.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galvania.base.NewBaseFragment
import com.galvania.bean.UserInfoBean
import com.galvania.ui.setupshop.MyShopCenterActivity
import com.galvania.ui.setupshop.SetUpShopEntranceActivity

internal class MyShopClickListener(
    private val observer: MeUserInfoObserver,
    private val bean: UserInfoBean
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The role is read from the bean passed in at construction, not from the fragment's
        // current user info.
        if (bean.communityRoleId == 0) {
            val fragment: NewBaseFragment = observer.fragment
            val bundle = Bundle()
            // The fragment's context is nullable and is used with a safe call, so nothing opens
            // while the fragment has no context; the empty Bundle adds no extras.
            fragment.context?.startActivity(
                Intent(fragment.context, SetUpShopEntranceActivity::class.java)
                    .putExtras(bundle)
            )
        } else {
            observer.fragment.startActivity(Intent(
                observer.fragment.context,
                MyShopCenterActivity::class.java
            ))
        }
    }
}
