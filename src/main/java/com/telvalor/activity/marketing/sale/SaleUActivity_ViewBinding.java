/*
 * Butter Knife view binding for SaleUActivity: it assigns lv, swipeLayout and selectTv from the
 * root view and sends selectTv clicks to the activity's onClick, which shows the popup menu.
 * unbind clears the fields, removes the click listener, and throws if it is called a second time.
 * The one-argument constructor binds against the window's decor view.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SaleUActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SaleUActivity target;

  private View selectTvView;

  @UiThread
  public SaleUActivity_ViewBinding(SaleUActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleUActivity_ViewBinding(final SaleUActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    // Kept so that unbind can remove the listener set below.
    selectTvView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so one double tap does not show the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SaleUActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.selectTv = null;

    // Clearing the listener drops the view's reference back to the activity through the anonymous
    // class.
    selectTvView.setOnClickListener(null);
    selectTvView = null;

    super.unbind();
  }
}
