// Stand-in for MPAndroidChart's IValueFormatter (library not served): the label drawn on a data value.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
