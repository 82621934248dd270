package com.galvania.ui.me

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galvania.R
import com.galvania.model.bean.GiftCardTotalPoint
import com.galvania.model.bean.Lcee
import kotlin.jvm.internal.Ref

class CashCouponObserver<T>(
    private val headView: Ref.ObjectRef<View>
) : Observer<Lcee<GiftCardTotalPoint>> {
    override fun onChanged(lcee: Lcee<GiftCardTotalPoint>) {
        // States without data leave the label unchanged; headView.element must already hold the
        // header view by then.
        if (lcee.data != null) {
            val total = headView.element!!.findViewById<View>(R.id.cash_coupon_num) as TextView
            total.text = "￥" + lcee.data!!.points
        }
    }
}
