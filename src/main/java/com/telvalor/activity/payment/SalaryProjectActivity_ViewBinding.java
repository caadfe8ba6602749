/*
 * Generated ButterKnife binder for the salary item editing screen. It assigns seven views to
 * activity fields and attaches debounced click listeners to three of them (et_ca, tv_use and
 * tv_clear), all of which call onClick(View). unbind() clears the fields, detaches the listeners
 * and then lets the base binder clean up; calling it twice throws.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of SalaryProjectActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SalaryProjectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SalaryProjectActivity target;

  /**
   * Kept apart from the activity's etCa field because unbind() sets that field to null before it
   * removes the listener.
   */
  private View etCaView;

  private View tvUseView;

  private View tvClearView;

  @UiThread
  public SalaryProjectActivity_ViewBinding(SalaryProjectActivity target) {
    // The decor view root covers the whole window, including the content view the activity has
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryProjectActivity_ViewBinding(final SalaryProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etNub = Utils.findRequiredViewAsType(source, R.id.et_nub, "field 'etNub'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the field and the listener. castView requires a TextView, and an
    // EditText also passes because it extends TextView.
    view = Utils.findRequiredView(source, R.id.et_ca, "field 'etCa' and method 'onClick'");
    target.etCa = Utils.castView(view, R.id.et_ca, "field 'etCa'", TextView.class);
    etCaView = view;
    // The clicked view p0 is forwarded, so onClick can see which of the three sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onClick'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFormula = Utils.findRequiredViewAsType(source, R.id.et_formula, "field 'etFormula'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalaryProjectActivity target = this.target;
    // Guards against a double unbind: target is cleared before any work, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNub = null;
    target.etName = null;
    target.etCa = null;
    target.tvUse = null;
    target.etFormula = null;
    target.tvClear = null;
    target.layoutAppend = null;

    etCaView.setOnClickListener(null);
    etCaView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    super.unbind();
  }
}
