/*
 * A guide-overlay component for the guideview library: it supplies fixed anchor, fit-position and
 * offset values, and inflates a clickable layout whose click calls the dismiss listener.
 */
package com.galvania.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.galvania.R
import com.galvania.tools.clickDelay

class MainMachTimeGuideComponent : Component {
    /**
     * Must be assigned before the inflated view is clicked, otherwise reading this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var mDismissListener : () -> Unit
    override fun getAnchor() = 2

    override fun getFitPosition() = 16

    override fun getXOffset() = -25

    override fun getYOffset() = 0

    override fun getView(inflater: LayoutInflater?): View {
        // Inflated with no parent; a null inflater makes the cast to LinearLayout throw, so the
        // library must pass one.
        return (inflater?.inflate(R.layout.main_mach_time_guid_layout, null) as LinearLayout)
            .also { linearLayout ->
                linearLayout.clickDelay { mDismissListener.invoke() }
            }
    }
}
