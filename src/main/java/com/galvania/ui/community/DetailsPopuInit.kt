/*
 * Function object that shows the post's options popup under the toolbar, creating it on the first
 * call and reusing it afterwards; it does nothing until the activity holds loaded data.
 */
package com.galvania.ui.community

import com.galvania.R
import com.galvania.ui.me.set.TimeMachDetailsPopu
import com.galvania.ui.me.set.TimeMachDetailsPopuBean
import com.galvania.widget.TimeMachDetailsToolbar

class DetailsPopuInit(val aty: TimeMachImageTextDetailsAty, private val list: ArrayList<TimeMachDetailsPopuBean>) :
    () -> Unit {
    override fun invoke() {
        if (aty.dataBean != null) {
            if (aty.detailsPopu == null)
                aty.detailsPopu =
                    TimeMachDetailsPopu(aty, list, InitDetailsPopuListener(this))
            aty.detailsPopu!!.showSelectDistribution(
                aty.findViewById<TimeMachDetailsToolbar>(R.id.toolbar)
            )
        }
    }
}
