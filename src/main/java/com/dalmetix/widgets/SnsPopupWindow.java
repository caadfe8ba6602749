/*
 * A focusable popup holding a horizontal bar of text items built from mActionItems. The list
 * starts with two entries. Callers change titles through getmActionItems and then call update() so
 * that buildItems recreates the views. showPopupWindow measures the bar to place it left of the
 * anchor and vertically centred, and works as a toggle: it dismisses the popup when it is already
 * showing. A tap on an item closes the popup, then reports the item and its index.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmetix.bean.ActionItem;

import java.util.ArrayList;

/**
 * The like/comment bar that opens to the left of a post's "..." button. Item 0 is "赞" (or
 * "取消" once liked), item 1 is "评论". Callers may retitle the items and then call update().
 */
public class SnsPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final Context mContext;
    private final LinearLayout bar;
    /**
     * Shared with callers through getmActionItems. The bar reflects changes only after buildItems
     * runs.
     */
    private final ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.rgb(0x4C, 0x51, 0x54));
        bg.setCornerRadius(dp(4));
        bar.setBackground(bg);
        setContentView(bar);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a non-null transparent background, lets a
        // touch outside the bar close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        buildItems();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    private void buildItems() {
        // The bar is emptied first so that every rebuild replaces the items rather than adding to
        // them.
        bar.removeAllViews();
        for (int i = 0; i < mActionItems.size(); i++) {
            final int position = i;
            TextView tv = new TextView(mContext);
            tv.setText(mActionItems.get(i).mTitle);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(16), dp(8), dp(16), dp(8));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mItemClickListener != null) {
                        // The item is looked up by position at tap time, so it reflects whatever
                        // mActionItems holds then.
                        mItemClickListener.onItemClick(mActionItems.get(position), position);
                    }
                }
            });
            bar.addView(tv);
        }
    }

    public ArrayList<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Redraws the items after their titles changed.
     */
    @Override
    public void update() {
        // The children are rebuilt first, then super.update() refreshes the window that is already
        // shown.
        buildItems();
        super.update();
    }

    public void showPopupWindow(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Measured with unspecified specs so the bar's natural size is known before the popup is
        // shown.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: for an anchor at x 800, y 1000 and height 60, a 300×90 bar and 4dp equal to 12
        // pixels, x = 800 - 300 - 12 = 488 and y = 1000 + (60 - 90) / 2 = 985.
        int x = location[0] - bar.getMeasuredWidth() - dp(4);
        int y = location[1] + (parent.getHeight() - bar.getMeasuredHeight()) / 2;
        // A second call while the popup is showing only closes it.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        }
    }
}
