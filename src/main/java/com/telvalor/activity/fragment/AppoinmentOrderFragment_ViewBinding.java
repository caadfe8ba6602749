/*
 * Connects AppoinmentOrderFragment's annotated fields to the views found by id in the given root
 * view, and wires the header tap to the fragment's onClick. Each lookup throws if its id is
 * missing or if the view has a different type. unbind undoes this by clearing every field and the
 * header listener. A second call to unbind throws, because the first call sets target to null.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class AppoinmentOrderFragment_ViewBinding implements Unbinder {
  private AppoinmentOrderFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View headerLayoutView;

  @UiThread
  public AppoinmentOrderFragment_ViewBinding(final AppoinmentOrderFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.jumperView = Utils.findRequiredViewAsType(source, R.id.jumperView, "field 'jumperView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout' and method 'onClick'");
    target.headerLayout = Utils.castView(view, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    headerLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap toggles the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppoinmentOrderFragment target = this.target;
    // Stops bindings from being cleared twice; this fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.titleTv = null;
    target.jumperView = null;
    target.headerLayout = null;
    target.container = null;
    target.bodyLayout = null;

    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;
  }
}
