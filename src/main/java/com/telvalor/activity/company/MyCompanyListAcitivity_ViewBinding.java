/*
 * Connects MyCompanyListAcitivity's list, swipe layout and body layout fields to views found by
 * id, and clears them in unbind. The base class binding is made first through super and released
 * after this class has nulled its own fields.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MyCompanyListAcitivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MyCompanyListAcitivity target;

  @UiThread
  public MyCompanyListAcitivity_ViewBinding(MyCompanyListAcitivity acitivity) {
    // Uses the decor view so the ids are searched for across the whole activity window.
    this(acitivity, acitivity.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyListAcitivity_ViewBinding(MyCompanyListAcitivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if its id is missing or has the wrong view type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCompanyListAcitivity target = this.target;
    // Allows a single unbind. Because target is nulled right after the check, a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}
