/*
 * Binds CreateAddressMgrActivity's six form fields to views found by id, and wires a tap on the
 * city field to target.onClick. The same view is used both for the field and for the click. It is
 * also kept in cityTvView, so unbind can detach the listener after clearing the fields. A second
 * unbind throws, because target is nulled on the first call.
 */
package com.telvalor.activity.main.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateAddressMgrActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateAddressMgrActivity target;

  /**
   * Keeps the clickable city view so unbind can remove its listener even after target.cityTv is
   * nulled.
   */
  private View cityTvView;

  @UiThread
  public CreateAddressMgrActivity_ViewBinding(CreateAddressMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAddressMgrActivity_ViewBinding(final CreateAddressMgrActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", EditText.class);
    // Looked up once as a plain View and then cast, so one required-view check covers both the
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
    cityTvView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a fast double tap opens the region popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", EditText.class);
    target.isCustomCb = Utils.findRequiredViewAsType(source, R.id.isCustomCb, "field 'isCustomCb'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    CreateAddressMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.mobileTv = null;
    target.cityTv = null;
    target.addressTv = null;
    target.codeTv = null;
    target.isCustomCb = null;

    // The listener holds a reference to target, so it is detached before the view reference is
    // dropped.
    cityTvView.setOnClickListener(null);
    cityTvView = null;

    super.unbind();
  }
}
