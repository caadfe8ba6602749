/*
 * View contract extending IBaseView that refreshes a UinCompanyTeam list and returns the teams
 * currently selected.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCompanyTeam;

import java.util.List;

public interface ITeamlistListView extends IBaseView {
    void refreshListUi(List<UinCompanyTeam> list);

    List<UinCompanyTeam> getSeletedEntity();

}
