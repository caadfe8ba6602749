/*
 * Binds the nine views of the regime detail screen from an inflated hierarchy onto the activity's
 * fields, after the base binding has bound the shared base views, and clears them again on unbind.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class RegimeDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private RegimeDetailActivity target;

  @UiThread
  public RegimeDetailActivity_ViewBinding(RegimeDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegimeDetailActivity_ViewBinding(RegimeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the expected class; the quoted field name appears in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.createUserTv = Utils.findRequiredViewAsType(source, R.id.create_user_tv, "field 'createUserTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegimeDetailActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typeTv = null;
    target.codeTv = null;
    target.levelTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.addLayout = null;
    target.createUserTv = null;
    target.createTimeTv = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
