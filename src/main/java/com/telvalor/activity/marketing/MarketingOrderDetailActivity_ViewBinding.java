/*
 * Fills the four view fields of MarketingOrderDetailActivity from a layout root and nulls them on
 * unbind, then hands on to the base binding. A required lookup stops construction with an
 * exception when a view is absent or has another type, and the quoted field name goes into that
 * message.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class MarketingOrderDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MarketingOrderDetailActivity target;

  @UiThread
  public MarketingOrderDetailActivity_ViewBinding(MarketingOrderDetailActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingOrderDetailActivity_ViewBinding(MarketingOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleStv = Utils.findRequiredViewAsType(source, R.id.title_stv, "field 'titleStv'", SuperTextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyRecyclerView.class);
    target.orderNoStv = Utils.findRequiredViewAsType(source, R.id.order_no_stv, "field 'orderNoStv'", SuperTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketingOrderDetailActivity target = this.target;
    // unbind is single use: after the first call target is null, and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleStv = null;
    target.lv = null;
    target.orderNoStv = null;
    target.tvTotal = null;

    super.unbind();
  }
}
