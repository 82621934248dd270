/*
 * Shows the cash coupon total in the header view: each emission that carries data writes its
 * points, after a yuan sign, into the cash_coupon_num label.
 */
package com.galvania.ui.me

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galvania.R
import com.galvania.model.bean.GiftCardTotalPoint
import com.galvania.model.bean.Lcee

class CashCouponObserver<T>(
    private val headView: View
) : Observer<Lcee<GiftCardTotalPoint>> {
    override fun onChanged(lcee: Lcee<GiftCardTotalPoint>) {
        // States without data leave the label unchanged.
        if (lcee.data != null) {
            val total = headView.findViewById<View>(R.id.cash_coupon_num) as TextView
            total.text = "￥" + lcee.data!!.points
        }
    }
}
