/*
 * View contract that redraws with a list of UinCompanyProduct entries and returns the ones
 * currently selected.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCompanyProduct;

import java.util.List;

public interface ICompanyServiceView extends IBaseView {

   void refreshListUi(List<UinCompanyProduct> list);

   List<UinCompanyProduct> getSeletedEntity();

}
