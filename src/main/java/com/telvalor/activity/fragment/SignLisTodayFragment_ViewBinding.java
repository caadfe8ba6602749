package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of SignLisTodayFragment by resource id;
 * unbind() clears them again.
 */
public class SignLisTodayFragment_ViewBinding implements Unbinder {
  private SignLisTodayFragment target;

  @UiThread
  public SignLisTodayFragment_ViewBinding(SignLisTodayFragment target, View source) {
    this.target = target;

    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.tvChoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_choiceTime, "field 'tvChoiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignLisTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyLayout = null;
    target.swipeLayout = null;
    target.lv = null;
    target.tvChoiceTime = null;
  }
}
