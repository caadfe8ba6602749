package com.telvalor.activity.ground;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroundMgrOrderListActivity by resource id;
 * unbind() clears them again.
 */
public class GroundMgrOrderListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GroundMgrOrderListActivity target;

  @UiThread
  public GroundMgrOrderListActivity_ViewBinding(GroundMgrOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundMgrOrderListActivity_ViewBinding(GroundMgrOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroundMgrOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyLayout = null;
    target.mainFrame = null;
    target.swipeLayout = null;
    target.lv = null;

    super.unbind();
  }
}
