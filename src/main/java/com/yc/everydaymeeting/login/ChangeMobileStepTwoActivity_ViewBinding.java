/*
 * Connects ChangeMobileStepTwoActivity to its layout. It finds the number input and the submit
 * button in the root view, stores them in the activity's fields and routes submit clicks to the
 * no-argument onClick(). unbind() clears both fields and the listener and may run only once.
 */
package com.yc.everydaymeeting.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ChangeMobileStepTwoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ChangeMobileStepTwoActivity target;

  private View view2131297042;

  @UiThread
  public ChangeMobileStepTwoActivity_ViewBinding(ChangeMobileStepTwoActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileStepTwoActivity_ViewBinding(final ChangeMobileStepTwoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    // Kept so unbind can still reach the button to remove its listener after the target field is
    // nulled.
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
    ChangeMobileStepTwoActivity target = this.target;
    // Calling unbind twice throws here rather than failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.commitBtn = null;

    view2131297042.setOnClickListener(null);
    view2131297042 = null;

    super.unbind();
  }
}
