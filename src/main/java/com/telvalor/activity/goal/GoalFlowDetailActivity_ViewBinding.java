/*
 * Finds each annotated view of GoalFlowDetailActivity in a source view and assigns it to the
 * activity's field. It routes clicks on the save and control buttons to the activity's onClick.
 * unbind nulls every field and detaches both listeners, so the views stop referencing the
 * activity.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * 目标流程控制详情
 */
public class GoalFlowDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GoalFlowDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the save button.
   */
  private View view2131296501;
  /**
   * Kept so unbind can remove the click listener from the start/stop button.
   */
  private View view2131296494;

  @UiThread
  public GoalFlowDetailActivity_ViewBinding(GoalFlowDetailActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalFlowDetailActivity_ViewBinding(final GoalFlowDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The button is found once, stored in the field and given a listener. The message names both
    // uses, so a missing view reports the field and the method.
    View view = Utils.findRequiredView(source, R.id.addMatterBtn, "field 'addMatterBtn' and method 'onClick'");
    target.addMatterBtn = Utils.castView(view, R.id.addMatterBtn, "field 'addMatterBtn'", AppCompatButton.class);
    view2131296501 = view;
    // DebouncingOnClickListener ignores repeated rapid clicks, so one tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addControlBtn, "field 'addControlBtn' and method 'onClick'");
    target.addControlBtn = Utils.castView(view, R.id.addControlBtn, "field 'addControlBtn'", AppCompatButton.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.tradeLayout = Utils.findRequiredViewAsType(source, R.id.tradeLayout, "field 'tradeLayout'", FlowLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.ownerTv, "field 'ownerTv'", TextView.class);
    target.fzrTv = Utils.findRequiredViewAsType(source, R.id.fzrTv, "field 'fzrTv'", TextView.class);
    target.listIteaseLayout = Utils.findRequiredViewAsType(source, R.id.list_itease_layout, "field 'listIteaseLayout'", LinearLayout.class);
    target.isNextTv = Utils.findRequiredViewAsType(source, R.id.isNextTv, "field 'isNextTv'", TextView.class);
    // This id comes from the com.necer.ncalendar resource class, not the app's R, so it must exist
    // in the inflated layout under that library's id.
    target.root = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.root, "field 'root'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ButtonBarLayout.class);
    target.reroot = Utils.findRequiredViewAsType(source, R.id.reroot, "field 'reroot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoalFlowDetailActivity target = this.target;
    // unbind works once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTv = null;
    target.recycleView = null;
    target.addMatterBtn = null;
    target.addControlBtn = null;
    target.nameTv = null;
    target.tradeLayout = null;
    target.typeTv = null;
    target.ownerTv = null;
    target.fzrTv = null;
    target.listIteaseLayout = null;
    target.isNextTv = null;
    target.root = null;
    target.bottomLayout = null;
    target.reroot = null;

    // Detaching the listeners drops the button views' references to the activity.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;

    super.unbind();
  }
}
