/*
 * Looks up the four views of CompanyMgrServiceActivity by id under a root view and stores them in
 * its fields, then clears those fields on unbind. The one-argument constructor uses the window's
 * decor view as the root.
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

public class CompanyMgrServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrServiceActivity target;

  @UiThread
  public CompanyMgrServiceActivity_ViewBinding(CompanyMgrServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrServiceActivity_ViewBinding(CompanyMgrServiceActivity target, View source) {
    super(target, source);

    this.target = target;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The search field's id comes from the calendar library's R class, not the app's own.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyMgrServiceActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;

    super.unbind();
  }
}
