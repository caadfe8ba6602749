/*
 * Binds the matter history screen's swipe layout, list, body layout, input bar, emoji input, send
 * icon, search field, clear button and main frame, without click handlers. The lookups run in the
 * order listed, and the first missing or mistyped id throws before later fields are set. unbind()
 * nulls all nine fields and throws if called a second time.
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
 * Binds the views of HistoryMatterFragment by resource id;
 * unbind() clears them again.
 */
public class HistoryMatterFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach and clear the fragment's view fields.
   */
  private HistoryMatterFragment target;

  @UiThread
  public HistoryMatterFragment_ViewBinding(HistoryMatterFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    // query and searchClear are resolved through the app's own R class here, with query typed as a
    // plain EditText.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMatterFragment target = this.target;
    // The first unbind() leaves target null, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nothing was attached to these views, so nulling the fields releases them.
    target.swipeLayout = null;
    target.lv = null;
    target.bodyLayout = null;
    target.editTextBodyLl = null;
    target.circleEt = null;
    target.sendIv = null;
    target.query = null;
    target.searchClear = null;
    target.mainFrame = null;
  }
}
