/*
 * Links the five view fields of PublishCenterChartActivity to their views by id on creation and
 * sets them back to null on unbind.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PublishCenterChartActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private PublishCenterChartActivity target;

    @UiThread
    public PublishCenterChartActivity_ViewBinding(PublishCenterChartActivity target) {
        // Uses the window's decor view as the root to search, so the whole activity layout is
        // covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCenterChartActivity_ViewBinding(PublishCenterChartActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if a view with the id is missing or has the wrong type; the field text is used in
        // that error message.
        target.mLineChar = Utils.findRequiredViewAsType(source, R.id.mLineChar, "field 'mLineChar'", LineChart.class);
        target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.shoeName = Utils.findRequiredViewAsType(source, R.id.shoeName, "field 'shoeName'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishCenterChartActivity target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineChar = null;
        target.layoutAppend = null;
        target.tvTitle = null;
        target.tvShow = null;
        target.shoeName = null;

        // Clears this activity's own fields before the parent class unbinds its bindings.
        super.unbind();
    }
}
