// Stand-in for UIWidget's UIPopupMenu (library not served): a drop-down list of icon+title rows that dims the screen and reports the tapped row.
package com.aries.ui.widget.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UIPopupMenu extends PopupWindow {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Context context;
    private final LinearLayout list;
    private List<MenuItemEntity> items = new ArrayList<>();
    private OnMenuItemClickListener listener;
    private float alpha = 1f;

    public UIPopupMenu(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /** How far the screen behind is dimmed while the menu shows (1 = not at all). */
    public UIPopupMenu setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public UIPopupMenu setMargin(int left, int top, int right, int bottom) {
        list.setPadding(left, top, right, bottom);
        return this;
    }

    public UIPopupMenu setMenuItems(List<MenuItemEntity> items) {
        this.items = items;
        return this;
    }

    public UIPopupMenu setBackgroundResource(int resId) {
        list.setBackgroundResource(resId);
        return this;
    }

    public UIPopupMenu setBackgroundColor(int color) {
        list.setBackgroundColor(color);
        return this;
    }

    public UIPopupMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public UIPopupMenu setAnimationEnable(boolean enable) {
        setAnimationStyle(enable ? android.R.style.Animation_Dialog : 0);
        return this;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        list.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad * 2, pad);
            ImageView icon = new ImageView(context);
            if (items.get(i).getItemResId() != 0) {
                icon.setImageResource(items.get(i).getItemResId());
            }
            row.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
            TextView title = new TextView(context);
            title.setText(items.get(i).getTitle());
            title.setTextColor(Color.DKGRAY);
            title.setPadding(pad, 0, 0, 0);
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(position);
                    }
                }
            });
            list.addView(row);
        }
        setWindowAlpha(alpha);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void setWindowAlpha(float value) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = value;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
