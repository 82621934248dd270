/*
 * A singleton String callback whose invoke ignores its argument and does nothing.
 */
package com.galvania.ui.shopmall

/**
 * 空回调，不做任何处理
 */
internal object OpenPopuwindCallback : (String) -> Unit {
    override fun invoke(it: String) {}

}
