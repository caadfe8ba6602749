/*
 * View contract whose one callback redraws the screen with a list of UserModel entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UserModel;

import java.util.List;

/**
 * 获取公司管理人员
 */
public interface ICompanyManagerView extends IBaseView {

   void refreshUi(List<UserModel> list);
}
