/*
 * Connects ManagerAuditActivity's tab strip, root layout and pager fields to views found by id,
 * and clears them in unbind. The base class binding is made first through super and released last,
 * after this class nulls its own three fields.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ManagerAuditActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ManagerAuditActivity target;

  @UiThread
  public ManagerAuditActivity_ViewBinding(ManagerAuditActivity target) {
    // Looks the ids up in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerAuditActivity_ViewBinding(ManagerAuditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, instead of
    // leaving a null field.
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager2.class);
  }

  @Override
  public void unbind() {
    ManagerAuditActivity target = this.target;
    // Allows a single unbind. The target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stLayout = null;
    target.rootLayout = null;
    target.vp = null;

    super.unbind();
  }
}
