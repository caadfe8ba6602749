/*
 * Contract to activate or deactivate a list item, given its view and position.
 */
package com.dalmetix.widgets.videolist.visibility.items;

import android.view.View;

public interface ListItem {

  void setActive(View newActiveView, int newActiveViewPosition);

  void deactivate(View currentView, int position);
}
