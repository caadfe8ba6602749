/*
 * Binds FindProfessorFragment's drop-down menu and query field to views under the given root. It
 * implements Unbinder directly and has no superclass binding or window-based constructor, so the
 * caller must pass the fragment's inflated view. unbind() nulls the two fields and has nothing
 * further to release.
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
 * Binds the views of FindProfessorFragment by resource id;
 * unbind() clears them again.
 */
public class FindProfessorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() clears it so that a second call throws.
   */
  private FindProfessorFragment target;

  @UiThread
  public FindProfessorFragment_ViewBinding(FindProfessorFragment target, View source) {
    // source must be the view that holds these ids; the two lookups below throw if either is
    // missing or has another type.
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindProfessorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.query = null;
  }
}
