/*
 * Draws a red circle with centred white text in the button's top right corner, on top of what the
 * floating action button itself draws. The badge text is the only state: showTextBadge sets it and
 * hiddenBadge clears it, and both call invalidate so onDraw runs again with the new value. The
 * circle grows with the text and has a minimum size, so it can hold one digit or a longer count.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melnykov.fab.FloatingActionButton;

/**
 * A floating action button that can show a small red badge with a text (an unread count) at its
 * top right corner.
 */
public class BadgeFloatingActionButton extends FloatingActionButton {

    private String badgeText;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeFloatingActionButton(Context context) {
        this(context, null);
    }

    public BadgeFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 10 in scaled pixels, so the badge text follows the user's font-size setting
        // as well as the screen density.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Shows the badge with the given text, e.g. the number of unread comments.
     */
    public void showTextBadge(String text) {
        badgeText = text;
        invalidate();
    }

    public void hiddenBadge() {
        badgeText = null;
        invalidate();
    }

    public String getBadgeText() {
        return badgeText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null and empty text both mean no badge, so showTextBadge("") hides it just like
        // hiddenBadge.
        if (TextUtils.isEmpty(badgeText)) {
            return;
        }
        // The radius is half the text width plus 4dp of padding, but never less than 8dp. At
        // density 2, a text 10px wide gives max(5 + 8, 16) = 16px.
        float radius = Math.max(textPaint.measureText(badgeText) / 2 + 4 * getResources().getDisplayMetrics().density,
                8 * getResources().getDisplayMetrics().density);
        // With its centre one radius in from the right and top edges, the circle touches both
        // edges of the view.
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is moved down by half of (ascent + descent), so the glyphs sit vertically
        // centred on the circle's centre and not above it.
        canvas.drawText(badgeText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
