/*
 * Binds an activity's views to its fields and click handlers, then releases them. The two-argument
 * constructor looks up each required view under the given root and casts it to the field's type.
 * It attaches debounced click listeners to three of those views, routing them to onViewClicked or
 * onClick. The one-argument form uses the window's decor view as the root. unbind may run only
 * once per binding: it nulls the fields, detaches the listeners, then hands off to the superclass.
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

public class BuyLiveServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and uses a null value to detect a second call.
   */
  private BuyLiveServiceActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View typeTvView;
  private View preBtnView;
  private View tvBuyMethodView;

  @UiThread
  public BuyLiveServiceActivity_ViewBinding(BuyLiveServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLiveServiceActivity_ViewBinding(final BuyLiveServiceActivity target, View source) {
    // The superclass binds its own views on the same root before this class binds any.
    super(target, source);

    this.target = target;

    View view;
    // Fails with this description if the id is absent under source, so every view here must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.longTv = Utils.findRequiredViewAsType(source, R.id.longTv, "field 'longTv'", TextView.class);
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
    // This id comes from a library's R class rather than the app's, so the layout must include
    // that library's view.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buyMethod, "field 'tvBuyMethod' and method 'onClick'");
    target.tvBuyMethod = Utils.castView(view, R.id.tv_buyMethod, "field 'tvBuyMethod'", TextView.class);
    tvBuyMethodView = view;
    // onClick takes no argument, so the clicked view is not passed on, unlike the two listeners
    // above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.markUnitTv = Utils.findRequiredViewAsType(source, R.id.markUnitTv, "field 'markUnitTv'", TextView.class);
    target.longButton = Utils.findRequiredViewAsType(source, R.id.long_button, "field 'longButton'", NumberNewButton.class);
  }

  @Override
  public void unbind() {
    BuyLiveServiceActivity target = this.target;
    // A second unbind throws here instead of silently succeeding.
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
    target.tvBuyMethod = null;
    target.markUnitTv = null;
    target.longButton = null;

    // Clearing the listeners drops the views' references to the target activity.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    preBtnView.setOnClickListener(null);
    preBtnView = null;
    tvBuyMethodView.setOnClickListener(null);
    tvBuyMethodView = null;

    // The superclass unbinds last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
