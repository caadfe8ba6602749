/*
 * Binds five view fields of TargetMarketActivity to views inside a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor lets the base binding run first, then looks up each view by id with a
 * required, type-checked lookup. The ids for query and searchClear come from the calendar
 * library's R class and the other three from the app's own R, so all of them must resolve inside
 * the same layout.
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

public class TargetMarketActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private TargetMarketActivity target;

  @UiThread
  public TargetMarketActivity_ViewBinding(TargetMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetMarketActivity_ViewBinding(TargetMarketActivity target, View source) {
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
    TargetMarketActivity target = this.target;
    // unbind may run only once per binding; a second call fails here because the first call
    // already nulled the stored target.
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
