/*
 * Binds the fragment's RecyclerView field from the source view at construction and clears it on
 * unbind. The constructor must run before unbind. A second unbind throws, because the first one
 * nulls the stored target.
 */
package com.telvalor.activity.view.mricheditor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
  private FontSettingFragment target;

  @UiThread
  public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSettingFragment target = this.target;
    // The stored target doubles as the bound flag, so calling unbind twice fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
  }
}
