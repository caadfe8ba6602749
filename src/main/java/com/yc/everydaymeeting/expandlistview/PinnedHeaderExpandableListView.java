/*
 * Draws a separate header view over the top of an ExpandableListView for the group whose row is
 * first visible. The listener supplies that view once and refills it for each top group. onMeasure
 * and onLayout size and place it, and dispatchDraw paints it after the list rows so it stays on
 * top. The list is its own scroll listener, and each scroll calls refreshHeader, which picks the
 * group and slides the header up as the next group's row reaches it.
 */
package com.yc.everydaymeeting.expandlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An expandable list that keeps the head of the group at the top pinned while its children
 * scroll by; the next group's head pushes it out. The listener builds the head view and fills it
 * for a group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * getPinnedHeader is called once per registration; updatePinnedHeader is called again on each
     * scroll callback.
     */
    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    /**
     * The header is never added as a child of the list; it is measured, laid out and drawn by
     * hand.
     */
    private View mHeaderView;
    private int mHeaderWidth;
    private int mHeaderHeight;
    private OnHeaderUpdateListener mHeaderUpdateListener;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // Because the list listens to its own scrolling, calling setOnScrollListener elsewhere
        // replaces this and the header stops following the scroll.
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        if (listener == null) {
            mHeaderView = null;
            mHeaderWidth = mHeaderHeight = 0;
            return;
        }
        mHeaderView = listener.getPinnedHeader();
        int firstVisiblePos = getFirstVisiblePosition();
        // The group can be -1 when the first visible row belongs to no group; Math.max turns that
        // into group 0.
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        listener.updatePinnedHeader(mHeaderView, Math.max(0, firstVisibleGroupPos));
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView == null) {
            return;
        }
        measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        mHeaderWidth = mHeaderView.getMeasuredWidth();
        mHeaderHeight = mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Keeps the offset set by refreshHeader, so a relayout does not snap a half-pushed
            // header back to the top.
            int delta = mHeaderView.getTop();
            mHeaderView.layout(0, delta, mHeaderWidth, mHeaderHeight + delta);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && getExpandableListAdapter() != null && getExpandableListAdapter().getGroupCount() > 0) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    /**
     * Moves and refills the pinned head for the group now at the top.
     */
    private void refreshHeader() {
        if (mHeaderView == null || mHeaderUpdateListener == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        int groupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        if (groupPos < 0) {
            return;
        }
        // For the last group this asks for a group past the end; the bounds test below keeps that
        // result from being used.
        int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(groupPos + 1));
        View nextGroupView = getChildAt(nextGroupPos - firstVisiblePos);
        int delta = 0;
        if (groupPos + 1 < getExpandableListAdapter().getGroupCount() && nextGroupView != null
                && nextGroupView.getTop() < mHeaderHeight) {
            // Example: a header 60px tall with the next group row's top at 40px gives delta -20,
            // so the header spans -20 to 40 and its bottom meets that row.
            delta = nextGroupView.getTop() - mHeaderHeight;
        }
        mHeaderView.layout(0, delta, mHeaderWidth, mHeaderHeight + delta);
        mHeaderUpdateListener.updatePinnedHeader(mHeaderView, groupPos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0) {
            refreshHeader();
        }
    }
}
