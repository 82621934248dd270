/*
 * Handles the property popup's add-to-cart click. A SKU with stock of 0 or below only gets an
 * out-of-stock toast; otherwise isAddShop is set to true and skuDetail is called.
 */
package com.galvania.ui.shopmall

import com.galvania.bean.PropertyBean
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop

/**
 * 属性的加车点击监听
 */
internal class PropertyAddShopCarCommand(private val owner: PropertyPopActions) : GoodsPropertyPop.OnAddShopCarClickCommand {
    override fun clickCommand(bean: PropertyBean.SkusBean?, count: Int, titleText: String?) {
        if (bean!!.stock <= 0) {
            ToastUtil.showShort("库存不足~")
        } else {
            owner.activity.isAddShop = true
            owner.activity.skuDetail(bean, count, titleText!!)
        }
    }
}
