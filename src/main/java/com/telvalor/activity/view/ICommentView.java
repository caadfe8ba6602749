/*
 * Generic view callback that redraws the view with a list of T.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

import java.util.List;

public interface ICommentView<T> extends IBaseView {

    void refreshList(List<T> list);
}
