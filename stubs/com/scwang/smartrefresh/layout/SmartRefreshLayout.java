// Stand-in for SmartRefreshLayout (library not served): pull the content down to refresh or up to load more; the listener is called and the layout settles when finished.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Plain text labels stand in for the library's header and footer views, and the listener gets only
 * onRefresh, onLoadMore and onHeaderMoving, never the state, release, finish or footer-moving
 * callbacks that SmartRefreshLayout also sends.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    protected CharSequence headerPull = "下拉刷新", headerRelease = "释放立即刷新", headerRefreshing = "正在刷新...";
    protected CharSequence footerPull = "上拉加载更多", footerRelease = "释放立即加载", footerLoading = "正在加载...";
    protected SimpleMultiPurposeListener listener;

    private final Header header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    private boolean dragging;
    private float lastY;
    private int offset;
    private ValueAnimator animator;

    private static class Header extends TextView implements RefreshHeader {
        Header(Context context) {
            super(context);
        }
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new Header(context);
        footer = new TextView(context);
        for (TextView label : new TextView[]{header, footer}) {
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            label.setVisibility(INVISIBLE);
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(REFRESHING, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(LOADING, delayed);
    }

    private RefreshLayout finish(final int which, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == which) {
                    state = IDLE;
                    animateTo(0);
                }
            }
        }, delayed);
        return this;
    }

    /** The content: the child that came from the layout. */
    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if ((dy > touchSlop && enableRefresh && !content.canScrollVertically(-1))
                        || (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return state == IDLE && content() != null;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    dragging = true;
                    // The drag is halved but has no upper limit here, whereas SmartRefreshLayout
                    // damps it and caps it at a multiple of the header height.
                    moveTo((int) ((ev.getY() - lastY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (offset >= triggerHeight) {
            state = REFRESHING;
            header.setText(headerRefreshing);
            animateTo(triggerHeight);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (offset <= -triggerHeight) {
            state = LOADING;
            footer.setText(footerLoading);
            animateTo(-triggerHeight);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }

    private void moveTo(int value) {
        if ((value > 0 && !enableRefresh) || (value < 0 && !enableLoadMore)) {
            value = 0;
        }
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        if (state == IDLE) {
            header.setText(value >= triggerHeight ? headerRelease : headerPull);
            footer.setText(-value >= triggerHeight ? footerRelease : footerPull);
        }
        if (value >= 0 && listener != null) {
            listener.onHeaderMoving(header, dragging, value / (float) triggerHeight, value, triggerHeight, triggerHeight * 5 / 2);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
