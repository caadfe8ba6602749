// Stand-in for FlycoRoundView's RoundTextView (library not served): a text view on a rounded background.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores the XML attributes the library reads, so the radius, stroke and colours are fixed.
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
            background.setStroke((int) getResources().getDisplayMetrics().density, Color.rgb(0x1B, 0x96, 0xD4));
            setBackground(background);
        }
    }
}
