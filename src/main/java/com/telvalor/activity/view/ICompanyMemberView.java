/*
 * Refreshes a member screen from two separate UserModel lists and returns the UserModel entries
 * currently selected.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UserModel;

import java.util.List;

public interface ICompanyMemberView extends IBaseView {

   void refreshCompanyMemberUi(List<UserModel> listAll,List<UserModel> listAll2);

   List<UserModel> getSeletedEntity();

}
