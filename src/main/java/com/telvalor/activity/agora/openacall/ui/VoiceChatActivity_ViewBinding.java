/*
 * Binds VoiceChatActivity's avatar, user name and member list views to its fields by resource id,
 * and clears them on unbind.
 */
package com.telvalor.activity.agora.openacall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;

public class VoiceChatActivity_ViewBinding implements Unbinder {
  private VoiceChatActivity target;

  @UiThread
  public VoiceChatActivity_ViewBinding(VoiceChatActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceChatActivity_ViewBinding(VoiceChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceChatActivity target = this.target;
    // Nulling target right after this check makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userNameTv = null;
    target.memberGridLayout = null;
  }
}
