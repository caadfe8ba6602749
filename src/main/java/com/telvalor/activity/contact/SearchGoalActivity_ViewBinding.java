/*
 * Binds SearchGoalActivity's select text, search bar and drop-down menu after the base binding has
 * run. The select text is the clickable view: a debounced click calls onClick(). Its view is
 * stored here, so unbind() can null the fields, detach the listener and then release the base
 * binding.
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
 * Binds the views of SearchGoalActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SearchGoalActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SearchGoalActivity target;

  /**
   * Lets unbind() reach the select view after target.selectTv has been cleared.
   */
  private View selectTvView;

  @UiThread
  public SearchGoalActivity_ViewBinding(SearchGoalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first through super; target is final for the listener.
   */
  @UiThread
  public SearchGoalActivity_ViewBinding(final SearchGoalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a non-TextView throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener ignores repeat taps that come before it re-enables, and calls
        // onClick() without the clicked view.
        target.onClick();
      }
    });
    // The search bar uses the id from the qiu.niorgai R class, and a layout without it makes this
    // lookup throw.
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    SearchGoalActivity target = this.target;
    // Refuses to run twice, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.searchBar = null;
    target.dropDownMenu = null;

    // Detaches the click listener so it no longer refers to the activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;

    super.unbind();
  }
}
