/*
 * Attaches four views of CardVisitorActivity from a root view by id and detaches them again. The
 * one-argument constructor uses the window's decor view as that root. unbind clears this class's
 * fields before the base class's, and throws if it is called a second time.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CardVisitorActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CardVisitorActivity target;

  @UiThread
  public CardVisitorActivity_ViewBinding(CardVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardVisitorActivity_ViewBinding(CardVisitorActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if a view with the id is absent or not of the given type, so the layout must
    // contain all four views.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    target.myNumTv = Utils.findRequiredViewAsType(source, R.id.myNumTv, "field 'myNumTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardVisitorActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.mChart = null;
    target.myNumTv = null;
    target.lv = null;

    super.unbind();
  }
}
