/*
 * Attaches QuanGongGaoActivity's refresh container and its RecyclerView, found under
 * swipe_container and listView, after the base binding constructor has run. unbind nulls both and
 * then passes on to the base class.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of QuanGongGaoActivity by resource id;
 * unbind() clears them again.
 */
public class QuanGongGaoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private QuanGongGaoActivity target;

  /**
   * Without an explicit root, the window's decor view is used, so both ids are searched through
   * the whole activity.
   */
  @UiThread
  public QuanGongGaoActivity_ViewBinding(QuanGongGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanGongGaoActivity_ViewBinding(QuanGongGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field named listView holds a RecyclerView, not a ListView. The type check in the lookup
    // throws if the layout puts another class under that id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuanGongGaoActivity target = this.target;
    // A second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;

    // The base class is called only after this class's fields are nulled.
    super.unbind();
  }
}
