// Stand-in for MPAndroidChart's Chart (library not served): the view every chart shares: data, legend, margins, build-up animation, tap highlighting.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    /**
     * This stub never draws the description, even when enabled; MPAndroidChart draws its text in a
     * corner of the chart while it is enabled.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected float offsetLeft, offsetTop, offsetRight, offsetBottom;
    protected float phaseX = 1f, phaseY = 1f;
    protected boolean touchEnabled = true;
    protected Highlight highlight;
    protected OnChartValueSelectedListener selectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra margins (dp) around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left * density;
        offsetTop = top * density;
        offsetRight = right * density;
        offsetBottom = bottom * density;
    }

    /** Drags don't fling here, so the friction has nothing to slow. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights these values (null or empty: none). */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept in this stub; MPAndroidChart highlights every value in
        // the array.
        highlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /**
     * Here this only schedules a redraw; MPAndroidChart recomputes the data's ranges and offsets
     * and leaves the redraw to invalidate().
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true, new LinearInterpolator());
    }

    /**
     * The easing argument is ignored: this stub always uses an accelerate-decelerate curve, while
     * MPAndroidChart uses the easing it is given.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, false, new AccelerateDecelerateInterpolator());
    }

    private void animate(int durationMillis, final boolean x, android.animation.TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    /** Colours and labels of the legend. */
    protected abstract void legendEntries(List<Integer> colors, List<String> labels);

    /** The value under (x, y), or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract void drawData(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        RectF content = new RectF(getPaddingLeft() + offsetLeft, getPaddingTop() + offsetTop,
                getWidth() - getPaddingRight() - offsetRight, getHeight() - getPaddingBottom() - offsetBottom);
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, content);
        }
        drawData(canvas, content);
    }

    /** Draws the key in its corner and takes its room from the content. */
    private void drawLegend(Canvas canvas, RectF content) {
        java.util.ArrayList<Integer> colors = new java.util.ArrayList<>();
        java.util.ArrayList<String> labels = new java.util.ArrayList<>();
        legendEntries(colors, labels);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float box = 8 * density;
        float gap = legend.getXEntrySpace() * density;
        float line = paint.getTextSize() + legend.getYEntrySpace() * density + 2 * density;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean right = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        float width = 0;
        for (String label : labels) {
            width = vertical ? Math.max(width, box + gap / 2 + paint.measureText(label == null ? "" : label))
                    : width + box + gap / 2 + paint.measureText(label == null ? "" : label) + gap;
        }
        float height = vertical ? line * labels.size() : line;
        float x = right ? content.right - width : content.left;
        float y = (top ? content.top + legend.getYOffset() * density : content.bottom - height) + paint.getTextSize();
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y - box / 2 - density, x + box, y - box / 2 + density, paint);
            } else {
                canvas.drawRect(x, y - box, x + box, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x + box + gap / 2, y, paint);
            if (vertical) {
                y += line;
            } else {
                x += box + gap / 2 + paint.measureText(label) + gap;
            }
        }
        if (vertical) {
            if (right) {
                content.right -= width + gap;
            } else {
                content.left += width + gap;
            }
        } else if (top) {
            content.top += height;
        } else {
            content.bottom -= height;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Any finger lift selects here, even at the end of a drag, and tapping the highlighted
        // value keeps it; MPAndroidChart highlights on a single tap and clears the highlight when
        // the same value is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlight = highlightAt(event.getX(), event.getY());
            invalidate();
            if (selectionListener != null) {
                if (highlight == null) {
                    selectionListener.onNothingSelected();
                } else {
                    selectionListener.onValueSelected(entryFor(highlight), highlight);
                }
            }
        }
        return true;
    }

    protected abstract com.github.mikephil.charting.data.Entry entryFor(Highlight highlight);
}
