package com.galvania.ui.shopmall

/**
 * 设置 activity 的 isClick 为 false
 */
internal class ResetClickRunnable(private val owner: ScrollTitleClickListener) : Runnable {
    /**
     * Posted 600 ms after a title tap, and clears the flag that the tap set.
     */
    override fun run() {
        owner.activity.isClick = false
    }
}
