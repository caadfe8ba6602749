/*
 * View contract that redraws with a list of UinServiceProduct entries and returns the ones
 * currently selected.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinServiceProduct;

import java.util.List;

public interface ICenterSaasView extends IBaseView {

   void refreshListUi(List<UinServiceProduct> list);
   List<UinServiceProduct> getSeletedEntity();

}
