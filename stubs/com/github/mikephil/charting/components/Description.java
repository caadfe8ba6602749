// Stand-in for MPAndroidChart's Description (library not served): the small text in a chart's corner (none is drawn when disabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
