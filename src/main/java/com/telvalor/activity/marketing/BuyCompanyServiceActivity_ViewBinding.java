/*
 * Binds the views of a BuyCompanyServiceActivity layout into that activity's fields and routes
 * clicks on four of them to its onClick and onViewClicked handlers. The constructor finds each
 * view by id under the given root and casts it to the field's type, then attaches a debouncing
 * listener to the clickable ones. Those clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once; afterwards the activity's view fields are null
 * again.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.MoneyView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class BuyCompanyServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected and rejected.
   */
  private BuyCompanyServiceActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener. Views
   * without a click handler go straight into the activity and are not kept here.
   */
  private View view2131300029;

  private View view2131300339;

  private View view2131297066;

  private View view2131299055;

  @UiThread
  public BuyCompanyServiceActivity_ViewBinding(BuyCompanyServiceActivity target) {
    // Uses the window's decor view as the search root, so each id may be anywhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCompanyServiceActivity_ViewBinding(final BuyCompanyServiceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field and method when the id is missing.
    // A layout without any of these ids therefore fails at bind time rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_buyMethod, "field 'tvBuyMethod' and method 'onClick'");
    target.tvBuyMethod = Utils.castView(view, R.id.tv_buyMethod, "field 'tvBuyMethod'", TextView.class);
    view2131300029 = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still pending, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    view2131300339 = view;
    // All three of these handlers pass the clicked view to the same onViewClicked, which tells
    // typeTv, companyNumButton and preBtn apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.longButton = Utils.findRequiredViewAsType(source, R.id.long_button, "field 'longButton'", NumberNewButton.class);
    view = Utils.findRequiredView(source, R.id.company_num_button, "field 'companyNumButton' and method 'onViewClicked'");
    target.companyNumButton = Utils.castView(view, R.id.company_num_button, "field 'companyNumButton'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", MoneyView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onViewClicked'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", ImageView.class);
    view2131299055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyCompanyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyMethod = null;
    target.typeTv = null;
    target.longButton = null;
    target.companyNumButton = null;
    target.costTv = null;
    target.detailTv = null;
    target.preBtn = null;
    target.bottomLayout = null;
    target.bottom = null;

    // Removing the listeners drops the anonymous handlers, which would otherwise keep a reference
    // from each view back to the activity.
    view2131300029.setOnClickListener(null);
    view2131300029 = null;
    view2131300339.setOnClickListener(null);
    view2131300339 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131299055.setOnClickListener(null);
    view2131299055 = null;

    super.unbind();
  }
}
