/*
 * onMeasure() and onLayout() walk the visible children in the same order with the same wrap rule,
 * so when laid out at its measured width the rows break at the same children in both passes. A
 * child starts a new row when the current row already holds something and adding the child would
 * pass the available width. A child's footprint is its measured size plus its margins; GONE
 * children are skipped in both passes.
 */
package com.telvalor.activity.view.productinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when a row is full. Children keep
 * their measured size; childSpacing separates children in a row, rowSpacing separates rows.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Horizontal gap in pixels between neighbours in a row, never before the first child or after
     * the last.
     */
    private int childSpacing;
    /**
     * Vertical gap in pixels between rows, never above the first row.
     */
    private int rowSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * requestLayout because spacing changes both the measured size and the child positions.
     */
    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get margin-aware params, so margin() and onLayout() can
        // read margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Called by addView when checkLayoutParams rejects the given params; plain
        // ViewGroup.LayoutParams become MarginLayoutParams with zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Sum of both margins on one axis; 0 for params without margins.
     */
    private int margin(View child, boolean horizontal) {
        LayoutParams lp = child.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            return horizontal ? m.leftMargin + m.rightMargin : m.topMargin + m.bottomMargin;
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, totalHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = child.getMeasuredWidth() + margin(child, true);
            int h = child.getMeasuredHeight() + margin(child, false);
            // lineWidth > 0 keeps the first child on its row even when wider than maxWidth, so an
            // oversized child gets a row of its own instead of an empty row before it.
            if (lineWidth > 0 && lineWidth + childSpacing + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // rowSpacing goes before every row but the first. Example: rows 30 and 25 high
                // with rowSpacing 10 total 30 + 10 + 25 = 65.
                totalHeight += lineHeight + (first ? 0 : rowSpacing);
                first = false;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? childSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // Closes the last row, which the loop leaves open.
        if (lineWidth > 0) {
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight + (first ? 0 : rowSpacing);
        }
        // EXACTLY takes the given width; AT_MOST shrinks to the widest row plus padding but not
        // past the limit; UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view's own left edge, so the right limit is its width
        // minus right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = 0, top = 0;
            LayoutParams lp = child.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                left = ((MarginLayoutParams) lp).leftMargin;
                top = ((MarginLayoutParams) lp).topMargin;
            }
            int w = child.getMeasuredWidth() + margin(child, true);
            int h = child.getMeasuredHeight() + margin(child, false);
            // Same test as onMeasure: x past the left padding means the row holds a child, and x
            // already includes childSpacing after the previous child, so x + w is padding plus
            // lineWidth plus childSpacing plus w.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + rowSpacing;
                lineHeight = 0;
            }
            // The left and top margins offset the child within its slot; the child keeps its
            // measured size.
            child.layout(x + left, y + top, x + left + child.getMeasuredWidth(), y + top + child.getMeasuredHeight());
            x += w + childSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
