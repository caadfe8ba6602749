/*
 * Connects CheckingInfoActivity's annotated fields to views found by id under a root view and
 * routes confirm-button clicks to its onClick through a debouncing listener. The single-argument
 * constructor uses the activity window's decor view as that root. Each lookup is required and cast
 * to the field's type, so a missing or mismatched view fails during construction. unbind reverses
 * this by clearing the fields and the listener, and may run only once.
 */
package com.telvalor.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CheckingInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CheckingInfoActivity target;

  private View sbConfirmView;

  @UiThread
  public CheckingInfoActivity_ViewBinding(CheckingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingInfoActivity_ViewBinding(final CheckingInfoActivity target, View source) {
    // The superclass binds the base activity's views first.
    super(target, source);

    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvOra = Utils.findRequiredViewAsType(source, R.id.tv_ora, "field 'tvOra'", EditText.class);
    target.tvWebUrl = Utils.findRequiredViewAsType(source, R.id.tv_webUrl, "field 'tvWebUrl'", EditText.class);
    View view;
    // The description names both the field and the method so a failed lookup reports what depended
    // on this view.
    view = Utils.findRequiredView(source, R.id.sb_confirm, "field 'sbConfirm' and method 'onClick'");
    target.sbConfirm = Utils.castView(view, R.id.sb_confirm, "field 'sbConfirm'", SuperButton.class);
    // The confirm view is kept so unbind can remove its listener after the field is cleared.
    sbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckingInfoActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvOra = null;
    target.tvWebUrl = null;
    target.sbConfirm = null;

    // Removing the listener stops later clicks from calling onClick on the released activity.
    sbConfirmView.setOnClickListener(null);
    sbConfirmView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
