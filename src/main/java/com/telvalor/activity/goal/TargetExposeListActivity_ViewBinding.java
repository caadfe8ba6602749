/*
 * Binds TargetExposeListActivity's five view fields. The constructor looks each view up by id in
 * the source view and casts it to the field's type, and unbind clears them again. The query and
 * searchClear ids come from com.necer.ncalendar.R, the other three from com.yc.everydaymeeting.R.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class TargetExposeListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private TargetExposeListActivity target;

  @UiThread
  public TargetExposeListActivity_ViewBinding(TargetExposeListActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetExposeListActivity_ViewBinding(TargetExposeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TargetExposeListActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}
