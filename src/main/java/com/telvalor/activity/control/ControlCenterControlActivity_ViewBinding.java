/*
 * Binds ControlCenterControlActivity's annotated view fields and click handlers to views found
 * under a source view, and releases them in unbind. A missing or wrongly typed required view fails
 * the lookup with the quoted field name; selectTv and firstTv get listeners that forward to
 * onClick and onFirstClick.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterControlActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterControlActivity target;

  /**
   * Held so unbind can detach the selectTv listener.
   */
  private View view2131299525;

  /**
   * Held so unbind can detach the firstTv listener.
   */
  private View view2131297602;

  @UiThread
  public ControlCenterControlActivity_ViewBinding(ControlCenterControlActivity target) {
    // The activity form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterControlActivity_ViewBinding(final ControlCenterControlActivity target,
      View source) {
    // Base class bindings are set up first.
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    view2131299525 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // firstTv has no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterControlActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.selectTv = null;
    target.searchBar = null;
    target.numTv = null;

    // Listeners are removed so the views stop calling into the activity.
    view2131299525.setOnClickListener(null);
    view2131299525 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;

    // Base class bindings are released last.
    super.unbind();
  }
}
