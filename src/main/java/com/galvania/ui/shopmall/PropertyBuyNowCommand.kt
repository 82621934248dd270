/*
 * Handles the property popup's buy-now click in the same way as add-to-cart, except that it sets
 * isAddShop to false before calling skuDetail. A SKU with stock of 0 or below only shows the
 * toast.
 */
package com.galvania.ui.shopmall

import com.galvania.bean.PropertyBean
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop

/**
 * 属性的立即购买监听
 */
internal class PropertyBuyNowCommand(private val owner: PropertyPopActions) : GoodsPropertyPop.OnBuyNowClickCommand {
    override fun clickCommand(bean: PropertyBean.SkusBean?, count: Int, titleText: String?) {
        if (bean!!.stock <= 0) {
            ToastUtil.showShort("库存不足~")
        } else {
            owner.activity.isAddShop = false
            owner.activity.skuDetail(bean, count, titleText!!)
        }
    }
}
