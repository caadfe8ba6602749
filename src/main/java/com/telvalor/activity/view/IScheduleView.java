/*
 * View contract extending IBaseView with one callback delivering a WeatherEntity, a
 * conversationSize count and two further ints.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.WeatherEntity;

public interface IScheduleView extends IBaseView {
    void getWeatherAndUnread(WeatherEntity mWeatherEntity, int conversationSize, int i, int i1);
}
