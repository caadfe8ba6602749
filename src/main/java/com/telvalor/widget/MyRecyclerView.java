/*
 * A RecyclerView that measures itself at its full content height, so it shows every item and
 * leaves scrolling to the enclosing ScrollView.
 */
package com.telvalor.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 显示全部条目、自身不滚动的 RecyclerView，用在 ScrollView 里
 */
public class MyRecyclerView extends RecyclerView {

	public MyRecyclerView(Context context) {
		super(context);
	}

	public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// MeasureSpec keeps its mode in the top two bits, so the largest size it can hold is
		// Integer.MAX_VALUE >> 2. AT_MOST with that size lets the layout manager grow to the
		// height of all items.
		super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
