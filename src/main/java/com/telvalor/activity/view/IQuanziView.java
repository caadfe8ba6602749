/*
 * View contract extending IBaseView with two refresh callbacks taking a type int: one gets grouped
 * GroupSection lists of QuanziEntity, the other a flat QuanziEntity list.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.GroupSection;
import com.yc.everydaymeeting.model.QuanziEntity;

import java.util.List;

public interface IQuanziView extends IBaseView {
    void refreshQuanziUI(List<GroupSection<QuanziEntity>> list,int type);
    void refreshQuanziUIs(List<QuanziEntity> quanzis,int type);


}
