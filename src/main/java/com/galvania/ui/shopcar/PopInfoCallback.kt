/*
 * Handles the SKU response for a cart item. On success it sets each SKU's skuPrice to bargainPrice
 * when the product summary has isBargainProduct 1, and to levelPrice otherwise. It then opens a
 * GoodsPropertyPop at the bottom of the fragment's layout_parent view. The popup replaces
 * fragment.pops and gets a PopCommandListener built from this callback, which carries id.
 */
package com.galvania.ui.shopcar

import android.view.Gravity
import android.view.View
import com.galvania.R
import com.galvania.bean.PropertyBean
import com.galvania.net.NetCallbackBase
import com.galvania.widget.GoodsPropertyPop

class PopInfoCallback(internal val fragment: ShopCartXFragment, internal val id: Int) :
    NetCallbackBase<PropertyBean>() {
    override fun onResult(isSuccess: Boolean, errorMsg: String?, response: PropertyBean?) {
        super.onResult(isSuccess, errorMsg, response)
        // A failed request or an empty body leaves any earlier popup untouched.
        if (isSuccess && response != null) {
            response!!.preProcess()
            for (propertyBean in response!!.skus) {
                propertyBean.skuPrice = if ((response!!.summary.isBargainProduct == 1))
                    propertyBean.bargainPrice
                else propertyBean.levelPrice
            }
            fragment?.pops = GoodsPropertyPop(
                fragment!!.mContext,
                response,
                0,0
            )
            fragment?.pops?.apply {
                this.showAtLocation(
                    fragment.mRootView?.findViewById<View>(R.id.layout_parent),
                    Gravity.BOTTOM, 0, 0
                )
            }
            fragment?.pops?.setOnClick(PopCommandListener(this))
        }
    }

}
