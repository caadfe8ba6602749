/*
 * Redraws a team screen from a list of UinDepartment entries plus a list of UserModel entries, and
 * returns the selected UinDepartment entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.model.UinDepartment;

import java.util.List;

public interface ICompanyTeamView extends IBaseView {

   void refreshCompanyTeamUi(List<UinDepartment> listAll,List<UserModel> listAll2);

   List<UinDepartment> getSeletedEntity();

}
