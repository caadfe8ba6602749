/*
 * Single callback that redraws the view with a list of UinCompanyTeam entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCompanyTeam;

import java.util.List;

public interface IControlTeamView extends IBaseView {
    void refreshUI(List<UinCompanyTeam> list);

}
