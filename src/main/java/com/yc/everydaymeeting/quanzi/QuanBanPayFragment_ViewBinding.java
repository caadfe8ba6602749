/*
 * Looks up the iv_code image view and the tv_showMsg text view under a given root and stores them
 * on QuanBanPayFragment. unbind nulls both fields and can run only once, because it clears the
 * target first and throws on any later call.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of QuanBanPayFragment by resource id;
 * unbind() clears them again.
 */
public class QuanBanPayFragment_ViewBinding implements Unbinder {
  private QuanBanPayFragment target;

  /**
   * Takes the root view explicitly. Both ids must exist under it with the right types, or the
   * lookup throws IllegalStateException.
   */
  @UiThread
  public QuanBanPayFragment_ViewBinding(QuanBanPayFragment target, View source) {
    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvShowMsg = Utils.findRequiredViewAsType(source, R.id.tv_showMsg, "field 'tvShowMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanBanPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvShowMsg = null;
  }
}
