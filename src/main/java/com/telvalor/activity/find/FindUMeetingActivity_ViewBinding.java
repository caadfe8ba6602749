/*
 * Binds the activity's query field and drop-down menu after the base binding has run. unbind()
 * clears them before handing over to the base unbind(), so super.unbind() comes last.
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
 * Binds the views of FindUMeetingActivity by resource id;
 * unbind() clears them again.
 */
public class FindUMeetingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private FindUMeetingActivity target;

  @UiThread
  public FindUMeetingActivity_ViewBinding(FindUMeetingActivity target) {
    // With no root given, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindUMeetingActivity_ViewBinding(FindUMeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    FindUMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw at the check above.
    this.target = null;

    target.query = null;
    target.dropDownMenu = null;

    super.unbind();
  }
}
