// Stand-in for EasyPopup (library not served): a PopupWindow built from a layout and shown beside an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final PopupWindow popup = new PopupWindow();
    private View contentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popup.setFocusable(enable);
        popup.setOutsideTouchable(enable);
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
        return this;
    }

    public EasyPopup apply() {
        popup.setContentView(contentView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * vertGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
     * horizGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        switch (vertGravity) {
            case 1: y -= h; break;
            case 2: y += anchor.getHeight(); break;
            case 4: y += anchor.getHeight() - h; break;
            case 3: break;
            default: y += (anchor.getHeight() - h) / 2; break;
        }
        switch (horizGravity) {
            case 1: x -= w; break;
            case 2: x += anchor.getWidth(); break;
            case 4: x += anchor.getWidth() - w; break;
            case 3: break;
            default: x += (anchor.getWidth() - w) / 2; break;
        }
        popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
