/*
 * A LinearLayoutManager that measures the RecyclerView as the sum of all its items instead of only
 * the visible ones. Each item is bound, measured against the incoming specs and the manager's
 * padding, then returned to the recycler. Sizes add up along the orientation, and the largest size
 * is kept across it. An exact spec from the parent still overrides the computed size.
 */
package com.telvalor.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按所有条目的总大小测量的 LinearLayoutManager，RecyclerView 放在 ScrollView 中时能完整显示
 */
public class FullLinearLayout extends LinearLayoutManager {

	public FullLinearLayout(Context context, int orientation) {
		super(context, orientation, false);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		int width = 0;
		int height = 0;
		for (int i = 0; i < state.getItemCount(); i++) {
			View view;
			try {
				// If the recycler cannot supply a position, the loop stops and keeps the sizes
				// summed so far.
				view = recycler.getViewForPosition(i);
			} catch (IndexOutOfBoundsException e) {
				break;
			}
			RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
			int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
			int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
			view.measure(childWidthSpec, childHeightSpec);
			int w = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
			int h = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
			// Each view is recycled right after measuring, so no measured view stays attached to
			// the layout.
			recycler.recycleView(view);
			// Vertical rows of 40, 50 and 60 px, margins included, give a height of 150 and the
			// widest row's width.
			if (getOrientation() == HORIZONTAL) {
				width += w;
				height = Math.max(height, h);
			} else {
				height += h;
				width = Math.max(width, w);
			}
		}
		width += getPaddingLeft() + getPaddingRight();
		height += getPaddingTop() + getPaddingBottom();
		// Only EXACTLY overrides the sum; AT_MOST and UNSPECIFIED take the content size, even when
		// it exceeds an AT_MOST limit.
		if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {
			width = View.MeasureSpec.getSize(widthSpec);
		}
		if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
			height = View.MeasureSpec.getSize(heightSpec);
		}
		setMeasuredDimension(width, height);
	}
}
