// Stand-in for MPAndroidChart's ILineDataSet (library not served): a data set a LineChart draws.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    int getColor();

    int getCircleColor();

    int getValueTextColor();

    String getLabel();
}
