/*
 * Connects SearchRegimeActivity's fields to views in its layout and sends taps on the search bar
 * to the activity's no-argument onClick(). The constructor runs the superclass binding first and
 * then its own lookups; unbind() clears this class's fields, then the listener, then calls the
 * superclass.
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
 * Binds the views of SearchRegimeActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SearchRegimeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind(); null here is what marks the binding as
   * already cleared.
   */
  private SearchRegimeActivity target;

  private View searchBarView;

  @UiThread
  public SearchRegimeActivity_ViewBinding(SearchRegimeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchRegimeActivity_ViewBinding(final SearchRegimeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // Looked up once as a plain View so that one object is both cast into searchBar and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onClick'");
    target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    searchBarView = view;
    // The listener captures the final target parameter, not the field, so only removing it in
    // unbind() keeps later taps from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRegimeActivity target = this.target;
    // A second unbind() lands here, because the first one set the field to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.searchBar = null;
    target.selectTv = null;

    searchBarView.setOnClickListener(null);
    searchBarView = null;

    super.unbind();
  }
}
