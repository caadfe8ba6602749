/*
 * Binds the views of CompanyMgrAllDepartmentActivity to its fields by id and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type throws when the
 * binding is built rather than leaving a null field.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyMgrAllDepartmentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private CompanyMgrAllDepartmentActivity target;

  @UiThread
  public CompanyMgrAllDepartmentActivity_ViewBinding(CompanyMgrAllDepartmentActivity target) {
    // Uses the window's decor view as the search root so that ids anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrAllDepartmentActivity_ViewBinding(CompanyMgrAllDepartmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The query id is taken from the calendar library's R class, not the app's R, so the inflated
    // layout must contain that id.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyMgrAllDepartmentActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;

    // The base class clears its own bindings only after this class has nulled its fields.
    super.unbind();
  }
}
