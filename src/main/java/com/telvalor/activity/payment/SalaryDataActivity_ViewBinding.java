/*
 * Generated ButterKnife binder for the salary data screen. The category TextView and a clear view
 * get click listeners that feed onClick(View). Two EditTexts and an append container are only
 * assigned to activity fields. unbind() undoes all of this once.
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
 * Binds the views of SalaryDataActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SalaryDataActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SalaryDataActivity target;

  private View tvCategoryView;

  /**
   * The clear view has no activity field, so this reference is the only way unbind() can reach it.
   */
  private View tvClearView;

  @UiThread
  public SalaryDataActivity_ViewBinding(SalaryDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryDataActivity_ViewBinding(final SalaryDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If tv_category is absent from the layout, the thrown IllegalStateException includes this
    // description string.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvIdentifier and tvName are bound as EditText, so a layout view of any other type fails the
    // cast here.
    target.tvIdentifier = Utils.findRequiredViewAsType(source, R.id.tv_identifier, "field 'tvIdentifier'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvIdentifier = null;
    target.tvName = null;
    target.layoutAppend = null;

    // The listeners are removed through the stored views after the fields are set to null.
    // super.unbind() follows, so the base bindings are released last.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    super.unbind();
  }
}
