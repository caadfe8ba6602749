/*
 * Binds the views of an add-schedule screen to fields of AddScheduleAcitvity and sends their
 * clicks to the activity's handlers, using ButterKnife. The constructor first lets the base
 * binding run. It then looks up each required view in the source view and assigns it to the
 * target's field. For each clickable view it also keeps its own reference and installs a
 * debouncing listener. Most clicks go to target.onClick(View), and the date and time views go to
 * three picker methods. unbind reverses this once: afterwards the target's fields are null and
 * every listener installed here is removed.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AddScheduleAcitvity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind. Null means the bindings were already released,
   * which unbind uses to refuse a second call.
   */
  private AddScheduleAcitvity target;

  /**
   * This and the following View fields each keep one view that got a click listener. They are
   * separate from the target's fields because unbind nulls those first, and two of these views
   * have no target field at all.
   */
  private View view7f090032;

  private View view7f0901b2;

  private View view7f0902e6;

  private View view7f0902e8;

  private View view7f0902ea;

  private View view7f0902eb;

  private View view7f0902ec;

  private View view7f090046;

  private View view7f090047;

  private View view7f090048;

  private View view7f090243;

  private View view7f090035;

  @UiThread
  public AddScheduleAcitvity_ViewBinding(AddScheduleAcitvity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole window. The content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddScheduleAcitvity_ViewBinding(final AddScheduleAcitvity target, View source) {
    // The base binding runs first, so base-class views are bound before this class's views; unbind
    // mirrors this by calling super last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted text names the field in that message.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    target.exmineGridView = Utils.findRequiredViewAsType(source, R.id.exmineGridView, "field 'exmineGridView'", RecyclerView.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // For a view that is both a field and a click target, lookup and cast are separate steps so
    // the uncast view can be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onClick'");
    target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
    view7f090032 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not fire the handler twice. The view passed on lets onClick tell which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.exmineGridView1 = Utils.findRequiredViewAsType(source, R.id.exmineGridView1, "field 'exmineGridView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv' and method 'onClick'");
    target.createScheduleAddressTv = Utils.castView(view, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv'", TextView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv' and method 'onClick'");
    target.createScheduleGenzongTv = Utils.castView(view, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv'", TextView.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_actionTv, "field 'createScheduleActionTv' and method 'onClick'");
    target.createScheduleActionTv = Utils.castView(view, R.id.create_schedule_actionTv, "field 'createScheduleActionTv'", TextView.class);
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", LinearLayout.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    target.umeetingLixingTv = Utils.findRequiredViewAsType(source, R.id.umeeting_lixingTv, "field 'umeetingLixingTv'", TextView.class);
    // The date view and the two time views call their own picker methods with no argument instead
    // of the shared onClick.
    view = Utils.findRequiredView(source, R.id.alarm_date, "field 'alarm_date' and method 'openDatePicker'");
    target.alarm_date = Utils.castView(view, R.id.alarm_date, "field 'alarm_date'", TextView.class);
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'dateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alarm_start_time, "field 'alarm_start_time' and method 'openStartTimePicker'");
    target.alarm_start_time = Utils.castView(view, R.id.alarm_start_time, "field 'alarm_start_time'", TextView.class);
    view7f090047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStartTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_end_time, "field 'alarm_end_time' and method 'openEndTimePicker'");
    target.alarm_end_time = Utils.castView(view, R.id.alarm_end_time, "field 'alarm_end_time'", TextView.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEndTimePicker();
      }
    });
    // umeeting_lixing and commitBtn are only clickable: they get a listener but no field on the
    // target, so the held view is the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.umeeting_lixing, "method 'onClick'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onClick'");
    view7f090035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddScheduleAcitvity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops holding the activity.
    this.target = null;

    // From here on the activity's view fields are null, and its code must not read them after
    // unbind.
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
    target.dateLayout = null;
    target.alarm_start_time = null;
    target.alarm_end_time = null;

    // Removes each listener because the anonymous listeners capture target, then drops the held
    // view.
    view7f090032.setOnClickListener(null);
    view7f090032 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090035.setOnClickListener(null);
    view7f090035 = null;

    // Base bindings are released last, reversing the order of construction.
    super.unbind();
  }
}
