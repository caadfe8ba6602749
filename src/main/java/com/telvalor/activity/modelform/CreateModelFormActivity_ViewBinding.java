/*
 * Binds CreateModelFormActivity's two text inputs and its RecyclerView by id, routes clicks on the
 * add button to onClick, and releases all of them in unbind. The add button has no field in the
 * activity, so its view is kept here only to detach the listener later.
 */
package com.telvalor.activity.modelform;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateModelFormActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateModelFormActivity target;

  private View addBtnClickView;

  @UiThread
  public CreateModelFormActivity_ViewBinding(CreateModelFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateModelFormActivity_ViewBinding(final CreateModelFormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.formNameTv = Utils.findRequiredViewAsType(source, R.id.form_nameTv, "field 'formNameTv'", TextInputEditText.class);
    target.formDetailTv = Utils.findRequiredViewAsType(source, R.id.form_detailTv, "field 'formDetailTv'", TextInputEditText.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onClick'");
    addBtnClickView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateModelFormActivity target = this.target;
    // A second unbind fails here rather than on the already cleared button view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formNameTv = null;
    target.formDetailTv = null;
    target.addLayout = null;

    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;

    super.unbind();
  }
}
