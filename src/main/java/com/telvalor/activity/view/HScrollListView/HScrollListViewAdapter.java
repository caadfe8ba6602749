/*
 * Abstract adapter that keeps a caller-supplied list and exposes item lookup and count; subclasses
 * fill each item view through convert.
 */
package com.telvalor.activity.view.HScrollListView;

import android.view.View;

import java.util.List;

public abstract class HScrollListViewAdapter<T> {

    private List<T> mDatas;

    /**
     * 初始化数据源
     *
     * @param mDatas
     */
    public HScrollListViewAdapter(List<T> mDatas) {
        // The list is stored by reference, so later changes to it show up in getCount and
        // getDataByIndex.
        this.mDatas = mDatas;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one, per the
     * List contract.
     */
    public T getDataByIndex(int index) {
        return mDatas.get(index);
    }

    public int getCount() {
        return mDatas.size();
    }

    /**
     * 必须重写的绘制View的方法
     *
     * @param view
     * @param position
     * @param t
     */
    public abstract void convert(View view, int position, T t);
}
