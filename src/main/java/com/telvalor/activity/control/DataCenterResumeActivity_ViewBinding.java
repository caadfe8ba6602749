/*
 * Butter Knife view binding for DataCenterResumeActivity. The constructor finds each required view
 * in the given root and assigns it to the activity's fields, and it fails if a view is missing or
 * of the wrong type. unbind sets those fields back to null. Both steps chain to the base binding,
 * so inherited fields are handled the same way.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.sortlist.SideBar;

public class DataCenterResumeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private DataCenterResumeActivity target;

  @UiThread
  public DataCenterResumeActivity_ViewBinding(DataCenterResumeActivity target) {
    // With no root given, the window's decor view is searched, so this must run after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCenterResumeActivity_ViewBinding(DataCenterResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    DataCenterResumeActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;

    super.unbind();
  }
}
