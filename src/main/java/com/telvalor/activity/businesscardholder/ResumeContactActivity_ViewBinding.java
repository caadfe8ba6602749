/*
 * Binds four text views of the resume contact screen into the activity and routes clicks on those
 * four plus resumeTv to the activity's onViewClicked(View). Each clickable view is also kept in a
 * field here so unbind() can remove its listener. Construction needs the content view in place.
 * unbind() must run at most once: it nulls the activity fields, detaches every listener, then lets
 * the base class clear its part.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ResumeContactActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ResumeContactActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null after unbind(); unbind() checks it to reject a repeated call.
   */
  private ResumeContactActivity target;

  /**
   * Each of these view fields exists only so unbind() can detach the listener set on that view.
   */
  private View marketTvView;

  private View fileTvView;

  private View tvTsView;

  private View historyLookSortTvView;

  private View resumeTvView;

  @UiThread
  public ResumeContactActivity_ViewBinding(ResumeContactActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeContactActivity_ViewBinding(final ResumeContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both roles: castView fills the activity field, and the same view then
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.marketTv, "field 'marketTv' and method 'onViewClicked'");
    target.marketTv = Utils.castView(view, R.id.marketTv, "field 'marketTv'", TextView.class);
    marketTvView = view;
    // DebouncingOnClickListener swallows a rapid repeat click instead of passing both clicks on to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fileTv, "field 'fileTv' and method 'onViewClicked'");
    target.fileTv = Utils.castView(view, R.id.fileTv, "field 'fileTv'", TextView.class);
    fileTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ts, "field 'tvTs' and method 'onViewClicked'");
    target.tvTs = Utils.castView(view, R.id.tv_ts, "field 'tvTs'", TextView.class);
    tvTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyLookSortTv, "field 'historyLookSortTv' and method 'onViewClicked'");
    target.historyLookSortTv = Utils.castView(view, R.id.historyLookSortTv, "field 'historyLookSortTv'", TextView.class);
    historyLookSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // resumeTv only gets a click handler; no activity field is set for it, so unbind() only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.resumeTv, "method 'onViewClicked'");
    resumeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four views that have activity fields are nulled; resumeTv has none.
    target.marketTv = null;
    target.fileTv = null;
    target.tvTs = null;
    target.historyLookSortTv = null;

    // Each listener holds the activity, so detaching it keeps a view that outlives the screen from
    // keeping the activity reachable.
    marketTvView.setOnClickListener(null);
    marketTvView = null;
    fileTvView.setOnClickListener(null);
    fileTvView = null;
    tvTsView.setOnClickListener(null);
    tvTsView = null;
    historyLookSortTvView.setOnClickListener(null);
    historyLookSortTvView = null;
    resumeTvView.setOnClickListener(null);
    resumeTvView = null;

    // The base class is cleared after this class's own views.
    super.unbind();
  }
}
