/*
 * Keeps the chip's look in step with its state: the end of construction and every call to
 * setSelected or setEnabled rebuild its text color and background through refresh().
 */
package com.telvalor.activity.view.productinfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telvalor.activity.view.productinfo.utils.ScreenUtils;

/**
 * One value of a product option, drawn as a rounded chip: blue when selected, grey when it can't
 * be chosen.
 */
public class SkuItemView extends AppCompatTextView {

    /**
     * The option value this chip stands for; SkuSelectScrollView reads it back on a click rather
     * than the displayed text.
     */
    private String attributeValue;

    public SkuItemView(Context context) {
        this(context, null);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int pad = ScreenUtils.dp2PxInt(context, 10);
        setPadding(pad, 0, pad, 0);
        // Run once so a new chip already shows the enabled, unselected look.
        refresh();
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
        setText(attributeValue);
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refresh();
    }

    /**
     * Disabled outranks selected: a disabled chip is light grey with a white fill even while
     * selected. Each call builds a new drawable whose stroke takes the text color; the fill is the
     * same blue at alpha 0x20, about an eighth opaque, only when selected and enabled.
     */
    private void refresh() {
        int color;
        if (!isEnabled()) {
            color = Color.LTGRAY;
        } else if (isSelected()) {
            color = Color.rgb(66, 145, 241);
        } else {
            color = Color.DKGRAY;
        }
        setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(ScreenUtils.dp2PxInt(getContext(), 4));
        bg.setStroke(ScreenUtils.dp2PxInt(getContext(), 1), color);
        bg.setColor(isSelected() && isEnabled() ? Color.argb(0x20, 66, 145, 241) : Color.WHITE);
        setBackground(bg);
    }
}
