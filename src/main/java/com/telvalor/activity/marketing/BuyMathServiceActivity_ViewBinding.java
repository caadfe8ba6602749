/*
 * Looks up the BuyMathServiceActivity views under the given root, stores them in the activity's
 * fields and attaches click handlers to three of them; unbind() reverses every step. tvBuyMethod
 * clicks go to the no-argument onClick(), while typeTv and preBtn share onViewClicked(View), which
 * receives the clicked view. A binding can be unbound only once, because the cleared target is
 * what marks it as finished.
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

public class BuyMathServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private BuyMathServiceActivity target;

  /**
   * The clickable views are kept here as plain View references so unbind() can remove their
   * listeners after the typed activity fields are nulled.
   */
  private View tvBuyMethodView;

  private View typeTvView;

  private View preBtnView;

  @UiThread
  public BuyMathServiceActivity_ViewBinding(BuyMathServiceActivity target) {
    // Searches the whole window, starting at the decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMathServiceActivity_ViewBinding(final BuyMathServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is missing from
    // the layout, so each of these views must exist.
    view = Utils.findRequiredView(source, R.id.tv_buyMethod, "field 'tvBuyMethod' and method 'onClick'");
    target.tvBuyMethod = Utils.castView(view, R.id.tv_buyMethod, "field 'tvBuyMethod'", TextView.class);
    tvBuyMethodView = view;
    // The debouncing listener guards against rapid repeated taps triggering the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.longButton = Utils.findRequiredViewAsType(source, R.id.long_button, "field 'longButton'", NumberNewButton.class);
    target.longTv = Utils.findRequiredViewAsType(source, R.id.longTv, "field 'longTv'", TextView.class);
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
    // This id comes from the qiu.niorgai R class, not the app's R used everywhere else here, so
    // the layout must contain a view carrying that library's id.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyMathServiceActivity target = this.target;
    // Calling unbind() a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyMethod = null;
    target.typeTv = null;
    target.longButton = null;
    target.longTv = null;
    target.costTv = null;
    target.detailTv = null;
    target.preBtn = null;
    target.bottomLayout = null;
    target.bottom = null;

    // Removing the listeners drops the anonymous classes that hold the captured target, so the
    // views no longer keep the activity reachable.
    tvBuyMethodView.setOnClickListener(null);
    tvBuyMethodView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    preBtnView.setOnClickListener(null);
    preBtnView = null;

    // The base binding is released last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
