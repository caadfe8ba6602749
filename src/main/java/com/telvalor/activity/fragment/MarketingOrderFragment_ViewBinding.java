/*
 * Binds seven views of a MarketingOrderFragment. selectTv is the only one wired for clicks, and
 * each tap goes to the fragment's onClick(View) with the tapped view. unbind nulls the fragment's
 * fields, then removes that listener through the separately kept selectTvView reference. unbind
 * can run only once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class MarketingOrderFragment_ViewBinding implements Unbinder {
  private MarketingOrderFragment target;

  /**
   * Kept apart from target.selectTv because unbind nulls that field before it detaches the
   * listener.
   */
  private View selectTvView;

  @UiThread
  public MarketingOrderFragment_ViewBinding(final MarketingOrderFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes each required lookup throw, with the quoted field
    // name in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    View view;
    // Fetched as a plain View so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // Debounced so a quick double tap on selectTv reaches onClick once, with the tapped view as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // query is bound as TextInputEditText, so the layout's view at this id must be that type or a
    // subclass.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingOrderFragment target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.mainFrame = null;

    // Detaching the listener drops the anonymous class that captures target.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
