/*
 * Generic view callback that shows a single T value through refreshInfo.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

public interface ICommentObjView<T> extends IBaseView {
    void refreshInfo(T e);

}
