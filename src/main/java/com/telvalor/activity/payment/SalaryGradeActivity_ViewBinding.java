/*
 * Looks up the activity's five bound views by id, casting each to its field type, and routes
 * clicks on the category text and the clear control to target.onClick through debouncing
 * listeners. unbind undoes this by nulling the fields and detaching the listeners, and a second
 * call throws because target is already null.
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

public class SalaryGradeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SalaryGradeActivity target;

  private View tvCategoryView;

  private View tvClearView;

  @UiThread
  public SalaryGradeActivity_ViewBinding(SalaryGradeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryGradeActivity_ViewBinding(final SalaryGradeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description strings name the field and method reported when a required view is absent or
    // of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'etIdentifier'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    // tv_clear has no field in the activity, only a click handler, so just the view is kept here
    // for unbind.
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
    SalaryGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.etMoney = null;
    target.etIdentifier = null;
    target.tvName = null;
    target.layoutAppend = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    super.unbind();
  }
}
