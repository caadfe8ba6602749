/*
 * Binds a start-time label and a data list for the fragment and passes taps on the label, together
 * with the tapped view, to onClick(View). The label is found untyped, cast to TextView and kept as
 * a View so unbind() can detach its listener.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroundUseFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class GroundUseFragment_ViewBinding implements Unbinder {
  private GroundUseFragment target;

  private View startTimeTvView;

  @UiThread
  public GroundUseFragment_ViewBinding(final GroundUseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this passes the clicked view, so onClick(View) can tell which
        // view fired.
        target.onClick(p0);
      }
    });
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.dataLV, "field 'dataLV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundUseFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.dataLV = null;

    // Clears the listener through the saved view, since target.startTimeTv was nulled just above.
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
  }
}
