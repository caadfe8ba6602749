/*
 * Finds the query field, search bar and drop-down menu in the layout and stores them in the
 * matching fields of ResumeDatabaseActivity. unbind clears those fields again and may run only
 * once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yyydjk.library.DropDownMenu;

public class ResumeDatabaseActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ResumeDatabaseActivity target;

  @UiThread
  public ResumeDatabaseActivity_ViewBinding(ResumeDatabaseActivity target) {
    // With no view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDatabaseActivity_ViewBinding(ResumeDatabaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ResumeDatabaseActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchBar = null;
    target.dropDownMenu = null;

    super.unbind();
  }
}
