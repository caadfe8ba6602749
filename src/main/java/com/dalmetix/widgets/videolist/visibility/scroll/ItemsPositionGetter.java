/*
 * Gives access to a list's child views, their indexes, and its first and last visible positions.
 */
package com.dalmetix.widgets.videolist.visibility.scroll;

import android.view.View;

public interface ItemsPositionGetter {

  View getChildAt(int position);

  int getLastVisiblePosition();

  int getChildCount();

  int getFirstVisiblePosition();

  int indexOfChild(View mostVisibleItemView);
}
