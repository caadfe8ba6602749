/*
 * Binds CreateFlowControlAcitivity's two labels and grid to views in its layout, and sends taps on
 * two layout areas to one shared onClick(View). Each area gets its own listener and its own stored
 * reference, because unbind() must detach them one by one. Construction runs after the superclass
 * binding; teardown clears the fields, then both listeners, then calls the superclass.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * Binds the views of CreateFlowControlAcitivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CreateFlowControlAcitivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null while bound; unbind() nulls it first so that a repeated call fails fast.
   */
  private CreateFlowControlAcitivity target;

  /**
   * Kept only to detach the flow_layout listener in unbind().
   */
  private View flowLayoutView;

  /**
   * Kept only to detach the flow_team listener in unbind().
   */
  private View flowTeamView;

  @UiThread
  public CreateFlowControlAcitivity_ViewBinding(CreateFlowControlAcitivity target) {
    // Needs the content view to be set already, since the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFlowControlAcitivity_ViewBinding(final CreateFlowControlAcitivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The three fields are required views: a missing id or a wrong type throws during
    // construction.
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flowTv, "field 'flowTv'", TextView.class);
    target.teamTv = Utils.findRequiredViewAsType(source, R.id.teamTv, "field 'teamTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.flow_layout, "method 'onClick'");
    flowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the shared onClick can tell flow_layout from
        // flow_team by the view it receives.
        target.onClick(p0);
      }
    });
    // Reuses the local variable; the first view stays reachable only through flowLayoutView.
    view = Utils.findRequiredView(source, R.id.flow_team, "method 'onClick'");
    flowTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateFlowControlAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowTv = null;
    target.teamTv = null;
    target.gridView = null;

    // Both listeners capture the activity, so each must be cleared before the references are
    // dropped.
    flowLayoutView.setOnClickListener(null);
    flowLayoutView = null;
    flowTeamView.setOnClickListener(null);
    flowTeamView = null;

    super.unbind();
  }
}
