/*
 * Builds a horizontally scrolling row of round swatches from COLORS in the constructor. Each
 * swatch carries its colour string as a tag, and setSelectedColor redraws all swatches from these
 * tags, giving the matching one the thick dark ring. A tap selects and then reports.
 * setSelectedColor alone never reports, so a caller can mark the colour at the cursor without the
 * change coming back to it.
 */
package com.telvalor.activity.view.mricheditor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.yc.everydaymeeting.R;

import butterknife.ButterKnife;

/**
 * A row of colour swatches; tapping one selects it (it gets a dark ring) and reports its colour
 * as "#RRGGBB".
 */
public class ColorPaletteView extends FrameLayout {

    public interface OnColorChangeListener {
        void onColorChange(String color);
    }

    /**
     * Colours as "#RRGGBB"; each is parsed by Color.parseColor for drawing and sent unchanged when
     * tapped.
     */
    private static final String[] COLORS = {"#000000", "#424242", "#636363", "#9C9C94", "#CEC6CE", "#FFFFFF",
            "#FF0000", "#FF9C00", "#FFFF00", "#00FF00", "#00FFFF", "#0000FF", "#9C00FF", "#FF00FF"};

    LinearLayout llColorContainer;

    private String selectedColor;
    private OnColorChangeListener onColorChangeListener;

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout container = new LinearLayout(context);
        // The container gets this id before ButterKnife.bind(this) runs; the loop below adds the
        // swatches to llColorContainer.
        container.setId(R.id.ll_color_container);
        container.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(container);
        addView(scrollView);
        ButterKnife.bind(this);
        // 30 dp circles with 6 dp margins on every side.
        int size = dp(30);
        int margin = dp(6);
        for (final String color : COLORS) {
            View swatch = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(lp);
            swatch.setTag(color);
            swatch.setBackground(swatch(color, false));
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects first, so the ring is shown before the listener acts.
                    setSelectedColor(color);
                    if (onColorChangeListener != null) {
                        onColorChangeListener.onColorChange(color);
                    }
                }
            });
            llColorContainer.addView(swatch);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Makes a new oval on each call: a 3 dp dark grey ring when selected, otherwise a 1 dp light
     * grey one.
     */
    private GradientDrawable swatch(String color, boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.parseColor(color));
        d.setStroke(selected ? dp(3) : dp(1), selected ? Color.DKGRAY : Color.LTGRAY);
        return d;
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.onColorChangeListener = listener;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    /**
     * Marks the swatch of the given colour (e.g. the colour at the cursor), case ignored.
     */
    public void setSelectedColor(String color) {
        // Stored even when no swatch matches, e.g. "#333333" or null; then every swatch gets the
        // thin ring.
        selectedColor = color;
        for (int i = 0; i < llColorContainer.getChildCount(); i++) {
            View v = llColorContainer.getChildAt(i);
            String c = (String) v.getTag();
            // Case is ignored, so "#ff0000" rings the "#FF0000" swatch.
            v.setBackground(swatch(c, c.equalsIgnoreCase(color)));
        }
    }
}
