/*
 * Connects ScheduleAppointmentGridActivity's view fields to the views of its layout and sends taps
 * on the two time fields to its onViewClicked. The constructor fills the five fields and installs
 * the click listeners. unbind later nulls those fields and removes the listeners, and it can run
 * only once per binding.
 */
package com.yc.everydaymeeting.schedule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ScheduleAppointmentGridActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ScheduleAppointmentGridActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View startTimeView;
  private View endTimeView;

  @UiThread
  public ScheduleAppointmentGridActivity_ViewBinding(ScheduleAppointmentGridActivity target) {
    // With no view given, the window's decor view is used as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleAppointmentGridActivity_ViewBinding(final ScheduleAppointmentGridActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is required; the description string names the field and method for the error raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    // A debouncing listener filters out rapid repeated taps before they are passed to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ScheduleAppointmentGridActivity target = this.target;
    // A cleared target marks the binding as already unbound, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.numTv = null;
    target.gridview = null;
    target.scrollView = null;

    // Listeners are removed so the views stop holding callbacks into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;

    super.unbind();
  }
}
