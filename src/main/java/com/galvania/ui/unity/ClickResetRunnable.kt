/*
 * Clears the activity's isClick flag when run, ending the post-click window.
 */
package com.galvania.ui.unity

internal class ClickResetRunnable(private val listener: TitleItemClickListener) : Runnable {
    override fun run() {
        listener.aty.isClick = false
    }

}
