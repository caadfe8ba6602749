/*
 * Binds the three views of UinContactActivity, two GridViews and one RecyclerView, from a view
 * tree in Butter Knife style, and clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the source. The base class binds and unbinds its own fields around
 * these.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class UinContactActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UinContactActivity target;

  @UiThread
  public UinContactActivity_ViewBinding(UinContactActivity target) {
    // The decor view is the root of the whole window, so the ids are looked up across the entire
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UinContactActivity_ViewBinding(UinContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    target.gridMemberView = Utils.findRequiredViewAsType(source, R.id.gridmember, "field 'gridMemberView'", GridView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UinContactActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.gridMemberView = null;
    target.searchListView = null;

    super.unbind();
  }
}
