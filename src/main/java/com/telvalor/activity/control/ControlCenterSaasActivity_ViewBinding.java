/*
 * Finds the activity's bound views in the source view, stores them in its fields and wires the
 * selectTv and firstTv clicks to onSelectClick and onClick, and unbind reverses all of it. The
 * base binding runs first on bind and last on unbind.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterSaasActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterSaasActivity target;

  private View selectTvView;

  private View firstTvView;

  @UiThread
  public ControlCenterSaasActivity_ViewBinding(ControlCenterSaasActivity target) {
    // For an activity, the window's decor view is used as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterSaasActivity_ViewBinding(final ControlCenterSaasActivity target,
      View source) {
    // Binds the base activity's fields before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // changes fail here at bind time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    selectTvView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ControlCenterSaasActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;


    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.selectTv = null;
    target.searchBar = null;
    target.firstTv = null;
    target.numTv = null;

    // Listeners are detached so the views no longer call back into the activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    // The base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
