/*
 * A Flexbox layout manager for the draft editor, whose vertical scrolling behaves exactly as in
 * the base FlexboxLayoutManager.
 */
package com.galvania.ui.community

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

class EditDraftFlexLayoutManager(context: Context, flexDirection: Int, flexWrap: Int, private val aty: EditDraftAty) : FlexboxLayoutManager(context, flexDirection, flexWrap){

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically()
    }
}
