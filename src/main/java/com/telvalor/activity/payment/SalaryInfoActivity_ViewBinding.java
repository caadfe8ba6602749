/*
 * Connects SalaryInfoActivity to its layout by looking up each required view by id, casting it and
 * storing it in the activity's bound fields, and routes taps on the category and grade labels to
 * the activity's onClick. unbind reverses this and can run once.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SalaryInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SalaryInfoActivity target;

  private View tvCategoryView;
  private View tvGradeView;

  @UiThread
  public SalaryInfoActivity_ViewBinding(SalaryInfoActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryInfoActivity_ViewBinding(final SalaryInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    View view;
    // A required lookup throws with the given description when the id is absent from the layout,
    // failing here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap opens a picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    SalaryInfoActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAppend = null;
    target.tvCategory = null;
    target.tvGrade = null;
    target.tvName = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;

    super.unbind();
  }
}
