/*
 * Lets a presenter refresh a list of UinCommandType entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCommandType;

import java.util.List;

public interface ICenterGoalView extends IBaseView {

   void refreshListUi(List<UinCommandType> list);
   List<UinCommandType> getSeletedEntity();

}
