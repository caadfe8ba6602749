/*
 * Binds an activity's views and button handlers. The two-argument constructor lets the base
 * binding set its own fields first, then finds each view by id in source, stores it on the
 * activity, and hooks four buttons to one shared click method. unbind nulls the activity fields,
 * detaches the four listeners through views it kept privately, and then hands off to the base
 * unbind.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.activity.view.custominputview.InputContentView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class AprroveActionActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private AprroveActionActivity target;

  /**
   * Kept apart from the activity's Button fields so unbind can still remove listeners after those
   * fields are nulled.
   */
  private View applyBtnView;

  private View refuseBtnView;

  private View zhuanBtnView;

  private View tianyijianBtnView;

  @UiThread
  public AprroveActionActivity_ViewBinding(AprroveActionActivity target) {
    // The decor view's hierarchy includes the content layout, so ids resolve only once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AprroveActionActivity_ViewBinding(final AprroveActionActivity target, View source) {
    // The base class binds its own views first, and a failure there stops before any field here is
    // set.
    super(target, source);

    this.target = target;

    target.inputContentView = Utils.findRequiredViewAsType(source, R.id.input_content_view, "field 'inputContentView'", InputContentView.class);
    target.commentStv = Utils.findRequiredViewAsType(source, R.id.comment_stv, "field 'commentStv'", SuperTextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    View view;
    // Fetched as a plain View first so the same object serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.applyBtn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.applyBtn, "field 'applyBtn'", Button.class);
    applyBtnView = view;
    // All four buttons call the same onViewClicked, so the activity must tell them apart by
    // clickedView's id; the debouncing wrapper collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuseBtn, "field 'refuseBtn' and method 'onViewClicked'");
    target.refuseBtn = Utils.castView(view, R.id.refuseBtn, "field 'refuseBtn'", Button.class);
    refuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanBtn, "field 'zhuanBtn' and method 'onViewClicked'");
    target.zhuanBtn = Utils.castView(view, R.id.zhuanBtn, "field 'zhuanBtn'", Button.class);
    zhuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianyijianBtn, "field 'tianyijianBtn' and method 'onViewClicked'");
    target.tianyijianBtn = Utils.castView(view, R.id.tianyijianBtn, "field 'tianyijianBtn'", Button.class);
    tianyijianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commentLiuchen = Utils.findRequiredViewAsType(source, R.id.comment_liuchen, "field 'commentLiuchen'", SuperTextView.class);
    target.matterApproveListView = Utils.findRequiredViewAsType(source, R.id.matterApproveListView, "field 'matterApproveListView'", MyRecyclerView.class);
    target.approveListCardView = Utils.findRequiredViewAsType(source, R.id.approve_list_card_view, "field 'approveListCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    AprroveActionActivity target = this.target;
    // Throws on a repeat call, which also keeps the listener views below from being used after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContentView = null;
    target.commentStv = null;
    target.actionLayout = null;
    target.constraintLayout = null;
    target.applyBtn = null;
    target.refuseBtn = null;
    target.zhuanBtn = null;
    target.tianyijianBtn = null;
    target.commentLiuchen = null;
    target.matterApproveListView = null;
    target.approveListCardView = null;

    // Each anonymous listener captures target, so removing it releases the activity even if the
    // button outlives this binding.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
    zhuanBtnView.setOnClickListener(null);
    zhuanBtnView = null;
    tianyijianBtnView.setOnClickListener(null);
    tianyijianBtnView = null;

    // Called last so the base fields are cleared after this class's own.
    super.unbind();
  }
}
