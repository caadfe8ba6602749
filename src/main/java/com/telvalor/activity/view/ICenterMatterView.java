/*
 * For UinFlowMatter lists: refreshes the list, builds a contact grid for one matter with or
 * without an add button, and returns the selection.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowMatter;

import java.util.List;

public interface ICenterMatterView extends IBaseView {
   void refreshListUi(List<UinFlowMatter> list);
   void initContactGrid(UinFlowMatter matter,boolean isAddbutton);
   List<UinFlowMatter> getSeletedEntity();
}
