/*
 * TextView that shows at most maxLines lines with an end ellipsis and expands to full height when
 * tapped. A TextWatcher puts a down arrow on the right once the text reaches maxLines lines, and
 * each qualifying click flips isSpread between the collapsed and unlimited line limits. The
 * expanded height is kept in spreadHeight, which resetDrawable uses to centre an up arrow. The
 * view always handles its own clicks; a caller's listener is only stored, and it runs after a
 * toggle, never for texts shorter than maxLines lines.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

public class StretchTextView extends TextView implements View.OnClickListener {

    private int maxLines = 2;
    /**
     * Caller's click listener, kept apart from the internal one and invoked at the end of onClick.
     */
    private OnClickListener listener;
    private boolean isSpread;
    /**
     * Height of the expanded text; 0 until first measured, used to place the up arrow.
     */
    private int spreadHeight;

    public StretchTextView(Context context) {
        super(context);
        init(context);
    }

    public StretchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StretchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(maxLines);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The 100 ms delay lets layout run so getLineCount reflects the new text; with
                // maxLines 2, two lines get the arrow and one line clears all drawables.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (getLineCount() >= maxLines)
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconfont_arrowdown, 0);
                        else
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }, 100);
            }
        });

        // Installs this view as the real listener through super, because the override below only
        // stores the caller's listener.
        super.setOnClickListener(this);

    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(View view) {

        // Short texts cannot expand, so the click is dropped and the caller's listener is not
        // called either.
        if (getLineCount() < maxLines) return;

        isSpread = !isSpread;

        if (isSpread) {

            setMaxLines(Integer.MAX_VALUE);
            requestLayout();

            // A spreadHeight of 0 means no height has been stored yet, so measuring waits 100 ms
            // for the layout requested above.
            if (spreadHeight == 0) {
//                先显示下箭头
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconfont_arrowdown, 0);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        spreadHeight = getMeasuredHeight();

                        resetDrawable();
                    }
                }, 100);
            } else resetDrawable();

        } else {
            setMaxLines(maxLines);
            requestLayout();

            // requestLayout is asynchronous, so this still reads the height measured while
            // expanded, which later expansions reuse without delay.
            spreadHeight = getMeasuredHeight();

            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconfont_arrowdown, 0);
        }

        if (null != listener) listener.onClick(view);
    }

    private void resetDrawable() {

        Drawable drawable = getResources().getDrawable(R.drawable.iconfont_arrowtop);
        // Centres the icon on half the expanded height: with spreadHeight 200 and a 24 px icon,
        // the bounds run from 88 to 112.
        drawable.setBounds(0, spreadHeight / 2 - drawable.getIntrinsicHeight() / 2,
                drawable.getIntrinsicWidth(), spreadHeight / 2 + drawable.getIntrinsicHeight() / 2);

        setCompoundDrawables(null, null, drawable, null);

    }
}
