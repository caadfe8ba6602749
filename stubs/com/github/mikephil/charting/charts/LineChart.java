// Stand-in for MPAndroidChart's LineChart (library not served): lines through the data sets' points over labelled x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn in this stub, whatever its settings; in MPAndroidChart it is
     * enabled by default and draws its labels and grid lines.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * The grid background is on by default here, while MPAndroidChart's line chart starts with it
     * off.
     */
    private boolean drawGridBackground = true;
    private float minX, maxX, minY, maxY;
    private RectF plot = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The chart is not dragged, scaled or zoomed here. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            colors.add(data.getDataSetByIndex(i).getColor());
            labels.add(data.getDataSetByIndex(i).getLabel());
        }
    }

    private void computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        float dataMinY = Float.MAX_VALUE, dataMaxY = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                dataMinY = Math.min(dataMinY, e.getY());
                dataMaxY = Math.max(dataMaxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
            dataMinY = 0;
            dataMaxY = 1;
        }
        if (maxX == minX) {
            maxX = minX + 1;
        }
        // Without a set minimum or maximum the y range here is exactly the data's; MPAndroidChart
        // by default adds 10% of the range as space above and below.
        minY = axisLeft.getAxisMinimum(dataMinY);
        maxY = axisLeft.getAxisMaximum(dataMaxY);
        if (maxY <= minY) {
            maxY = minY + 1;
        }
    }

    private float px(float x) {
        return plot.left + (x - minX) / (maxX - minX) * plot.width();
    }

    private float py(float y) {
        return plot.bottom - (y - minY) / (maxY - minY) * plot.height();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        computeRange();
        float text = 10 * density;
        paint.setTextSize(text);
        plot = new RectF(content);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            plot.left += paint.measureText(axisLeft.getFormattedLabel(maxY)) + 6 * density;
        }
        boolean labelsBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean labelsTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (labelsBottom) {
                plot.bottom -= text * 1.6f;
            }
            if (labelsTop) {
                plot.top += text * 1.6f;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawAxes(canvas, text, labelsBottom, labelsTop);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawSet(canvas, data.getDataSetByIndex(i), i);
        }
    }

    private void drawAxes(Canvas canvas, float text, boolean labelsBottom, boolean labelsTop) {
        paint.setStrokeWidth(density);
        if (xAxis.isEnabled()) {
            int count = xAxis.getLabelCount();
            float step = count > 1 ? (maxX - minX) / (count - 1) : 0;
            if (xAxis.getGranularity() > 0) {
                step = Math.max(step, xAxis.getGranularity());
            }
            paint.setTextAlign(Paint.Align.CENTER);
            for (float x = minX; x <= maxX + 0.001f; x += step > 0 ? step : (maxX - minX)) {
                float sx = px(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(sx, plot.top, sx, plot.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    String label = xAxis.getFormattedLabel(x);
                    if (labelsBottom) {
                        canvas.drawText(label, sx, plot.bottom + text * 1.2f, paint);
                    }
                    if (labelsTop) {
                        canvas.drawText(label, sx, plot.top - text * 0.4f, paint);
                    }
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                // Labels are always spread evenly over the range in this stub; MPAndroidChart
                // picks rounded steps unless the label count is forced.
                float y = minY + (maxY - minY) * i / Math.max(1, count - 1);
                float sy = py(y);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(plot.left, sy, plot.right, sy, paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(axisLeft.getFormattedLabel(y), plot.left - 3 * density, sy + text / 3, paint);
                }
            }
            if (axisLeft.isDrawZeroLineEnabled() && minY < 0 && maxY > 0) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(plot.left, py(0), plot.right, py(0), paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
            }
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, int index) {
        List<Entry> values = set.getValues();
        int shown = (int) Math.ceil(values.size() * phaseX);
        Path path = new Path();
        for (int i = 0; i < shown; i++) {
            float x = px(values.get(i).getX());
            float y = py(values.get(i).getY() * phaseY);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < shown; i++) {
            Entry e = values.get(i);
            float x = px(e.getX());
            float y = py(e.getY() * phaseY);
            // A highlighted point only gets a larger circle here; MPAndroidChart draws highlight
            // lines through it instead.
            boolean high = highlight != null && highlight.getDataSetIndex() == index && highlight.getX() == e.getX();
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, (high ? 6 : 4) * density, paint);
            paint.setColor(data.getValueTextColor(set.getValueTextColor()));
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(e.getY(), e, index) : String.valueOf(Math.round(e.getY()));
            canvas.drawText(text, x, y - 6 * density, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        // Only points within 24 dp of the tap are found here; MPAndroidChart looks up the entry by
        // the x value nearest the tap.
        float bestDistance = 24 * density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float d = (float) Math.hypot(px(e.getX()) - x, py(e.getY()) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        for (Entry e : data.getDataSetByIndex(highlight.getDataSetIndex()).getValues()) {
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }
}
