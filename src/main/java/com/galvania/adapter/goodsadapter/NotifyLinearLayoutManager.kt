/*
 * LinearLayoutManager that calls an optional callback after every finished layout pass and reports
 * whether the list is scrolled to its last item.
 */
package com.galvania.adapter.goodsadapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NotifyLinearLayoutManager
constructor(context: Context?, callBack: OnLayoutCompleteCallback?) : LinearLayoutManager(context) {
    private var mCallback: OnLayoutCompleteCallback? = null
    
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        mCallback?.onLayoutComplete()
    }

    // With 10 items and position 9 fully visible, this is true; an empty list also gives true,
    // since the lookup returns -1 and itemCount - 1 is -1.
    val isLastItemCompletelyVisible: Boolean
        //检测当前recyclerView是否滑到底部(最后一项完全可见)
        get() = findLastCompletelyVisibleItemPosition() == itemCount - 1

    interface OnLayoutCompleteCallback {
        fun onLayoutComplete()
    }

    // This runs after the null initializer above it; placed before that line, the callback would
    // be overwritten with null.
    init {
        mCallback = callBack
    }
}
