// Stand-in for WaveSideBar (library not served): an A-Z index bar; touching a letter reports it.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    private int current = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * Draws the letters in a plain column, with the touched one in blue; the library's bar also
     * bends the letters near the finger out into a wave.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) INDEX.length;
        paint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < INDEX.length; i++) {
            paint.setColor(i == current ? Color.rgb(0x1B, 0x96, 0xD4) : Color.GRAY);
            canvas.drawText(INDEX[i], getWidth() / 2f, itemHeight * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * INDEX.length);
        index = Math.max(0, Math.min(INDEX.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(INDEX[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
