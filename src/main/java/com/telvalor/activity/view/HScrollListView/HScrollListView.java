/*
 * Builds a horizontal row of item views inside the scroll view and rebuilds it from scratch
 * whenever setAdapter is called. Each item is a small horizontal layout with an optional separator
 * and a title TextView. The adapter's convert fills each item, and a click reports the item's
 * index to whatever listener is set at that moment. After a rebuild the row scrolls to its right
 * end so the last item is in view.
 */
package com.telvalor.activity.view.HScrollListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

/**
 * A horizontal row of items (the breadcrumb of the control center's levels). Each item holds a
 * TextView with id titleTv that the adapter fills in convert; items after the first are led by
 * a "›" separator. Tapping an item reports its position.
 */
public class HScrollListView extends HorizontalScrollView {

    /**
     * Receives the whole item layout that was tapped, not the title inside it, together with its
     * index in the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final LinearLayout container;
    private HScrollListViewAdapter adapter;
    private OnItemClickListener itemClickListener;

    public HScrollListView(Context context) {
        this(context, null);
    }

    public HScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // The container's WRAP_CONTENT width lets the row grow wider than the view, which is what
        // makes it scroll.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(HScrollListViewAdapter adapter) {
        this.adapter = adapter;
        // Old items are removed before the null check, so setAdapter(null) leaves an empty row.
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        // 6dp converted to pixels once, then used as padding for both separators and titles.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the loop index, for the click listener to capture.
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            if (i > 0) {
                TextView arrow = new TextView(getContext());
                arrow.setText("›");
                arrow.setTextColor(Color.GRAY);
                arrow.setPadding(pad, 0, pad, 0);
                item.addView(arrow);
            }
            TextView title = new TextView(getContext());
            // convert can find the title through this id. Every item's title has the same id, so a
            // lookup must start from the item view that convert receives.
            title.setId(R.id.titleTv);
            title.setPadding(pad, pad, pad, pad);
            // The last item is drawn black and all earlier items blue.
            title.setTextColor(i == adapter.getCount() - 1 ? Color.BLACK : Color.rgb(66, 145, 241));
            item.addView(title);
            // Called only after the title has been added, so convert can find and fill it.
            adapter.convert(item, i, adapter.getDataByIndex(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setItemClickListener works whether it
                    // is called before or after setAdapter.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            container.addView(item);
        }
        // Posted to run after layout, because the new items' width is not known until they have
        // been measured.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    public HScrollListViewAdapter getAdapter() {
        return adapter;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
