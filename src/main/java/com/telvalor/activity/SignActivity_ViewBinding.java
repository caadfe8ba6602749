/*
 * Four views of SignActivity are bound into its fields. showImageView and urlTv are only looked up
 * and type-checked. selectTv and confirmBtn also get debounced listeners, and both call the same
 * onViewClicked(View) with the clicked view, so the activity must tell them apart by id. unbind()
 * nulls the activity fields, detaches both listeners and then lets the base binding release its
 * part.
 */
package com.telvalor.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of SignActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SignActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SignActivity target;

  private View selectTvView;

  private View confirmBtnView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails during construction when the id is absent or the view is not an
    // ImageView.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_ImageView, "field 'showImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onViewClicked'");
    // The lookup and the cast are separate steps because the same view is also kept untyped in
    // selectTvView for detaching in unbind().
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.urlTv, "field 'urlTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind() throws above instead of
    // touching fields that are already null.
    this.target = null;

    target.showImageView = null;
    target.selectTv = null;
    target.confirmBtn = null;
    target.urlTv = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
