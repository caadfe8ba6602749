/*
 * Draws a horizontal track with its filled part and a thumb, and maps touch positions onto a value
 * from 0 to 100. The track is inset by the thumb radius on both sides and sits near the bottom,
 * leaving room above it for the bubble. onDraw adds the bubble only while the dragging flag, set
 * by touches, is true. All sizes are in dp, scaled by the screen density read once in the
 * constructor.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar from 0 to 100. While the thumb is dragged, a bubble above it shows the current value.
 */
public class BubbleSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 100f;

    /**
     * Kept as a float within 0 to 100 by setProgress; callers see it rounded.
     */
    private float progress;
    private boolean dragging;
    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(66, 145, 241));
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0, and then the view
        // redraws.
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float bubbleHeight() {
        return 28 * density;
    }

    private float trackLeft() {
        // Insetting by the radius keeps the whole thumb inside the view at both 0 and 100.
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - thumbRadius() * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height adds the bubble, three thumb radii and a 6 dp gap: 28 + 24 + 6 = 58 dp plus
        // padding, which is 116 px at density 2. The width comes from the parent.
        int h = (int) (bubbleHeight() + thumbRadius() * 3 + 6 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        // A linear map: with a width of 400 px, no padding and density 2, left is 16, right is
        // 384, and progress 50 gives x = 200.
        float x = left + (right - left) * (progress - MIN) / (MAX - MIN);
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, dragging ? thumbRadius() * 1.3f : thumbRadius(), progressPaint);
        if (dragging) {
            String text = String.valueOf(getProgress());
            // The bubble is never narrower than it is tall, so a short value such as 5 still gets
            // a round pill.
            float w = Math.max(textPaint.measureText(text) + 16 * density, bubbleHeight());
            float bottom = y - thumbRadius() * 1.5f;
            RectF bubble = new RectF(x - w / 2, bottom - bubbleHeight(), x + w / 2, bottom);
            canvas.drawRoundRect(bubble, bubbleHeight() / 2, bubbleHeight() / 2, bubblePaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the text vertically on the bubble's
            // middle.
            canvas.drawText(text, x, bubble.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Stops a scrolling parent from taking over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                float left = trackLeft();
                float right = trackRight();
                // Skipped when the view is too narrow to hold a track, which would otherwise
                // divide by zero or invert the map. With left 16 and right 384, a touch at x = 108
                // gives 25, and touches beyond either end clamp.
                if (right > left) {
                    setProgress(MIN + (MAX - MIN) * (event.getX() - left) / (right - left));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Redraws so the bubble disappears and the thumb returns to its normal size.
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
