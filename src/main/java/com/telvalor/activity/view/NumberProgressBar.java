/*
 * Keeps a max and a clamped progress, and in onDraw lays out three parts along the vertical
 * centre: a thick reached line, the integer percentage, and a thin unreached line up to the right
 * padding. The view's height comes from the text size plus padding. Both setters call invalidate
 * so the bar redraws.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar with the percentage written after the reached part, e.g. "45%".
 */
public class NumberProgressBar extends View {

    /**
     * Defaults to 100. setMax ignores zero and negative values, so onDraw never divides by zero.
     */
    private int max = 100;
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        unreachedPaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamps to 0..max. With max 100, setProgress(150) stores 100 and setProgress(-5) stores
        // 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height needed is the text's line height plus vertical padding; resolveSize then lets
        // the parent's spec limit or fix it.
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying as a long keeps large progress values from overflowing. Progress 45 of max
        // 200 gives 22%.
        String text = (int) (progress * 100L / max) + "%";
        float textWidth = textPaint.measureText(text);
        float gap = 3 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        // Room for the lines, leaving space for the text and a gap on each side of it, so at 100%
        // the text still ends at the right edge.
        float usable = right - left - textWidth - 2 * gap;
        // With left 0, right 300, text 30px wide and a 6px gap, usable is 258, and progress 50 of
        // 100 puts the reached end at 129.
        float reachedEnd = left + Math.max(0, usable) * progress / max;
        if (reachedEnd > left) {
            canvas.drawLine(left, cy, reachedEnd, cy, reachedPaint);
        }
        // At zero progress there is no reached line, so the text starts at the left edge without a
        // gap.
        float textStart = progress > 0 ? reachedEnd + gap : left;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, textStart, cy - (fm.ascent + fm.descent) / 2, textPaint);
        // At full progress this lands exactly on the right edge, so no unreached line is drawn.
        float unreachedStart = textStart + textWidth + gap;
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, cy, right, cy, unreachedPaint);
        }
    }
}
