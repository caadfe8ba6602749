/*
 * View contract extending IBaseView whose single callback refreshes the UI from UinMatter items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.UinMatter;

import java.util.List;

public interface IMatterView extends IBaseView {
    void refreshMatterUi(List<UinMatter> list);
}
