package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round avatar: the user's picture, or, when there is none, a coloured disc with a short text
 * (usually the last characters of the name). Setting a picture leaves text mode.
 */
public class AvatarImageView extends CircleImageView {

    public static final int[] COLORS = {
            Color.parseColor("#FF9A55"), Color.parseColor("#4FC3F7"), Color.parseColor("#7E57C2"),
            Color.parseColor("#66BB6A"), Color.parseColor("#EF5350"), Color.parseColor("#26A69A"),
            Color.parseColor("#FFCA28"), Color.parseColor("#5C6BC0")};

    private String text;
    private int textBgColor;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the text on a disc of the given colour.
     */
    public void setTextAndColor(String text, int color) {
        this.text = text == null ? "" : text;
        this.textBgColor = color;
        invalidate();
    }

    /**
     * Shows the text on a disc whose colour is picked by position, so neighbouring rows differ.
     */
    public void setTextAndColor2(String text, int position) {
        setTextAndColor(text, COLORS[Math.abs(position) % COLORS.length]);
    }

    /**
     * Shows the text on a disc whose colour follows from the seed, so the same name always gets
     * the same colour.
     */
    public void setTextAndColorSeed(String text, String seed) {
        setTextAndColor(text, COLORS[Math.abs(seed == null ? 0 : seed.hashCode() % COLORS.length)]);
    }

    /**
     * Leaves text mode and shows the given picture (e.g. an "add" sign).
     */
    public void setDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        text = null;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        text = null;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        text = null;
        super.setImageResource(resId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        bgPaint.setColor(textBgColor);
        canvas.drawCircle(cx, cy, radius, bgPaint);
        if (!TextUtils.isEmpty(text)) {
            textPaint.setTextSize(radius * (text.length() > 2 ? 0.6f : 0.8f));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
