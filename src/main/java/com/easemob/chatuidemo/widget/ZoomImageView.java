/*
 * Shows a drawable through a matrix owned by this view. fitToView resets that matrix so the
 * picture fits inside the view and is centred, and records that fit scale as baseScale; it runs
 * again when the drawable or the view size changes. Pinch, double-tap and drag gestures post
 * further scaling or translation onto the same matrix, and each one is followed by fixTranslation,
 * which re-centres the picture or pulls its edges back. Every touch event goes to both detectors,
 * anything over 1.01 times the fit scale counts as zoomed, and the parent is then told whether to
 * keep out of the gesture.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A picture that fits the view and can be zoomed with two fingers (up to 4x) or a double tap
 * (2x and back), and moved while zoomed. While zoomed it keeps the touch from the pager around it.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private float baseScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the matrix scale type, the matrix passed to setImageMatrix alone decides where the
        // picture is drawn.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting scale to baseScale..4×baseScale, then posts only the ratio,
                // so the point between the fingers stays in place. For example, base 0.5, current
                // 1.8 and factor 1.2 give a target of min(2.0, 2.16) = 2.0, which is a 1.11× step.
                float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, scale * factor));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = currentScale();
                // Above 1.01× the fit scale counts as zoomed, and a double tap returns to the fit.
                // Otherwise the picture zooms to twice the fit around the tap point.
                float target = scale > baseScale * 1.01f ? baseScale : baseScale * 2f;
                matrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                fixTranslation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags pan the picture only while it is zoomed; at the fit scale, returning false
                // leaves the drag unhandled.
                if (currentScale() > baseScale * 1.01f) {
                    // distanceX and distanceY are the old position minus the new one, so they are
                    // negated to move the picture with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reads only the x scale. Every scale in this class is posted equally on x and y, and no
     * rotation or skew is ever posted, so the x scale stands for both.
     */
    private float currentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void fitToView() {
        Drawable d = getDrawable();
        // Nothing can be fitted until the view has a size and the drawable reports a positive
        // intrinsic size. During construction the view has no size yet, so the fit happens later
        // in onSizeChanged.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // Fit scale. For example, a 2000×1000 picture in a 1080×1920 view gives min(0.54, 1.92) =
        // 0.54; it is then centred with a horizontal offset of 0 and a vertical offset of (1920 −
        // 540) / 2 = 690.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        // The reset discards any earlier zoom or pan.
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2f, (getHeight() - dh * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    /**
     * Keeps the picture centred where it is smaller than the view and its edges at the view's
     * edges where it is larger.
     */
    private void fixTranslation() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the matrix to get the rectangle it currently covers
        // on screen.
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            // On an axis where the picture is narrower than the view, it is centred. For example,
            // a 540-wide picture at left 100 in a 1080-wide view moves by 270 − 100 = 170.
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // Applies the correction, then hands the matrix to the view so the picture is redrawn.
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Runs after super so that getDrawable already returns the new picture.
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        boolean zoomed = currentScale() > baseScale * 1.01f;
        if (getParent() != null) {
            // Stops a parent such as a pager from taking the gesture while zoomed or while more
            // than one finger is down, so pans and pinches are not read as page swipes. At the fit
            // scale with one finger, the parent may still intercept.
            getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        }
        // Claims every event so the detectors see whole gestures, including the second tap of a
        // double tap.
        return true;
    }
}
