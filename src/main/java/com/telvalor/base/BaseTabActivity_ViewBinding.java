/*
 * Connects BaseTabActivity's toolbarTab and mainVpContainer fields to the TabLayout and ViewPager
 * found by id under a source view. It does this after the parent binding has bound its own fields.
 * unbind nulls these two fields, then hands on to the parent's unbind.
 */
package com.telvalor.base;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of BaseTabActivity by resource id;
 * unbind() clears them again.
 */
public class BaseTabActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BaseTabActivity target;

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target) {
    // Without a given source view, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTabActivity_ViewBinding(BaseTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in its message.
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabActivity target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTab = null;
    target.mainVpContainer = null;

    // These fields are cleared before the superclass clears its own, the reverse of the order they
    // were bound in.
    super.unbind();
  }
}
