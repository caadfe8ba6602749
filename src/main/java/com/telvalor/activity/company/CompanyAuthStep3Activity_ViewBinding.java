/*
 * Binds step three of company authentication: a logo image and an upload button whose clicks go to
 * the activity's onClick(View). unbind() nulls both fields, removes the button's listener and
 * clears the base binding. The binding needs the layout in place, and unbind() may be called only
 * once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CompanyAuthStep3Activity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CompanyAuthStep3Activity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * A null value means the bindings were cleared; unbind() checks it.
   */
  private CompanyAuthStep3Activity target;

  /**
   * Kept so that unbind() can detach the upload button's listener.
   */
  private View uploadBtnView;

  @UiThread
  public CompanyAuthStep3Activity_ViewBinding(CompanyAuthStep3Activity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthStep3Activity_ViewBinding(final CompanyAuthStep3Activity target, View source) {
    // Base views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the logo id is missing or the view is not an ImageView.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    // The debounced listener keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind() throws at the check above.
    this.target = null;

    target.logo = null;
    target.uploadBtn = null;

    // The listener refers to the activity, so it is removed before the view is dropped.
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;

    // The base class is cleared after this class's fields.
    super.unbind();
  }
}
