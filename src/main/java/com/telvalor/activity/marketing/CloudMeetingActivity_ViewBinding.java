/*
 * Connects CloudMeetingActivity's views to its fields and routes clicks on buyBtn and changeBtn to
 * onViewClicked. The constructor looks up each view by id in the source view. unbind nulls the
 * fields, detaches the two click listeners and then lets the parent clear its own bindings.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CloudMeetingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CloudMeetingActivity target;

  /**
   * Kept so unbind can remove the click listeners it set on these views.
   */
  private View buyBtnView;
  private View changeBtnView;

  @UiThread
  public CloudMeetingActivity_ViewBinding(CloudMeetingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudMeetingActivity_ViewBinding(final CloudMeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this text in the message; castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run again
    // after the previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayNumTv = Utils.findRequiredViewAsType(source, R.id.todayNumTv, "field 'todayNumTv'", TextView.class);
    target.monthNumTv = Utils.findRequiredViewAsType(source, R.id.monthNumTv, "field 'monthNumTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1Tv, "field 'num1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", Button.class);
    changeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CloudMeetingActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyBtn = null;
    target.todayNumTv = null;
    target.monthNumTv = null;
    target.numTv = null;
    target.num1Tv = null;
    target.changeBtn = null;
    target.dataLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;

    super.unbind();
  }
}
