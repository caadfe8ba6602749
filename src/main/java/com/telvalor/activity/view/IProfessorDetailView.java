/*
 * View contract extending IBaseView with two refresh callbacks: one takes UinOrder items, the
 * other a kefulist of SysUserModel entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;

import java.util.List;

public interface IProfessorDetailView extends IBaseView {
    void refreshUi(List<UinOrder> list);

    void refreshKefuUi(List<SysUserModel> kefulist);
}
