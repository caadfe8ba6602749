/*
 * Binds six views of TeamMgrMemberActivity by id into its fields and clears them again on unbind.
 * The one-argument constructor uses the activity's window decor view as the root. The two-argument
 * constructor lets the base binding run first, then looks up each view, failing if an id is
 * missing or has the wrong type. unbind clears these fields before the base class releases its own
 * bindings.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.sortlist.SideBar;

public class TeamMgrMemberActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind, which sets it to null to mark the binding as cleared.
   */
  private TeamMgrMemberActivity target;

  @UiThread
  public TeamMgrMemberActivity_ViewBinding(TeamMgrMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMgrMemberActivity_ViewBinding(TeamMgrMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.numTv, "field 'numTv'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.shenpiLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.shenpiLayout, "field 'shenpiLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamMgrMemberActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.numTv = null;
    target.sidrbar = null;
    target.shenpiLayout = null;

    super.unbind();
  }
}
