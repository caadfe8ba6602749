/*
 * Butter Knife view binding for ChooseResumeListActivity. It finds the list, refresh layout, body
 * layout and side bar in a view tree, assigns them to the activity's fields, and clears them again
 * on unbind.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ChooseResumeListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ChooseResumeListActivity target;

  @UiThread
  public ChooseResumeListActivity_ViewBinding(ChooseResumeListActivity target) {
    // With no view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseResumeListActivity_ViewBinding(ChooseResumeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    ChooseResumeListActivity target = this.target;
    // Binding a second unbind call fails, because the first call nulls target before clearing the
    // four fields and calling super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.sideBar = null;

    super.unbind();
  }
}
