/*
 * Connects SearchTestActivity's drop-down menu, search bar, select label and query field to views
 * in its layout, and sends taps on the select label to the activity's no-argument onClick().
 * Construction runs the superclass binding and then four required lookups; unbind() reverses this
 * by clearing the fields and the listener before handing off to the superclass.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of SearchTestActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SearchTestActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set once in the constructor and cleared by unbind(); its null state is what rejects a repeated
   * unbind().
   */
  private SearchTestActivity target;

  /**
   * Held only so unbind() can detach the listener from the select label.
   */
  private View selectTvView;

  @UiThread
  public SearchTestActivity_ViewBinding(SearchTestActivity target) {
    // Uses the whole window's decor view as the search root, so it needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTestActivity_ViewBinding(final SearchTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    // Here the clickable view is selectTv, not the search bar, which is bound below only as a
    // field.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // The debouncing listener collapses rapid repeated taps. It also holds the activity through
    // the captured parameter, which is why unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // If the layout has no view with this id, or the view is not a TextInputEditText, the library
    // throws and construction fails.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    SearchTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.searchBar = null;
    target.selectTv = null;
    target.query = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;

    // Runs last, so the superclass clears its bindings only after this class's fields and listener
    // are gone.
    super.unbind();
  }
}
