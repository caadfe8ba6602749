/*
 * Binds FindAppoinmentActivity's query field and drop-down menu to views in its layout. There are
 * no click bindings, so unbind() only nulls the two fields before deferring to the superclass.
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
 * Binds the views of FindAppoinmentActivity by resource id;
 * unbind() clears them again.
 */
public class FindAppoinmentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Stays set until unbind(); clearing it is what lets a second call be detected and rejected.
   */
  private FindAppoinmentActivity target;

  @UiThread
  public FindAppoinmentActivity_ViewBinding(FindAppoinmentActivity target) {
    // The decor view is searched, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAppoinmentActivity_ViewBinding(FindAppoinmentActivity target, View source) {
    // The superclass binding runs before the query and menu lookups.
    super(target, source);

    this.target = target;

    // Both lookups are required; a missing id or a wrong type throws before the binding is
    // complete.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    FindAppoinmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.dropDownMenu = null;

    super.unbind();
  }
}
