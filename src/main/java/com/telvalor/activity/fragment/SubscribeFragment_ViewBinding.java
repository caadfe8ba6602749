/*
 * Binds the four views a SubscribeFragment uses from a root view and clears them again. The
 * constructor looks each one up by id and stores it in the matching field of the fragment. unbind
 * reverses this by nulling those fields.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  @UiThread
  public SubscribeFragment_ViewBinding(SubscribeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if an id is missing from the layout or has
    // another view type, and the quoted field name appears in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.container = null;
    target.bodyLayout = null;
  }
}
