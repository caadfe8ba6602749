/*
 * Binds FindQuanziActivity's drop-down menu and query field to views in its layout. With no click
 * bindings, unbind() only clears the two fields and then calls the superclass.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of FindQuanziActivity by resource id;
 * unbind() clears them again.
 */
public class FindQuanziActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Stays set until unbind(); its null value is what rejects a repeated unbind().
   */
  private FindQuanziActivity target;

  @UiThread
  public FindQuanziActivity_ViewBinding(FindQuanziActivity target) {
    // Searches the window's decor view, so the content view must be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindQuanziActivity_ViewBinding(FindQuanziActivity target, View source) {
    // Runs the superclass binding before this class's lookups.
    super(target, source);

    this.target = target;

    // Both are required lookups, so a missing id or a mismatched type aborts construction.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    FindQuanziActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.query = null;

    super.unbind();
  }
}
