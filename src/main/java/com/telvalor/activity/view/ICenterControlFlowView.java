/*
 * View contract that shows a list of UinFlow items and reports which ones are selected.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlow;

import java.util.List;

public interface ICenterControlFlowView extends IBaseView {

   void refreshListUi(List<UinFlow> list);
   List<UinFlow> getSeletedEntity();

}
