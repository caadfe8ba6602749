/*
 * Binds CompanyMgrDepartmentActivity's fields by id and routes clicks on firstTv to its onClick,
 * then reverses both on unbind. The R imported here is the calendar library's, so only query uses
 * that class and every other id names the app's R in full. Each lookup is required, so a missing
 * view or wrong type throws while the binding is built.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class CompanyMgrDepartmentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrDepartmentActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View firstTvView;

  @UiThread
  public CompanyMgrDepartmentActivity_ViewBinding(CompanyMgrDepartmentActivity target) {
    // Searches from the decor view so ids across the whole window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrDepartmentActivity_ViewBinding(CompanyMgrDepartmentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.numTv, "field 'numTv'", TextView.class);
    target.shenpiNumTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.shenpiNumTv, "field 'shenpiNumTv'", TextView.class);
    target.shenpiTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.shenpiTv, "field 'shenpiTv'", TextView.class);
    target.shenpiLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.shenpiLayout, "field 'shenpiLayout'", LinearLayout.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.menu = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.menu, "field 'menu'", HScrollListView.class);
    // firstTv is looked up once and used both as the field and as the click target.
    View view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, com.yc.everydaymeeting.R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives in quick
    // succession, so a rapid double tap does not trigger two top-level reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMgrDepartmentActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.numTv = null;
    target.shenpiNumTv = null;
    target.shenpiTv = null;
    target.shenpiLayout = null;
    target.countryLvcountry = null;
    target.menu = null;
    target.firstTv = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    // The base class clears its own bindings only after this class's fields and listener are
    // released.
    super.unbind();
  }
}
