/*
 * Binds the views of CreateScheduleAppointmentActivity for the Butter Knife library and later
 * releases them. The constructor finds each required view under a root view, casts it to its field
 * type and stores it in the activity. Views that need clicks get a debouncing listener that calls
 * the activity's onClick(View), or onCommitBtnClick() for the commit button, and each of these
 * views is also kept in a field here. unbind nulls the activity's fields, then detaches and drops
 * every kept listener, then lets the base binding clear its own fields. Binding must happen after
 * the layout is set, and unbind can run only once.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateScheduleAppointmentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private CreateScheduleAppointmentActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can remove that
   * listener; there is one field per listener set in the constructor.
   */
  private View view2131297216;

  private View view2131297241;

  private View view2131297242;

  private View view2131297234;

  private View view2131297221;

  private View view2131299645;

  private View view2131297217;

  private View view2131297244;

  private View view2131297231;

  private View view2131297219;

  private View view2131297218;

  private View view2131297232;

  private View view2131297211;

  private View view2131297042;

  private View view2131300354;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public CreateScheduleAppointmentActivity_ViewBinding(
      CreateScheduleAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateScheduleAppointmentActivity_ViewBinding(final CreateScheduleAppointmentActivity target,
      View source) {
    // The base binding handles the fields declared in BaseAppCompatActivity before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // Reused for every clickable view: each assignment inside the castView call sets it, so the
    // same instance is stored in the activity field, saved in a view field and given a listener.
    View view;
    // findRequiredView fails with an exception if the id is absent, and castView fails if the view
    // is not the given type; the description strings name the field and method for those error
    // messages.
    target.create_schedule_dateEt = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_dateEt, "field 'create_schedule_dateEt' and method 'onClick'"), R.id.create_schedule_dateEt, "field 'create_schedule_dateEt'", TextView.class);
    view2131297216 = view;
    // The debouncing listener ignores taps that come right after an accepted one, so a quick
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All of these listeners call the same onClick(View), so the activity must tell views
        // apart by the passed view, usually by its id.
        target.onClick(p0);
      }
    });
    // The field is named with Tv, but the id looked up is create_schedule_timeEt; any change of
    // layout id must follow the id, not the field name.
    target.create_schedule_timeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_timeEt, "field 'create_schedule_timeTv' and method 'onClick'"), R.id.create_schedule_timeEt, "field 'create_schedule_timeTv'", TextView.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_timeLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_timeLayout, "field 'create_schedule_timeLayout' and method 'onClick'"), R.id.create_schedule_timeLayout, "field 'create_schedule_timeLayout'", LinearLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // An EditText gets a click listener as well, so taps on this text field also reach onClick.
    target.create_schedule_nameTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_nameTv, "field 'create_schedule_nameTv' and method 'onClick'"), R.id.create_schedule_nameTv, "field 'create_schedule_nameTv'", EditText.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_forTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_forTv, "field 'create_schedule_forTv' and method 'onClick'"), R.id.create_schedule_forTv, "field 'create_schedule_forTv'", TextView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text is bound without a listener; the click is handled on the surrounding
    // showSeniorLayout bound next.
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    target.showSeniorLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onClick'"), R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
    view2131299645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_detailEt = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_detailEt, "field 'create_schedule_detailEt' and method 'onClick'"), R.id.create_schedule_detailEt, "field 'create_schedule_detailEt'", EditText.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_typeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'create_schedule_typeTv' and method 'onClick'"), R.id.create_schedule_typeTv, "field 'create_schedule_typeTv'", TextView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_labelTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_labelTv, "field 'create_schedule_labelTv' and method 'onClick'"), R.id.create_schedule_labelTv, "field 'create_schedule_labelTv'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switches are bound by type only; no listener is attached to them here.
    target.create_schedule_isOnlineTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isOnlineTb, "field 'create_schedule_isOnlineTb'", SwitchCompat.class);
    target.create_schedule_isFenduanTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isFenduanTb, "field 'create_schedule_isFenduanTb'", SwitchCompat.class);
    target.create_schedule_fenduanTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_fenduanTv, "field 'create_schedule_fenduanTv' and method 'onClick'"), R.id.create_schedule_fenduanTv, "field 'create_schedule_fenduanTv'", TextView.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_fenduan2Tv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_fenduan2Tv, "field 'create_schedule_fenduan2Tv' and method 'onClick'"), R.id.create_schedule_fenduan2Tv, "field 'create_schedule_fenduan2Tv'", TextView.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the next clickable view, fields are only looked up and cast, with no click
    // handling.
    target.create_schedule_peopleNumEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_peopleNumEt, "field 'create_schedule_peopleNumEt'", EditText.class);
    target.create_shedule_fenduanlayout = Utils.findRequiredViewAsType(source, R.id.create_shedule_fenduanlayout, "field 'create_shedule_fenduanlayout'", LinearLayout.class);
    target.create_schedule_isCostTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isCostTb, "field 'create_schedule_isCostTb'", SwitchCompat.class);
    target.create_schedule_costEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_costEt, "field 'create_schedule_costEt'", EditText.class);
    target.create_schedule_costLayout = Utils.findRequiredViewAsType(source, R.id.create_schedule_costLayout, "field 'create_schedule_costLayout'", LinearLayout.class);
    target.create_schedule_lixingTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_lixingTv, "field 'create_schedule_lixingTv' and method 'onClick'"), R.id.create_schedule_lixingTv, "field 'create_schedule_lixingTv'", TextView.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_addressTv = Utils.castView(view = Utils.findRequiredView(source, R.id.create_schedule_addressTv, "field 'create_schedule_addressTv' and method 'onClick'"), R.id.create_schedule_addressTv, "field 'create_schedule_addressTv'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.create_schedule_isConfirmTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isConfirmTb, "field 'create_schedule_isConfirmTb'", SwitchCompat.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    // Unlike the other clickable views, the commit button calls a method that takes no view
    // argument.
    target.commitBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onCommitBtnClick'"), R.id.commitBtn, "field 'commitBtn'", Button.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitBtnClick();
      }
    });
    // These views are bound without listeners.
    target.umeetingLiveTv = Utils.findRequiredViewAsType(source, R.id.umeeting_liveTv, "field 'umeetingLiveTv'", SwitchCompat.class);
    target.umeetingLive = Utils.findRequiredViewAsType(source, R.id.umeeting_live, "field 'umeetingLive'", RelativeLayout.class);
    target.umeetingOnline = Utils.findRequiredViewAsType(source, R.id.umeeting_online, "field 'umeetingOnline'", RelativeLayout.class);
    target.layoutAddrress = Utils.findRequiredViewAsType(source, R.id.layout_addrress, "field 'layoutAddrress'", LinearLayout.class);
    // Last clickable view; like the others it forwards to onClick(View).
    target.uTv = Utils.castView(view = Utils.findRequiredView(source, R.id.uTv, "field 'uTv' and method 'onClick'"), R.id.uTv, "field 'uTv'", TextView.class);
    view2131300354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  /**
   * Order matters: the target is taken and cleared first so a second call fails at the guard, then
   * the activity's view fields are nulled, then listeners are detached, and the base binding is
   * released last.
   */
  @Override
  public void unbind() {
    CreateScheduleAppointmentActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create_schedule_dateEt = null;
    target.create_schedule_timeTv = null;
    target.create_schedule_timeLayout = null;
    target.create_schedule_nameTv = null;
    target.create_schedule_forTv = null;
    target.showSeniorTv = null;
    target.showSeniorLayout = null;
    target.create_schedule_detailEt = null;
    target.create_schedule_typeTv = null;
    target.create_schedule_labelTv = null;
    target.create_schedule_isOnlineTb = null;
    target.create_schedule_isFenduanTb = null;
    target.create_schedule_fenduanTv = null;
    target.create_schedule_fenduan2Tv = null;
    target.create_schedule_peopleNumEt = null;
    target.create_shedule_fenduanlayout = null;
    target.create_schedule_isCostTb = null;
    target.create_schedule_costEt = null;
    target.create_schedule_costLayout = null;
    target.create_schedule_lixingTv = null;
    target.create_schedule_addressTv = null;
    target.create_schedule_isConfirmTb = null;
    target.seniorLayout = null;
    target.commitBtn = null;
    target.umeetingLiveTv = null;
    target.umeetingLive = null;
    target.umeetingOnline = null;
    target.layoutAddrress = null;
    target.uTv = null;
    target.tvText = null;

    // The listener is removed before the field is nulled, so the view no longer holds the listener
    // that refers to the activity.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131299645.setOnClickListener(null);
    view2131299645 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131300354.setOnClickListener(null);
    view2131300354 = null;

    // Runs last so the base binding clears its own fields after this class has released its fields
    // and listeners.
    super.unbind();
  }
}
