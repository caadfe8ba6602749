/*
 * Generated ButterKnife binder that assigns the activity's BridgeWebView from web_bridgeWebView.
 * unbind() sets it to null and then releases the base bindings; it throws if called again.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of BridgeWebViewActivity by resource id;
 * unbind() clears them again.
 */
public class BridgeWebViewActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BridgeWebViewActivity target;

  @UiThread
  public BridgeWebViewActivity_ViewBinding(BridgeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BridgeWebViewActivity_ViewBinding(BridgeWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a BridgeWebView. No
    // listener is attached, so there is nothing to detach later.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_bridgeWebView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    BridgeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
