/*
 * Tracks one pressed ClickableSpan through a touch gesture. On ACTION_DOWN it finds the span under
 * the finger and covers it with a BackgroundColorSpan. On MOVE it drops the press once the finger
 * leaves that span, and on UP it removes the highlight and then calls the span's onClick.
 * Returning false for touches outside any span leaves the event to the TextView.
 */
package com.dalmetix.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Delivers taps to the clickable spans of a text view, showing the pressed span on a background of
 * the given colour while the finger is down. Taps outside any span go on to the text view itself,
 * so a row's own click and long click still work.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int pressedColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBackground;

    public CircleMovementMethod(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns event coordinates into layout coordinates by removing the padding and adding the
        // scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        // Without this check, a tap in the blank space after a short line would map to that line's
        // last character and could hit a span that ends there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        // When several spans touch the offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }

    private void clearPressed(Spannable buffer) {
        if (pressedBackground != null) {
            buffer.removeSpan(pressedBackground);
        }
        pressedBackground = null;
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = spanAt(widget, buffer, event);
                if (pressedSpan != null) {
                    pressedBackground = new BackgroundColorSpan(pressedColor);
                    buffer.setSpan(pressedBackground, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the span the press is dropped, and a later UP does not
                // click, even if the finger comes back.
                if (pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
                    clearPressed(buffer);
                }
                if (pressedSpan != null) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedSpan != null) {
                    // The span is kept in a local because clearPressed nulls the field; the
                    // highlight is removed before onClick runs.
                    ClickableSpan span = pressedSpan;
                    clearPressed(buffer);
                    span.onClick(widget);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture removes the highlight without clicking.
                clearPressed(buffer);
                break;
        }
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }
}
