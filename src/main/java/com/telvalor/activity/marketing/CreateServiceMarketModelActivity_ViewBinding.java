/*
 * Binds only the RecyclerView of CreateServiceMarketModelActivity, on top of the base activity
 * binding, which runs first in construction and last in unbind.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CreateServiceMarketModelActivity by resource id;
 * unbind() clears them again.
 */
public class CreateServiceMarketModelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateServiceMarketModelActivity target;

  @UiThread
  public CreateServiceMarketModelActivity_ViewBinding(CreateServiceMarketModelActivity target) {
    // The decor view is the root, so recyclerView is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateServiceMarketModelActivity_ViewBinding(CreateServiceMarketModelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming recyclerView if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateServiceMarketModelActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
