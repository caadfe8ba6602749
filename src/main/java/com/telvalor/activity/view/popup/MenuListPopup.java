/*
 * Creates one TextView per label, in constructor order, inside a vertical white container that is
 * the popup's whole content. Each label's text is also its view tag, so subclasses can hide a
 * label either by index or by text through the two setItemVisible overloads. showPopupWindow()
 * widens the container to at least the anchor's width or 120dp, then drops it down under the
 * anchor.
 */
package com.telvalor.activity.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drop-down list of filter labels shown under the view that opened it. Tapping a label reports
 * that label; the caller shows it and dismisses the popup. The menu popups of the list screens
 * differ only in their labels.
 */
public class MenuListPopup extends PopupWindow {

    public interface OnListPopupItemClickListener {
        void onItemClick(String item);
    }

    private final LinearLayout container;
    private OnListPopupItemClickListener listener;

    /**
     * Labels should be distinct: the text-based setItemVisible acts on one matching view only, so
     * a repeated label can be reached reliably only by index.
     */
    protected MenuListPopup(Context context, String... items) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 12);
        for (int i = 0; i < items.length; i++) {
            final String item = items[i];
            TextView tv = new TextView(context);
            tv.setText(item);
            // The tag is what setItemVisible(String, boolean) searches for.
            tv.setTag(item);
            tv.setTextColor(Color.DKGRAY);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Horizontal padding is doubled: 24dp left and right, 12dp top and bottom.
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            container.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touches dismiss the drop-down; the background drawable set next lets PopupWindow
        // handle those touches and the back key.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Truncates toward zero, unlike ScreenUtils.dp2PxInt, which rounds: 6dp at density 1.33 is
     * 7.98, giving 7 here.
     */
    static int dp(Context context, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the label at the given index.
     */
    protected void setItemVisible(int index, boolean visible) {
        // Indexes outside the labels are ignored; GONE rather than INVISIBLE, so a hidden label
        // leaves no gap.
        if (index >= 0 && index < container.getChildCount()) {
            container.getChildAt(index).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the label with the given text.
     */
    protected void setItemVisible(String item, boolean visible) {
        // A text matching no label finds no view and is ignored.
        View v = container.findViewWithTag(item);
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showPopupWindow(View anchor) {
        // getWidth() is 0 before the anchor is laid out, so the 120dp floor still applies then.
        container.setMinimumWidth(Math.max(anchor.getWidth(), dp(anchor.getContext(), 120)));
        showAsDropDown(anchor);
    }
}
