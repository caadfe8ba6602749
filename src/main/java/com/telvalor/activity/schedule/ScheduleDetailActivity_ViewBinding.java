/*
 * Butter Knife view binding for ScheduleDetailActivity. The constructor looks up each annotated
 * view under source, casts it and stores it in the activity's field. It wires the back, delete and
 * update buttons to onViewClicked through debouncing listeners. unbind nulls those fields,
 * detaches the listeners and can run only once.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmetix.widgets.PraiseGoalListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ScheduleDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held until unbind; being null marks the bindings as already cleared.
   */
  private ScheduleDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View leftAlarmBackView;

  private View tvDeleteView;

  private View updateFabView;

  @UiThread
  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    // Binds against the window's decor view, so it has to run after the content view has been set,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent from
    // the layout, so a missing view fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.left_alarm_back, "field 'leftAlarmBack' and method 'onViewClicked'");
    target.leftAlarmBack = Utils.castView(view, R.id.left_alarm_back, "field 'leftAlarmBack'", ImageButton.class);
    leftAlarmBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not run onViewClicked twice; the clicked view p0 is passed on so the switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailAlarmTitle = Utils.findRequiredViewAsType(source, R.id.detail_alarm_title, "field 'detailAlarmTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ImageButton.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.update_fab, "field 'updateFab' and method 'onViewClicked'");
    target.updateFab = Utils.castView(view, R.id.update_fab, "field 'updateFab'", FloatingActionButton.class);
    updateFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailAlarmDate = Utils.findRequiredViewAsType(source, R.id.detail_alarm_date, "field 'detailAlarmDate'", TextView.class);
    target.detailAlarmStartEndTime = Utils.findRequiredViewAsType(source, R.id.detail_alarm_start_end_time, "field 'detailAlarmStartEndTime'", TextView.class);
    target.detailAlarmRemind = Utils.findRequiredViewAsType(source, R.id.detail_alarm_remind, "field 'detailAlarmRemind'", TextView.class);
    target.detailAlarmLocal = Utils.findRequiredViewAsType(source, R.id.detail_alarm_local, "field 'detailAlarmLocal'", TextView.class);
    target.detailAlarmDescription = Utils.findRequiredViewAsType(source, R.id.detail_alarm_description, "field 'detailAlarmDescription'", TextView.class);
    target.detailAlarmLayout = Utils.findRequiredViewAsType(source, R.id.detail_alarm_layout, "field 'detailAlarmLayout'", LinearLayout.class);
    target.detailAlarmZrr = Utils.findRequiredViewAsType(source, R.id.detail_alarm_zrr, "field 'detailAlarmZrr'", PraiseGoalListView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftAlarmBack = null;
    target.detailAlarmTitle = null;
    target.tvDelete = null;
    target.detailLayout = null;
    target.updateFab = null;
    target.detailAlarmDate = null;
    target.detailAlarmStartEndTime = null;
    target.detailAlarmRemind = null;
    target.detailAlarmLocal = null;
    target.detailAlarmDescription = null;
    target.detailAlarmLayout = null;
    target.detailAlarmZrr = null;

    // Listeners are cleared so the views no longer hold references to the activity through these
    // anonymous classes.
    leftAlarmBackView.setOnClickListener(null);
    leftAlarmBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    updateFabView.setOnClickListener(null);
    updateFabView = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
