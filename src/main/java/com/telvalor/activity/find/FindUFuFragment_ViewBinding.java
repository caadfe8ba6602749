/*
 * Finds the fragment's query field and drop-down menu in the given view tree and assigns them to
 * the fragment; unbind() nulls both and throws if called a second time.
 */
package com.telvalor.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of FindUFuFragment by resource id;
 * unbind() clears them again.
 */
public class FindUFuFragment_ViewBinding implements Unbinder {
  private FindUFuFragment target;

  @UiThread
  public FindUFuFragment_ViewBinding(FindUFuFragment target, View source) {
    this.target = target;

    // The query id comes from another package's R class, and a missing or mistyped view throws
    // IllegalStateException here.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUFuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.dropDownMenu = null;
  }
}
