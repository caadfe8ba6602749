/*
 * Sends taps on ScheduleObjectActivity's toolbar title to the activity's no-argument onClick().
 * The title view is used only to attach the listener and is not stored in any activity field.
 * unbind() therefore has no fields to clear; it detaches the listener before calling the
 * superclass.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ScheduleObjectActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ScheduleObjectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind(), so a second call hits the null check and throws.
   */
  private ScheduleObjectActivity target;

  /**
   * view7f090e6f holds the toolbar title view, kept only so unbind() can remove its listener.
   */
  private View view7f090e6f;

  @UiThread
  public ScheduleObjectActivity_ViewBinding(ScheduleObjectActivity target) {
    // Uses the whole window as the search root, so it must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleObjectActivity_ViewBinding(final ScheduleObjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Still a required lookup: if the id is missing, construction throws even though no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "method 'onClick'");
    view7f090e6f = view;
    // The captured final target keeps the activity reachable from the view until unbind() clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detach first, then drop the reference, so no late tap can call onClick() on an unbound
    // activity.
    view7f090e6f.setOnClickListener(null);
    view7f090e6f = null;

    super.unbind();
  }
}
