// Stand-in for MPAndroidChart's LineDataSet (library not served): points joined by a line, each marked with a circle.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int circleColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColor = getColor();
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }
}
