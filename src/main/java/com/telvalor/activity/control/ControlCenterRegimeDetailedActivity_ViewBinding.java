/*
 * Binds the views of ControlCenterRegimeDetailedActivity's layout to the activity's fields and
 * routes taps on isPublicTv to the activity's onViewClicked. The constructor first lets the base
 * class bind its own views, then looks up each view by id under a root view and assigns it to the
 * matching field on the target. unbind reverses this: it nulls every field, detaches the click
 * listener and hands off to the base class. unbind may run only once per binding, because a second
 * call finds target already null and throws.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ControlCenterRegimeDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, where null marks the binding as already cleared.
   */
  private ControlCenterRegimeDetailedActivity target;

  /**
   * Kept apart from target.isPublicTv because unbind nulls that field but still needs this view to
   * remove its click listener.
   */
  private View isPublicTvView;

  @UiThread
  public ControlCenterRegimeDetailedActivity_ViewBinding(ControlCenterRegimeDetailedActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window, not just its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterRegimeDetailedActivity_ViewBinding(final ControlCenterRegimeDetailedActivity target,
      View source) {
    // The base class binds its own fields first, so they are ready before this class assigns any
    // of its fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not the
    // requested type, and the quoted description names the offending field in that error.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.createScheduleTypeTv = Utils.findRequiredViewAsType(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    target.docEt = Utils.findRequiredViewAsType(source, R.id.docEt, "field 'docEt'", TextView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.createScheduleParentTv = Utils.findRequiredViewAsType(source, R.id.create_schedule_parentTv, "field 'createScheduleParentTv'", TextView.class);
    target.createFlowTv = Utils.findRequiredViewAsType(source, R.id.create_flowTv, "field 'createFlowTv'", TextView.class);
    target.qianfarenGridView = Utils.findRequiredViewAsType(source, R.id.qianfarenGridView, "field 'qianfarenGridView'", MyGridView.class);
    target.addqianfarenBtn = Utils.findRequiredViewAsType(source, R.id.addqianfarenBtn, "field 'addqianfarenBtn'", ImageView.class);
    target.qianfarenTv = Utils.findRequiredViewAsType(source, R.id.qianfarenTv, "field 'qianfarenTv'", TextView.class);
    target.qianfarenGridLayout = Utils.findRequiredViewAsType(source, R.id.qianfarenGridLayout, "field 'qianfarenGridLayout'", LinearLayout.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.decodeTv = Utils.findRequiredViewAsType(source, R.id.decodeTv, "field 'decodeTv'", TextView.class);
    target.jimiTv = Utils.findRequiredViewAsType(source, R.id.jimiTv, "field 'jimiTv'", TextView.class);
    target.createQianziTb = Utils.findRequiredViewAsType(source, R.id.create_qianziTb, "field 'createQianziTb'", SwitchCompat.class);
    target.confirmContentTv = Utils.findRequiredViewAsType(source, R.id.confirmContentTv, "field 'confirmContentTv'", TextView.class);
    target.confirmContentLayout = Utils.findRequiredViewAsType(source, R.id.confirmContentLayout, "field 'confirmContentLayout'", LinearLayout.class);
    // This view is both a field and a click source, so it is found untyped first and cast
    // separately, with a description covering both uses.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    // The debouncing listener drops repeat taps until its re-enable, posted to the main thread,
    // has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is not passed on; the handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ControlCenterRegimeDetailedActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity no longer
    // tracked here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference stops code that runs after unbind from touching views of a torn-down
    // layout and lets those views be collected.
    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.gridres = null;
    target.createScheduleParentTv = null;
    target.createFlowTv = null;
    target.qianfarenGridView = null;
    target.addqianfarenBtn = null;
    target.qianfarenTv = null;
    target.qianfarenGridLayout = null;
    target.startTimeTv = null;
    target.decodeTv = null;
    target.jimiTv = null;
    target.createQianziTb = null;
    target.confirmContentTv = null;
    target.confirmContentLayout = null;
    target.isPublicTv = null;
    target.chargeTv = null;
    target.followLayout = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.shareOffLayout = null;
    target.keyGoalTv = null;
    target.addBtn = null;
    target.deleteBtn = null;
    target.addLayoutRv = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view after unbind.
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;

    // The base class clears its own bindings last, mirroring the constructor, where it bound them
    // first.
    super.unbind();
  }
}
