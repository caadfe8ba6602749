/*
 * Lets a presenter refresh a list of UinFlowServe entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowServe;

import java.util.List;

public interface ICenterServiceView extends IBaseView {

   void refreshListUi(List<UinFlowServe> list);
   List<UinFlowServe> getSeletedEntity();

}
