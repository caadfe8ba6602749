/*
 * Binds the view with id vb_vebview into LoadFileActivity.webView, on top of the base activity's
 * bindings, and fails if that view is absent. unbind() clears the field once and throws on a
 * second call.
 */
package com.telvalor.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class LoadFileActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private LoadFileActivity target;

  @UiThread
  public LoadFileActivity_ViewBinding(LoadFileActivity target) {
    // Searches the window's decor view, so every view in the activity is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadFileActivity_ViewBinding(LoadFileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.vb_vebview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
