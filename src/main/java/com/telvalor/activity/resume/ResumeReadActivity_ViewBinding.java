/*
 * Binds ResumeReadActivity's RecyclerView and SwipeRefreshLayout from the views lv and swipeLayout
 * on top of the base activity binding, and clears them in unbind. Unbind nulls target first, so a
 * second call throws instead of clearing twice. The base unbind runs last, after this class's
 * fields are cleared.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeReadActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ResumeReadActivity target;

  @UiThread
  public ResumeReadActivity_ViewBinding(ResumeReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeReadActivity_ViewBinding(ResumeReadActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResumeReadActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
