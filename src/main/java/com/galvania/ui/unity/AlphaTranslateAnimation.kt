/*
 * Supplies a BaseQuickAdapter item animation that fades a row in from 0.8 alpha while moving it.
 */
package com.galvania.ui.unity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation

class AlphaTranslateAnimation : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1f).setDuration(300.toLong())
        // Translation runs from 0 to the view's current translationY, so a view whose translationY
        // is 0 does not move.
        val translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, view.translationY).setDuration(500.toLong())
        return arrayOf(alphaAnimator, translateAnimator)
    }
}
