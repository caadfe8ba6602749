/*
 * Binds AddressMgrActivity's lv, swipeLayout and bodyLayout fields to views found by id under a
 * root view, and clears them in unbind. The one-argument constructor uses the window's decor view
 * as that root. Every lookup is required, so a missing view or a view of the wrong type fails
 * while binding. unbind can succeed only once, because it nulls target on the first call.
 */
package com.telvalor.activity.main.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AddressMgrActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private AddressMgrActivity target;

  @UiThread
  public AddressMgrActivity_ViewBinding(AddressMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMgrActivity_ViewBinding(AddressMgrActivity target, View source) {
    // The base binding runs first and binds the fields declared in BaseAppCompatActivity.
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    // The base class's own bindings are cleared after this class's fields.
    super.unbind();
  }
}
