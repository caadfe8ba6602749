/*
 * Binds the activity's three views in the ButterKnife style. The constructors look up each view by
 * id in the given source view (by default the window's decor view) and assign it to the matching
 * activity field, failing if one is missing. unbind clears those fields and the stored target.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;

public class CreateUInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateUInfoActivity target;

  @UiThread
  public CreateUInfoActivity_ViewBinding(CreateUInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateUInfoActivity_ViewBinding(CreateUInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.createuinfoEditText = Utils.findRequiredViewAsType(source, R.id.createuinfo_name, "field 'createuinfoEditText'", EditText.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowTagLayout.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateUInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createuinfoEditText = null;
    target.flow_layout = null;
    target.detailTv = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
