/*
 * Asks the view's parents not to intercept the gesture, then returns false so the view's own touch
 * handling still runs.
 */
package com.galvania.ui.community

import android.view.MotionEvent
import android.view.View

object EditDraftTouchListener :View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
