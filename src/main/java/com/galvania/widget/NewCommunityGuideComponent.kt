/*
 * A guide-overlay component for the guideview library, using anchor 4 and a large negative x
 * offset; clicking its inflated layout calls the dismiss listener.
 */
package com.galvania.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.galvania.R
import com.galvania.tools.clickDelay

class NewCommunityGuideComponent : Component {
    /**
     * Assign before the layout can be clicked, since the click handler reads this lateinit
     * property directly.
     */
    lateinit var mDismissListener : () -> Unit
    override fun getAnchor() = 4

    override fun getFitPosition() = 16

    override fun getXOffset() = -200

    override fun getYOffset() = 0

    override fun getView(inflater: LayoutInflater?): View {
        // The layout root must be a LinearLayout and the inflater non-null, or the cast throws.
        return (inflater?.inflate(R.layout.main_community_guid_layout, null) as LinearLayout)
            .also { linearLayout ->
                linearLayout.clickDelay { mDismissListener.invoke() }
            }
    }
}
