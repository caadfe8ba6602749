/*
 * Binds the three views of UserInfoLabelActivity by id after the base class binds its own, failing
 * with a descriptive error if any required view is missing from the layout.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;

public class UserInfoLabelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UserInfoLabelActivity target;

  @UiThread
  public UserInfoLabelActivity_ViewBinding(UserInfoLabelActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoLabelActivity_ViewBinding(UserInfoLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edittext = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edittext'", EditText.class);
    target.commondLayout = Utils.findRequiredViewAsType(source, R.id.commondLayout, "field 'commondLayout'", FlowTagLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoLabelActivity target = this.target;
    // A second unbind throws because target is cleared on the first. The fields are nulled before
    // the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.commondLayout = null;
    target.addLayout = null;

    super.unbind();
  }
}
