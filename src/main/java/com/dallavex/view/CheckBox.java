/*
 * Draws a round check box whose look follows one value, fraction, which runs from 0 (unchecked) to
 * 1 (checked). The blue disc grows with fraction and the tick fades in with it. setChecked either
 * sets fraction straight to its target or animates it there over 200 ms, redrawing at each step.
 */
package com.dallavex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box: a grey ring when unchecked, a filled blue disc with a white tick when
 * checked. The change can be animated.
 */
public class CheckBox extends View {

    private boolean checked;
    /**
     * Kept apart from checked so that the drawing can lag behind the state during an animation.
     */
    private float fraction;
    private ValueAnimator animator;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckBox(Context context) {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.rgb(66, 145, 241));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // A running animation is cancelled so that two animators never write fraction at once. The
        // new one starts wherever fraction stopped, for example at 0.4 when reversed midway.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (!animate) {
            fraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(200);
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
        // Asks for 22 dp square, for example 66 px at density 3. resolveSize keeps that size
        // unless the parent's spec is exact or smaller.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off the radius so that the ring is not clipped at the edge.
        // For a 66 px view at density 3 the stroke is 4.5 px, so r = 33 - 4.5 = 28.5.
        float r = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, ringPaint);
        if (fraction > 0f) {
            canvas.drawCircle(cx, cy, r * fraction, fillPaint);
            Path tick = new Path();
            // The tick points are fractions of r, so the tick scales with the view.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            // Alpha follows fraction, for example 0.5 gives 127.
            tickPaint.setAlpha((int) (255 * fraction));
            canvas.drawPath(tick, tickPaint);
        }
    }
}
