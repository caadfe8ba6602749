/*
 * Looks up nine views by resource id inside a given root view and stores each one, cast to its
 * expected type, in a field of a HistoryMeetingFragment. unbind later sets those same fields back
 * to null. The constructor must run before unbind, and unbind can succeed only once, because it
 * clears the stored target that its own null check relies on.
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

public class HistoryMeetingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HistoryMeetingFragment target;

  @UiThread
  public HistoryMeetingFragment_ViewBinding(HistoryMeetingFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the library throw
    // here, with the quoted field name in the message, instead of leaving a null field for later
    // code to trip on.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMeetingFragment target = this.target;
    // A repeated unbind fails loudly here rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the fragment even though the fields
    // are nulled afterwards.
    this.target = null;

    // Nulling every bound field drops the fragment's references into the old view hierarchy.
    target.lv = null;
    target.swipeLayout = null;
    target.query = null;
    target.searchClear = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;
    target.bodyLayout = null;
    target.mainFrame = null;
  }
}
