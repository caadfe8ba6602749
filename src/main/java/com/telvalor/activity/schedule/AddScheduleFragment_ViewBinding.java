/*
 * Binds the views of an AddScheduleFragment layout to the fragment's fields and sends their clicks
 * to the fragment's handlers, then undoes both. The constructor looks up each view under the given
 * root, casts it to the field's type and stores it on the fragment. For each view that also takes
 * clicks, it keeps its own reference so the listener can be removed later. Construct it once after
 * the layout exists, and call unbind once before the views are dropped; a second unbind throws.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Implements Unbinder, so the fragment can hold this one object and release every binding through
 * a single unbind call.
 */
public class AddScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind has run, and that is how a repeated unbind is detected.
   */
  private AddScheduleFragment target;

  /**
   * Each of these twelve View fields holds one clickable view so unbind can clear its listener.
   * They are kept here rather than read back from the fragment because two of them,
   * umeeting_lixing and commitBtn, have no field on the fragment.
   */
  private View view2131299645;

  private View view2131297244;

  private View view2131297237;

  private View view2131297222;

  private View view2131297211;

  private View view2131297223;

  private View view2131297210;

  private View view2131296556;

  private View view2131296558;

  private View view2131296557;

  private View view2131300389;

  private View view2131297042;

  /**
   * Must run on the UI thread, with source as the root to search. Every lookup is required, so a
   * view missing from the layout or of the wrong type makes the lookup throw, and the fields bound
   * before it stay set.
   */
  @UiThread
  public AddScheduleFragment_ViewBinding(final AddScheduleFragment target, View source) {
    this.target = target;

    // Scratch variable: each clickable view is first found as a plain View and then cast for its
    // field, so the same object gets both the field and the listener.
    View view;
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    target.exmineGridView = Utils.findRequiredViewAsType(source, R.id.exmineGridView, "field 'exmineGridView'", RecyclerView.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // The description string names both the field and the method, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onClick'");
    target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
    view2131299645 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread has
    // re-enabled clicks, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Eight views share this one handler and each passes itself as p0, so telling them apart
        // is left to the fragment.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no private View field, because unbind has no listener to
    // detach from them.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.exmineGridView1 = Utils.findRequiredViewAsType(source, R.id.exmineGridView1, "field 'exmineGridView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv' and method 'onClick'");
    target.createScheduleAddressTv = Utils.castView(view, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv' and method 'onClick'");
    target.createScheduleGenzongTv = Utils.castView(view, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv'", TextView.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_actionTv, "field 'createScheduleActionTv' and method 'onClick'");
    target.createScheduleActionTv = Utils.castView(view, R.id.create_schedule_actionTv, "field 'createScheduleActionTv'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    target.umeetingLixingTv = Utils.findRequiredViewAsType(source, R.id.umeeting_lixingTv, "field 'umeetingLixingTv'", TextView.class);
    // The three alarm views call handlers that take no argument, so the tapped view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.alarm_date, "field 'alarm_date' and method 'openDatePicker'");
    target.alarm_date = Utils.castView(view, R.id.alarm_date, "field 'alarm_date'", TextView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_start_time, "field 'alarm_start_time' and method 'openStartTimePicker'");
    target.alarm_start_time = Utils.castView(view, R.id.alarm_start_time, "field 'alarm_start_time'", TextView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStartTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_end_time, "field 'alarm_end_time' and method 'openEndTimePicker'");
    target.alarm_end_time = Utils.castView(view, R.id.alarm_end_time, "field 'alarm_end_time'", TextView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEndTimePicker();
      }
    });
    // Bound only for its click: the fragment has no field for this view, so the private field is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.umeeting_lixing, "method 'onClick'");
    view2131300389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button likewise has no field on the fragment and calls a handler that takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onCommitBtnClick'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no references into the released view tree, and any
    // fragment code that reads these fields afterwards gets null.
    target.createScheduleTitleEt = null;
    target.exmineGridView = null;
    target.showSeniorTv = null;
    target.showSeniorLayout = null;
    target.createScheduleTypeTv = null;
    target.createScheduleDetailEt = null;
    target.createSchedulePicEt = null;
    target.createScheduleFujianEt = null;
    target.grid = null;
    target.gridres = null;
    target.exmineGridView1 = null;
    target.createScheduleAddressTv = null;
    target.createScheduleGenzongTv = null;
    target.followLayout = null;
    target.createScheduleActionTv = null;
    target.actionLayout = null;
    target.seniorLayout = null;
    target.umeetingLixingTv = null;
    target.alarm_date = null;
    target.alarm_start_time = null;
    target.alarm_end_time = null;

    // Each listener is an anonymous class that holds the fragment, so it is detached before the
    // reference is dropped. Otherwise a view that stays reachable would keep the fragment
    // reachable too.
    view2131299645.setOnClickListener(null);
    view2131299645 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131300389.setOnClickListener(null);
    view2131300389 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
