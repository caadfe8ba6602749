package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.activity.view.custominputview.InputContentView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of MatterActionActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class MatterActionActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MatterActionActivity target;

  private View tianyijianBtnView;

  private View zhuanBtnView;

  private View applyBtnView;

  private View refuseBtnView;

  @UiThread
  public MatterActionActivity_ViewBinding(MatterActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatterActionActivity_ViewBinding(final MatterActionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.commentStv = Utils.findRequiredViewAsType(source, R.id.comment_stv, "field 'commentStv'", SuperTextView.class);
    target.inputContentView = Utils.findRequiredViewAsType(source, R.id.input_content_view, "field 'inputContentView'", InputContentView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tianyijianBtn, "field 'tianyijianBtn' and method 'onViewClicked'");
    target.tianyijianBtn = Utils.castView(view, R.id.tianyijianBtn, "field 'tianyijianBtn'", Button.class);
    tianyijianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanBtn, "field 'zhuanBtn' and method 'onViewClicked'");
    target.zhuanBtn = Utils.castView(view, R.id.zhuanBtn, "field 'zhuanBtn'", Button.class);
    zhuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyBtn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.applyBtn, "field 'applyBtn'", Button.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuseBtn, "field 'refuseBtn' and method 'onViewClicked'");
    target.refuseBtn = Utils.castView(view, R.id.refuseBtn, "field 'refuseBtn'", Button.class);
    refuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatterActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentStv = null;
    target.inputContentView = null;
    target.actionLayout = null;
    target.constraintLayout = null;
    target.tianyijianBtn = null;
    target.zhuanBtn = null;
    target.applyBtn = null;
    target.refuseBtn = null;

    tianyijianBtnView.setOnClickListener(null);
    tianyijianBtnView = null;
    zhuanBtnView.setOnClickListener(null);
    zhuanBtnView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;

    super.unbind();
  }
}
