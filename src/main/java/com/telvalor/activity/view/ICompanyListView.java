/*
 * Lets a presenter refresh a list of UinCompany entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.UinCompany;

import java.util.List;

public interface ICompanyListView extends IBaseView {

   void refreshListUi(List<UinCompany> list);

   List<UinCompany> getSeletedEntity();

}
