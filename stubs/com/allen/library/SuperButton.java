// Stand-in for SuperTextView's SuperButton (library not served): a button on a rounded, optionally gradient and press-coloured background.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    private static final int START_COLOR = Color.rgb(0x1B, 0x96, 0xD4);
    private static final int END_COLOR = Color.rgb(0x49, 0x58, 0xA2);

    private int gradientOrientation = -1;
    private boolean useSelector;
    private int pressedColor = END_COLOR;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        // In this stub, shape attributes given in layout XML are ignored and the button always
        // starts blue with 4 dp corners, unlike SuperTextView's SuperButton, which reads its shape
        // attributes from the layout.
        setUseShape();
    }

    /** -1: one colour; 0-7: a gradient in GradientDrawable.Orientation's order (6 = left to right). */
    public SuperButton setShapeGradientOrientation(int orientation) {
        gradientOrientation = orientation;
        return this;
    }

    public SuperButton setShapeUseSelector(boolean useSelector) {
        this.useSelector = useSelector;
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        pressedColor = color;
        return this;
    }

    /** Draws the background from the settings above. */
    public void setUseShape() {
        GradientDrawable normal = shape();
        if (gradientOrientation >= 0 && gradientOrientation < GradientDrawable.Orientation.values().length) {
            normal.setOrientation(GradientDrawable.Orientation.values()[gradientOrientation]);
            normal.setColors(new int[]{START_COLOR, END_COLOR});
        } else {
            normal.setColor(START_COLOR);
        }
        if (useSelector) {
            GradientDrawable pressed = shape();
            pressed.setColor(pressedColor);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, normal);
            setBackground(states);
        } else {
            setBackground(normal);
        }
    }

    private GradientDrawable shape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return shape;
    }
}
