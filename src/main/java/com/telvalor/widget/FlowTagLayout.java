/*
 * A ViewGroup that lays out adapter-supplied tag views left to right and wraps to a new line when
 * a tag would pass the right padding edge. onMeasure and onLayout use the same wrapping rule, so
 * the positions match the measured size. setAdapter registers an observer that rebuilds every
 * child on any data change, which also clears the selection. Clicks update a list of checked
 * positions according to the mode, mark the matching children as selected, and pass a copy of the
 * list to the listener.
 */
package com.telvalor.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签从左到右排列，一行放不下时换行；标签由 ListAdapter 提供，
 * 可设置为不选（0）、单选（1）或多选（2）
 */
public class FlowTagLayout extends ViewGroup {

	public static final int FLOW_TAG_CHECKED_NONE = 0;
	public static final int FLOW_TAG_CHECKED_SINGLE = 1;
	public static final int FLOW_TAG_CHECKED_MULTI = 2;

	private ListAdapter mAdapter;
	private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
	private OnTagSelectListener mOnTagSelectListener;
	/**
	 * This holds adapter positions in the order they were checked. It is emptied on every reload
	 * and on every mode change.
	 */
	private final List<Integer> mCheckedPositions = new ArrayList<>();
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			reloadData();
		}

		@Override
		public void onInvalidated() {
			reloadData();
		}
	};

	public FlowTagLayout(Context context) {
		super(context);
	}

	public FlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This is the width available to tags inside the padding.
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		// With an unspecified width, lines never wrap, so all tags are measured in a single line.
		boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		int lineWidth = 0;
		int lineHeight = 0;
		int width = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// This cast, and the one in onLayout, rely on the generateLayoutParams overrides
			// below, which give every child MarginLayoutParams.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// A tag wraps only when the line already holds something. So a tag wider than maxWidth
			// sits alone on its own line instead of leaving an empty line above it. For example,
			// with maxWidth 300 and three tags of 120, the third wraps: width 240 and height equal
			// to two line heights.
			if (!unbounded && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
				width = Math.max(width, lineWidth);
				height += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
		// The last line has not yet been added by the loop, so it is folded in here before the
		// padding is added and resolveSize applies the parent's limits.
		width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// This wraps under the same rule as onMeasure, but against the actual laid-out width.
			// That keeps the lines consistent with the height that was measured.
			if (x > getPaddingLeft() && x + childWidth > maxRight) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			// The child is placed inside its margins, while x advances by the full width including
			// margins.
			child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// XML children get MarginLayoutParams, so their layout_margin attributes are honoured in
		// measure and layout.
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		// If this returns false, addView converts the params through
		// generateLayoutParams(LayoutParams), so a child never reaches measure with plain
		// LayoutParams.
		return p instanceof MarginLayoutParams;
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter is detached first, so its changes no longer rebuild this layout.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		reloadData();
	}

	/**
	 * 0 不选，1 单选，2 多选
	 */
	public void setTagCheckedMode(int tagMode) {
		// Switching modes drops every check and clears the selected state of every child. Any
		// value other than 1 or 2 behaves like 0.
		mTagCheckMode = tagMode;
		mCheckedPositions.clear();
		refreshChecked();
	}

	public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
		mOnTagSelectListener = onTagSelectListener;
	}

	private void reloadData() {
		removeAllViews();
		mCheckedPositions.clear();
		if (mAdapter == null) {
			return;
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			// Views are created fresh with no convertView, so every data change inflates all tags
			// again.
			View child = mAdapter.getView(i, null, this);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onTagClick(position);
				}
			});
			addView(child);
		}
	}

	private void onTagClick(int position) {
		// The position is boxed so that remove below removes by value. remove(int) would remove by
		// index instead.
		Integer pos = position;
		if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
			// In single mode, tapping the checked tag unchecks it, and tapping another tag
			// replaces the check.
			boolean wasChecked = mCheckedPositions.contains(pos);
			mCheckedPositions.clear();
			if (!wasChecked) {
				mCheckedPositions.add(pos);
			}
		} else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
			// In multi mode, remove returns false when the position was not checked, and then it
			// is added, so each tap toggles.
			if (!mCheckedPositions.remove(pos)) {
				mCheckedPositions.add(pos);
			}
		}
		refreshChecked();
		// The listener is notified even in mode 0, and then it gets an empty list.
		if (mOnTagSelectListener != null) {
			mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mCheckedPositions));
		}
	}

	private void refreshChecked() {
		for (int i = 0; i < getChildCount(); i++) {
			// This assumes that child index equals adapter position, which holds because
			// reloadData adds exactly one child per adapter item, in order.
			getChildAt(i).setSelected(mCheckedPositions.contains(i));
		}
	}
}
