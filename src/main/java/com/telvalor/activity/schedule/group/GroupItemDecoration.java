/*
 * Draws group headers for any RecyclerView whose adapter implements GroupAdapter, and does nothing
 * for other adapters. getItemOffsets reserves one header height above every group-start row.
 * onDrawOver paints a header into that gap for each visible group start, plus one for the topmost
 * visible row, which keeps the current group's title pinned at the top. When the next group's
 * first row scrolls up under the pinned header, that header moves up with the bottom of the last
 * row of its group.
 */
package com.telvalor.activity.schedule.group;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a header with the group title above the first row of each group, and keeps the header of
 * the group at the top pinned while it scrolls. Works with adapters that tell the groups
 * ({@link GroupAdapter}).
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * An adapter whose rows belong to titled groups.
     */
    public interface GroupAdapter {
        /**
         * Title for the group that contains the position; a null title is drawn as empty text.
         */
        String getGroupTitle(int position);

        /**
         * Must be true for position 0 and wherever a new group begins, because it decides both
         * where space is reserved and which headers are drawn.
         */
        boolean isGroupStart(int position);
    }

    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupItemDecoration() {
        backgroundPaint.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * 32 dp in pixels, for example 96 px at density 3; it is recomputed on every call, so it
     * follows the current display metrics.
     */
    private static int headerHeight(View parent) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, parent.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed report NO_POSITION and get no header space.
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof GroupAdapter && position != RecyclerView.NO_POSITION
                && ((GroupAdapter) parent.getAdapter()).isGroupStart(position)) {
            outRect.top = headerHeight(parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof GroupAdapter) || parent.getChildCount() == 0) {
            return;
        }
        GroupAdapter adapter = (GroupAdapter) parent.getAdapter();
        int height = headerHeight(parent);
        // The text size is 45% of the header height and the text is inset by half the height; for
        // a 96 px header, that gives 43.2 px text with a 48 px inset.
        textPaint.setTextSize(height * 0.45f);
        float padding = height * 0.5f;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The topmost child always draws a header, even when it does not start a group, so the
            // title of its group stays pinned after the group's start has scrolled off.
            boolean first = i == 0;
            if (!first && !adapter.isGroupStart(position)) {
                continue;
            }
            // For the top row the header stays at the top, with its bottom at height, until the
            // row's own gap is lower. For example, with a height of 96 and a child top of 150, the
            // header is drawn from 54 to 150.
            int bottom = first ? Math.max(height, child.getTop()) : child.getTop();
            // If the next row starts a new group and this row's bottom has risen above the header
            // height, the pinned header follows that bottom. For example, a bottom of 40 with a
            // height of 96 draws it from -56 to 40, so the next header appears to push it out.
            if (first && position + 1 < parent.getAdapter().getItemCount() && adapter.isGroupStart(position + 1)
                    && child.getBottom() < height) {
                bottom = child.getBottom();
            }
            int top = bottom - height;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
            String title = adapter.getGroupTitle(position);
            // The baseline sits 30% of the height above the header's bottom, and the text starts
            // at the left padding plus the inset.
            c.drawText(title == null ? "" : title, parent.getPaddingLeft() + padding, bottom - height * 0.3f, textPaint);
        }
    }
}
