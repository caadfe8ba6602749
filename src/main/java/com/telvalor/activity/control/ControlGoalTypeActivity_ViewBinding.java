/*
 * Binds the views of a ControlGoalTypeActivity layout to the activity's fields, attaches two click
 * handlers, and undoes both in unbind. The constructor finds each view by resource id under the
 * source root, casts it to the field's type, and stores it on the activity. For selectTv and
 * firstTv the View is also kept in this object so unbind can later detach their listeners. Both
 * construction and unbind are marked for the UI thread, and unbind may run only once per instance.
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
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;

public class ControlGoalTypeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a later unbind checks for that.
   */
  private ControlGoalTypeActivity target;

  private View selectTvView;

  private View firstTvView;

  /**
   * Searches from the window's decor view, so the content view must already be set; otherwise the
   * required lookups below fail.
   */
  @UiThread
  public ControlGoalTypeActivity_ViewBinding(ControlGoalTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlGoalTypeActivity_ViewBinding(final ControlGoalTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted text only names
    // the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    View view;
    // This view needs both a field and a listener, so it is found once, cast separately, and
    // remembered in selectTvView for unbind.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // The debounced listener drops rapid repeat taps; it calls the no-argument onClick, so the
    // tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.commandTv = Utils.findRequiredViewAsType(source, R.id.commandTv, "field 'commandTv'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.commandLayout = Utils.findRequiredViewAsType(source, R.id.commandLayout, "field 'commandLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onFirstClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstClick();
      }
    });
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
  }

  @Override
  public void unbind() {
    ControlGoalTypeActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.numTv = null;
    target.selectTv = null;
    target.searchBar = null;
    target.commandTv = null;
    target.flowTagLayout = null;
    target.commandLayout = null;
    target.firstTv = null;
    target.menu = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners alive, since
    // those listeners capture target.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    // The base binding is released last, after the constructor set it up first.
    super.unbind();
  }
}
