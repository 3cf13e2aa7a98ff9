package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.v7.widget.CardView;

/**
 * This interface defines the methods a card pager needs from its data source.
 */
public interface CardAdapter {
    /**
     * the maximum multiplying factor for CardView's elevation
     * */
    int MAX_ELEVATION_FACTOR = 4;

    /**
     * return the number of items available.
     */
    int getCount();

    /**
     * return the base elevation of the cards.
     */
    float getBaseElevation();

    /**
     * get the CardView at the provided position, or null if none is currently shown there.
     */
    CardView getCardViewAt(int position);
}
