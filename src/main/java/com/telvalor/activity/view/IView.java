/*
 * Generic view contract extending IBaseView that refreshes its UI from a list of T.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

import java.util.List;

/**
 * 页面接口
 */
public interface IView<T> extends IBaseView {
    void refreshUi(List<T> list);

}
