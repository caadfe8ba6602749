/*
 * Looks up the BuySmsServiceActivity views under the given root, assigns the activity's eight
 * bound fields and routes typeTv and preBtn clicks to onViewClicked(View). unbind() nulls those
 * fields, detaches the listeners and then releases the base binding, and it may run only once.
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

public class BuySmsServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null until unbind(); a null value means the binding has already been released.
   */
  private BuySmsServiceActivity target;

  /**
   * typeTv and preBtn are kept as plain View references so their listeners can be removed in
   * unbind().
   */
  private View typeTvView;

  private View preBtnView;

  @UiThread
  public BuySmsServiceActivity_ViewBinding(BuySmsServiceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySmsServiceActivity_ViewBinding(final BuySmsServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming this description when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    // The debouncing listener keeps a rapid double tap from opening the package sheet or the
    // payment flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.longTv = Utils.findRequiredViewAsType(source, R.id.longTv, "field 'longTv'", TextView.class);
    // findRequiredViewAsType also casts, failing if the view with this id is not a
    // NumberNewButton.
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberNewButton.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", MoneyView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onViewClicked'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", ImageView.class);
    preBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // This id comes from the qiu.niorgai R class, matching the activity's @BindView, not the app's
    // R used for the other fields.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuySmsServiceActivity target = this.target;
    // A second unbind() call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.longTv = null;
    target.numberButton = null;
    target.costTv = null;
    target.detailTv = null;
    target.preBtn = null;
    target.bottomLayout = null;
    target.bottom = null;

    // Detaching the listeners removes the anonymous classes that hold the captured activity from
    // the views.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    preBtnView.setOnClickListener(null);
    preBtnView = null;

    super.unbind();
  }
}
