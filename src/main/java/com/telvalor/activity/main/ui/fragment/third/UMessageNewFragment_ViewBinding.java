/*
 * Stores the drawer layout and its two frame containers from the fragment's root in its fields.
 * There are no listeners, so unbind only nulls the three fields.
 */
package com.telvalor.activity.main.ui.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of UMessageNewFragment by resource id;
 * unbind() clears them again.
 */
public class UMessageNewFragment_ViewBinding implements Unbinder {
  private UMessageNewFragment target;

  @UiThread
  public UMessageNewFragment_ViewBinding(UMessageNewFragment target, View source) {
    this.target = target;

    // drawer_layout must be a DrawerLayout; a missing id, or a view of another type, throws with
    // mDrawer in the message.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'leftContainer'", FrameLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UMessageNewFragment target = this.target;
    // unbind may run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawer = null;
    target.leftContainer = null;
    target.flContainer = null;
  }
}
