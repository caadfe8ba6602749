/*
 * Binds the title, two group layouts and the add-group button of the group screen into the
 * activity and sends clicks on the button to onClick(View). unbind() nulls the four fields,
 * detaches the button's listener and clears the base binding. Construction needs the content view
 * set. A second unbind() throws.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of BigCafeGroupActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class BigCafeGroupActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null after unbind(); a repeated call is rejected by the check in unbind().
   */
  private BigCafeGroupActivity target;

  /**
   * Kept only so unbind() can remove the button's listener.
   */
  private View addGroupBtnView;

  @UiThread
  public BigCafeGroupActivity_ViewBinding(BigCafeGroupActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCafeGroupActivity_ViewBinding(final BigCafeGroupActivity target, View source) {
    // Base views are bound first from the same root.
    super(target, source);

    this.target = target;

    View view;
    // The three views bound here get no click handler and are only stored in fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.myGroupLayout = Utils.findRequiredViewAsType(source, R.id.myGroupLayout, "field 'myGroupLayout'", LinearLayout.class);
    target.uGroupLayout = Utils.findRequiredViewAsType(source, R.id.uGroupLayout, "field 'uGroupLayout'", LinearLayout.class);
    // One lookup fills the field and provides the view for the listener; it throws if addGroupBtn
    // is missing.
    view = Utils.findRequiredView(source, R.id.addGroupBtn, "field 'addGroupBtn' and method 'onClick'");
    target.addGroupBtn = Utils.castView(view, R.id.addGroupBtn, "field 'addGroupBtn'", TextView.class);
    addGroupBtnView = view;
    // The debounced listener keeps a fast double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigCafeGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call fail at the check above.
    this.target = null;

    target.title = null;
    target.myGroupLayout = null;
    target.uGroupLayout = null;
    target.addGroupBtn = null;

    // The listener refers to the activity, so it is removed before the reference is dropped.
    addGroupBtnView.setOnClickListener(null);
    addGroupBtnView = null;

    // The base class is cleared last.
    super.unbind();
  }
}
