// Stand-in for BubbleActions (library not served): round labelled action bubbles over a view; tapping one runs its action.
package me.samthompson.bubbleactions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class BubbleActions {

    private final View view;
    private final LinearLayout row;
    private final PopupWindow popup;

    private BubbleActions(View view) {
        this.view = view;
        Context context = view.getContext();
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
    }

    public static BubbleActions on(View view) {
        return new BubbleActions(view);
    }

    public BubbleActions addAction(CharSequence label, int iconRes, final Callback callback) {
        Context context = view.getContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setGravity(Gravity.CENTER_HORIZONTAL);
        bubble.setPadding(size / 6, size / 6, size / 6, size / 6);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke(2, Color.rgb(0x1B, 0x96, 0xD4));
        icon.setBackground(circle);
        bubble.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText(label);
        bubble.addView(text);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                callback.doAction();
            }
        });
        row.addView(bubble);
        return this;
    }

    /**
     * Opens the bubbles as a row in a popup over the view, and a tap picks one; the library
     * instead fans them out over the touch point and picks the one the finger is dragged onto.
     */
    public void show() {
        popup.showAsDropDown(view, 0, -view.getHeight());
    }
}
