/*
 * Finds the phone field and five clickable views of RegisterActivity in its window and stores them
 * in the activity's fields. Four clicks go to the activity's onclick method, and the
 * tvShaoRegistration click goes to its onClick method; these are two distinct methods. The base
 * binding runs first in the constructor and last in unbind, and unbind may run only once.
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
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of RegisterActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class RegisterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Each click-wired view is saved in its own field, so unbind can detach its listener
   * independently of the activity fields it nulls.
   */
  private View ivGoBackView;

  private View tvYsView;

  private View tvBqView;

  private View tvShaoRegistrationView;

  private View sbNextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message string names the field and method in the exception that is thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_goBack, "field 'ivGoBack' and method 'onclick'");
    target.ivGoBack = Utils.castView(view, R.id.iv_goBack, "field 'ivGoBack'", ImageView.class);
    ivGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This is a plain lookup with no listener, so no view is saved for etPhone.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tvYs' and method 'onclick'");
    target.tvYs = Utils.castView(view, R.id.tv_ys, "field 'tvYs'", TextView.class);
    tvYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bq, "field 'tvBq' and method 'onclick'");
    target.tvBq = Utils.castView(view, R.id.tv_bq, "field 'tvBq'", TextView.class);
    tvBqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This calls onClick with a capital C, unlike the other four bindings; renaming either method
    // on the activity breaks the matching lines here.
    view = Utils.findRequiredView(source, R.id.tv_shao_registration, "field 'tvShaoRegistration' and method 'onClick'");
    target.tvShaoRegistration = Utils.castView(view, R.id.tv_shao_registration, "field 'tvShaoRegistration'", TextView.class);
    tvShaoRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onclick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    sbNextView = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables itself, so onclick
    // runs once per quick burst on the next button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // This guards against a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.etPhone = null;
    target.tvYs = null;
    target.tvBq = null;
    target.tvShaoRegistration = null;
    target.sbNext = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity through
    // the captured final target.
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
    tvYsView.setOnClickListener(null);
    tvYsView = null;
    tvBqView.setOnClickListener(null);
    tvBqView = null;
    tvShaoRegistrationView.setOnClickListener(null);
    tvShaoRegistrationView = null;
    sbNextView.setOnClickListener(null);
    sbNextView = null;

    // The base bindings are released last, in reverse order of construction.
    super.unbind();
  }
}
