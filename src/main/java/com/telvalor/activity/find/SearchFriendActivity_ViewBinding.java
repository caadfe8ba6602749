/*
 * Binds SearchFriendActivity's four views from a root view and routes clicks on the back and close
 * icons to its onClick through DebouncingOnClickListener. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind nulls the activity's fields and these
 * references, and throws if called a second time.
 */
package com.telvalor.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  /**
   * Back icon, kept so unbind can detach its click listener.
   */
  private View view2131298175;

  /**
   * Close icon, kept for the same reason as the back icon.
   */
  private View view2131298176;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    view2131298175 = view;
    // The debouncing listener lets only one of several taps made in quick succession reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.iv_search_close, "field 'iv_search_close' and method 'onClick'");
    target.iv_search_close = Utils.castView(view, com.yc.everydaymeeting.R.id.iv_search_close, "field 'iv_search_close'", ImageView.class);
    view2131298176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchBack = null;
    target.etSearchKeyword = null;
    target.iv_search_close = null;
    target.rvSearchResult = null;

    // Removing the listeners stops the views from calling into the activity after its fields have
    // been cleared.
    view2131298175.setOnClickListener(null);
    view2131298175 = null;
    view2131298176.setOnClickListener(null);
    view2131298176 = null;
  }
}
