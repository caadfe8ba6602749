package com.yc.everydaymeeting.umeeting;

import java.util.List;

public interface MyCallback<T> {

	/**
	 * 显示刷新中的视图
	 */
	public void showProgress();

	/**
	 * 隐藏刷新中的视图
	 */
	public void hideProgress();

	/**
	 * 更新分页
	 * 
	 * @param page
	 */
	public void updatePage(int page);

	/**
	 * 更新列表数据
	 * 
	 * @param data
	 */
	public void updateListView(List<T> data);

	/**
	 * 清空列表
	 */
	public void clearListView();

}
