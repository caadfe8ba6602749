/*
 * Looks up ten views by resource id in a given root view and stores each, cast to its expected
 * type, in a field of a HistoryTargetFragment; unbind sets them all back to null. The set matches
 * HistoryMeetingFragment_ViewBinding plus one BadgeFloatingActionButton. The constructor must run
 * first, and unbind works only once, since it clears the target that its null check tests.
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
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.yc.everydaymeeting.R;

public class HistoryTargetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it.
   */
  private HistoryTargetFragment target;

  @UiThread
  public HistoryTargetFragment_ViewBinding(HistoryTargetFragment target, View source) {
    this.target = target;

    // A missing id or a view whose type differs from the given class makes this required lookup
    // throw, and the quoted field name appears in the error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    // The one binding HistoryMeetingFragment_ViewBinding lacks; it needs a matching null
    // assignment in unbind, which it has below.
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTargetFragment target = this.target;
    // Second and later unbind calls throw IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment, whatever happens to the fields
    // after.
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.query = null;
    target.searchClear = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;
    target.bodyLayout = null;
    target.mainFrame = null;
    // Every field set in the constructor is nulled here; a new binding added above needs its own
    // line in this list.
    target.fabButtonGroup = null;
  }
}
