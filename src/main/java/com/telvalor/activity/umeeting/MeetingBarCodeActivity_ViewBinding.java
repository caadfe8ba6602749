/*
 * Binds the five views of MeetingBarCodeActivity: the card, avatar icon, two text views and the QR
 * ImageView. It takes resource ids from three R classes, and those ids must match the ones used in
 * the activity's @BindView fields. unbind nulls every field once and then clears the base
 * bindings.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MeetingBarCodeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MeetingBarCodeActivity target;

  @UiThread
  public MeetingBarCodeActivity_ViewBinding(MeetingBarCodeActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingBarCodeActivity_ViewBinding(MeetingBarCodeActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or of another type, so the layout must
    // contain every one of these ids.
    target.myCard = Utils.findRequiredViewAsType(source, R.id.myCard, "field 'myCard'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.icon, "field 'icon'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.content_tv, "field 'contentTv'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetingBarCodeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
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
