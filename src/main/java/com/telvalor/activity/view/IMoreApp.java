/*
 * View contract extending IBaseView that refreshes its UI from SysMobileMenu items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.SysMobileMenu;

import java.util.List;

public interface IMoreApp extends IBaseView {
    void refreshUI(List<SysMobileMenu> list);
}
