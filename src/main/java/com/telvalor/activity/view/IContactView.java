/*
 * Single callback that redraws the view with a list of UserModel entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UserModel;

import java.util.List;

public interface IContactView extends IBaseView{
    void refreshUI(List<UserModel> list);
}
