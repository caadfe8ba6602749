/*
 * Binds the activity's views and click handlers by id and releases them again on unbind. The
 * constructor looks up each required view in the given root, assigns it to the activity's field,
 * and wires selectTv and firstTv to onSelectClick and onClick through debouncing listeners. unbind
 * clears those fields and listeners and then calls the parent's unbind.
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

public class DataManageActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private DataManageActivity target;

  private View selectTvView;

  private View firstTvView;

  @UiThread
  public DataManageActivity_ViewBinding(DataManageActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataManageActivity_ViewBinding(final DataManageActivity target, View source) {
    // Base-class bindings are set up first.
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // Views that have click handlers are also kept in fields so that unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // The debouncing listener drops rapid repeat clicks.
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
    DataManageActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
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

    // The listeners capture target, so they are removed so the views no longer hold the activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    super.unbind();
  }
}
