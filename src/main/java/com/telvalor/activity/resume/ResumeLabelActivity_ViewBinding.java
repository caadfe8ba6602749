/*
 * Binds ResumeLabelActivity's text field and FlowLayout to the views with ids editText and
 * addLayout after the base binding has run, and clears both on unbind. The one-argument
 * constructor looks the views up in the activity window's decor view. Unbind can succeed once: it
 * nulls target before clearing the fields, so a second call finds null and throws.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeLabelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ResumeLabelActivity target;

  @UiThread
  public ResumeLabelActivity_ViewBinding(ResumeLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeLabelActivity_ViewBinding(ResumeLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edittext = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edittext'", EditText.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ResumeLabelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edittext = null;
    target.addLayout = null;

    super.unbind();
  }
}
