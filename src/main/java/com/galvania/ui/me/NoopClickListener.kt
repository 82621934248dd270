/*
 * Stateless shared listener whose onClick does nothing, so taps are ignored.
 */
package com.galvania.ui.me

import android.view.View

object NoopClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
