/*
 * Lets a presenter refresh a list of UinFlowProduce entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowProduce;

import java.util.List;

public interface ICenterProduceView extends IBaseView {

   void refreshListUi(List<UinFlowProduce> list);
   List<UinFlowProduce> getSeletedEntity();

}
