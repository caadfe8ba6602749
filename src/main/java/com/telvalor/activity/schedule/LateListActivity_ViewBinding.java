/*
 * Binds LateListActivity's RecyclerView and SwipeRefreshLayout after the base class binding, and
 * clears them again on unbind.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class LateListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private LateListActivity target;

  @UiThread
  public LateListActivity_ViewBinding(LateListActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LateListActivity_ViewBinding(LateListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LateListActivity target = this.target;
    // unbind works only once. A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
