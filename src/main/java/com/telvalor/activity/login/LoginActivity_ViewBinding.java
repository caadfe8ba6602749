/*
 * Binds a LoginActivity: etUserName and etPassword are plain fields, seven views (tvForgetPwd,
 * tvRegistration, tvCodeLogin, tvSendCode, sbLogin, shareQqBtn, shareWeixinBtn) are bound and
 * forward clicks to onClick with the view, and tv_protocol gets only a listener that calls
 * onClick1 with no argument. The clickable views are kept in this object so unbind() can detach
 * their listeners. unbind() may run once; it nulls the nine activity fields, removes all eight
 * listeners and finally runs the base cleanup.
 */
package com.telvalor.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.yc.everydaymeeting.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

/**
 * Binds the views of LoginActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class LoginActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind(), which uses the null to reject repeat calls.
   */
  private LoginActivity target;

  /**
   * The eight listener-bearing views are held here; the activity's fields are nulled first in
   * unbind(), so these copies are what let the listeners be removed.
   */
  private View tvForgetPwdView;

  private View tvRegistrationView;

  private View tvCodeLoginView;

  private View tvSendCodeView;

  private View sbLoginView;

  private View shareQqBtnView;

  private View shareWeixinBtnView;

  private View tvProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_forgetPwd goes through the imported com.yc.everydaymeeting.R; the rest spell the same
    // class out in full, so all ids come from one R.
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    // The debounced listener passes the clicked view, letting one onClick handle all seven of
    // these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_registration, "field 'tvRegistration' and method 'onClick'");
    target.tvRegistration = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_registration, "field 'tvRegistration'", TextView.class);
    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inputs get no listeners, so unbind() only nulls them.
    target.etUserName = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_codeLogin, "field 'tvCodeLogin' and method 'onClick'");
    target.tvCodeLogin = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_codeLogin, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_sendCode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, com.yc.everydaymeeting.R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.sb_login, "field 'sbLogin' and method 'onClick'");
    target.sbLogin = Utils.castView(view, com.yc.everydaymeeting.R.id.sb_login, "field 'sbLogin'", SuperButton.class);
    sbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.share_qq_btn, "field 'shareQqBtn' and method 'onClick'");
    target.shareQqBtn = Utils.castView(view, com.yc.everydaymeeting.R.id.share_qq_btn, "field 'shareQqBtn'", ImageButton.class);
    shareQqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.share_weixin_btn, "field 'shareWeixinBtn' and method 'onClick'");
    target.shareWeixinBtn = Utils.castView(view, com.yc.everydaymeeting.R.id.share_weixin_btn, "field 'shareWeixinBtn'", ImageButton.class);
    shareWeixinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for tv_protocol: the description names no field and onClick1 takes
    // no view, so no activity field is set from it here.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.tv_protocol, "method 'onClick1'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() ends here with an exception, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tv_protocol has no activity field, so nine fields are cleared while eight listeners are
    // removed.
    target.tvForgetPwd = null;
    target.tvRegistration = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvCodeLogin = null;
    target.tvSendCode = null;
    target.sbLogin = null;
    target.shareQqBtn = null;
    target.shareWeixinBtn = null;

    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    sbLoginView.setOnClickListener(null);
    sbLoginView = null;
    shareQqBtnView.setOnClickListener(null);
    shareQqBtnView = null;
    shareWeixinBtnView.setOnClickListener(null);
    shareWeixinBtnView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;

    // Base bindings are released last, after this subclass's own state.
    super.unbind();
  }
}
