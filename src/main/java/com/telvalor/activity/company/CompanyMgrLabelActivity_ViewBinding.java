/*
 * Looks up the label activity's edit box and its two tag layouts by id, stores them in its fields,
 * and clears those fields again on unbind.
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

public class CompanyMgrLabelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrLabelActivity target;

  @UiThread
  public CompanyMgrLabelActivity_ViewBinding(CompanyMgrLabelActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrLabelActivity_ViewBinding(CompanyMgrLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.editText, "field 'edittext'", EditText.class);
    target.commondLayout = Utils.findRequiredViewAsType(source, R.id.commondLayout, "field 'commondLayout'", FlowTagLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyMgrLabelActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.commondLayout = null;
    target.addLayout = null;

    super.unbind();
  }
}
