/*
 * View contract extending IBaseView whose single callback refreshes the UI from SysMobileMenu
 * items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.SysMobileMenu;

import java.util.List;

public interface IReleaseView extends IBaseView {
    void refreshUi(List<SysMobileMenu> list);
}
