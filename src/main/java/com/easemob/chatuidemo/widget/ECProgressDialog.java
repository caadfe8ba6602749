/*
 * Builds a title-less dialog entirely in code: a white, padded horizontal box holding a default
 * spinner followed by one text line. setPressText changes only that text line, and taps outside
 * the box do not close the dialog.
 */
package com.easemob.chatuidemo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner and a line of text (e.g. "正在分享...").
 */
public class ECProgressDialog extends Dialog {

    private final TextView mTextView;

    public ECProgressDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView below, or the window
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels for this screen, for example 32px at density 2. It is used
        // around the box and as the gap between spinner and text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.WHITE);
        box.addView(new ProgressBar(context));
        mTextView = new TextView(context);
        mTextView.setPadding(pad, 0, 0, 0);
        mTextView.setTextColor(Color.DKGRAY);
        box.addView(mTextView);
        setContentView(box);
        // Only outside taps are blocked; cancelable is left at its default, so the back key can
        // still dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setPressText(String text) {
        mTextView.setText(text);
    }
}
