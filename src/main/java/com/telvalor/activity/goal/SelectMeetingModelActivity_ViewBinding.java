package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of SelectMeetingModelActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SelectMeetingModelActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SelectMeetingModelActivity target;

  private View selectBtnView;

  @UiThread
  public SelectMeetingModelActivity_ViewBinding(SelectMeetingModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMeetingModelActivity_ViewBinding(final SelectMeetingModelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.selectBtn, "field 'selectBtn' and method 'onClick'");
    target.selectBtn = Utils.castView(view, R.id.selectBtn, "field 'selectBtn'", Button.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMeetingModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.selectBtn = null;

    selectBtnView.setOnClickListener(null);
    selectBtnView = null;

    super.unbind();
  }
}
