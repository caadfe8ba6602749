/*
 * Binds the attendance monthly statistics fragment's layout views to the fragment's fields, and
 * sends clicks from twelve of those views to the fragment's single onClick method. The constructor
 * does all lookups in order against one source view; a missing id or a wrong view type stops
 * binding with an exception. The binder keeps its own reference to the fragment and to each
 * clickable view, and unbind uses that state to clear every bound field and remove every listener.
 * unbind may run only once per binder; a second call throws.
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

public class AttendanceMonthlyStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private AttendanceMonthlyStatisticsFragment target;

  /**
   * Each ...ClickView field holds the view that was given a listener, kept only so unbind can
   * remove that listener later; the matching field on the fragment refers to the same view object.
   */
  private View monthTvClickView;
  private View monthImageBtnClickView;
  private View signListLinearLayoutClickView;
  private View lateLayoutClickView;
  private View leaveLayoutClickView;
  private View normalLayoutClickView;
  private View aAttendanceLayoutClickView;
  private View travelLayoutClickView;
  private View missingLayoutClickView;
  private View absentLayoutClickView;
  private View restLayoutClickView;
  private View ccLayoutClickView;

  /**
   * Runs on the UI thread because it touches views; source is the root whose subtree is searched
   * for every id.
   */
  @UiThread
  public AttendanceMonthlyStatisticsFragment_ViewBinding(AttendanceMonthlyStatisticsFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once as a plain View, then
    // cast for the fragment field and also given the listener.
    View view;
    // Each required lookup throws IllegalStateException if the id is not under source, and the
    // quoted description goes into that message. For example, a layout without timeTv fails here
    // naming field 'timeTv', and none of the later fields get bound.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_nameTv, "field 'companyNameTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.contentTv1 = Utils.findRequiredViewAsType(source, R.id.contentTv1, "field 'contentTv1'", TextView.class);
    // This is a plain View lookup with no cast, so any view type matches; its id comes from the
    // qiu.niorgai R class, not the app's R.
    target.line1 = Utils.findRequiredView(source, qiu.niorgai.R.id.line1, "field 'line1'");
    target.aboutIg = Utils.findRequiredViewAsType(source, R.id.aboutIg, "field 'aboutIg'", ImageView.class);
    // The description names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.monthTv, "field 'monthTv' and method 'onClick'");
    // castView throws IllegalStateException when the found view is not a TextView; this happens
    // before the listener is set, so this view is left without one.
    target.monthTv = Utils.castView(view, R.id.monthTv, "field 'monthTv'", TextView.class);
    monthTvClickView = view;
    // The debouncing listener disables clicks, posts a re-enable to the main thread, then calls
    // doClick. A quick double tap therefore reaches onClick once, and the disabled flag is shared
    // by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the fragment's one onClick must tell the twelve
        // sources apart, for example by view id.
        target.onClick(p0);
      }
    });
    target.avgTimeTv = Utils.findRequiredViewAsType(source, R.id.avgTimeTv, "field 'avgTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthImageBtn, "field 'monthImageBtn' and method 'onClick'");
    target.monthImageBtn = Utils.castView(view, R.id.monthImageBtn, "field 'monthImageBtn'", ImageView.class);
    monthImageBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // Because the constructor stops at the first failure, the order of these lookups decides which
    // missing id gets reported.
    view = Utils.findRequiredView(source, R.id.signListLinearLayout, "field 'signListLinearLayout' and method 'onClick'");
    target.signListLinearLayout = Utils.castView(view, R.id.signListLinearLayout, "field 'signListLinearLayout'", LinearLayout.class);
    signListLinearLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.late_layout, "field 'lateLayout' and method 'onClick'");
    target.lateLayout = Utils.castView(view, R.id.late_layout, "field 'lateLayout'", LinearLayout.class);
    lateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_layout, "field 'leaveLayout' and method 'onClick'");
    target.leaveLayout = Utils.castView(view, R.id.leave_layout, "field 'leaveLayout'", LinearLayout.class);
    leaveLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_layout, "field 'normalLayout' and method 'onClick'");
    target.normalLayout = Utils.castView(view, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    normalLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aAttendance_layout, "field 'aAttendanceLayout' and method 'onClick'");
    target.aAttendanceLayout = Utils.castView(view, R.id.aAttendance_layout, "field 'aAttendanceLayout'", LinearLayout.class);
    aAttendanceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel_layout, "field 'travelLayout' and method 'onClick'");
    target.travelLayout = Utils.castView(view, R.id.travel_layout, "field 'travelLayout'", LinearLayout.class);
    travelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.missing_layout, "field 'missingLayout' and method 'onClick'");
    target.missingLayout = Utils.castView(view, R.id.missing_layout, "field 'missingLayout'", LinearLayout.class);
    missingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.absent_layout, "field 'absentLayout' and method 'onClick'");
    target.absentLayout = Utils.castView(view, R.id.absent_layout, "field 'absentLayout'", LinearLayout.class);
    absentLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_layout, "field 'restLayout' and method 'onClick'");
    target.restLayout = Utils.castView(view, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    restLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWaiqin is bound as a field only; it gets no listener, so there is no ...ClickView entry
    // for it.
    target.tvWaiqin = Utils.findRequiredViewAsType(source, R.id.tv_waiqin, "field 'tvWaiqin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cc_layout, "field 'ccLayout' and method 'onClick'");
    target.ccLayout = Utils.castView(view, R.id.cc_layout, "field 'ccLayout'", LinearLayout.class);
    ccLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last two text views are bound after every listener is attached. If either is missing,
    // the exception escapes with listeners already on the views, and no binder is returned to
    // remove them.
    target.qjNumTv = Utils.findRequiredViewAsType(source, R.id.qjNumTv, "field 'qjNumTv'", TextView.class);
    target.allWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.allWorkTimeTv, "field 'allWorkTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceMonthlyStatisticsFragment target = this.target;
    // A second call finds target null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views of a layout it no longer
    // shows; any later fragment code that reads these fields gets null.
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

    // Setting each listener to null takes the anonymous listeners, which capture the fragment, off
    // the views. The ...ClickView fields are non-null here because the constructor either set all
    // twelve or threw.
    monthTvClickView.setOnClickListener(null);
    monthTvClickView = null;
    monthImageBtnClickView.setOnClickListener(null);
    monthImageBtnClickView = null;
    signListLinearLayoutClickView.setOnClickListener(null);
    signListLinearLayoutClickView = null;
    lateLayoutClickView.setOnClickListener(null);
    lateLayoutClickView = null;
    leaveLayoutClickView.setOnClickListener(null);
    leaveLayoutClickView = null;
    normalLayoutClickView.setOnClickListener(null);
    normalLayoutClickView = null;
    aAttendanceLayoutClickView.setOnClickListener(null);
    aAttendanceLayoutClickView = null;
    travelLayoutClickView.setOnClickListener(null);
    travelLayoutClickView = null;
    missingLayoutClickView.setOnClickListener(null);
    missingLayoutClickView = null;
    absentLayoutClickView.setOnClickListener(null);
    absentLayoutClickView = null;
    restLayoutClickView.setOnClickListener(null);
    restLayoutClickView = null;
    ccLayoutClickView.setOnClickListener(null);
    ccLayoutClickView = null;
  }
}
