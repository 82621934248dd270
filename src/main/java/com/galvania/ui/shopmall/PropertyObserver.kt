/*
 * Observes the spec-data result for the goods detail screen and builds the selection popup from
 * it. When data is present, it preprocesses the data, copies in the product name and creates a
 * GoodsPropertyPop stored in activity.pops. It then dims the window and shows the popup at the
 * bottom of parent_layout. The dismiss listener and the add-to-cart, buy-now and click commands
 * each receive this observer. When data is missing, it shows the error text and passes the code to
 * RequestErrorUtils.
 */
package com.galvania.ui.shopmall

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.galvania.R
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.Lcee
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop

internal class PropertyObserver(override val activity: GoodsDetailMallActivity) :
    Observer<Lcee<PropertyBean>>, PropertyPopActions {
    override fun onChanged(lcee: Lcee<PropertyBean>) {
        // The presence of data alone picks the branch; the status is not checked.
        lcee.data?.let {
            it.preProcess()
            it.productName = activity.productNmae
            activity.pops =
                GoodsPropertyPop(
                    activity,
                    lcee.data,
                    activity.skuType,
                    activity.shopType
                )
            activity.pops!!.isOutsideTouchable = true
            // For gift-pack goods the popup is built with isChangeabe set to false.
            if (activity.isGiftPacks) { //礼包商品
                activity.pops!!.isChangeabe = false
            }
            activity.pops!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            activity.pops!!.setOnDismissListener(
                PropertyPopDismissListener(this))

            // Sets the activity window to half opacity while the popup is shown.
            val lp = activity.window.attributes
            lp.alpha = 0.5f
            activity.window.attributes = lp

            activity.pops!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.pops!!.isFocusable = true
            // Applies the height and focus changes before showAtLocation displays the popup.
            activity. pops!!.update()
            activity.pops!!.showAtLocation(
                activity.findViewById<RelativeLayout>(R.id.parent_layout),
                Gravity.BOTTOM,
                0,
                0
            )
            activity.pops!!.setOnAddShopCarClick (
                    PropertyAddShopCarCommand(this))
            activity.pops!!.setOnBuyNowClick(
                    PropertyBuyNowCommand(this)
            )
            activity.pops!!.setOnClick (
                    PropertyClickCommand(this)
            )

        } ?: run {
            ToastUtil.showShort(activity, lcee.error)
            // A null code is passed as 0.
            RequestErrorUtils.disposeError(activity, lcee.code ?: 0)
        }
    }

}
