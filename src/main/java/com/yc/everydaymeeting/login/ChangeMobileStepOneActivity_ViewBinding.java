/*
 * Connects ChangeMobileStepOneActivity to its layout. The constructor looks up phoneTv and
 * commitBtn in the given root view, stores them in the activity's fields and routes commit clicks
 * to the activity's onClick(). unbind() reverses each of these steps and may run only once.
 */
package com.yc.everydaymeeting.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ChangeMobileStepOneActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ChangeMobileStepOneActivity target;

  private View view2131297042;

  @UiThread
  public ChangeMobileStepOneActivity_ViewBinding(ChangeMobileStepOneActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileStepOneActivity_ViewBinding(final ChangeMobileStepOneActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    // The button is also held here so unbind can still detach its listener after the activity's
    // field has been cleared.
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileStepOneActivity target = this.target;
    // A second unbind finds target null and throws here, rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.commitBtn = null;

    view2131297042.setOnClickListener(null);
    view2131297042 = null;

    super.unbind();
  }
}
