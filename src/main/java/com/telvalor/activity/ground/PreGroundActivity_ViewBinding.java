/*
 * Connects PreGroundActivity's view fields and click handlers to its layout and undoes that again
 * on unbind. The start time and unit views both call onClick(View), which switches on the view id,
 * and the book button calls the no-argument onClick. unbind clears the fields and listeners in the
 * reverse direction and then lets the base binder finish.
 */
package com.telvalor.activity.ground;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.MoneyView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PreGroundActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared on the first unbind. A second call finds it null and throws.
   */
  private PreGroundActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View startTimeTvClickView;

  private View longTvClickView;

  private View preBtnClickView;

  @UiThread
  public PreGroundActivity_ViewBinding(PreGroundActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreGroundActivity_ViewBinding(final PreGroundActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or has
    // the wrong view type.
    target.groundIcon = Utils.findRequiredViewAsType(source, R.id.ground_icon, "field 'groundIcon'", ImageView.class);
    target.groundNameTv = Utils.findRequiredViewAsType(source, R.id.ground_nameTv, "field 'groundNameTv'", TextView.class);
    View view;
    // The description string appears in the failure message when the view is missing.
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvClickView = view;
    // Wrapped in DebouncingOnClickListener so that a quick repeated tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.longTv, "field 'longTv' and method 'onClick'");
    target.longTv = Utils.castView(view, R.id.longTv, "field 'longTv'", TextView.class);
    longTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.dataLV, "field 'dataLV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", Button.class);
    preBtnClickView = view;
    // The book button goes to the no-argument onClick, which submits the selected slots.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", MoneyView.class);
    target.groundInfoLeixingTv = Utils.findRequiredViewAsType(source, R.id.ground_info_leixingTv, "field 'groundInfoLeixingTv'", TextView.class);
    target.groundInfoUseTv = Utils.findRequiredViewAsType(source, R.id.ground_info_useTv, "field 'groundInfoUseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PreGroundActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groundIcon = null;
    target.groundNameTv = null;
    target.startTimeTv = null;
    target.longTv = null;
    target.dataLV = null;
    target.preBtn = null;
    target.costTv = null;
    target.groundInfoLeixingTv = null;
    target.groundInfoUseTv = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    startTimeTvClickView.setOnClickListener(null);
    startTimeTvClickView = null;
    longTvClickView.setOnClickListener(null);
    longTvClickView = null;
    preBtnClickView.setOnClickListener(null);
    preBtnClickView = null;

    // The base binder is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
