/*
 * Binds the idCard ImageView for IdCardActivity: the constructor finds the view in the given root
 * and assigns it to the activity field, and unbind clears that field and then the base bindings.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class IdCardActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private IdCardActivity target;

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set or the required-view lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target, View source) {
    super(target, source);
    this.target = target;

    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdCardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCard = null;

    super.unbind();
  }
}
