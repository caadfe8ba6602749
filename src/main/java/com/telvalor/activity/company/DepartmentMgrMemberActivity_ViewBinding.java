/*
 * Binds the six views that DepartmentMgrMemberActivity declares with @BindView: the search box,
 * member list, letter dialog, count text, side bar and approval layout. No click listeners are
 * attached. unbind clears those fields and then calls the base unbind.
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

public class DepartmentMgrMemberActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private DepartmentMgrMemberActivity target;

  /**
   * Binds against the window's decor view, so every id must exist in the activity's full view
   * tree.
   */
  @UiThread
  public DepartmentMgrMemberActivity_ViewBinding(DepartmentMgrMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentMgrMemberActivity_ViewBinding(DepartmentMgrMemberActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The query id is resolved through the imported calendar library R. The other five ids use the
    // app's R explicitly.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.numTv, "field 'numTv'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.shenpiLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.shenpiLayout, "field 'shenpiLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepartmentMgrMemberActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.numTv = null;
    target.sidrbar = null;
    target.shenpiLayout = null;

    // The base binding is cleared after this class's fields.
    super.unbind();
  }
}
