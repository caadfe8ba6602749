/*
 * Butter Knife binding for CreateAttendanceActivity. It looks up twenty-three views by id into the
 * activity's fields and sends clicks from eleven of them to the single onViewClick method, passing
 * the clicked view. Each clickable view is also stored in its own field here, so unbind can detach
 * listeners after the activity's references are nulled. Both constructors carry @UiThread, and
 * unbind can succeed only once because it clears target first.
 */
package com.telvalor.activity.attendance;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateAttendanceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateAttendanceActivity target;

  /**
   * This and the following View fields mirror the eleven clickable views; only unbind reads them.
   */
  private View typeTvView;

  private View startTimeTvView;

  private View endTimeTvView;

  private View resetTvView;

  private View timetypeTvView;

  private View addKeyResultBtnView;

  private View deleteBtnView;

  private View restLayoutView;

  private View controlLayoutView;

  private View onWorkView;

  private View offWorkView;

  @UiThread
  public CreateAttendanceActivity_ViewBinding(CreateAttendanceActivity target) {
    // Binds against the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAttendanceActivity_ViewBinding(final CreateAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The name field is bound without a listener; its text is read by the activity.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    // Clickable views use findRequiredView then castView. The error text names both the field and
    // onViewClick, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClick'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    // A DebouncingOnClickListener drops a rapid second tap until the main thread re-enables
    // clicks, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method, so the activity must tell them apart by the
        // passed view.
        target.onViewClick(p0);
      }
    });
    // Start time follows the same clickable pattern, with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onViewClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // End time is bound and routed to onViewClick the same way.
    view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onViewClick'");
    target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Reset text is also clickable through the shared handler.
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'onViewClick'");
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The switch is bound only as a field; no click listener is attached here.
    target.timeswitch = Utils.findRequiredViewAsType(source, R.id.timeswitch, "field 'timeswitch'", SwitchCompat.class);
    // The time type text is clickable, while timetypeLayout below is a plain field.
    view = Utils.findRequiredView(source, R.id.timetypeTv, "field 'timetypeTv' and method 'onViewClick'");
    target.timetypeTv = Utils.castView(view, R.id.timetypeTv, "field 'timetypeTv'", TextView.class);
    timetypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.timetypeLayout = Utils.findRequiredViewAsType(source, R.id.timetypeLayout, "field 'timetypeLayout'", LinearLayout.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    // These layouts and the recycler are plain lookups; a missing id throws during binding.
    target.gudingLayout = Utils.findRequiredViewAsType(source, R.id.gudingLayout, "field 'gudingLayout'", LinearLayout.class);
    target.paibanRecycler = Utils.findRequiredViewAsType(source, R.id.paibanRecycler, "field 'paibanRecycler'", RecyclerView.class);
    // addKeyResultBtn is cast to LinearLayout, not Button, so the layout must declare that type.
    view = Utils.findRequiredView(source, R.id.addKeyResultBtn, "field 'addKeyResultBtn' and method 'onViewClick'");
    target.addKeyResultBtn = Utils.castView(view, R.id.addKeyResultBtn, "field 'addKeyResultBtn'", LinearLayout.class);
    addKeyResultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.paibanLayout = Utils.findRequiredViewAsType(source, R.id.paibanLayout, "field 'paibanLayout'", LinearLayout.class);
    // The custom time EditText and its container are bound without listeners.
    target.diytimeTv = Utils.findRequiredViewAsType(source, R.id.diytimeTv, "field 'diytimeTv'", EditText.class);
    target.diytimeLayout = Utils.findRequiredViewAsType(source, R.id.diytimeLayout, "field 'diytimeLayout'", LinearLayout.class);
    // deleteBtn is the only view cast to Button; it shares onViewClick with the rest.
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The add rest time layout has no listener; clicks in that area come through rest_layout
    // instead.
    target.addRestTime = Utils.findRequiredViewAsType(source, R.id.addRestTime, "field 'addRestTime'", LinearLayout.class);
    target.restRecycler = Utils.findRequiredViewAsType(source, R.id.restRecycler, "field 'restRecycler'", RecyclerView.class);
    // The id rest_layout differs from the field name restLayout; error text uses the field name.
    view = Utils.findRequiredView(source, R.id.rest_layout, "field 'restLayout' and method 'onViewClick'");
    target.restLayout = Utils.castView(view, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    restLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.controlRecycler = Utils.findRequiredViewAsType(source, R.id.controlRecycler, "field 'controlRecycler'", RecyclerView.class);
    // control_layout is wired the same way as rest_layout, with controlRecycler bound just above
    // as a plain field.
    view = Utils.findRequiredView(source, R.id.control_layout, "field 'controlLayout' and method 'onViewClick'");
    target.controlLayout = Utils.castView(view, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    controlLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The onWork and offWork text views both route clicks to onViewClick.
    view = Utils.findRequiredView(source, R.id.onWork, "field 'onWork' and method 'onViewClick'");
    target.onWork = Utils.castView(view, R.id.onWork, "field 'onWork'", TextView.class);
    onWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offWork, "field 'offWork' and method 'onViewClick'");
    target.offWork = Utils.castView(view, R.id.offWork, "field 'offWork'", TextView.class);
    offWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of touching nulled
    // views.
    this.target = null;

    // All twenty-three activity references are dropped here, before the listeners are detached.
    target.nameTv = null;
    target.typeTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.resetTv = null;
    target.timeswitch = null;
    target.timetypeTv = null;
    target.timetypeLayout = null;
    target.subTitleTv = null;
    target.gudingLayout = null;
    target.paibanRecycler = null;
    target.addKeyResultBtn = null;
    target.paibanLayout = null;
    target.diytimeTv = null;
    target.diytimeLayout = null;
    target.deleteBtn = null;
    target.addRestTime = null;
    target.restRecycler = null;
    target.restLayout = null;
    target.controlRecycler = null;
    target.controlLayout = null;
    target.onWork = null;
    target.offWork = null;

    // Each listener captures target, so setting it to null on every stored view removes the views'
    // hold on the activity.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    timetypeTvView.setOnClickListener(null);
    timetypeTvView = null;
    addKeyResultBtnView.setOnClickListener(null);
    addKeyResultBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    restLayoutView.setOnClickListener(null);
    restLayoutView = null;
    controlLayoutView.setOnClickListener(null);
    controlLayoutView = null;
    onWorkView.setOnClickListener(null);
    onWorkView = null;
    offWorkView.setOnClickListener(null);
    offWorkView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
