/*
 * A single stateless View.OnClickListener instance, shared because it is a Kotlin object.
 */
package com.galvania.ui.me

import android.view.View

internal object HiddenEntryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
