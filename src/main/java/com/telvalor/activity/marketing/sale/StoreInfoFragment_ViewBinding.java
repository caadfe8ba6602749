/*
 * Assigns StoreInfoFragment's WebView from the caller's root view by id and nulls the field on
 * unbind, which can run only once.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of StoreInfoFragment by resource id;
 * unbind() clears them again.
 */
public class StoreInfoFragment_ViewBinding implements Unbinder {
  private StoreInfoFragment target;

  @UiThread
  public StoreInfoFragment_ViewBinding(StoreInfoFragment target, View source) {
    this.target = target;

    // Fails with an exception if the webview id is absent or is not a WebView, rather than leaving
    // mWebView null.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
