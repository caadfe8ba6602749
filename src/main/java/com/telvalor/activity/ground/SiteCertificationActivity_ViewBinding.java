package com.telvalor.activity.ground;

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
 * Binds the views of SiteCertificationActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SiteCertificationActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SiteCertificationActivity target;

  private View logoView;

  private View userTimeTvView;

  private View commitBtnView;

  @UiThread
  public SiteCertificationActivity_ViewBinding(SiteCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteCertificationActivity_ViewBinding(final SiteCertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTimeTv, "field 'userTimeTv' and method 'onViewClicked'");
    target.userTimeTv = Utils.castView(view, R.id.userTimeTv, "field 'userTimeTv'", TextView.class);
    userTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SiteCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.userTimeTv = null;
    target.commitBtn = null;

    logoView.setOnClickListener(null);
    logoView = null;
    userTimeTvView.setOnClickListener(null);
    userTimeTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}
