/*
 * Butter Knife view binding for ScheduleMainActivity. It stores the header text, the tab bar and
 * the pager in the activity's fields. Header taps are routed through a debouncing listener to
 * openDatePicker. unbind clears all of this and throws if it is called twice.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ScheduleMainActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ScheduleMainActivity target;

  private View timeTvView;

  @UiThread
  public ScheduleMainActivity_ViewBinding(ScheduleMainActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMainActivity_ViewBinding(final ScheduleMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if timeTv is missing from the layout.
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'openDatePicker'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // openDatePicker takes no arguments, so the clicked view p0 is not passed on; the method
        // is package-private, and this class can call it only because it is in the same package.
        target.openDatePicker();
      }
    });
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScheduleMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.mTabLayout_3 = null;
    target.vp2 = null;

    // The listener is removed so the view does not keep the activity reachable after unbind.
    timeTvView.setOnClickListener(null);
    timeTvView = null;

    super.unbind();
  }
}
