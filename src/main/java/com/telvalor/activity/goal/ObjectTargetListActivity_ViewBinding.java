/*
 * Connects the activity's annotated fields to the views of its layout by id, and routes selectTv
 * clicks to the activity's onClick through a debouncing listener. Each lookup requires the view to
 * exist and to have the declared type. unbind reverses this only once: it clears the fields and
 * the click listener, then lets the base binding clear its own.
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

public class ObjectTargetListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ObjectTargetListActivity target;

  private View selectTvView;

  @UiThread
  public ObjectTargetListActivity_ViewBinding(ObjectTargetListActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectTargetListActivity_ViewBinding(final ObjectTargetListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    // Kept so that unbind can remove the click listener.
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ObjectTargetListActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.selectTv = null;
    target.searchBar = null;
    target.query = null;
    target.rvList = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
