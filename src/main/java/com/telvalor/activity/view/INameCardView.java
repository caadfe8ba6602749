/*
 * View contract extending IBaseView whose single callback refreshes a list of UinUserBusinessCard
 * items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinUserBusinessCard;

import java.util.List;

public interface INameCardView extends IBaseView {
    void refreshList(List<UinUserBusinessCard> list);
}
