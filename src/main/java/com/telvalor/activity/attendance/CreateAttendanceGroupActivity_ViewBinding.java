/*
 * Connects CreateAttendanceGroupActivity's annotated fields to the views in its layout and sends
 * clicks on five of them to onViewClick. Each clickable view is also kept in a field of its own,
 * so unbind can remove its listener later. unbind clears the activity's view fields, then releases
 * the base class bindings.
 */
package com.telvalor.activity.attendance;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateAttendanceGroupActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private CreateAttendanceGroupActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view2131296998;

  private View view2131296531;

  private View view2131299773;

  private View view2131297344;

  private View view2131297123;

  @UiThread
  public CreateAttendanceGroupActivity_ViewBinding(CreateAttendanceGroupActivity target) {
    // With no root view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAttendanceGroupActivity_ViewBinding(final CreateAttendanceGroupActivity target,
      View source) {
    // The base class binds its own views before this class binds the screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // The string names the field in the error raised when the view is missing from the layout.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    target.teamGridView = Utils.findRequiredViewAsType(source, R.id.teamGridView, "field 'teamGridView'", RecyclerView.class);
    // One view fills both the field and the click handler, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.classTypeTv, "field 'classTypeTv' and method 'onViewClick'");
    target.classTypeTv = Utils.castView(view, R.id.classTypeTv, "field 'classTypeTv'", TextView.class);
    view2131296998 = view;
    // The debouncing listener ignores quick repeat taps, so one tap cannot start a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.isMobile = Utils.findRequiredViewAsType(source, R.id.isMobile, "field 'isMobile'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.addressTv, "field 'addressTv' and method 'onViewClick'");
    target.addressTv = Utils.castView(view, R.id.addressTv, "field 'addressTv'", TextView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.locationFanTv = Utils.findRequiredViewAsType(source, R.id.locationFanTv, "field 'locationFanTv'", EditText.class);
    // Clicks on this layout also reach onViewClick, which accepts its id.
    view = Utils.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout' and method 'onViewClick'");
    target.swipeLayout = Utils.castView(view, R.id.swipeLayout, "field 'swipeLayout'", LinearLayout.class);
    view2131299773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", AppCompatButton.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The control field is bound last; its click opens the control picker.
    view = Utils.findRequiredView(source, R.id.controlTypeTv, "field 'controlTypeTv' and method 'onViewClick'");
    target.controlTypeTv = Utils.castView(view, R.id.controlTypeTv, "field 'controlTypeTv'", TextView.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAttendanceGroupActivity target = this.target;
    // A second unbind fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.nameTv = null;
    target.teamGridView = null;
    target.classTypeTv = null;
    target.isMobile = null;
    target.addressTv = null;
    target.locationFanTv = null;
    target.swipeLayout = null;
    target.locationLayout = null;
    target.deleteBtn = null;
    target.controlTypeTv = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131299773.setOnClickListener(null);
    view2131299773 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
