/*
 * Finds UcodeActivity's image view and message text view by id and stores them in its fields,
 * after the base binding has bound its own views. unbind() undoes this in reverse order: it clears
 * these two fields first, then lets the base class release its views.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of UcodeActivity by resource id;
 * unbind() clears them again.
 */
public class UcodeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UcodeActivity target;

  @UiThread
  public UcodeActivity_ViewBinding(UcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UcodeActivity_ViewBinding(UcodeActivity target, View source) {
    // The superclass binds its own views first, so a missing base view fails before any
    // UcodeActivity field is set.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException, naming the field, if the id is absent or the view is not an
    // ImageView.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvShowMsg = Utils.findRequiredViewAsType(source, R.id.tv_showMsg, "field 'tvShowMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    UcodeActivity target = this.target;
    // A second unbind() is rejected here, because target is set to null before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvShowMsg = null;

    super.unbind();
  }
}
