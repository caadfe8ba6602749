/*
 * Binds EmployeeActivity's list, refresh layout and side bar by id from a source view, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view. The base binding
 * is set up first and released last.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class EmployeeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private EmployeeActivity target;

  @UiThread
  public EmployeeActivity_ViewBinding(EmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeActivity_ViewBinding(EmployeeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    EmployeeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.sideBar = null;

    super.unbind();
  }
}
