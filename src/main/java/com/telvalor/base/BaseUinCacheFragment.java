/*
 * Keeps the fragment's first view and returns it again from every later onCreateView instead of
 * building a new one, so the work done when the view was first built is not repeated on return.
 */
package com.telvalor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 保留自己视图的 Fragment：视图只创建一次（初始化也只做一次），在 ViewPager 中来回切换时直接复用
 */
public abstract class BaseUinCacheFragment extends BaseUinFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With no kept view yet, creation is left to the superclass.
		if (mLayoutView == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		ViewGroup parent = (ViewGroup) mLayoutView.getParent();
		// A view that still has a parent cannot be added to another container, so it is detached
		// from its old one before being returned.
		if (parent != null) {
			parent.removeView(mLayoutView);
		}
		return mLayoutView;
	}
}
