/*
 * View contract extending IBaseView that returns the currently selected UinFlowPosition items as
 * an ArrayList.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowPosition;

import java.util.ArrayList;

public interface ISearchTestView extends IBaseView {
    ArrayList<UinFlowPosition> getSelectedList();

}
