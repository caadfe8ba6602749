/*
 * Generated ButterKnife binder for the payment management screen. The constructor looks up one
 * LinearLayout field and seven clickable views, and it routes every click to the activity's
 * onClick(View). unbind() reverses this and can run only once. Binding must run after the
 * activity's content view exists, because every lookup is required.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of PaymentManageActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class PaymentManageActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PaymentManageActivity target;

  /**
   * Each clickable view is kept here, even when the activity holds no field for it, so that
   * unbind() can detach its listener.
   */
  private View tvProjectView;

  private View tvSheetView;

  private View tvGradeView;

  private View tvEmployeeView;

  private View tvDataView;

  private View tvSheetView1;

  private View tvCalculateView;

  @UiThread
  public PaymentManageActivity_ViewBinding(PaymentManageActivity target) {
    // Binds against the window's decor view, so it can find every id inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentManageActivity_ViewBinding(final PaymentManageActivity target, View source) {
    // The base binder binds its own views first; unbind() calls super last, which mirrors this
    // order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", LinearLayout.class);
    tvProjectView = view;
    // ButterKnife's debouncing listener lets one click through and drops further clicks on
    // debounced views until a posted reset runs on the main thread. The clicked view is passed on,
    // so onClick can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_Sheet here and tv_sheet below are distinct R.id fields, because Java names are
    // case-sensitive. Each gets its own listener and its own stored view.
    view = Utils.findRequiredView(source, R.id.tv_Sheet, "method 'onClick'");
    tvSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "method 'onClick'");
    tvGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employee, "method 'onClick'");
    tvEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "method 'onClick'");
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sheet, "method 'onClick'");
    tvSheetView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculate, "method 'onClick'");
    tvCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentManageActivity target = this.target;
    // A second unbind() fails here, because target is set to null before any cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvSheetView.setOnClickListener(null);
    tvSheetView = null;
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvEmployeeView.setOnClickListener(null);
    tvEmployeeView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvSheetView1.setOnClickListener(null);
    tvSheetView1 = null;
    tvCalculateView.setOnClickListener(null);
    tvCalculateView = null;

    super.unbind();
  }
}
