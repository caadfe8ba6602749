/*
 * ChooseCardListActivity gets its five views (lv, swipeLayout, bodyLayout, sideBar and fab) found
 * and cast into its fields, with no click listeners. unbind() therefore only nulls those fields
 * before deferring to the base binding. When no root view is passed, the window's decor view is
 * searched.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ChooseCardListActivity by resource id;
 * unbind() clears them again.
 */
public class ChooseCardListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ChooseCardListActivity target;

  @UiThread
  public ChooseCardListActivity_ViewBinding(ChooseCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCardListActivity_ViewBinding(ChooseCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A layout that lacks one of these ids, or holds a different view class, fails right here at
    // bind time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ChooseCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind() again throws instead of repeating the cleanup.
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.sideBar = null;
    target.fab = null;

    super.unbind();
  }
}
