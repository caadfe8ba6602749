/*
 * Binds SearchControlActivity's drop-down menu, select text and search bar after the base binding
 * has bound its views. Here the clickable view is the search bar: a debounced click on it calls
 * onClick(). unbind() clears the three fields, detaches the bar's listener through a stored
 * handle, and then releases the base binding.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of SearchControlActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SearchControlActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SearchControlActivity target;

  /**
   * Needed because unbind() nulls target.searchBar before it removes the listener.
   */
  private View searchBarView;

  @UiThread
  public SearchControlActivity_ViewBinding(SearchControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls super first; the final target is captured by the listener.
   */
  @UiThread
  public SearchControlActivity_ViewBinding(final SearchControlActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    // The search bar is looked up by the id from the qiu.niorgai R class, not from the app's own
    // R. The layout must contain a view with that id, or the lookup throws.
    view = Utils.findRequiredView(source, qiu.niorgai.R.id.search_bar, "field 'searchBar' and method 'onClick'");
    target.searchBar = Utils.castView(view, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    searchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Rapid repeat taps on the bar are ignored by the debouncing listener, and onClick() gets
        // no view argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchControlActivity target = this.target;
    // A second unbind() throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.selectTv = null;
    target.searchBar = null;

    // Removing the listener releases the activity reference held by the anonymous listener.
    searchBarView.setOnClickListener(null);
    searchBarView = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
