/*
 * Binds UserBarCodeNewActivity's card, avatar, two TextViews and QR ImageView from a view tree,
 * and nulls them on unbind. No click listeners are attached here, because that activity handles
 * its actions through the toolbar menu. The base class binds and unbinds its own fields around
 * these.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class UserBarCodeNewActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UserBarCodeNewActivity target;

  @UiThread
  public UserBarCodeNewActivity_ViewBinding(UserBarCodeNewActivity target) {
    // The decor view is the root of the whole window, so the ids are looked up across the entire
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBarCodeNewActivity_ViewBinding(UserBarCodeNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myCard = Utils.findRequiredViewAsType(source, R.id.myCard, "field 'myCard'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserBarCodeNewActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCard = null;
    target.icon = null;
    target.nameTv = null;
    target.contentTv = null;
    target.erweima = null;

    super.unbind();
  }
}
