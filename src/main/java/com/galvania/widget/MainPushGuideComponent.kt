/*
 * A guide-overlay component for the guideview library with fixed placement values; its inflated
 * layout calls the dismiss listener when clicked.
 */
package com.galvania.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.galvania.R
import com.galvania.tools.clickDelay

class MainPushGuideComponent : Component {
    /**
     * Must be set before any click reaches the layout, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDismissListener : () -> Unit
    override fun getAnchor() = 2

    override fun getFitPosition() = 32

    override fun getXOffset() = 50

    override fun getYOffset() = 0

    override fun getView(inflater: LayoutInflater?): View {
        // Needs a non-null inflater, because a null result cannot be cast to LinearLayout.
        return (inflater?.inflate(R.layout.main_push_guid_layout, null) as LinearLayout)
            .also { linearLayout ->
                linearLayout.clickDelay { mDismissListener.invoke() }
            }
    }
}
