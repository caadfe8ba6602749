/*
 * Sends taps on ControlCenterActivity's title area to the activity's no-argument onClick(). The
 * title view is looked up only to attach the listener and is not stored in any activity field, so
 * unbind() has no fields to clear, only the listener to detach.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ControlCenterActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ControlCenterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind(), which sets it to null so that a second call throws.
   */
  private ControlCenterActivity target;

  /**
   * The only reference to the title view, kept so unbind() can remove its listener.
   */
  private View rlTitleView;

  @UiThread
  public ControlCenterActivity_ViewBinding(ControlCenterActivity target) {
    // Looks views up across the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterActivity_ViewBinding(final ControlCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup is still required: if the id is missing from the layout, construction throws even
    // though no field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    rlTitleView = view;
    // The listener holds the activity through the captured final parameter; unbind() must clear it
    // to drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching before the superclass unbinds means no tap can reach the activity while it is
    // being torn down.
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;

    super.unbind();
  }
}
