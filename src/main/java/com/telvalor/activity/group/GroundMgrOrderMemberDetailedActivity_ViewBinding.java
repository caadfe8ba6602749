/*
 * Binds the RecyclerView lv and the SwipeRefreshLayout swipeLayout of
 * GroundMgrOrderMemberDetailedActivity, after the base binding has filled the inherited fields.
 * unbind() clears both.
 */
package com.telvalor.activity.group;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class GroundMgrOrderMemberDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GroundMgrOrderMemberDetailedActivity target;

  @UiThread
  public GroundMgrOrderMemberDetailedActivity_ViewBinding(GroundMgrOrderMemberDetailedActivity target) {
    // Looks views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroundMgrOrderMemberDetailedActivity_ViewBinding(GroundMgrOrderMemberDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroundMgrOrderMemberDetailedActivity target = this.target;
    // Only the first unbind() succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
