/*
 * Lets a presenter refresh a list of UinDataManage entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinDataManage;

import java.util.List;

public interface ICenterDataView extends IBaseView {

   void refreshListUi(List<UinDataManage> list);
   List<UinDataManage> getSeletedEntity();

}
