package com.telvalor.activity.ground;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds GroundTimeViewActivity's views. Only tv_submit takes clicks, and they go to
 * target.onClick. A missing id throws IllegalStateException during construction.
 */
public class GroundTimeViewActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GroundTimeViewActivity target;

  private View submitClickTarget;

  /**
   * Binds against the decor view, so setContentView must have run first.
   */
  @UiThread
  public GroundTimeViewActivity_ViewBinding(GroundTimeViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundTimeViewActivity_ViewBinding(final GroundTimeViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", RecyclerView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'llLayout1'", LinearLayout.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'llLayout2'", LinearLayout.class);
    target.tvStartLable = Utils.findRequiredViewAsType(source, R.id.tv_startLable, "field 'tvStartLable'", TextView.class);
    target.tvEndLable = Utils.findRequiredViewAsType(source, R.id.tv_endLable, "field 'tvEndLable'", TextView.class);
  }

  @Override
  public void unbind() {
    GroundTimeViewActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv1 = null;
    target.lv2 = null;
    target.tvSubmit = null;
    target.llLayout1 = null;
    target.llLayout2 = null;
    target.tvStartLable = null;
    target.tvEndLable = null;

    // The click listener holds the activity, so it is detached before the view reference is
    // dropped.
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;

    super.unbind();
  }
}
