package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.aftersale.ListAfterSaleActivity

internal class NewMeFragmentOnCreateView432(private val `$outer`: NewMeFragmentOnCreateView4) :
    View.OnClickListener {
    /**
     * Opens the after-sale list with no extras and no login or status check.
     */
    override fun onClick(v: View) {
        `$outer`.fragment.startActivity(
            Intent(`$outer`.fragment.mContext, ListAfterSaleActivity::class.java)
        )
    }
}
