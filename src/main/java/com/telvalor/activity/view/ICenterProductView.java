/*
 * Lets a presenter refresh a list of UinFlowProduct entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowProduct;

import java.util.List;

public interface ICenterProductView extends IBaseView {

   void refreshListUi(List<UinFlowProduct> list);
   List<UinFlowProduct> getSeletedEntity();

}
