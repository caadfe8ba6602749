// Stand-in for BoomMenu's BoomButton (library not served): one round button (image, optional text) of an opened boom menu.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BoomButton extends LinearLayout {

    /**
     * Colour and size are fixed in this stub, a blue 64dp circle, whereas BoomMenu's builders let
     * the colour and radius be set.
     */
    protected BoomButton(Context context, int imageRes, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0x1B, 0x96, 0xD4));
        setBackground(circle);
        setMinimumWidth(size);
        setMinimumHeight(size);
        ImageView image = new ImageView(context);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        addView(image, new LayoutParams(size / 2, size / 2));
        if (!TextUtils.isEmpty(text)) {
            TextView label = new TextView(context);
            label.setText(text);
            label.setTextColor(Color.WHITE);
            label.setTextSize(11);
            addView(label);
        }
    }
}
