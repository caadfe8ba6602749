/*
 * Binds a fragment whose layout mixes a list with pull-to-refresh, a search field with a clear
 * button, and a comment input row (emoji text box, send image and their container) inside a main
 * frame. Only the floating button group gets a click handler, which calls onFabClick(); its view
 * is kept here so unbind() can detach it. unbind() nulls all ten fields, then removes the
 * listener, and throws IllegalStateException on a second call.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of AttendanceHolidayFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AttendanceHolidayFragment_ViewBinding implements Unbinder {
  private AttendanceHolidayFragment target;

  private View fabButtonGroupView;

  @UiThread
  public AttendanceHolidayFragment_ViewBinding(final AttendanceHolidayFragment target, View source) {
    this.target = target;

    View view;
    // The button group is looked up once as a View and then cast, so the field and the click
    // source are the same instance.
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    fabButtonGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The query and clear-button ids are taken from another package's R class; the layout must
    // carry views with those ids or binding throws.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    // Must be an EmojiEditText, not just any EditText, or the cast check throws.
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceHolidayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabButtonGroup = null;
    target.bodyLayout = null;
    target.lv = null;
    target.swipeLayout = null;
    target.query = null;
    target.searchClear = null;
    target.sendIv = null;
    target.circleEt = null;
    target.editTextBodyLl = null;
    target.mainFrame = null;

    // Runs after the fields are nulled; it relies on this binding's own reference, not on
    // target.fabButtonGroup.
    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
  }
}
