/*
 * Declares the appointment operations a presenter must offer. Every method returns void and
 * reports its outcome to the view passed as the last argument, so callers get results through that
 * callback.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.activity.view.IBaseCacheView;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.model.UinOrder;

import java.util.List;

public interface IAppoinmentPresenter extends IBasePresenter {

     /**
      * Returns a paged list for one username through a cache-capable view typed to UinOrder.
      */
     void getCreateAppoinmentListByUsername(String username ,int page, IBaseCacheView<UinOrder> callBack);
     void getProfessorList(UinOrder uinOrder, int page, IAppoinmentView callBack);
     void getAppoinmentInfo(String id ,IAppoinmentView callBack);
     void getAppoinmentOrderInfo (String professorId ,String userId ,IAppoinmentView callBack);
     void cancleWatchProfessor(String professorId , IAppoinmentView callBack);
     void watchProfessor(String professorId , IAppoinmentView callBack);
     void personOrder(String id , List<ScheduleAppointmentOption> options ,IAppoinmentView  callBack);
}
