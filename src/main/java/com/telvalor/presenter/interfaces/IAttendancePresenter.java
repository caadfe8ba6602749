/*
 * Declares attendance operations: rest, class and group records, statistics, sign-in, holiday
 * settings, service seats and service accounts. Upload and navigation calls come from
 * IBasePresenter. Each method returns void. Paged lists report through a typed ICommentView,
 * single-object queries through ICommentObjView, and saves, deletes and sign-in through a plain
 * IBaseView.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.ICommentObjView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.AttendanceStatisticsEntity;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.telvalor.bean.UinCheckWorkRest;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinServiceSeat;

public interface IAttendancePresenter extends IBasePresenter {

    void getAttendanceRest(int page, ICommentView<UinCheckWorkRest> callBack);

    void getAttendanceClass(int page, ICommentView<UinCheckWorkClass> callBack);

    void getAttendanceGroup(int page, ICommentView<UinCheckWorkGroup> callBack);

    void getAttendanceGroupInfo(String groupId,String memberId, ICommentObjView<UinCheckWorkGroup> callBack);

    void getAttendanceStatistics(String userId,  String month, String memberId, ICommentObjView<AttendanceStatisticsEntity> callBack);

    /**
     * The isApprove flag goes to the implementation, and what it changes is decided there.
     */
    void deleteAttendanceClass(String code, IBaseView callBack, boolean isApprove);

    void deleteAttendanceGroup(String code, IBaseView callBack, boolean isApprove);

    void saveAttendanceGroup(UinCheckWorkGroup bean, IBaseView callBack);

    void saveAttendanceClass(UinCheckWorkClass bean, IBaseView callBack);

    void checkWorkSign(String group, String type, String address, String userId, String checkWorkClass, IBaseView callBack);

    /**
     * saveAttendanceRest is overloaded: this form takes a UinCheckWorkRest and the one below takes
     * a UinCheckWorkHolidayCommon, so the argument's static type picks the method.
     */
    void saveAttendanceRest(UinCheckWorkRest uinCheckWorkRest, IBaseView iBaseView);

    void getAttendanceRests(int i, ICommentView<UinCheckWorkHolidayCommon> iCommentView);
    void saveAttendanceRest(UinCheckWorkHolidayCommon common, IBaseView iBaseView);

    void getCustomServiceSeat(int i, ICommentView<UinServiceSeat> iCommentView);
    void saveServiceSeat(UinServiceSeat common, IBaseView iBaseView);

    void getCustomServiceAccount(int i, ICommentView<UinServiceAccount> iCommentView);
    void saveCustomServiceAccount(UinServiceAccount common, IBaseView iBaseView);
}
