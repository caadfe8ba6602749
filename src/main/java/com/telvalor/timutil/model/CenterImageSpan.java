/*
 * Draws an image span so its middle meets the middle of the font's ascent-to-descent range.
 * getSize reports the drawable's width and, when asked for metrics, widens the line so a tall
 * image fits. draw then moves the canvas to the same centre. Both read width and height from the
 * drawable's bounds as right and bottom, so those bounds are expected to start at zero.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text (an emoji in a message) drawn centred on the text's height.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int width = drawable.getBounds().right;
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int fontHeight = font.descent - font.ascent;
            int drawableHeight = drawable.getBounds().bottom;
            // Ascent is negative, so for ascent -30 and descent 10 the height is 40 and the centre
            // is -10.
            int centre = font.ascent + fontHeight / 2;
            // With a 60-pixel image around centre -10, ascent becomes min(-30, -40) = -40 and
            // descent max(10, 20) = 20, so the line grows to fit.
            fm.ascent = Math.min(font.ascent, centre - drawableHeight / 2);
            fm.descent = Math.max(font.descent, centre + drawableHeight / 2);
            // Top and bottom follow ascent and descent so the line's full height also makes room
            // for the image.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // y is the baseline; with baseline 100, centre -10 and a 60-pixel image the image's top
        // goes at 100 - 10 - 30 = 60.
        int transY = y + font.ascent + (font.descent - font.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Save and restore keep the translation from moving anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
