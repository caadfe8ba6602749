package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of SubscribeUseFragment by resource id;
 * unbind() clears them again.
 */
public class SubscribeUseFragment_ViewBinding implements Unbinder {
  private SubscribeUseFragment target;

  @UiThread
  public SubscribeUseFragment_ViewBinding(SubscribeUseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
