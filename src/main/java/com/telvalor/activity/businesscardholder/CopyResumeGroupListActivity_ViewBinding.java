/*
 * Binds the activity's view fields from the layout and routes addBtn clicks, through a debouncing
 * listener, to onViewClicked. unbind undoes this by clearing the fields and detaching the click
 * listener, and any second call throws.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CopyResumeGroupListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CopyResumeGroupListActivity target;

  private View addBtnClickView;

  @UiThread
  public CopyResumeGroupListActivity_ViewBinding(CopyResumeGroupListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyResumeGroupListActivity_ViewBinding(final CopyResumeGroupListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    View view;
    // One lookup serves both the addBtn field and the click binding. The view is kept in
    // addBtnClickView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", Button.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CopyResumeGroupListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.sideBar = null;
    target.addBtn = null;

    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;

    super.unbind();
  }
}
