/*
 * View contract extending IBaseView that initialises its UI from one SysUserModel.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.SysUserModel;

public interface IProfessorView extends IBaseView {
    void initProfessorUi(SysUserModel sysUserModel);
}
