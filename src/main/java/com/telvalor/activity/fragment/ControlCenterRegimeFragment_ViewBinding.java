/*
 * Finds the regime fragment's views by resource id inside a source view and stores them in the
 * fragment's fields. It also hooks the select and first text views to the fragment's onSelectClick
 * and onClick methods through debouncing click listeners. The constructor has to run on the UI
 * thread before the fragment reads any of those fields. unbind undoes the work exactly once: it
 * nulls every view field on the fragment and detaches both listeners, using references this class
 * keeps for itself.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.yc.everydaymeeting.R;

public class ControlCenterRegimeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null here means the bindings are already
   * released.
   */
  private ControlCenterRegimeFragment target;

  /**
   * Holds the view that got a click listener, because unbind clears target.selectTv before it
   * removes the listener.
   */
  private View selectTvView;

  private View firstTvView;

  @UiThread
  public ControlCenterRegimeFragment_ViewBinding(final ControlCenterRegimeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RecyclerView. The quoted text names the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // Looks up the view and casts it in two separate steps, so the untyped View can keep the
    // listener while the cast copy goes to the fragment.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // quick double tap calls onSelectClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlCenterRegimeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder forgets the target before clearing it, so even a partly failed unbind cannot run
    // twice.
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
    target.fabButtonGroup = null;

    // Removing the listener breaks the chain from the view back to the fragment, which the
    // anonymous listener captures.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;
  }
}
