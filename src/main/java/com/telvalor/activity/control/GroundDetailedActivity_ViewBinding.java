/*
 * Binds GroundDetailedActivity's list and two clickable labels, and sends taps on either label to
 * one onClick(View) on the activity. Both labels are fields as well as click sources, so each is
 * found once, cast into its field and given a listener. unbind() clears the fields, detaches both
 * listeners, then calls the superclass.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroundDetailedActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class GroundDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Stays set until unbind(); its null value is what makes a second unbind() throw.
   */
  private GroundDetailedActivity target;

  /**
   * Kept so unbind() can detach the longTv listener.
   */
  private View longTvView;

  /**
   * Kept so unbind() can detach the startTimeTv listener.
   */
  private View startTimeTvView;

  @UiThread
  public GroundDetailedActivity_ViewBinding(GroundDetailedActivity target) {
    // Searches the whole window, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundDetailedActivity_ViewBinding(final GroundDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: it throws if the id is missing or the view is not a RecyclerView.
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.dataLV, "field 'dataLV'", RecyclerView.class);
    // Fetched as a plain View first so that the same object serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.longTv, "field 'longTv' and method 'onClick'");
    target.longTv = Utils.castView(view, R.id.longTv, "field 'longTv'", TextView.class);
    longTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one handler can branch between longTv and startTimeTv.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroundDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLV = null;
    target.longTv = null;
    target.startTimeTv = null;

    // Removing the listeners matters because they capture the activity directly, not through the
    // cleared field.
    longTvView.setOnClickListener(null);
    longTvView = null;
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;

    super.unbind();
  }
}
