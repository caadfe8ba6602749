/*
 * Wires a BuyLiveTelServiceActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's field, and attaches debounced listeners that
 * forward taps on typeTv and preBtn to onViewClicked(View) and taps on tv_buyMethod to onClick().
 * The three clickable views are also kept here so unbind can later detach their listeners. unbind
 * reverses the constructor: it nulls every bound field, removes the listeners, then lets the base
 * binding clear its own fields.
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

public class BuyLiveTelServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private BuyLiveTelServiceActivity target;

  /**
   * Clickable views are held separately from the target's fields so that unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View typeTvView;
  private View preBtnView;
  private View tvBuyMethodView;

  @UiThread
  public BuyLiveTelServiceActivity_ViewBinding(BuyLiveTelServiceActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window and not
    // just a content subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLiveTelServiceActivity_ViewBinding(final BuyLiveTelServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap calls onViewClicked once.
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
    // This id comes from another library's R class, not the app's own.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buyMethod, "field 'tvBuyMethod' and method 'onClick'");
    target.tvBuyMethod = Utils.castView(view, R.id.tv_buyMethod, "field 'tvBuyMethod'", TextView.class);
    tvBuyMethodView = view;
    // The clicked view is ignored here because the target's onClick takes no argument.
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
    BuyLiveTelServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail on the check above rather
    // than run on nulled fields.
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

    typeTvView.setOnClickListener(null);
    typeTvView = null;
    preBtnView.setOnClickListener(null);
    preBtnView = null;
    tvBuyMethodView.setOnClickListener(null);
    tvBuyMethodView = null;

    // The base binding is cleared last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
