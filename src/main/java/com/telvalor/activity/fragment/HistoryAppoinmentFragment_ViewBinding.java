/*
 * Binds nine views of the appointment history screen (list, body and main frames, send icon, emoji
 * input, input bar, swipe layout, search field and clear button) with no click handlers. Each
 * lookup is required, so any missing or mistyped view stops the binding with an exception.
 * unbind() nulls the same nine fields and can be called once.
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

import com.telvalor.activity.view.EmojiEditText;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of HistoryAppoinmentFragment by resource id;
 * unbind() clears them again.
 */
public class HistoryAppoinmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(); a null value means the views are already released.
   */
  private HistoryAppoinmentFragment target;

  @UiThread
  public HistoryAppoinmentFragment_ViewBinding(HistoryAppoinmentFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The send icon is bound as a field only, with no click listener attached here.
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // query and searchClear are looked up with ids from the com.necer.ncalendar R class, not the
    // app's own R, so the layout has to hold views under those ids.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_clear, "field 'searchClear'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAppoinmentFragment target = this.target;
    // Throws on a repeated unbind() instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so clearing the nine fields is all the cleanup needed.
    target.lv = null;
    target.bodyLayout = null;
    target.sendIv = null;
    target.circleEt = null;
    target.editTextBodyLl = null;
    target.mainFrame = null;
    target.swipeLayout = null;
    target.query = null;
    target.searchClear = null;
  }
}
