/*
 * Binds SearchLActivity's drop-down menu, search bar and select text after the base binding has
 * run. A debounced click on the add-search-bar view calls onClick(). That view has no field on the
 * activity, so this binding's own reference is the only way unbind() can detach the listener
 * before releasing the base binding.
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
 * Binds the views of SearchLActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SearchLActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SearchLActivity target;

  /**
   * The only reference to the add-search-bar view anywhere in the binding; without it the listener
   * could not be removed.
   */
  private View addSearchBarView;

  @UiThread
  public SearchLActivity_ViewBinding(SearchLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super binds the base views first; target is final because the listener captures it.
   */
  @UiThread
  public SearchLActivity_ViewBinding(final SearchLActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // The search bar is found by the qiu.niorgai R id; a missing view throws
    // IllegalStateException.
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    // The view is required only for its click, so it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.add_search_bar, "method 'onClick'");
    addSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLActivity target = this.target;
    // Blocks a second unbind(), because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.searchBar = null;
    target.selectTv = null;

    // The listener is detached here, even though unbind() clears no activity field for this view.
    addSearchBarView.setOnClickListener(null);
    addSearchBarView = null;

    // The base binding is released last.
    super.unbind();
  }
}
