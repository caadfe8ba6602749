// Stand-in for BGABaseAdapter's BGADivider (library not served): a line between RecyclerView rows, with category headers that stick to the top.
package cn.bingoogolapple.baseadapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGADivider extends RecyclerView.ItemDecoration {

    public abstract static class StickyDelegate {
        protected abstract boolean isCategoryFistItem(int position);

        protected abstract String getCategoryName(int position);

        protected abstract int getFirstVisibleItemPosition();
    }

    private final Paint line = new Paint();
    private final Paint header = new Paint();
    private final Paint headerText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startSkipCount;
    private int marginLeftRes, marginRightRes;
    private StickyDelegate delegate;

    private BGADivider() {
        line.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        header.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
        headerText.setColor(Color.DKGRAY);
    }

    /**
     * Here this gives a flat one-pixel grey line, while the library's bitmap divider draws an
     * image.
     */
    public static BGADivider newBitmapDivider() {
        return new BGADivider();
    }

    /** No line above the first count rows. */
    public BGADivider setStartSkipCount(int count) {
        startSkipCount = count;
        return this;
    }

    public BGADivider setMarginLeftResource(int dimenRes) {
        marginLeftRes = dimenRes;
        return this;
    }

    public BGADivider setMarginRightResource(int dimenRes) {
        marginRightRes = dimenRes;
        return this;
    }

    public BGADivider setDelegate(StickyDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    private int headerHeight(View view) {
        return (int) (32 * view.getResources().getDisplayMetrics().density);
    }

    private int px(View view, int dimenRes) {
        return dimenRes == 0 ? 0 : view.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (delegate != null && delegate.isCategoryFistItem(position)) {
            outRect.top = headerHeight(parent);
        } else if (position >= startSkipCount) {
            outRect.top = 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + px(parent, marginLeftRes);
        int right = parent.getWidth() - parent.getPaddingRight() - px(parent, marginRightRes);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (delegate != null && delegate.isCategoryFistItem(position)) {
                drawHeader(c, parent, child.getTop() - headerHeight(parent), delegate.getCategoryName(position));
            } else if (position >= startSkipCount) {
                c.drawRect(left, child.getTop() - 1, right, child.getTop(), line);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (delegate == null || parent.getChildCount() == 0) {
            return;
        }
        int first = delegate.getFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // the first visible row's category stays on top, pushed up by the next category's header
        int top = 0;
        View next = parent.getChildCount() > 1 ? parent.getChildAt(1) : null;
        int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
        if (nextPosition != RecyclerView.NO_POSITION && delegate.isCategoryFistItem(nextPosition)) {
            top = Math.min(0, next.getTop() - 2 * headerHeight(parent));
        }
        drawHeader(c, parent, top, delegate.getCategoryName(first));
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, String name) {
        int height = headerHeight(parent);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, header);
        headerText.setTextSize(height * 0.45f);
        c.drawText(name == null ? "" : name, parent.getPaddingLeft() + px(parent, marginLeftRes), top + height * 0.65f, headerText);
    }
}
