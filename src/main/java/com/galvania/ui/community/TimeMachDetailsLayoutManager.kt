package com.galvania.ui.community

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical pager of video posts. It stops scrolling while the activity turns scrolling off,
 * which it does in landscape, so the page stays on the playing video.
 */
class TimeMachDetailsLayoutManager(
        context: Context,
        private val aty: TimeMachDetailsAty,
        private val adapter: TimeMachDetailsAdapter
) : LinearLayoutManager(context, VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return aty.isScrollEnabled && super.canScrollVertically()
    }
}
