/*
 * Connects the fragment's layout to the fragment. The constructor looks up each required view in
 * source and stores it in a field of target. For twelve clickable views it also installs a
 * listener that forwards the click to target.onClick. Those twelve views are kept in this object's
 * own fields so that unbind can later remove their listeners. The expected order is one
 * constructor call while the view hierarchy exists, then exactly one unbind call; a second unbind
 * finds target already null and throws IllegalStateException.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;

/**
 * Holds the binding state for one fragment instance, and unbind is the only way to release it.
 */
public class PersonalStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared first in
   * unbind, so a null value means the bindings were already released.
   */
  private PersonalStatisticsFragment target;

  /**
   * Each of these View fields keeps a clicked view separately from the fragment's typed field,
   * because unbind nulls the fragment fields before it uses these references to detach listeners.
   */
  private View monthTvView;

  private View monthImageBtnView;

  private View signListLayoutView;

  private View lateLayoutView;

  private View leaveLayoutView;

  private View normalLayoutView;

  private View aAttendanceLayoutView;

  private View travelLayoutView;

  private View missingLayoutView;

  private View absentLayoutView;

  private View restLayoutView;

  private View ccLayoutView;

  /**
   * Performs the lookups in order. If an id is absent from source or has the wrong type, the
   * lookup throws and the fields after it stay unassigned; the quoted field description is used in
   * that error message.
   */
  @UiThread
  public PersonalStatisticsFragment_ViewBinding(final PersonalStatisticsFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it receives the untyped lookup, which is
    // then cast for the typed field and also kept for listener removal.
    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_nameTv, "field 'companyNameTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.contentTv1 = Utils.findRequiredViewAsType(source, R.id.contentTv1, "field 'contentTv1'", TextView.class);
    target.line1 = Utils.findRequiredView(source, qiu.niorgai.R.id.line1, "field 'line1'");
    target.aboutIg = Utils.findRequiredViewAsType(source, R.id.aboutIg, "field 'aboutIg'", ImageView.class);
    // Clickable views take two steps instead of findRequiredViewAsType. The plain View is needed
    // for setOnClickListener and for the monthTvView field, while castView produces the TextView
    // assigned to target.monthTv.
    view = Utils.findRequiredView(source, R.id.monthTv, "field 'monthTv' and method 'onClick'");
    target.monthTv = Utils.castView(view, R.id.monthTv, "field 'monthTv'", TextView.class);
    monthTvView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes to the same target.onClick, and the clicked view passed in
        // is the only thing that distinguishes the twelve sources.
        target.onClick(clicked);
      }
    });
    target.avgTimeTv = Utils.findRequiredViewAsType(source, R.id.avgTimeTv, "field 'avgTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthImageBtn, "field 'monthImageBtn' and method 'onClick'");
    target.monthImageBtn = Utils.castView(view, R.id.monthImageBtn, "field 'monthImageBtn'", ImageView.class);
    monthImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
    target.normalTimeTv = Utils.findRequiredViewAsType(source, R.id.normalTimeTv, "field 'normalTimeTv'", TextView.class);
    target.earlyDaysTv = Utils.findRequiredViewAsType(source, R.id.earlyDaysTv, "field 'earlyDaysTv'", TextView.class);
    target.lackDaysTv = Utils.findRequiredViewAsType(source, R.id.lackDaysTv, "field 'lackDaysTv'", TextView.class);
    target.lateDaysTv = Utils.findRequiredViewAsType(source, R.id.lateDaysTv, "field 'lateDaysTv'", TextView.class);
    target.absentDays = Utils.findRequiredViewAsType(source, R.id.absentDays, "field 'absentDays'", TextView.class);
    target.resetDays = Utils.findRequiredViewAsType(source, R.id.resetDays, "field 'resetDays'", TextView.class);
    target.chuchaiDays = Utils.findRequiredViewAsType(source, R.id.chuchaiDays, "field 'chuchaiDays'", TextView.class);
    target.waichuDays = Utils.findRequiredViewAsType(source, R.id.waichuDays, "field 'waichuDays'", TextView.class);
    // The sign list container is bound as a LinearLayout but is still clickable as a whole. The
    // same find, cast, keep and listen sequence repeats for each layout below.
    view = Utils.findRequiredView(source, R.id.signListLinearLayout, "field 'signListLinearLayout' and method 'onClick'");
    target.signListLinearLayout = Utils.castView(view, R.id.signListLinearLayout, "field 'signListLinearLayout'", LinearLayout.class);
    signListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.late_layout, "field 'lateLayout' and method 'onClick'");
    target.lateLayout = Utils.castView(view, R.id.late_layout, "field 'lateLayout'", LinearLayout.class);
    lateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_layout, "field 'leaveLayout' and method 'onClick'");
    target.leaveLayout = Utils.castView(view, R.id.leave_layout, "field 'leaveLayout'", LinearLayout.class);
    leaveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_layout, "field 'normalLayout' and method 'onClick'");
    target.normalLayout = Utils.castView(view, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    normalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aAttendance_layout, "field 'aAttendanceLayout' and method 'onClick'");
    target.aAttendanceLayout = Utils.castView(view, R.id.aAttendance_layout, "field 'aAttendanceLayout'", LinearLayout.class);
    aAttendanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_layout, "field 'travelLayout' and method 'onClick'");
    target.travelLayout = Utils.castView(view, R.id.travel_layout, "field 'travelLayout'", LinearLayout.class);
    travelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.missing_layout, "field 'missingLayout' and method 'onClick'");
    target.missingLayout = Utils.castView(view, R.id.missing_layout, "field 'missingLayout'", LinearLayout.class);
    missingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.absent_layout, "field 'absentLayout' and method 'onClick'");
    target.absentLayout = Utils.castView(view, R.id.absent_layout, "field 'absentLayout'", LinearLayout.class);
    absentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_layout, "field 'restLayout' and method 'onClick'");
    target.restLayout = Utils.castView(view, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    restLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvWaiqin sits between the clickable layouts but is display-only, so it needs no saved
    // reference and no listener.
    target.tvWaiqin = Utils.findRequiredViewAsType(source, R.id.tv_waiqin, "field 'tvWaiqin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cc_layout, "field 'ccLayout' and method 'onClick'");
    target.ccLayout = Utils.castView(view, R.id.cc_layout, "field 'ccLayout'", LinearLayout.class);
    ccLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three text fields are bound without listeners and are cleared in unbind like the
    // rest.
    target.qjNumTv = Utils.findRequiredViewAsType(source, R.id.qjNumTv, "field 'qjNumTv'", TextView.class);
    target.allWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.allWorkTimeTv, "field 'allWorkTimeTv'", TextView.class);
    target.cqlTimeTv = Utils.findRequiredViewAsType(source, R.id.cqlTimeTv, "field 'cqlTimeTv'", TextView.class);
  }

  /**
   * Releases in two phases: it first drops every view reference held by the fragment, then clears
   * each stored view's listener. The second phase matters because each anonymous listener captures
   * target, so a view that outlives the binding would otherwise keep the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a repeated
    // call fail at the check instead of touching the views twice.
    PersonalStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment fields to null lets the view hierarchy be collected once it is
    // discarded, even if the fragment object itself lives on.
    target.timeTv = null;
    target.companyNameTv = null;
    target.avatar = null;
    target.usernameTv = null;
    target.contentTv = null;
    target.contentTv1 = null;
    target.line1 = null;
    target.aboutIg = null;
    target.monthTv = null;
    target.avgTimeTv = null;
    target.monthImageBtn = null;
    target.workTimeTv = null;
    target.normalTimeTv = null;
    target.earlyDaysTv = null;
    target.lackDaysTv = null;
    target.lateDaysTv = null;
    target.absentDays = null;
    target.resetDays = null;
    target.chuchaiDays = null;
    target.waichuDays = null;
    target.signListLinearLayout = null;
    target.lateLayout = null;
    target.leaveLayout = null;
    target.normalLayout = null;
    target.aAttendanceLayout = null;
    target.travelLayout = null;
    target.missingLayout = null;
    target.absentLayout = null;
    target.restLayout = null;
    target.tvWaiqin = null;
    target.ccLayout = null;
    target.qjNumTv = null;
    target.allWorkTimeTv = null;
    target.cqlTimeTv = null;

    // Each listener must be detached through the saved View, since the matching fragment field was
    // already nulled above; the saved reference is then dropped too.
    monthTvView.setOnClickListener(null);
    monthTvView = null;
    monthImageBtnView.setOnClickListener(null);
    monthImageBtnView = null;
    signListLayoutView.setOnClickListener(null);
    signListLayoutView = null;
    lateLayoutView.setOnClickListener(null);
    lateLayoutView = null;
    leaveLayoutView.setOnClickListener(null);
    leaveLayoutView = null;
    normalLayoutView.setOnClickListener(null);
    normalLayoutView = null;
    aAttendanceLayoutView.setOnClickListener(null);
    aAttendanceLayoutView = null;
    travelLayoutView.setOnClickListener(null);
    travelLayoutView = null;
    missingLayoutView.setOnClickListener(null);
    missingLayoutView = null;
    absentLayoutView.setOnClickListener(null);
    absentLayoutView = null;
    restLayoutView.setOnClickListener(null);
    restLayoutView = null;
    ccLayoutView.setOnClickListener(null);
    ccLayoutView = null;
  }
}
