/*
 * Draws a vertical index of A–Z and "#" as equal slices of the padded height and maps each touch
 * back to a slice. While a finger is down the bar gets a translucent background and the chosen
 * letter is highlighted. The listener hears each new letter once, and the optional text view shows
 * it. Lifting or cancelling clears the highlight and hides the text view. choose links the touch
 * handling to onDraw.
 */
package com.yc.everydaymeeting.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index at the side of a contact list, A to Z and "#". Touching or sliding over it
 * reports the letter under the finger and shows it large in the given text view until released.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    /**
     * Index of the highlighted letter, or -1 for none; a letter is reported only when the touch
     * index differs from it.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 scaled pixels, so the letters follow the user's font size.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = LETTERS;
        // Equal share per letter: 540 px usable height / 27 letters = 20 px each.
        float singleHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.rgb(66, 145, 241) : Color.rgb(0x66, 0x66, 0x66));
            paint.setFakeBoldText(i == choose);
            // Centres the glyph in its slice. ascent is negative, so the subtraction lowers the
            // baseline: slice 20, ascent -12, descent 3 gives y = 10 + 4.5 = 14.5 for the first
            // letter.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] letters = LETTERS;
        float usable = getHeight() - getPaddingTop() - getPaddingBottom();
        // Same slicing as onDraw: with 540 px and 27 letters, y=100 gives 100/540*27 = 5.0, index
        // 5, "F". A touch slightly above the top truncates toward zero and still picks "A". Zero
        // height gives -1.
        int index = usable <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / usable * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(Color.argb(0x30, 0, 0, 0));
                // Down and move both land here; an out-of-range index or the same letter again
                // reports nothing.
                if (index != choose && index >= 0 && index < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Consumes every event so the whole gesture, including the final up, reaches this view.
        return true;
    }
}
