/*
 * A guide-view component for a bottom-navigation step. It differs from the cart component only in
 * its x offset, anchor value and layout, and it calls mDismissListener on tap.
 */
package com.galvania.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.galvania.R
import com.galvania.tools.clickDelay

/**
 * 底部导航引导视图内容
 */
class MainCopGuideComponent : Component {
    /**
     * This must be set before the guide view is tapped; reading the lateinit earlier throws.
     */
    lateinit var mDismissListener: () -> Unit
    override fun getYOffset(): Int {
        return 0
    }

    override fun getXOffset(): Int {
        return -100
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getView(inflater: LayoutInflater?): View {
        // The cast throws if the inflater is null.
        var ll = inflater?.inflate(R.layout.main_cop_guid_layout,null) as LinearLayout
        ll.clickDelay {
            mDismissListener()
        }
        return ll
    }
}
