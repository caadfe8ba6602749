/*
 * Stacks its first two children, each sized to the whole layout, and pages between them by
 * scrolling its own content from 0 (upper page) to its height (lower page). onInterceptTouchEvent
 * watches moves and takes over the gesture only at a page edge. From then on onTouchEvent moves
 * the content with the finger, and on release a Scroller animates to whichever page showingDetails
 * now names; computeScroll steps that animation frame by frame. downY, lastY, dragging and
 * showingDetails are shared between these handlers.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Holds two pages one above the other (a store's front page and its details). When the upper
 * page can't scroll down any further, pulling up shows the lower page; when the lower page is at
 * its top, pulling down goes back to the upper page.
 */
public class FlingScrollDetailsLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * The page the layout rests on; it changes only on release in onTouchEvent and picks the snap
     * target.
     */
    private boolean showingDetails;
    /**
     * downY is where the gesture began, used for the slop check and the release threshold; lastY
     * is the previous move's position, used for step-by-step scrolling.
     */
    private float downY;
    private float lastY;
    private boolean dragging;

    public FlingScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public FlingScrollDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlingScrollDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets exactly this layout's size, so one page fills the view and the
            // second starts one full height below it.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        // Only the first two children are placed, each below the one before. The second page
        // therefore begins at the layout's height, which is the far end of the scroll range.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to switch to, so touches are left to the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance from the down point; negative means the finger has moved up.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    View current = getChildAt(showingDetails ? 1 : 0);
                    // canScrollVertically(1) returning false means the upper page is already at
                    // its bottom, so pulling up belongs to this layout and not to the page.
                    if (!showingDetails && dy < 0 && !current.canScrollVertically(1)) {
                        dragging = true;
                    } else if (showingDetails && dy > 0 && !current.canScrollVertically(-1)) {
                        dragging = true;
                    }
                }
                break;
        }
        // Once dragging is true, this returns true and the rest of the gesture goes to
        // onTouchEvent instead of the child. A new ACTION_DOWN, or the release handling, sets it
        // back to false.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claiming the down event keeps later events coming here when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which scrolls the content toward the lower
                // page.
                int by = (int) (lastY - ev.getY());
                // The scroll is clamped to 0..height. With height 1000, scrollY 980 and a step of
                // 50, the target is 1000.
                int target = Math.max(0, Math.min(getHeight(), getScrollY() + by));
                scrollTo(0, target);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = downY - ev.getY();
                // Pages switch only if the finger travelled more than an eighth of the height
                // since the down point. With height 800, pulling up 120px opens the details page;
                // pulling up 90px springs back.
                if (!showingDetails && moved > getHeight() / 8f) {
                    showingDetails = true;
                } else if (showingDetails && -moved > getHeight() / 8f) {
                    showingDetails = false;
                }
                int end = showingDetails ? getHeight() : 0;
                // Animates over 300 ms from wherever the drag left off. From scrollY 300 to end
                // 800, it scrolls by 500.
                scroller.startScroll(0, getScrollY(), 0, end - getScrollY(), 300);
                dragging = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame applies its position and asks for another draw,
        // until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
