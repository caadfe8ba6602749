/*
 * Declares schedule listing and searching, both reporting UinSchedule items through a
 * cache-capable view, plus a weather-and-unread fetch by city name.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.IScheduleView;
import com.yc.everydaymeeting.model.UinSchedule;

public interface ISchedulePresenter extends IBasePresenter {

    void  getScheduleList(boolean historyRecord,int type ,String startDateCondition,IBaseCacheView<UinSchedule> scheduleView);

    void  findScheduleList(int type ,UinSchedule schedule ,IBaseCacheView<UinSchedule> scheduleView);

    void getWeatherAndUnRead(String cityName, IScheduleView scheduleView);

}
