/*
 * Gives an implementer access to its owning goods detail page.
 */
package com.galvania.ui.shopmall

/**
 * 商品属性弹窗的回调所属：加车、立即购买、属性点击和弹窗销毁都通过它拿到详情页
 */
internal interface PropertyPopActions {
    val activity: GoodsDetailMallActivity
}
