/*
 * Builds its whole view tree in code from a Builder's item list and shows it over the full screen
 * of the activity that created it. The Builder collects items and, through build(int, String), an
 * optional highlighted position and title; build() hands them to the private constructor, which
 * turns each item into a row with its text and, for a UinCompany with undone items, a red count
 * badge. Row taps go through a listener read at tap time, so one set any time before the tap
 * receives it. Row taps don't dismiss the popup; taps that reach the dimmed root view do.
 */
package com.telvalor.activity.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yc.everydaymeeting.model.UinCompany;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices shown in the middle of the screen over a dimmed background, e.g. the
 * organisations to switch to. Items are added with a {@link Builder}: an organisation shows its
 * name and, when it has undone items, their count; any other item shows its text. Tapping an item
 * reports its position in the order the items were added. Built with a title, the list shows it on
 * top and marks the item at the given position as the current one.
 */
public class ListPopup extends PopupWindow {

    /**
     * Receives an index into the Builder's item list, counting from 0; the title row is not in
     * that list, so it never shifts the index.
     */
    public interface OnListPopupItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Kept so showPopupWindow() can reach the activity window to show over.
     */
    private final Context context;
    /**
     * Read when a row is tapped, not when the popup is built, so it may be set or replaced after
     * build().
     */
    private OnListPopupItemClickListener listener;

    private ListPopup(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // A rounded white card on which the rows sit, with the dim root showing around it.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(MenuListPopup.dp(context, 6));
        list.setBackground(bg);
        int pad = MenuListPopup.dp(context, 14);
        // Only build(int, String) sets a title; plain build() leaves it null, so no header row is
        // added.
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, pad);
            list.addView(title);
        }
        // Rows follow the Builder's order, and position is the loop index, so a tapped row reports
        // the index of its own item.
        for (int i = 0; i < builder.items.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            // checked starts at -1, so after plain build() no row is blue; a checked value outside
            // the list also marks none.
            name.setTextColor(i == builder.checked ? Color.BLUE : Color.DKGRAY);
            name.setText(textOf(builder.items.get(i)));
            // Width 0 with weight 1 lets the name take all width the badge doesn't need, pushing
            // the badge to the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Items that aren't UinCompany count 0, and zero or negative counts add no badge.
            int count = countOf(builder.items.get(i));
            if (count > 0) {
                TextView badge = new TextView(context);
                // Example: 7 shows "7", while 150 shows "99+".
                badge.setText(count > 99 ? "99+" : String.valueOf(count));
                badge.setTextColor(Color.WHITE);
                badge.setGravity(Gravity.CENTER);
                GradientDrawable dot = new GradientDrawable();
                dot.setColor(Color.RED);
                dot.setCornerRadius(MenuListPopup.dp(context, 10));
                badge.setBackground(dot);
                badge.setMinWidth(MenuListPopup.dp(context, 20));
                row.addView(badge);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before any listener is set is dropped.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Lets a long list scroll inside the card instead of growing past the screen.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        // Black at alpha 0x80 of 0xFF dims the activity behind, since the popup covers the whole
        // screen.
        root.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        // Keeps the card 40dp away from every screen edge, leaving dim area to tap.
        int margin = MenuListPopup.dp(context, 40);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        root.addView(scroll, lp);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A transparent window background leaves the root's dim color as the only backdrop.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A UinCompany shows its company name; anything else shows String.valueOf, so a null item
     * reads "null".
     */
    private static String textOf(Object item) {
        if (item instanceof UinCompany) {
            return ((UinCompany) item).getCompanyName();
        }
        return String.valueOf(item);
    }

    private static int countOf(Object item) {
        return item instanceof UinCompany ? ((UinCompany) item).getUndoneCount() : 0;
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing when the context isn't an Activity, since only an activity supplies the window
     * to show over; the popup is centered with no offset.
     */
    public void showPopupWindow() {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            showAtLocation(decor, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Each build() makes a new popup from the items and settings held at that moment.
     */
    public static class Builder {
        private final Context context;
        /**
         * Items may mix types; textOf and countOf decide per item how it is drawn.
         */
        private final List<Object> items = new ArrayList<>();
        private int checked = -1;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(Object item) {
            items.add(item);
            return this;
        }

        /**
         * Returns the list itself, so changes made through it show up in later builds.
         */
        public List<Object> getItemEventList() {
            return items;
        }

        public ListPopup build() {
            return new ListPopup(this);
        }

        /**
         * checked is an index into the items counting from 0; the title is drawn above the first
         * row.
         */
        public ListPopup build(int checked, String title) {
            this.checked = checked;
            this.title = title;
            return build();
        }
    }
}
