/*
 * Click handler that opens ListAfterSaleActivity from the fragment held by the given
 * MeUserInfoObserver, started with the fragment's mContext.
 */
package com.galvania.ui.me

import android.content.Intent
import android.view.View
import com.galvania.ui.me.aftersale.ListAfterSaleActivity

internal class AfterSaleClickListener(private val observer: MeUserInfoObserver) :
    View.OnClickListener {
    override fun onClick(v: View) {
        observer.fragment.startActivity(
            Intent(observer.fragment.mContext, ListAfterSaleActivity::class.java)
        )
    }
}
