/*
 * Generated ButterKnife binder that assigns the activity's RecyclerView from the recyclerView id.
 * unbind() clears it before releasing the base bindings.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of PublishTypeActivity by resource id;
 * unbind() clears them again.
 */
public class PublishTypeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PublishTypeActivity target;

  @UiThread
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws IllegalStateException if the id is missing or the view is not a support
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind() into an exception rather than a silent repeat.
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
