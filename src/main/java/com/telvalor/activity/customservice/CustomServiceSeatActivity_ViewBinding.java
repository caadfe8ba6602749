/*
 * Binds the activity's annotated views from a root view and wires the floating button's click to
 * onFabClick, and unbind undoes all of it. The one-argument constructor uses the window's decor
 * view as that root. The superclass binding runs first, then each required view is looked up by
 * id.
 */
package com.telvalor.activity.customservice;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CustomServiceSeatActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CustomServiceSeatActivity target;

  private View fabButtonGroupView;

  @UiThread
  public CustomServiceSeatActivity_ViewBinding(CustomServiceSeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceSeatActivity_ViewBinding(final CustomServiceSeatActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    View view;
    // The view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    fabButtonGroupView = view;
    // Debounced, so rapid repeat taps call onFabClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomServiceSeatActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.fabButtonGroup = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;

    // The superclass bindings are cleared last, after this class's own.
    super.unbind();
  }
}
