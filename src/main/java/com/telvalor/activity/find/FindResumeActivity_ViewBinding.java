/*
 * Generated view binder that looks up the activity's four bound views in a root view, assigns them
 * to its fields, and sets them back to null on unbind.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.sortlist.SideBar;

public class FindResumeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private FindResumeActivity target;

  @UiThread
  public FindResumeActivity_ViewBinding(FindResumeActivity target) {
    // Defaults the search root to the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindResumeActivity_ViewBinding(FindResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    FindResumeActivity target = this.target;
    // Binding holds the target only once, so a second unbind fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;

    // Base bindings are cleared after this class's own fields.
    super.unbind();
  }
}
