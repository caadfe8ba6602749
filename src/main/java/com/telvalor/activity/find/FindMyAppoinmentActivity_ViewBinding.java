/*
 * Binds FindMyAppoinmentActivity's drop-down menu and query field to views in its layout, reading
 * the query id from com.necer.ncalendar.R. With no click handlers, unbind() only clears the two
 * fields and then calls the superclass.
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
 * Binds the views of FindMyAppoinmentActivity by resource id;
 * unbind() clears them again.
 */
public class FindMyAppoinmentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null while bound; set to null in unbind() so that a second call throws.
   */
  private FindMyAppoinmentActivity target;

  @UiThread
  public FindMyAppoinmentActivity_ViewBinding(FindMyAppoinmentActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMyAppoinmentActivity_ViewBinding(FindMyAppoinmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    FindMyAppoinmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.query = null;

    // Called after this class's own fields are cleared, reversing the construction order.
    super.unbind();
  }
}
