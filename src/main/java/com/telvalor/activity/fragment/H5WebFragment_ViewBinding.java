/*
 * Connects H5WebFragment's webview field to the ccwebview view in the inflated layout, failing if
 * that view is missing, and clears the field again on unbind.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class H5WebFragment_ViewBinding implements Unbinder {
  private H5WebFragment target;

  @UiThread
  public H5WebFragment_ViewBinding(H5WebFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.ccwebview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5WebFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
