// Stand-in for MPAndroidChart's PieChart (library not served): a pie or donut of the data set's slices with labels, centre text and tap highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private RectF circle = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are drawn as their share of the total (0-100). */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The pie is not turned by dragging here. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private PieDataSet set() {
        return data.getDataSetByIndex(0);
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : set().getValues()) {
            total += Math.max(0, entry.getY());
        }
        return total;
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        List<PieEntry> values = set().getValues();
        for (int i = 0; i < values.size(); i++) {
            colors.add(set().getColor(i));
            labels.add(values.get(i).getLabel());
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> values = set().getValues();
        float total = total();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < values.size() && total > 0; i++) {
            float sweep = Math.max(0, values.get(i).getY()) / total * 360f * phaseY;
            RectF oval = circle;
            // The selected slice is moved outward by the selection shift here; MPAndroidChart
            // instead draws it with its radius grown by that shift.
            if (highlight != null && (int) highlight.getX() == i) {
                float shift = set().getSelectionShift() * density;
                double mid = Math.toRadians(angle + sweep / 2);
                oval = new RectF(circle);
                oval.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            paint.setColor(set().getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // The space between slices is painted over with the hole colour along each slice's
            // starting edge; MPAndroidChart leaves a real gap between slices.
            if (set().getSliceSpace() > 0) {
                paint.setColor(holeColor);
                paint.setStrokeWidth(set().getSliceSpace() * density);
                double start = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(start) * radius, cy + (float) Math.sin(start) * radius, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawLabels(canvas, cx, cy, radius, total);
        if (drawHole && drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    private void drawLabels(Canvas canvas, float cx, float cy, float radius, float total) {
        List<PieEntry> values = set().getValues();
        float inner = drawHole ? radius * holeRadius / 100f : 0;
        float labelRadius = (radius + inner) / 2f;
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.size() && total > 0; i++) {
            PieEntry entry = values.get(i);
            float sweep = Math.max(0, entry.getY()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            float value = usePercentValues ? Math.max(0, entry.getY()) / total * 100f : entry.getY();
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value, entry, 0) : String.valueOf(value);
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setColor(data.getValueTextColor(set().getValueTextColor()));
            canvas.drawText(text, x, y, paint);
            if (entry.getLabel() != null) {
                paint.setTextSize(entryLabelTextSize * density);
                paint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float total = total();
        if (!highlightPerTap || total <= 0) {
            return null;
        }
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float radius = circle.width() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360 + 360) % 360;
        List<PieEntry> values = set().getValues();
        float start = 0;
        for (int i = 0; i < values.size(); i++) {
            float sweep = Math.max(0, values.get(i).getY()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, values.get(i).getY(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        return set().getValues().get((int) highlight.getX());
    }
}
