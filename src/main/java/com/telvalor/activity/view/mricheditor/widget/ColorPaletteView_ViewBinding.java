/*
 * Binds the palette view's LinearLayout container field by id and clears it on unbind. The
 * one-argument constructor uses the view itself as the place to search. A second unbind throws
 * because the target was already nulled.
 */
package com.telvalor.activity.view.mricheditor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class ColorPaletteView_ViewBinding implements Unbinder {
  private ColorPaletteView target;

  @UiThread
  public ColorPaletteView_ViewBinding(ColorPaletteView target) {
    // Passing the view as its own source means the container is looked up among this view's
    // children.
    this(target, target);
  }

  @UiThread
  public ColorPaletteView_ViewBinding(ColorPaletteView target, View source) {
    this.target = target;

    target.llColorContainer = Utils.findRequiredViewAsType(source, R.id.ll_color_container, "field 'llColorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPaletteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the field is what makes a repeated unbind hit the
    // exception above.
    this.target = null;

    target.llColorContainer = null;
  }
}
