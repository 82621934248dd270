/*
 * A cart list item that carries only a show flag.
 */
package com.galvania.model.bean

import com.ocnyang.cartlayout.bean.CartItemBean

data class ExpressTipsBean(
    val show: Boolean
) : CartItemBean() {
    /**
     * Always reports item type 0, whatever the flag holds.
     */
    override fun getItemType(): Int {
        return 0
    }
}
