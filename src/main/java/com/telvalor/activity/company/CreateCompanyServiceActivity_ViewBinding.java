/*
 * Wires the service form's fields to views looked up by id under a root view, and routes clicks on
 * the picture, type, label and delete views to the activity's onClick through debouncing
 * listeners. It keeps the four clickable views so unbind can detach their listeners. unbind nulls
 * every bound field and may run only once per binding, after which the base binding is released.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;

public class CreateCompanyServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private CreateCompanyServiceActivity target;

  private View picBtnView;
  private View createTypeTvView;
  private View createLabelTvView;
  private View deleteBtnView;

  @UiThread
  public CreateCompanyServiceActivity_ViewBinding(CreateCompanyServiceActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set as the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyServiceActivity_ViewBinding(final CreateCompanyServiceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.picBtn, "field 'picBtn' and method 'onClick'");
    target.picBtn = Utils.castView(view, R.id.picBtn, "field 'picBtn'", ImageView.class);
    // Kept so unbind can remove this listener, since the field on the target is nulled first.
    picBtnView = view;
    // The debouncing listener drops further clicks on the bound views until the current click has
    // been handled and re-enabled by a posted callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs get no listener, so they are found and cast in one step and not stored locally.
    target.createTitleEt = Utils.findRequiredViewAsType(source, R.id.create_titleEt, "field 'createTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_typeTv, "field 'createTypeTv' and method 'onClick'");
    target.createTypeTv = Utils.castView(view, R.id.create_typeTv, "field 'createTypeTv'", TextView.class);
    createTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createDetailEt = Utils.findRequiredViewAsType(source, R.id.create_detailEt, "field 'createDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_labelTv, "field 'createLabelTv' and method 'onClick'");
    target.createLabelTv = Utils.castView(view, R.id.create_labelTv, "field 'createLabelTv'", RelativeLayout.class);
    createLabelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", AppCompatButton.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCompanyServiceActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picBtn = null;
    target.createTitleEt = null;
    target.createTypeTv = null;
    target.createDetailEt = null;
    target.createLabelTv = null;
    target.flowLayout = null;
    target.deleteBtn = null;

    // Listeners are detached so the views stop holding the anonymous listeners that reference the
    // activity.
    picBtnView.setOnClickListener(null);
    picBtnView = null;
    createTypeTvView.setOnClickListener(null);
    createTypeTvView = null;
    createLabelTvView.setOnClickListener(null);
    createLabelTvView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
