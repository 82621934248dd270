/*
 * Supplies one guide-layer overlay for the guide library. getView inflates a layout whose click
 * shows a short toast through a delayed-click helper, and the other overrides return fixed anchor,
 * fit-position and x/y offset values used for placement.
 */
package com.galvania.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.binioter.guideview.Component
import com.galvania.R
import com.galvania.tools.clickDelay
import com.galvania.utils.ToastUtil

class TestGuideComponent : Component {
    override fun getView(inflater: LayoutInflater?): View {
       val view =  inflater?.inflate(R.layout.test_guid_layout, null) as LinearLayout
        view.clickDelay {
            ToastUtil.showShort("引导层被点击了")
        }
        return view
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        return -100
    }

    override fun getYOffset(): Int {
        return 30
    }

}
