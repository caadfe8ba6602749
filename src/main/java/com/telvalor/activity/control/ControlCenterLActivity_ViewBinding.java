/*
 * Connects ControlCenterLActivity to its layout. Each annotated field is filled with the required
 * view found by id under the source view, and clicks on selectTv and firstTv are forwarded to
 * onClick and onFirstClick through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching the click listeners, and it can run only once per binding.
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

public class ControlCenterLActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterLActivity target;

  private View view2131299525;

  private View view2131297602;

  /**
   * Binds against the activity window's decor view, so the layout must already be set.
   */
  @UiThread
  public ControlCenterLActivity_ViewBinding(ControlCenterLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or one of the wrong type fails here, and the message names the field or method
   * it was needed for.
   */
  @UiThread
  public ControlCenterLActivity_ViewBinding(final ControlCenterLActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // selectTv is both bound to a field and given a click handler, so it is fetched once as a
    // plain view and then cast; the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    view2131299525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    // firstTv is not stored on the activity; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFirstClick();
      }
    });
  }

  /**
   * Clears the references in the same set as the constructor assigned them, then lets the base
   * class unbind its own views.
   */
  @Override
  public void unbind() {
    ControlCenterLActivity target = this.target;
    // A second unbind fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.numTv = null;
    target.selectTv = null;
    target.searchBar = null;

    view2131299525.setOnClickListener(null);
    view2131299525 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;

    super.unbind();
  }
}
