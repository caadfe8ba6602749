/*
 * Lets a presenter refresh a list of SysMobileMenu entries and read back the selected ones.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.SysMobileMenu;

import java.util.List;

public interface ICenterITView extends IBaseView {

   void refreshListUi(List<SysMobileMenu> list);
   List<SysMobileMenu> getSeletedEntity();

}
