/*
 * Looks up the views of ControlCenterTargetMatterActivity's layout by id, stores them in the
 * activity's fields and routes clicks on two of them to the activity's handlers. The constructor
 * binds. unbind may run only once: it nulls the fields, detaches both listeners and then lets the
 * base binding clear its own views.
 */
package com.telvalor.activity.goal;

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

public class ControlCenterTargetMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind clears it first and uses null to detect a second call.
   */
  private ControlCenterTargetMatterActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's own selectTv field
   * is nulled before that.
   */
  private View selectTvView;

  private View firstTvView;

  @UiThread
  public ControlCenterTargetMatterActivity_ViewBinding(ControlCenterTargetMatterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterTargetMatterActivity_ViewBinding(final ControlCenterTargetMatterActivity target,
      View source) {
    // The base binding binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // This id and the search bar id below come from other modules' R classes, so the layout must
    // contain views with those ids.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // Looked up untyped first so the same view serves as both the field value and the click
    // target.
    View view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // firstTv has no field on the activity; the view is bound only to route clicks to
    // onFirstClick.
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterTargetMatterActivity target = this.target;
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

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    super.unbind();
  }
}
