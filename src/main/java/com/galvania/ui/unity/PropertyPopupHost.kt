/*
 * Lets an implementer reach the detail page it belongs to.
 */
package com.galvania.ui.unity

/**
 * 拼团详情页属性弹窗的回调所属：加车与弹窗销毁都通过它拿到详情页
 */
interface PropertyPopupHost {
    val aty: UnityGoodesDetailsAty
}
