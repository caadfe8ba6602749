/*
 * Looks up the three required views of ObjectLinkDetailActivity by id in the source view and
 * assigns them to its fields. unbind clears those fields before the base binding's own unbind
 * runs. A second unbind throws IllegalStateException.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class ObjectLinkDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ObjectLinkDetailActivity target;

  @UiThread
  public ObjectLinkDetailActivity_ViewBinding(ObjectLinkDetailActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectLinkDetailActivity_ViewBinding(ObjectLinkDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
    target.objectRvlayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvlayout'", MyRecyclerView.class);
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ObjectLinkDetailActivity target = this.target;
    // target is nulled first, so any later unbind call fails here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.objectTv = null;
    target.objectRvlayout = null;
    target.objectLayout = null;

    super.unbind();
  }
}
