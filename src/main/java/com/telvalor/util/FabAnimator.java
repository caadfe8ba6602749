/*
 * Hides a view by sliding it down when a RecyclerView scrolls down past a threshold, and slides it
 * back on a large upward scroll. Raw scroll events are forwarded to an optional listener before
 * the threshold check. The visible flag ensures an animation starts only when the state actually
 * changes, not on every scroll event in the same direction.
 */
package com.telvalor.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnykov.fab.ScrollDirectionListener;

/**
 * 列表向下滚动超过阈值时隐藏悬浮按钮，向上滚动时显示
 */
public class FabAnimator {

	private final View fab;
	private final int scrollThreshold;
	/**
	 * Starts as true, so the view is assumed to begin on screen at translation 0.
	 */
	private boolean visible = true;

	private FabAnimator(View fab, int scrollThreshold) {
		this.fab = fab;
		this.scrollThreshold = scrollThreshold;
	}

	public static FabAnimator create(View fab, int scrollThreshold) {
		return new FabAnimator(fab, scrollThreshold);
	}

	/**
	 * 跟随 recyclerView 的滚动；listener 收到方向变化，onScrollListener 收到原始滚动事件（都可为 null）
	 */
	public void attachToRecyclerView(RecyclerView recyclerView, final ScrollDirectionListener listener,
									 final RecyclerView.OnScrollListener onScrollListener) {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView rv, int newState) {
				if (onScrollListener != null) {
					onScrollListener.onScrollStateChanged(rv, newState);
				}
			}

			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				if (onScrollListener != null) {
					onScrollListener.onScrolled(rv, dx, dy);
				}
				// Only steps larger than the threshold count: with a threshold of 4, a 3 px step
				// is ignored and a 10 px step acts.
				if (Math.abs(dy) <= scrollThreshold) {
					return;
				}
				if (dy > 0) {
					hide();
					if (listener != null) {
						listener.onScrollDown();
					}
				} else {
					show();
					if (listener != null) {
						listener.onScrollUp();
					}
				}
			}
		});
	}

	public void show() {
		if (!visible) {
			visible = true;
			fab.animate().translationY(0).setDuration(200).start();
		}
	}

	public void hide() {
		if (visible) {
			visible = false;
			// The view's height plus the gap below it in its parent: with a parent height of 1000,
			// view bottom 950 and view height 56, it moves 106 px, just past the parent's bottom
			// edge.
			int distance = fab.getHeight() + ((View) fab.getParent()).getHeight() - fab.getBottom();
			fab.animate().translationY(distance).setDuration(200).start();
		}
	}
}
