/*
 * View contract extending IBaseView that refreshes a label list from plain strings.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

import java.util.List;

public interface ILabelView extends IBaseView {
    void refreshLabelList(List<String> list);

}
