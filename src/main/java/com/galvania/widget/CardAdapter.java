/*
 * A contract for handing out CardViews by position, with a base elevation.
 */
package com.galvania.widget;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();

}
