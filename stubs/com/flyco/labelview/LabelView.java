// Stand-in for FlycoLabelView's LabelView (library not served): a corner ribbon with a short text.
package com.flyco.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ignores its XML attributes: the red fill, white 11sp text and top-right corner are fixed here,
 * while the library reads colour, text, size and corner from attributes.
 */
public class LabelView extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0xE5, 0x39, 0x35));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // a band across the top-right corner, the text along it
        float band = Math.min(w, h) * 0.35f;
        Path path = new Path();
        path.moveTo(w - Math.min(w, h), 0);
        path.lineTo(w - Math.min(w, h) + band, 0);
        path.lineTo(w, Math.min(w, h) - band);
        path.lineTo(w, Math.min(w, h));
        path.close();
        canvas.drawPath(path, fill);
        canvas.save();
        float d = Math.min(w, h) - band / 2;
        canvas.translate(w - d / 2, d / 2);
        canvas.rotate(45);
        canvas.drawText(text, 0, textPaint.getTextSize() / 3, textPaint);
        canvas.restore();
    }
}
