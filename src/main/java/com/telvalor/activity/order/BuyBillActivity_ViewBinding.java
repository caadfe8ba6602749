/*
 * Binds BuyBillActivity's list, refresh layout, filter label, search box and containers from a
 * source view into its fields. Taps on the filter label are routed to onClick, which opens the
 * status popup. The one-argument constructor searches the whole window's decor view, so the
 * content view must be set first. unbind clears every field, detaches the label's listener and can
 * run only once.
 */
package com.telvalor.activity.order;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class BuyBillActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BuyBillActivity target;

  /**
   * The label is kept so that unbind can remove its click listener.
   */
  private View selectTvView;

  @UiThread
  public BuyBillActivity_ViewBinding(BuyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBillActivity_ViewBinding(final BuyBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has a
    // different type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // One view supplies both the field and the click method, so the message names both.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // Rapid repeated taps are collapsed, so the popup is not asked to open twice from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BuyBillActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.mainFrame = null;

    // Detaching the listener ends the label's hold on the activity through the anonymous listener.
    selectTvView.setOnClickListener(null);
    selectTvView = null;

    super.unbind();
  }
}
