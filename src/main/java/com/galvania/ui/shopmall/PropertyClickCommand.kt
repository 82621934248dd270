/*
 * Handles a plain property click. An out-of-stock SKU only shows a toast; otherwise skuDetail is
 * called without touching isAddShop, which keeps the value from the last add-to-cart or buy-now
 * click.
 */
package com.galvania.ui.shopmall

import com.galvania.bean.PropertyBean
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop

/**
 * 属性监听
 */
internal class PropertyClickCommand(private val owner: PropertyPopActions) : GoodsPropertyPop.OnClickCommand {
    override fun clickCommand(bean: PropertyBean.SkusBean?, count: Int, titleText: String?) {
        if (bean!!.stock <= 0) {
            ToastUtil.showShort("库存不足~")
        } else {
            owner.activity.skuDetail(bean, count, titleText!!)
        }
    }
}
