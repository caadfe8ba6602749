/*
 * Looks up the text field and both tag layouts of CompanyMgrServiceLabelActivity by id under a
 * root view and stores them in its fields, then clears those fields on unbind. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;

public class CompanyMgrServiceLabelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrServiceLabelActivity target;

  @UiThread
  public CompanyMgrServiceLabelActivity_ViewBinding(CompanyMgrServiceLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrServiceLabelActivity_ViewBinding(CompanyMgrServiceLabelActivity target,
      View source) {
    super(target, source);

    this.target = target;
    target.edittext = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edittext'", EditText.class);
    target.commondLayout = Utils.findRequiredViewAsType(source, R.id.commondLayout, "field 'commondLayout'", FlowTagLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyMgrServiceLabelActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.commondLayout = null;
    target.addLayout = null;

    super.unbind();
  }
}
