/*
 * Binds eight views of a MarketingServiceFragment. The fab and typeLayout both send taps to the
 * fragment's Onclick(View), which gets the tapped view so it can tell the two apart. Both
 * clickable views are also kept in private fields, because unbind nulls the fragment's fields
 * first and then needs these references to remove the listeners. unbind succeeds once; a second
 * call throws.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.yc.everydaymeeting.R;

public class MarketingServiceFragment_ViewBinding implements Unbinder {
  private MarketingServiceFragment target;

  /**
   * Each stays non-null from construction until unbind detaches its listener and clears it.
   */
  private View fabView;
  private View typeLayoutView;

  @UiThread
  public MarketingServiceFragment_ViewBinding(final MarketingServiceFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes each required lookup throw, with the quoted field
    // name in the error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // fab must be the FloatingActionButton from com.melnykov.fab, not another class of that name,
    // or the cast below fails.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'Onclick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // Debounced so a quick double tap triggers Onclick once, passing the fab itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Shares the Onclick handler with fab; the View argument is the only thing that tells the two
    // taps apart.
    view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'Onclick'");
    target.typeLayout = Utils.castView(view, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // tvAmount, lLayout and tvType get no listener, so unbind only nulls them.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.lLayout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'lLayout'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingServiceFragment target = this.target;
    // Throws on a repeated unbind, before any listener removal could hit a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.bodyLayout = null;
    target.swipeLayout = null;
    target.fab = null;
    target.typeLayout = null;
    target.tvAmount = null;
    target.lLayout = null;
    target.tvType = null;

    // Both removals match the two setOnClickListener calls in the constructor; each releases an
    // anonymous class that captures target.
    fabView.setOnClickListener(null);
    fabView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
  }
}
