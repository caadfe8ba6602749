/*
 * Wires a fragment's list, refresh layout, containers, query field, jumper image and title text to
 * views found by id, and makes a click on the title call the fragment's onClick(). The title view
 * is held twice: as the typed field on the fragment and once here, so unbind() can remove the
 * listener after the fragment's fields are nulled. unbind() may run once; a second call throws.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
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

/**
 * Binds the views of AppoinmentFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AppoinmentFragment_ViewBinding implements Unbinder {
  private AppoinmentFragment target;

  /**
   * Untyped reference to the title view, held so the listener can be detached even after
   * target.titleTv is cleared.
   */
  private View titleTvView;

  @UiThread
  public AppoinmentFragment_ViewBinding(final AppoinmentFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.jumperView = Utils.findRequiredViewAsType(source, R.id.jumperView, "field 'jumperView'", ImageView.class);
    // Found once as a plain View and then cast, so the same instance serves as both the field and
    // the click source; a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onClick() takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppoinmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.container = null;
    target.headerLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.jumperView = null;
    target.titleTv = null;

    titleTvView.setOnClickListener(null);
    titleTvView = null;
  }
}
