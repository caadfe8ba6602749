/*
 * Draws an unchecked ring, or, when checked, a filled disc with a tick. Both are sized from a
 * radius attribute that is capped by the view's size. Styled attributes supply the colours, the
 * radius, the rate and whether a tap toggles the view; the rate selects an animation of 1200, 600
 * or 300 ms. setChecked(true) runs one animator from 0 to 1, and onDraw splits that fraction in
 * half: the first half grows the disc and the second half traces the tick. Unchecking cancels any
 * running animation and redraws at once.
 */
package com.github.teldenor.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check mark. Unchecked it is a grey ring; checking fills the circle with the check
 * colour and draws a tick, animated at the chosen rate (slow, normal, fast). With clickable set,
 * a tap toggles it.
 */
public class TickView extends View {

    /**
     * Rate codes read from the rate attribute; any other value, including the default 1, gives the
     * normal speed.
     */
    private static final int RATE_SLOW = 0;
    private static final int RATE_FAST = 2;

    private int checkBaseColor;
    private int checkTickColor;
    private int uncheckBaseColor;
    private float radius;
    private long duration;
    private boolean checked;
    /**
     * Animation progress from 0 to 1, read by onDraw. It is 0 while the view is unchecked.
     */
    private float fraction;
    private ValueAnimator animator;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickView(Context context) {
        this(context, null);
    }

    public TickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickView);
        checkBaseColor = a.getColor(R.styleable.TickView_check_base_color, Color.parseColor("#FFC107"));
        checkTickColor = a.getColor(R.styleable.TickView_check_tick_color, Color.WHITE);
        uncheckBaseColor = a.getColor(R.styleable.TickView_uncheck_base_color, Color.parseColor("#CCCCCC"));
        // The default radius is 15dp in pixels, for example 45px at density 3.
        radius = a.getDimension(R.styleable.TickView_radius, 15 * density);
        boolean clickable = a.getBoolean(R.styleable.TickView_clickable, true);
        int rate = a.getInt(R.styleable.TickView_rate, 1);
        // Recycled once every value has been read; the values are used only after this point.
        a.recycle();
        duration = rate == RATE_SLOW ? 1200 : rate == RATE_FAST ? 300 : 600;

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2.5f * density);
        fillPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(2.5f * density);

        // With clickable false, no listener is set, so only setChecked changes the state.
        if (clickable) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChecked(!checked);
                }
            });
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Checks (animated) or unchecks (at once).
     */
    public void setChecked(boolean checked) {
        // The state changes first, so onDraw takes the right branch even if an animation is still
        // running.
        this.checked = checked;
        if (animator != null) {
            // Stops an earlier animation so its updates cannot overwrite the new fraction.
            animator.cancel();
        }
        if (!checked) {
            fraction = 0f;
            invalidate();
            return;
        }
        // A new animator is made for each check, starting from 0, so the disc grows from nothing
        // even if the view was already checked.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the diameter plus two stroke widths plus horizontal padding, and uses the same
        // size for the height. For example, radius 45 with stroke 7.5 and no padding gives a 105px
        // square.
        int size = (int) (radius * 2 + ringPaint.getStrokeWidth() * 2) + getPaddingLeft() + getPaddingRight();
        // resolveSize keeps this size unless the parent's spec fixes the size or caps it lower.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Shrinks the radius so the stroke still fits in a smaller view. For example, a 60px view
        // with radius 45 and stroke 7.5 gives min(45, 30 − 7.5) = 22.5.
        float r = Math.min(radius, Math.min(cx, cy) - ringPaint.getStrokeWidth());
        if (!checked) {
            ringPaint.setColor(uncheckBaseColor);
            canvas.drawCircle(cx, cy, r, ringPaint);
            return;
        }
        // First half: the circle fills; second half: the tick is drawn.
        float fill = Math.min(1f, fraction * 2f);
        fillPaint.setColor(checkBaseColor);
        canvas.drawCircle(cx, cy, r * fill, fillPaint);
        // Tick progress is 0 until the halfway point and then runs from 0 to 1. At fraction 0.75,
        // the disc is full and half the tick is drawn.
        float tick = Math.max(0f, fraction * 2f - 1f);
        if (tick > 0f) {
            Path path = new Path();
            // The three points are given relative to r, so the tick's short and long strokes scale
            // with the disc.
            path.moveTo(cx - r * 0.45f, cy);
            path.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            path.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            PathMeasure measure = new PathMeasure(path, false);
            Path part = new Path();
            // Copies the first tick-fraction of the path's length into part, beginning with a
            // moveTo, so the tick appears as if it were being written.
            measure.getSegment(0, measure.getLength() * tick, part, true);
            tickPaint.setColor(checkTickColor);
            canvas.drawPath(part, tickPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        if (checked) {
            // A cancelled animation would leave a partly drawn disc, so a checked view jumps to
            // its finished look for the next draw.
            fraction = 1f;
        }
        super.onDetachedFromWindow();
    }
}
