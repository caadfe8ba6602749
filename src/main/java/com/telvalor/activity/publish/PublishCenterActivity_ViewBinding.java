/*
 * Looks up the activity's grid and account label by id under a root view and stores them in its
 * fields, then clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PublishCenterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PublishCenterActivity target;

  @UiThread
  public PublishCenterActivity_ViewBinding(PublishCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCenterActivity_ViewBinding(PublishCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing or mistyped id fails with the quoted field name.
    target.dataRecycle = Utils.findRequiredViewAsType(source, R.id.dataRecycle, "field 'dataRecycle'", RecyclerView.class);
    target.currentAccountTv = Utils.findRequiredViewAsType(source, R.id.currentAccountTv, "field 'currentAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishCenterActivity target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataRecycle = null;
    target.currentAccountTv = null;

    super.unbind();
  }
}
