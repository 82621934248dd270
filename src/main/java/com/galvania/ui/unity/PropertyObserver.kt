/*
 * Reacts to a loaded product-property result by building a GoodsPropertyPop on the activity,
 * dimming the window and showing the popup at the bottom. It then wires the popup's add-to-cart,
 * buy-now and generic click callbacks, and the last two call the activity's skuDetail. A failed
 * result instead shows the error as a toast and hands its code to RequestErrorUtils. The shared
 * state lives on UnityGoodesDetailsAty: this observer reads productNmae, isgoBuy, skuType,
 * shopType and isGiftPacks, and it writes pops and isgoBuy.
 */
package com.galvania.ui.unity

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.galvania.R
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.Lcee
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop
import android.widget.RelativeLayout

class PropertyObserver constructor(override val aty: UnityGoodesDetailsAty) : Observer<Lcee<PropertyBean>>, PropertyPopupHost {


    override fun onChanged(t: Lcee<PropertyBean>) {
        // Non-null data is treated as success, and preProcess and the product name are applied to
        // the data before the popup is constructed from it.
        if (t.data != null) {
            t.data!!.preProcess()
            t.data!!.setProductName(aty.productNmae)
            if (aty.isgoBuy)
                aty.pops = GoodsPropertyPop(aty, t.data!!, aty.skuType, aty.shopType, false)
            else {
                aty.pops = GoodsPropertyPop(aty, t.data!!, aty.skuType, aty.shopType, true)
            }
            aty.pops!!.setOutsideTouchable(true)
            if (aty.isGiftPacks) aty.pops!!.setChangeabe(false)
            aty.pops!!.setBackgroundDrawable(ColorDrawable(0))
            aty.pops!!.setOnDismissListener(PropertyPopupDismissListener(this))
            // Window alpha 0.5 dims the whole activity while the popup is shown.
            val lp = aty.window.attributes
            lp.alpha = 0.5f
            aty.window.attributes = lp
            // Height and focus are set before update and showAtLocation, so the shown popup uses
            // them.
            aty.pops!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            aty.pops!!.isFocusable = true
            aty.pops!!.update()
            aty.pops!!.showAtLocation(aty.findViewById<RelativeLayout>(R.id.parent_layout), Gravity.BOTTOM, 0, 0)
            aty.pops!!.setOnAddShopCarClick(PropertyCommandListener(this))
            aty.pops!!.setOnBuyNowClick(object : GoodsPropertyPop.OnBuyNowClickCommand {
                override fun clickCommand(skuBean: PropertyBean.SkusBean?, count: Int, titleText: String?) {
                    // Buy-now clears isgoBuy before opening the SKU detail, so the next popup
                    // built here is constructed with true as its last flag.
                    aty.isgoBuy = false
                    // skuBean and titleText are asserted non-null, so a null from the popup throws
                    // here.
                    aty.skuDetail(skuBean!!, count, titleText!!)
                }
            })
            aty.pops!!.setOnClick(object : GoodsPropertyPop.OnClickCommand {
                override fun clickCommand(skuBean: PropertyBean.SkusBean?, count: Int, titleText: String?) {
                    aty.skuDetail(skuBean!!, count, titleText!!)
                }

            })

        } else {
            ToastUtil.showShort(aty, t.error)
            // A missing error code is passed as 0.
            RequestErrorUtils.disposeError(aty, t.code ?: 0)
        }
    }

}
