package com.telvalor.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.IScheduleView;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UnReadNumResponse;
import com.telvalor.bean.WeatherEntity;
import com.telvalor.dao.impl.ScheduleDaoImpl;
import com.telvalor.dao.interfaces.IScheduleDao;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.ISchedulePresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinSchedule;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 操作日程的presenter类
 */

public class SchedulePresenterImpl extends BasePresenterImpl implements ISchedulePresenter {

    IScheduleDao scheduleDao=new ScheduleDaoImpl();

    @Override
    public void getWeatherAndUnRead(final String startTime, final IScheduleView view) {
        String url=MyURL.kBaseURL +"schedule/searchScheduleUnDoneCountAndWeather.shtml";
        // Cancels any request still running under this tag, so an older reply cannot reach the
        // view after a newer one. The string must match the tag set below.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),"schedule/searchScheduleUnDoneCountAndWeather.shtml");
        // FIRST_CACHE_THEN_REQUEST delivers the cached result first through onCacheSuccess, then
        // the network result through onSuccess, so the view can be called twice. The cache key
        // includes the user name, so users never share cached counts.
        OkGo.<UnReadNumResponse>post(url)
                .params("startTime", startTime)
                .params("cityName", MyApplication.getInstance().getCurrentCity())
                .params("username", LoginInformation.getInstance().getUser().getUserName()).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("schedule/searchScheduleUnDoneCountAndWeather.shtml"+LoginInformation.getInstance().getUser().getUserName())
                .tag("schedule/searchScheduleUnDoneCountAndWeather.shtml")
                .execute(new JsonCallback<UnReadNumResponse>() {
                    @Override
                    public void onSuccess(Response<UnReadNumResponse> response) {
                        // Only the weather parse is expected to fail here. On any exception the
                        // counts are still delivered, with an empty WeatherEntity in place of the
                        // weather.
                        try {

                            view.getWeatherAndUnread(JSON.parseObject(response.body().weather, WeatherEntity.class), Sys.StrToIntZero(response.body().approveCount),
                                    Sys.StrToIntZero(response.body().matterCount),Sys.StrToIntZero(response.body().targetCount));
                        }catch (Exception e){
                            view.getWeatherAndUnread(new WeatherEntity(), Sys.StrToIntZero(response.body().approveCount),
                                    Sys.StrToIntZero(response.body().matterCount),Sys.StrToIntZero(response.body().targetCount));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<UnReadNumResponse> response) {
                        super.onCacheSuccess(response);
                        try {
                            view.getWeatherAndUnread(JSON.parseObject(response.body().weather, WeatherEntity.class), Sys.StrToIntZero(response.body().approveCount),
                                    Sys.StrToIntZero(response.body().matterCount),Sys.StrToIntZero(response.body().targetCount));
                        }catch (Exception e){
                            view.getWeatherAndUnread(new WeatherEntity(), Sys.StrToIntZero(response.body().approveCount),
                                    Sys.StrToIntZero(response.body().matterCount),Sys.StrToIntZero(response.body().targetCount));
                        }
                    }
                });
    }

    @Override
    public void getScheduleList(boolean isRefresh,final int page, String startTime, final IBaseCacheView<UinSchedule> view) {
        // There is no cancelTag here, so earlier requests for other pages keep running alongside
        // this one.
        String url=MyURL.kBaseURL +"schedule/searchScheduleWithoutWeather.shtml";
        // REQUEST_FAILED_READ_CACHE reads the cache only when the network request fails. The key
        // holds user, page and start time, so each page of each day is cached separately.
        OkGo.<LzyResponse<UinSchedule>>post(url)
                .params("startTime", startTime)
                .params("page", page+"")
                .params("username", LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("schedule/searchScheduleWithoutWeather.shtml"+LoginInformation.getInstance().getUser().getUserName()+page+startTime)
                .tag("schedule/searchScheduleWithoutWeather.shtml")
                .execute(new JsonCallback<LzyResponse<UinSchedule>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSchedule>> response) {
                        view.refreshUi(response.body().list,response.isFromCache());
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinSchedule>> response) {
                        super.onCacheSuccess(response);
                        // Cached data goes through the same path. response.isFromCache() lets the
                        // view tell cached data from fresh data.
                        onSuccess(response);
                    }
                });
    }

    @Override
    public void findScheduleList(final int page_size, UinSchedule schedule, final IBaseCacheView<UinSchedule> view) {
        String url=MyURL.kBaseURL +"schedule/searchScheduleWithoutWeather.shtml";
        // This shares its tag with getScheduleList, so the cancel also drops any getScheduleList
        // request still in flight.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),"schedule/searchScheduleWithoutWeather.shtml");
        // page_size is sent as the "page" parameter and is also part of the cache key. The key
        // holds only user, page_size and start time, not the other filters.
        OkGo.<LzyResponse<UinSchedule>>post(url)
                .params("startTime", schedule.getStartTime())
                .params("endTime", schedule.getEndTime())
                .params("type", schedule.getType()).params("page", page_size+"")
                .params("scheduleName", schedule.getScheduleName())
                .params("offlineAddress", schedule.getOfflineAddress())
                .params("username", LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("schedule/searchScheduleWithoutWeather.shtml"+LoginInformation.getInstance().getUser().getUserName()+page_size+schedule.getStartTime())
                .tag("schedule/searchScheduleWithoutWeather.shtml")
                .execute(new JsonCallback<LzyResponse<UinSchedule>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSchedule>> response) {
                        // Network results are always reported as fresh.
                        view.refreshUi(response.body().list,false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinSchedule>> response) {
                        super.onCacheSuccess(response);
                        // Only page 1 shows cached data; later pages wait for the network reply.
                        if(page_size==1)
                            view.refreshUi(response.body().list,true);
                    }
                });
    }

}
