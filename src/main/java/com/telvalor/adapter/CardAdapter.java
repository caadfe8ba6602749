/*
 * Contract for a source of cards: it gives the card count, the CardView at a position, a base
 * elevation and a maximum elevation factor.
 */
package com.telvalor.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    public static final int MAX_ELEVATION_FACTOR = 5;

    public float getBaseElevation();

    public CardView getCardViewAt(int position);

    public int getCount();
}
