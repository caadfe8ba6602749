/*
 * Binds ControlCenterProduceActivity's view fields to the views with matching ids under a source
 * view, and routes debounced clicks on selectTv and firstTv to onSelectClick and onClick. The base
 * binding runs first and handles the inherited fields. unbind reverses all of it: it nulls every
 * field, detaches both listeners, then unbinds the base, and a second call fails.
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

public class ControlCenterProduceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterProduceActivity target;

  private View selectTvView;
  private View firstTvView;

  @UiThread
  public ControlCenterProduceActivity_ViewBinding(ControlCenterProduceActivity target) {
    // The decor view is the source, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterProduceActivity_ViewBinding(final ControlCenterProduceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    // The view is kept so unbind can detach its listener.
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ControlCenterProduceActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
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

    // Removing the listeners drops their references to the activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    super.unbind();
  }
}
