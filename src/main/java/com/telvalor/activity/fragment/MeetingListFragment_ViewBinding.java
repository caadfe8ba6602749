/*
 * Binds eight views of a MeetingListFragment, one of them a TipView. headerLayout is given a click
 * listener that calls the fragment's no-argument onClick, so the tapped view is not passed on.
 * headerLayout is kept in a private field so unbind can detach that listener after it has nulled
 * the fragment's fields. unbind succeeds once and throws on any later call.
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

import com.telvalor.activity.view.TipView;
import com.yc.everydaymeeting.R;

public class MeetingListFragment_ViewBinding implements Unbinder {
  private MeetingListFragment target;

  /**
   * Needed because target.headerLayout is nulled in unbind before the listener is removed.
   */
  private View headerLayoutView;

  @UiThread
  public MeetingListFragment_ViewBinding(final MeetingListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes each required lookup throw, with the quoted
    // field name in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.jumperView = Utils.findRequiredViewAsType(source, R.id.jumperView, "field 'jumperView'", ImageView.class);
    View view;
    // Fetched as a plain View first so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout' and method 'onClick'");
    target.headerLayout = Utils.castView(view, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    headerLayoutView = view;
    // Debounced so a fast double tap on the header calls onClick once; the View argument is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // mTipView must be a TipView or a subclass at this id, or the cast inside the lookup fails.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingListFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.titleTv = null;
    target.jumperView = null;
    target.headerLayout = null;
    target.container = null;
    target.bodyLayout = null;
    target.mTipView = null;

    // Removing the listener releases the anonymous class that captures target, so the fragment is
    // no longer reachable through the header view.
    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;
  }
}
