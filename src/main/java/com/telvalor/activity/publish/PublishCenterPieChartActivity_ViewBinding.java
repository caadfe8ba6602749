/*
 * Binds the activity's six PieChart fields to their views by id, and clears them again on unbind.
 * Construction happens after the superclass binds its own views, and unbind works in the reverse
 * order.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PublishCenterPieChartActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PublishCenterPieChartActivity target;

  @UiThread
  public PublishCenterPieChartActivity_ViewBinding(PublishCenterPieChartActivity target) {
    // With no view given, looks up the charts under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCenterPieChartActivity_ViewBinding(PublishCenterPieChartActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if a view with this id is missing or is not a PieChart. The quoted field name is used
    // in that error message.
    target.mPieChart1 = Utils.findRequiredViewAsType(source, R.id.mPieChart1, "field 'mPieChart1'", PieChart.class);
    target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.mPieChart2, "field 'mPieChart2'", PieChart.class);
    target.mPieChart3 = Utils.findRequiredViewAsType(source, R.id.mPieChart3, "field 'mPieChart3'", PieChart.class);
    target.mPieChart4 = Utils.findRequiredViewAsType(source, R.id.mPieChart4, "field 'mPieChart4'", PieChart.class);
    target.mPieChart5 = Utils.findRequiredViewAsType(source, R.id.mPieChart5, "field 'mPieChart5'", PieChart.class);
    target.mPieChart6 = Utils.findRequiredViewAsType(source, R.id.mPieChart6, "field 'mPieChart6'", PieChart.class);
  }

  @Override
  public void unbind() {
    PublishCenterPieChartActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart1 = null;
    target.mPieChart2 = null;
    target.mPieChart3 = null;
    target.mPieChart4 = null;
    target.mPieChart5 = null;
    target.mPieChart6 = null;

    // Clears this class's fields first, then lets the superclass release its own bindings.
    super.unbind();
  }
}
