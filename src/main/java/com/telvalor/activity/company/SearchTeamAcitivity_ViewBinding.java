/*
 * Butter Knife binding for SearchTeamAcitivity. It looks up each annotated view in the source view
 * and assigns it to the activity, and it routes firstTv clicks to the activity's onClick through a
 * debouncing listener. unbind nulls those fields, detaches the listener, then lets the base
 * binding clean up.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SearchTeamAcitivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SearchTeamAcitivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View view7f090542;

  @UiThread
  public SearchTeamAcitivity_ViewBinding(SearchTeamAcitivity target) {
    // Binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTeamAcitivity_ViewBinding(final SearchTeamAcitivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // Required lookups throw if the view is missing from the layout, so the layout must contain
    // every id listed here.
    View view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTeamAcitivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.firstTv = null;
    target.selectTv = null;

    view7f090542.setOnClickListener(null);
    view7f090542 = null;

    super.unbind();
  }
}
