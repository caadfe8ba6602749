/*
 * Lets a presenter refresh a list of UinFlowPosition entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowPosition;

import java.util.List;

public interface ICenterJobView extends IBaseView {

   void refreshListUi(List<UinFlowPosition> list);
   List<UinFlowPosition> getSeletedEntity();

}
