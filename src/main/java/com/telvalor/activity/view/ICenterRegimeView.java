/*
 * Lets a presenter refresh a list of UinRegime entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinRegime;

import java.util.List;

public interface ICenterRegimeView extends IBaseView {

   void refreshListUi(List<UinRegime> list);

   List<UinRegime> getSeletedEntity();

}
