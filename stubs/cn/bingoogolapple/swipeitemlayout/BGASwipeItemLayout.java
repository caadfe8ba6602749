// Stand-in for BGASwipeItemLayout (library not served): a row whose top view slides left to uncover the menu view beneath it;
// the menu shows (and takes touches) only while the top view is slid away from it.
package cn.bingoogolapple.swipeitemlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** The first child is the menu (kept at the right edge), the second the row's content on top of it. */
public class BGASwipeItemLayout extends FrameLayout {

    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    private final int touchSlop;
    private BGASwipeItemLayoutDelegate delegate;
    private boolean swipeAble = true;
    private boolean opened;
    private boolean dragging;
    private float downX, downY, startTranslation;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public void closeWithAnim() {
        slideTo(0);
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View top() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** The menu is hidden while the row is closed, so a content view without a background doesn't let it show through. */
    private void showMenu() {
        View menu = menu();
        if (menu != null && menu.getVisibility() != GONE) {
            menu.setVisibility(top().getTranslationX() != 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (menu() != null) {
            showMenu();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int width = menu.getMeasuredWidth();
            menu.layout(getWidth() - getPaddingRight() - width, menu.getTop(), getWidth() - getPaddingRight(), menu.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeAble || top() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = top().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (!opened && delegate != null) {
                        delegate.onBGASwipeItemLayoutStartOpen(this);
                    }
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = top();
        if (!swipeAble || top == null) {
            return super.onTouchEvent(ev);
        }
        int menuWidth = menu().getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = top.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + ev.getX() - downX;
                top.setTranslationX(Math.max(-menuWidth, Math.min(0, x)));
                showMenu();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                slideTo(-top.getTranslationX() > menuWidth / 2f ? -menuWidth : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void slideTo(final float translation) {
        View top = top();
        if (top == null) {
            return;
        }
        top.animate().translationX(translation).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showMenu();
                boolean nowOpened = translation != 0;
                if (nowOpened != opened) {
                    opened = nowOpened;
                    if (delegate != null) {
                        if (opened) {
                            delegate.onBGASwipeItemLayoutOpened(BGASwipeItemLayout.this);
                        } else {
                            delegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                        }
                    }
                }
            }
        }).start();
    }
}
