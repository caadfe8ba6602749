/*
 * Stacks a content TextView capped at MAX_LINES above a toggle TextView. setText resets the view
 * to collapsed, then in a posted check decides whether the text was cut off and only then shows
 * the toggle. Tapping the toggle flips the expanded flag, which lifts or restores the line cap and
 * swaps the toggle's label.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown at most {@link #MAX_LINES} lines; when it is longer a "全文" (full text) toggle
 * below it expands it and "收起" collapses it again.
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 5;

    private final TextView contentText;
    private final TextView textPlus;
    /**
     * False on construction and after every setText. Only the toggle flips it.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Collapsed cap by default. setExpanded changes it.
        contentText.setMaxLines(MAX_LINES);
        // The layout's android:hint shows in the text while it is empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        contentText.setHint(a.getText(0));
        // The TypedArray is recycled once the hint has been read from it.
        a.recycle();
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPlus = new TextView(context);
        textPlus.setTextColor(Color.rgb(0x5A, 0x6C, 0x95));
        textPlus.setText("全文");
        // Hidden until the posted check in setText finds the text longer than the cap.
        textPlus.setVisibility(GONE);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Integer.MAX_VALUE removes the line cap in practice while expanded.
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(expanded ? "收起" : "全文");
    }

    public void setText(CharSequence text) {
        // Collapsing before the new text is set means a reused view never keeps the previous
        // text's expanded state.
        setExpanded(false);
        contentText.setText(text);
        // Line counts exist only after layout, so the check is posted to run later. If getLayout()
        // is still null then, the toggle stays hidden.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                // The text counts as longer when more than MAX_LINES lines were laid out, or when
                // the last line reports ellipsized characters.
                boolean longer = contentText.getLayout() != null
                        && contentText.getLayout().getLineCount() > 0
                        && (contentText.getLineCount() > MAX_LINES
                        || contentText.getLayout().getEllipsisCount(contentText.getLayout().getLineCount() - 1) > 0);
                // If the user expanded the text before this check ran, the toggle stays visible so
                // the text can still be collapsed.
                textPlus.setVisibility(longer || expanded ? VISIBLE : GONE);
            }
        });
    }

    public String getText() {
        // A null text is returned as "".
        return contentText.getText() == null ? "" : contentText.getText().toString();
    }

    /**
     * Shows the text in the secondary (grey) colour, e.g. for messages already read.
     */
    public void setTextColor() {
        contentText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
    }
}
