/*
 * View contract extending IBaseView that refreshes a QuanziEntity list and reports which entities
 * are currently selected.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.QuanziEntity;

import java.util.List;

public interface IQuanListView extends IBaseView {
    void refreshListUi(List<QuanziEntity> list);

    List<QuanziEntity> getSeletedEntity();

}
