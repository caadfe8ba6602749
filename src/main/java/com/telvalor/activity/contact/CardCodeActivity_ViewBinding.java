/*
 * Wires CardCodeActivity's four view fields by resource id on top of the base activity binding,
 * and clears them again on unbind. Each lookup fails at bind time if its view is missing or has
 * the wrong type.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CardCodeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CardCodeActivity target;

  @UiThread
  public CardCodeActivity_ViewBinding(CardCodeActivity target) {
    // With no explicit source view, the window's decor view serves as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCodeActivity_ViewBinding(CardCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted description is what ButterKnife puts in the error it throws when the required
    // view is absent or of another type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvPostion'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardCodeActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvPostion = null;
    target.ivCode = null;

    // The base binding is unbound only after this class has cleared its own fields.
    super.unbind();
  }
}
