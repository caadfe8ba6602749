/*
 * Connects RestPwdActivity's fields to its layout. The constructor finds each view by id, casts
 * it, stores it in the activity, and wires the reset button to onViewClicked. unbind reverses all
 * of this and may be called only once.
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

public class RestPwdActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private RestPwdActivity target;

  private View resetpwdbtnView;

  @UiThread
  public RestPwdActivity_ViewBinding(RestPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestPwdActivity_ViewBinding(final RestPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resetpwd = Utils.findRequiredViewAsType(source, R.id.resetpwd, "field 'resetpwd'", EditText.class);
    target.resetpwd2 = Utils.findRequiredViewAsType(source, R.id.resetpwd2, "field 'resetpwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resetpwdbtn, "field 'resetpwdbtn' and method 'onViewClicked'");
    target.resetpwdbtn = Utils.castView(view, R.id.resetpwdbtn, "field 'resetpwdbtn'", Button.class);
    // Kept so unbind can detach the listener from the same view it was set on.
    resetpwdbtnView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RestPwdActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetpwd = null;
    target.resetpwd2 = null;
    target.resetpwdbtn = null;

    resetpwdbtnView.setOnClickListener(null);
    resetpwdbtnView = null;

    super.unbind();
  }
}
