/*
 * Binds the resume upload screen's upload button and content text into the activity and sends
 * button clicks to the activity's onClick(View). unbind() nulls both fields, detaches the button's
 * listener and clears the base binding. The binding must be created after the layout is set and
 * cleared once.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ResumeUploadActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ResumeUploadActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null once unbind() has run; a second call is rejected.
   */
  private ResumeUploadActivity target;

  /**
   * Kept only so unbind() can remove the button's listener.
   */
  private View uploadBtnView;

  @UiThread
  public ResumeUploadActivity_ViewBinding(ResumeUploadActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeUploadActivity_ViewBinding(final ResumeUploadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing uploadBtn id makes this throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    // A debounced listener keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contentTv is only stored; it has no click handler.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadBtn = null;
    target.contentTv = null;

    // The listener holds the activity, so it is removed before the view field is dropped.
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;

    // The base class is cleared last.
    super.unbind();
  }
}
