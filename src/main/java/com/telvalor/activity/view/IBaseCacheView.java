/*
 * Generic view callback that redraws with a list of T, optionally with a load animation.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

import java.util.List;

public interface IBaseCacheView<T> extends IBaseView{
    void refreshUi(List<T> list,boolean isOpenLoadAnimation);
}
