/*
 * Butter Knife binding that fills AttendanceClassActivity's annotated view fields from a root
 * view. It routes the floating button's clicks to onFabClick through a debouncing listener. The
 * one-argument constructor binds against the activity window's decor view. unbind nulls the
 * fields, detaches the listener and then releases the base binding; a second call throws
 * IllegalStateException.
 */
package com.telvalor.activity.attendance;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AttendanceClassActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private AttendanceClassActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's field is nulled.
   */
  private View fabButtonGroupView;

  @UiThread
  public AttendanceClassActivity_ViewBinding(AttendanceClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceClassActivity_ViewBinding(final AttendanceClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    // Stored only for unbind to detach the listener.
    fabButtonGroupView = view;
    // The anonymous listener captures target, so it must be cleared in unbind to drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.fabButtonGroup = null;

    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
