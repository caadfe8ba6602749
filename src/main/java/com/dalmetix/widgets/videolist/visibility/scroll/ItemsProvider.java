/*
 * Supplies the number of list items and the ListItem at a position.
 */
package com.dalmetix.widgets.videolist.visibility.scroll;

import com.dalmetix.widgets.videolist.visibility.items.ListItem;

public interface ItemsProvider {

  int listItemSize();

  ListItem getListItem(int position);
}
