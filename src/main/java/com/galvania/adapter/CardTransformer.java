/*
 * ViewPager page transformer that enlarges the centred page up to MAX_SCALE and shrinks neighbours
 * toward MIN_SCALE, shifting side pages slightly toward the centre. Pages more than one page away
 * rest at MIN_SCALE.
 */
package com.galvania.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View view, float position) {
        if (position >= -1 && position <= 1) {
            // Linear in the distance from centre: position 0 gives 0.35 + 0.85 = 1.2, ±0.5 gives
            // 0.175 + 0.85 = 1.025, and ±1 gives 0.85.
            float scaleFactor = (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;

            view.setScaleX(scaleFactor);
            if(position > 0){
                // The shift is only scaleFactor * 2 pixels, toward the centre. A page exactly at 0
                // keeps whatever translation it last had.
                view.setTranslationX(-scaleFactor * 2);
            }else  if(position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
