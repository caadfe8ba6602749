/*
 * Finds the list, the member count label and the swipe layout by id in the activity's view tree
 * and assigns them to its bound fields, failing if any is missing or of the wrong type. The
 * one-argument constructor searches the window's decor view. unbind clears all three fields before
 * the superclass's bindings, and calling it a second time throws because the target has already
 * been cleared.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MeetingMemberAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MeetingMemberAcitivty target;

  @UiThread
  public MeetingMemberAcitivty_ViewBinding(MeetingMemberAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingMemberAcitivty_ViewBinding(MeetingMemberAcitivty target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingMemberAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.numTv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
