/*
 * Binds FindMarketingGoodsActivity's drop-down menu, query field and two clickable rows, routing
 * both rows' clicks to the activity's onClick along with the tapped view. The base activity
 * binding runs first and is released last, and unbind may run only once.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of FindMarketingGoodsActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class FindMarketingGoodsActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private FindMarketingGoodsActivity target;

  /**
   * Saved views let unbind detach the listeners after the activity's fields are nulled.
   */
  private View cancelMarketKeyView;

  private View marketKeyView;

  @UiThread
  public FindMarketingGoodsActivity_ViewBinding(FindMarketingGoodsActivity target) {
    // The decor view is the root, so ids are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMarketingGoodsActivity_ViewBinding(final FindMarketingGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if dropDownMenu isn't in the layout; no
    // listener is set here.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_market_key, "field 'cancelMarketKey' and method 'onClick'");
    target.cancelMarketKey = Utils.castView(view, R.id.cancel_market_key, "field 'cancelMarketKey'", LinearLayout.class);
    cancelMarketKeyView = view;
    // Debounced: taps that land before the listener re-enables itself are dropped, so onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_key, "field 'marketKey' and method 'onClick'");
    target.marketKey = Utils.castView(view, R.id.market_key, "field 'marketKey'", LinearLayout.class);
    marketKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindMarketingGoodsActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.query = null;
    target.cancelMarketKey = null;
    target.marketKey = null;

    cancelMarketKeyView.setOnClickListener(null);
    cancelMarketKeyView = null;
    marketKeyView.setOnClickListener(null);
    marketKeyView = null;

    // The base binding is cleared after this class's own, which reverses the order of
    // construction.
    super.unbind();
  }
}
