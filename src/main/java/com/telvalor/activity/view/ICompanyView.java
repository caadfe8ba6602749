/*
 * Callbacks that let a presenter fill separate parts of a company screen. They cover the
 * UinCompany itself with an int isMyCompany value, and the UinServiceAccount, QuanziEntity and
 * UinMeetingsEntity lists. One more sets the cancel button from an int isRegister value.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinServiceAccount;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import java.util.List;

public interface ICompanyView extends IBaseView {
    void refreshCompanyUi(UinCompany company, int isMyCompany);

    void refreshKefuUi(List<UinServiceAccount> list);

    void refreshQuanziUI(List<QuanziEntity> list);

    void refreshCancelButton(int isRegister);

    void refreshCompanyMeetingUI(List<UinMeetingsEntity> list);
}
