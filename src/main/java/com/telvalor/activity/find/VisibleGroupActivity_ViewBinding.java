/*
 * Generated view binding for the activity. It looks up R.id.lv as a RecyclerView and stores it in
 * the activity's lv field, chaining to the base binding for the inherited views, then clears the
 * field on unbind.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class VisibleGroupActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private VisibleGroupActivity target;

  @UiThread
  public VisibleGroupActivity_ViewBinding(VisibleGroupActivity target) {
    // With no source view given, the window's decor view is used as the root to search for
    // R.id.lv.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisibleGroupActivity_ViewBinding(VisibleGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisibleGroupActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    super.unbind();
  }
}
