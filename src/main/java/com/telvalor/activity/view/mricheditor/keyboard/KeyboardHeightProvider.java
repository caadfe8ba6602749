/*
 * Places a zero-width, full-height popup that resizes with the soft keyboard and watches its
 * layout. On each global layout it computes the keyboard height as the screen height minus the
 * bottom of the visible frame. It reports that height with the orientation only when it differs
 * from the last report. start must run to show the popup; close stops reports and dismisses it.
 */
package com.telvalor.activity.view.mricheditor.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard: an invisible full-height popup resizes with the keyboard, and the
 * missing part of its height is the keyboard's height. The observer gets each change.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private View parentView;
    private KeyboardHeightObserver observer;
    /**
     * -1 is never a computed height, so the first layout always reports, even a height of 0.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's visible frame shrink when the keyboard opens;
        // handleOnGlobalLayout measures that shrink.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width so no part of the popup is visible.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleOnGlobalLayout();
            }
        });
    }

    /**
     * Starts measuring once the activity's window is attached.
     */
    public void start() {
        parentView = activity.findViewById(android.R.id.content);
        if (parentView == null || isShowing()) {
            return;
        }
        // Posted so the show happens after the content view is attached. The conditions are
        // checked again inside because the window or activity can change before the post runs.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                if (!isShowing() && parentView.getWindowToken() != null && !activity.isFinishing()) {
                    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });
    }

    public void close() {
        // The observer is cleared first, so no report reaches it after closing.
        this.observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int orientation = activity.getResources().getConfiguration().orientation;
        // E.g. a 1920 px screen with the visible frame ending at 1100 gives 820. The result is
        // clamped at 0 when the frame reaches past the screen height.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (observer != null) {
                // Any orientation other than portrait is reported as landscape.
                observer.onKeyboardHeightChanged(keyboardHeight,
                        orientation == Configuration.ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
            }
        }
    }
}
