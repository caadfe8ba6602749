// Stand-in for BaseRecyclerViewAdapterHelper's SimpleClickListener (library not served): turns taps and long presses on a RecyclerView into row and child-view callbacks.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    private View pressedView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            dispatch(e, false);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View itemView = pressedView;
        if (itemView == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(itemView);
        if (!(vh instanceof BaseViewHolder) || isFixedViewType(vh.getItemViewType())) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) vh;
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        Set<Integer> ids = longPress ? holder.getItemChildLongClickViewIds() : holder.getChildClickViewIds();
        for (Integer id : ids) {
            View child = itemView.findViewById(id);
            if (child != null && child.isShown() && child.isEnabled() && isUnder(child, e)) {
                if (longPress) {
                    onItemChildLongClick(adapter, child, position);
                } else {
                    onItemChildClick(adapter, child, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, itemView, position);
        } else {
            onItemClick(adapter, itemView, position);
        }
    }

    /** Where the child is drawn now (a slid-away row top is not under the finger any more). */
    private boolean isUnder(View child, MotionEvent e) {
        int[] at = new int[2];
        int[] list = new int[2];
        child.getLocationOnScreen(at);
        recyclerView.getLocationOnScreen(list);
        Rect rect = new Rect(at[0] - list[0], at[1] - list[1], at[0] - list[0] + child.getWidth(), at[1] - list[1] + child.getHeight());
        return rect.contains((int) e.getX(), (int) e.getY());
    }

    private static boolean isFixedViewType(int type) {
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
