/*
 * Binds UserPublishActivity's annotated fields and the selectTv click handler to views under a
 * root view, and clears them again on unbind. Building it with only the activity uses the window's
 * decor view as the root. Each lookup is required, so a missing view id fails when binding runs.
 */
package com.telvalor.activity.publish;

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

public class UserPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UserPublishActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View selectTvClickView;

  @UiThread
  public UserPublishActivity_ViewBinding(UserPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPublishActivity_ViewBinding(final UserPublishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup of selectTv serves both the field and the click source.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvClickView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // These ids come from other libraries' R classes and must exist in the inflated layout.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserPublishActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    selectTvClickView.setOnClickListener(null);
    selectTvClickView = null;

    super.unbind();
  }
}
