/*
 * An abstract base for the main tab fragments that adds only a drawer callback.
 */
package com.telvalor.activity.main.base;

/**
 * 主界面各个标签页（首页、日程、消息、我的）的 Fragment
 */
public abstract class BaseMainFragment extends BaseFragment {

	/**
	 * 标签页打开自己的侧滑菜单
	 */
	public interface OnFragmentOpenDrawerListener {
		void onOpenDrawer();
	}
}
