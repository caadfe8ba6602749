/*
 * Links the activity's annotated fields to the views with matching ids under a source view, and
 * sends selectTv clicks to the activity's onClick. The lookups require each id to be present, so
 * the layout must already be set when the constructor runs. unbind clears every field and the
 * click listener, and a second call throws.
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

public class NoteHistoryListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private NoteHistoryListActivity target;

  /**
   * Kept so unbind can still detach the click listener after target.selectTv has been set to null.
   */
  private View selectTvView;

  @UiThread
  public NoteHistoryListActivity_ViewBinding(NoteHistoryListActivity target) {
    // With no source given, the search starts at the window's decor view, covering the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteHistoryListActivity_ViewBinding(final NoteHistoryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // The debouncing listener filters out quick repeated clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NoteHistoryListActivity target = this.target;
    // The first unbind sets target to null, so calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;

    // The base class's bindings are released only after this class's own fields and listener are
    // cleared.
    super.unbind();
  }
}
