/*
 * View contract that redraws with a list of UinFlowControl entries and returns the currently
 * selected entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowControl;

import java.util.List;

public interface ICenterControlView extends IBaseView {
   void refreshListUi(List<UinFlowControl> list);
   List<UinFlowControl> getSeletedEntity();
}
