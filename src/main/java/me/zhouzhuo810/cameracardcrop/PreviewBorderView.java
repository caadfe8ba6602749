/*
 * Draws a translucent mask around a centred rectangle, with L-shaped corner marks and an optional
 * hint below it. getFrameRect works out that rectangle from the current view size and ratio on
 * each call, and CropActivity crops the photo with the same rectangle. Values come from XML
 * attributes first; the setters replace them and invalidate so the view redraws.
 */
package me.zhouzhuo810.cameracardcrop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The card frame over the camera preview: a mask outside the frame, coloured corners and a hint
 * under it. The frame is centred, percentWidth of the view wide, with the given width:height
 * ratio (height:width when the border type is vertical).
 */
public class PreviewBorderView extends View {
    /**
     * A borderType of this value swaps the ratio so the frame is taller than wide.
     */
    private static final int TYPE_VERTICAL = 1;

    private int borderType;
    private String tipText;
    private int tipTextColor;
    private float tipTextSize;
    /**
     * Same defaults as CropActivity's extras: an 855:541 frame at 80% of the width.
     */
    private int ratioWidth = 855;
    private int ratioHeight = 541;
    private float percentWidth = 0.8f;
    private int maskColor = 0x2F000000;
    private int cornerColor = 0xFF00FF00;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused: getFrameRect returns this same object each time, so a caller must copy it to keep a
     * value across calls.
     */
    private final Rect frame = new Rect();

    public PreviewBorderView(Context context) {
        this(context, null);
    }

    public PreviewBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is null from the one-argument constructor, and then every default below applies.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewBorderView);
        borderType = a.getInt(R.styleable.PreviewBorderView_borderType, 0);
        tipText = a.getString(R.styleable.PreviewBorderView_tipText);
        tipTextColor = a.getColor(R.styleable.PreviewBorderView_tipTextColor, 0xFFFFFFFF);
        tipTextSize = a.getDimension(R.styleable.PreviewBorderView_tipTextSize,
                14 * getResources().getDisplayMetrics().scaledDensity);
        a.recycle();
    }

    public void setRatio(int ratioWidth, int ratioHeight, float percentWidth) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        this.percentWidth = percentWidth;
        invalidate();
    }

    public void setColors(int maskColor, int cornerColor, int tipTextColor) {
        this.maskColor = maskColor;
        this.cornerColor = cornerColor;
        this.tipTextColor = tipTextColor;
        invalidate();
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    /**
     * The frame in this view's coordinates.
     */
    public Rect getFrameRect() {
        int width = (int) (getWidth() * percentWidth);
        // Integer arithmetic truncates. With a width of 864, the horizontal frame is 864*541/855 =
        // 546 high, and the vertical frame is 864*855/541 = 1365 high.
        int height = borderType == TYPE_VERTICAL ? width * ratioWidth / ratioHeight : width * ratioHeight / ratioWidth;
        // Integer halving puts the extra pixel of an odd difference on the right or bottom.
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFrameRect();
        int w = getWidth();
        int h = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Full-width bands above and below, then side strips only between top and bottom. No area
        // is painted twice, so the translucent mask stays an even shade.
        canvas.drawRect(0, 0, w, r.top, paint);
        canvas.drawRect(0, r.bottom, w, h, paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, w, r.bottom, paint);

        // 4dp thick.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        // Each corner arm is an eighth of the shorter side: 864x546 gives arms about 68 px long.
        float corner = Math.min(r.width(), r.height()) / 8f;
        paint.setColor(cornerColor);
        // Two rectangles per corner, one horizontal and one vertical, form each L.
        canvas.drawRect(r.left, r.top, r.left + corner, r.top + stroke, paint);
        canvas.drawRect(r.left, r.top, r.left + stroke, r.top + corner, paint);
        canvas.drawRect(r.right - corner, r.top, r.right, r.top + stroke, paint);
        canvas.drawRect(r.right - stroke, r.top, r.right, r.top + corner, paint);
        canvas.drawRect(r.left, r.bottom - stroke, r.left + corner, r.bottom, paint);
        canvas.drawRect(r.left, r.bottom - corner, r.left + stroke, r.bottom, paint);
        canvas.drawRect(r.right - corner, r.bottom - stroke, r.right, r.bottom, paint);
        canvas.drawRect(r.right - stroke, r.bottom - corner, r.right, r.bottom, paint);

        if (tipText != null) {
            paint.setColor(tipTextColor);
            paint.setTextSize(tipTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Centred horizontally, with its baseline two text sizes below the frame's bottom
            // edge.
            canvas.drawText(tipText, w / 2f, r.bottom + tipTextSize * 2, paint);
        }
    }
}
