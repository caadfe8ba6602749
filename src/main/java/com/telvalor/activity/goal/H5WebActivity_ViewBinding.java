/*
 * Butter Knife view binding for H5WebActivity. It looks up the web view, the SpringView and the
 * frame layout under the source view and assigns them to the activity's fields. unbind sets them
 * to null before the base binding unbinds, and a second call throws because target is already
 * cleared.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class H5WebActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private H5WebActivity target;

  @UiThread
  public H5WebActivity_ViewBinding(H5WebActivity target) {
    // The decor view is the root searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5WebActivity_ViewBinding(H5WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and throws if its id is missing from the layout.
    target.webview = Utils.findRequiredViewAsType(source, R.id.ccwebview, "field 'webview'", WebView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    H5WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.springview = null;
    target.mFrameLayout = null;

    super.unbind();
  }
}
