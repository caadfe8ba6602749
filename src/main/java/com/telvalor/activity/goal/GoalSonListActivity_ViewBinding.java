/*
 * Butter Knife view binding for GoalSonListActivity. The constructor looks up each required view
 * under the source view, assigns it to the activity's fields and wires selectTv's click to the
 * activity's onClick. unbind clears those fields and the click listener, then lets the base
 * binding clear its own. It can run only once, because a second call finds target null and throws.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class GoalSonListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GoalSonListActivity target;

  private View selectTvView;

  @UiThread
  public GoalSonListActivity_ViewBinding(GoalSonListActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalSonListActivity_ViewBinding(final GoalSonListActivity target, View source) {
    // The base binding binds its views first.
    super(target, source);

    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // This is a required lookup, so a layout without selectTv throws here.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    // Kept so that unbind can remove the click listener.
    selectTvView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, then calls
    // onClick, which shows the status popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These two ids come from library R classes, so the layout must use those library ids.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoalSonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.rvList = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;

    super.unbind();
  }
}
