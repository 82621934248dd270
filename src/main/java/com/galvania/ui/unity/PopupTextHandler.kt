/*
 * A string callback object that ignores every string passed to it.
 */
package com.galvania.ui.unity

object PopupTextHandler : (String) -> Unit {
    override fun invoke(s: String) {
        // no-op
    }
}
