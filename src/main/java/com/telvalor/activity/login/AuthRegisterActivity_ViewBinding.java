/*
 * Binds an AuthRegisterActivity's ivGoBack, etPhone, tvSendCode, etCode, sbNext, tvBq and tvYs
 * views. The two EditTexts are plain fields; the other five views also get a debounced click
 * listener that passes the view to the activity's lowercase onclick, and those five are kept here
 * so unbind() can detach them. unbind() may be called once; it nulls all seven fields, removes the
 * five listeners and finishes with the base binding's cleanup.
 */
package com.telvalor.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

/**
 * Binds the views of AuthRegisterActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AuthRegisterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null after unbind(); the check in unbind() uses this to reject a second call.
   */
  private AuthRegisterActivity target;

  private View ivGoBackView;

  private View tvSendCodeView;

  private View sbNextView;

  private View tvBqView;

  private View tvYsView;

  @UiThread
  public AuthRegisterActivity_ViewBinding(AuthRegisterActivity target) {
    // Defaults the search root to the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthRegisterActivity_ViewBinding(final AuthRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every id here is written with the full com.yc.everydaymeeting.R name.
    View view;
    // findRequiredView throws if the id is absent and castView then checks the type, so a layout
    // that lacks or retypes one of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.iv_goBack, "field 'ivGoBack' and method 'onclick'");
    target.ivGoBack = Utils.castView(view, com.yc.everydaymeeting.R.id.iv_goBack, "field 'ivGoBack'", ImageView.class);
    ivGoBackView = view;
    // All five listeners call the same onclick with the clicked view, so the activity receives
    // which view was pressed and handles them in one place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_sendCode, "field 'tvSendCode' and method 'onclick'");
    target.tvSendCode = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.sb_next, "field 'sbNext' and method 'onclick'");
    target.sbNext = Utils.castView(view, com.yc.everydaymeeting.R.id.sb_next, "field 'sbNext'", SuperButton.class);
    sbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_bq, "field 'tvBq' and method 'onclick'");
    target.tvBq = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_bq, "field 'tvBq'", TextView.class);
    tvBqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_ys, "field 'tvYs' and method 'onclick'");
    target.tvYs = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_ys, "field 'tvYs'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind() throw at the check instead
    // of touching released views.
    AuthRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.sbNext = null;
    target.tvBq = null;
    target.tvYs = null;

    // Each listener references the activity, so it is removed from its view before the reference
    // is dropped.
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    sbNextView.setOnClickListener(null);
    sbNextView = null;
    tvBqView.setOnClickListener(null);
    tvBqView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;

    super.unbind();
  }
}
