/*
 * Finds RechargeActivity's views by id in a root view, assigns eight of them to its fields and
 * wires nine debounced click listeners. Three clickable views that are also fields, chargeTv,
 * preBtn and tvIm, call onClick with the view. The six re_ rows have no fields and call onClicks
 * instead. The superclass binding runs first, and unbind clears fields, then listeners, then calls
 * the superclass, throwing if called twice.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of RechargeActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class RechargeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the six rows the
   * activity holds no field for.
   */
  private View chargeTvView;

  private View preBtnView;

  private View tvImView;

  private View reKefuView;

  private View reMessageView;

  private View reTelView;

  private View reImView;

  private View reZhiboView;

  private View reYunView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as root, which requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup feeds both the field and the listener; if the id is absent, the error
    // message names both.
    view = Utils.findRequiredView(source, R.id.chargeTv, "field 'chargeTv' and method 'onClick'");
    target.chargeTv = Utils.castView(view, R.id.chargeTv, "field 'chargeTv'", TextView.class);
    chargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Gets the clicked view so onClick can tell chargeTv, preBtn and tvIm apart.
        target.onClick(p0);
      }
    });
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", LinearLayout.class);
    target.layoutC = Utils.findRequiredViewAsType(source, R.id.layout_c, "field 'layoutC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", ImageView.class);
    preBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutN = Utils.findRequiredViewAsType(source, R.id.layout_n, "field 'layoutN'", LinearLayout.class);
    target.layoutY = Utils.findRequiredViewAsType(source, R.id.layout_y, "field 'layoutY'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_im, "field 'tvIm' and method 'onClick'");
    target.tvIm = Utils.castView(view, R.id.tv_im, "field 'tvIm'", TextView.class);
    tvImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutFw = Utils.findRequiredViewAsType(source, R.id.layout_fw, "field 'layoutFw'", LinearLayout.class);
    // From here on the rows bind only a method: the view is found, its listener attached, and the
    // reference kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.re_kefu, "method 'onClicks'");
    reKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every re_ row shares onClicks and passes itself, leaving the activity to branch on which
        // row fired.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_message, "method 'onClicks'");
    reMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_tel, "method 'onClicks'");
    reTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_im, "method 'onClicks'");
    reImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_zhibo, "method 'onClicks'");
    reZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yun, "method 'onClicks'");
    reYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so a repeat unbind throws instead of running on
    // nulled state.
    this.target = null;

    target.chargeTv = null;
    target.layoutOne = null;
    target.layoutC = null;
    target.preBtn = null;
    target.layoutN = null;
    target.layoutY = null;
    target.tvIm = null;
    target.layoutFw = null;

    // All nine listeners are detached before the references are dropped, so views that outlive the
    // binding stop calling into the activity.
    chargeTvView.setOnClickListener(null);
    chargeTvView = null;
    preBtnView.setOnClickListener(null);
    preBtnView = null;
    tvImView.setOnClickListener(null);
    tvImView = null;
    reKefuView.setOnClickListener(null);
    reKefuView = null;
    reMessageView.setOnClickListener(null);
    reMessageView = null;
    reTelView.setOnClickListener(null);
    reTelView = null;
    reImView.setOnClickListener(null);
    reImView = null;
    reZhiboView.setOnClickListener(null);
    reZhiboView = null;
    reYunView.setOnClickListener(null);
    reYunView = null;

    // Superclass cleanup runs last, reversing the constructor where it ran first.
    super.unbind();
  }
}
