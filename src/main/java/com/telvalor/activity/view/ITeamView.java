/*
 * View contract extending IBaseView whose single callback refreshes the UI from MyGroupSection
 * items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.MyGroupSection;

import java.util.List;

public interface ITeamView extends IBaseView {
    void refreshUI(List<MyGroupSection> list);
}
