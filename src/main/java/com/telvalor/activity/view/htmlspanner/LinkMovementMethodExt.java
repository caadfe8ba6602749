/*
 * Extends LinkMovementMethod so that lifting a finger over a span of a chosen class is reported to
 * a handler instead of being handled as a link. The touch point is mapped to a text offset through
 * the widget's layout. Spans at that offset or just before it are then looked up. Only when none
 * match, or when handler or class is null, does the superclass handle the event.
 */
package com.telvalor.activity.view.htmlspanner;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that also reports taps on images: a tap on a span of the given class sends the
 * handler a message with what 2 and the span as obj. Links are followed as usual.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    public static final int MSG_IMAGE_CLICK = 2;

    private final Handler handler;
    private final Class<?> spanClass;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        this.handler = handler;
        this.spanClass = spanClass;
    }

    public static LinkMovementMethodExt getInstance(Handler handler, Class<?> spanClass) {
        // Each call builds a new instance, unlike LinkMovementMethod's shared singleton, because
        // every instance holds its own handler and span class.
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && handler != null && spanClass != null) {
            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                Object[] spans = buffer.getSpans(off, off + 1, spanClass);
                // If nothing covers [off, off+1), the character before is tried too.
                // getOffsetForHorizontal returns the nearest offset, which lies after an image
                // when the tap lands on its right half.
                if (spans.length == 0 && off > 0) {
                    spans = buffer.getSpans(off - 1, off, spanClass);
                }
                if (spans.length > 0) {
                    Message msg = handler.obtainMessage(MSG_IMAGE_CLICK, spans[0]);
                    handler.sendMessage(msg);
                    // Returning true consumes the tap, so the superclass does not also treat it as
                    // a link click.
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
