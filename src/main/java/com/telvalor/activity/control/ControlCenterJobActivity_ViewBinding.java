/*
 * Binds ControlCenterJobActivity's annotated view fields and click handlers in the Butter Knife
 * style. The constructor looks up each view by id, stores it in the activity, and attaches
 * debounced click listeners that forward to onClick and onFirstClick. unbind nulls those fields,
 * detaches both listeners and then lets the base binding clean up its own views.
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

public class ControlCenterJobActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterJobActivity target;

  private View viewSelectTv;

  private View viewFirstTv;

  @UiThread
  public ControlCenterJobActivity_ViewBinding(ControlCenterJobActivity target) {
    // With no explicit root, the activity window's decor view is used as the source for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterJobActivity_ViewBinding(final ControlCenterJobActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // selectTv is looked up once and used both as a field and as the click target for onClick.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    viewSelectTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // firstTv only carries a click handler and is not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    viewFirstTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterJobActivity target = this.target;
    // A second call to unbind fails here, because target has already been cleared.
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

    // Both listeners are removed so that the views stop forwarding clicks into the unbound
    // activity.
    viewSelectTv.setOnClickListener(null);
    viewSelectTv = null;
    viewFirstTv.setOnClickListener(null);
    viewFirstTv = null;

    super.unbind();
  }
}
