/*
 * Starts hidden. show sets the text, makes the bar visible and schedules hideTask two seconds
 * later. A second show cancels the pending hide first, so each message gets the full time, and
 * detaching from the window removes any pending hide.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A bar that shows a short notice (e.g. how many items were refreshed) and hides itself again
 * after two seconds.
 */
public class TipView extends AppCompatTextView {

    private static final long SHOW_MILLIS = 2000;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The light fill is used only when the layout gave no background of its own.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#FFF4E5"));
        }
        setVisibility(GONE);
    }

    public void show(String tip) {
        removeCallbacks(hideTask);
        setText(tip);
        setVisibility(VISIBLE);
        postDelayed(hideTask, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
