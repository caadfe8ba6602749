/*
 * View callbacks, beyond IBaseView, for updating a screen with one UinOrder or with a list of
 * SysUserModel entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;

import java.util.List;

public interface IAppoinmentView extends IBaseView {
    void refreshUI(UinOrder order);

    void refreshList(List<SysUserModel> list);
}
