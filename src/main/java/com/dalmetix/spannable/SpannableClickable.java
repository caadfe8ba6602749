package com.dalmetix.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a text (e.g. a user's name) drawn in its own colour and without underline.
 * Needs a {@link CircleMovementMethod} on the text view to receive taps.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
