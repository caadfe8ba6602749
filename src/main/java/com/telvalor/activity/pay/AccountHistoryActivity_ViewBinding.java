/*
 * Butter Knife binding that looks up the RecyclerView, swipe layout and body layout by id, assigns
 * them to the activity's fields, and clears them again on unbind.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AccountHistoryActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private AccountHistoryActivity target;

  @UiThread
  public AccountHistoryActivity_ViewBinding(AccountHistoryActivity target) {
    // Uses the window's decor view as the root under which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountHistoryActivity_ViewBinding(AccountHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountHistoryActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}
