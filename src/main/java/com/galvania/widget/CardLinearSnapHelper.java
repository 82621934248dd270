/*
 * A linear snap helper whose snapping can be turned off through a public flag.
 */
package com.galvania.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {

    /**
     * While this is true, the snap distance is zero on both axes, so the list stays where the
     * scroll left it. Otherwise LinearSnapHelper's own distance is used.
     */
    public boolean mNoNeedToScroll = false;

    public CardLinearSnapHelper() {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView) {

        if (mNoNeedToScroll) {
            // 不需要滚动时不做吸附
            return new int[]{0, 0};
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }


}
