/*
 * Function object that dismisses the wrapped guide each time it is invoked.
 */
package com.galvania.ui.me

import com.binioter.guideview.Guide

class GuideDismissAction(val guide: Guide) : () -> Unit {
    override fun invoke() {
        guide.dismiss()
    }
}
