package com.telvalor.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of PublishTypeActivity by resource id;
 * unbind() clears them again.
 */
public class PublishTypeActivity_ViewBinding implements Unbinder {
  private PublishTypeActivity target;

  @UiThread
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
