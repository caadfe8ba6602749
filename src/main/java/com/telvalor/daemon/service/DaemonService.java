/*
 * Keeps a background service running and uses it to clock the logged-in user in and out
 * automatically by location. Each start, bind or restart goes through onStart, which schedules a
 * periodic job or repeating alarm plus an in-process 10-minute timer that keep starting
 * WorkService. Task removal or destruction restarts this service and its companions. On creation,
 * punchClock reads the user's stored clock settings and polls once a minute. Inside the clock-in
 * or clock-out window it requests one location fix, and computingDistance posts a sign-in when the
 * fix lies within the configured scope.
 */
package com.telvalor.daemon.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dallavex.bean.ClockDao;
import com.dallavex.bean.PunchClock;
import com.dallavex.bean.PunchClockInfoLog;
import com.dallavex.bean.PunchClockLogDao;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.StringUtils;
import com.dalmetix.utils.AppSharedPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tencent.qalsdk.service.QalService;
import com.telvalor.daemon.utils.TimeUitl;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class DaemonService extends Service {
    static final int INTERVAL_WAKE_UP = 600000;//wake up every 10 minutes
    static final int HASH_CODE = 2;//shared id for the notification, job and alarm
    /**
     * Static, so all instances of the service in the process share the timer subscription; onStart
     * uses it to avoid stacking a second timer.
     */
    static Subscription sSubscription,accountSubscription;
    /**
     * Held so cancelJobAlarmSub can cancel the same repeating alarm; it is only set on the
     * pre-Lollipop alarm path.
     */
    static PendingIntent sPendingIntent;
    private String TAG = "[DaemonService]";

    @Override
    public void onCreate() {
        super.onCreate();
        punchClock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG,TAG+"我又活了");
        // Both the start path and the bind path go through onStart, so either one sets up the
        // wake-up scheduling.
        return onStart(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface and is used only to trigger the same scheduling as a start.
        onStart(intent, 0, 0);
        return null;
    }

    int onStart(Intent intent, int flags, int startId) {
        //keep the service in the foreground on older systems
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Promotes the service to the foreground under the shared id, with an empty
            // notification.
            startForeground(HASH_CODE, new Notification());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                startService(new Intent(MyApplication.applicationContext, DaemonNotificationService.class));
        }

        // Scheduling runs only when no live timer exists, so repeated onStartCommand calls do not
        // add more jobs, alarms or intervals; after cancelJobAlarmSub unsubscribes, the next start
        // sets them up again.
        if (sSubscription == null || sSubscription.isUnsubscribed()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobInfo.Builder b = new JobInfo.Builder(HASH_CODE, new ComponentName(MyApplication.applicationContext, JobSchedulerService.class));
                b.setPeriodic(INTERVAL_WAKE_UP);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From N on, this replaces the 10-minute period with the platform's minimum
                    // period and flex.
                    b.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis());
                }
                // A persisted job survives a device reboot, which requires the
                // RECEIVE_BOOT_COMPLETED permission.
                b.setPersisted(true);
                JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                scheduler.schedule(b.build());
            } else {
                AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(MyApplication.applicationContext, WorkService.class);
                // FLAG_UPDATE_CURRENT with the same request code reuses one PendingIntent, so a
                // later call replaces the repeating alarm instead of adding another.
                sPendingIntent = PendingIntent.getService(MyApplication.applicationContext, HASH_CODE, i, PendingIntent.FLAG_UPDATE_CURRENT);
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL_WAKE_UP, INTERVAL_WAKE_UP, sPendingIntent);
            }
            // The first tick comes one interval after subscribing, not immediately; each tick
            // starts WorkService.
            sSubscription = Observable.interval(INTERVAL_WAKE_UP, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            startService(new Intent(MyApplication.applicationContext, WorkService.class));
                            String time = "time: " + TimeUitl.parse(System.currentTimeMillis());
                            Log.e(TAG,time+"          =================守护进程开始定时检测================");
                        }
                    });
            // Makes sure the WorkService component is enabled so the job, alarm and timer can
            // start it; DONT_KILL_APP keeps the running process alive during the change.
            getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), WorkService.class.getName()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        // START_STICKY asks the system to recreate the service after it kills the process.
        return START_STICKY;
    }

    /**
     * Starts WorkService, QalService and this service again; rootIntent is not used.
     */
    void onEnd(Intent rootIntent) {
        startService(new Intent(MyApplication.applicationContext, WorkService.class));
        startService(new Intent(MyApplication.applicationContext, QalService.class));
        startService(new Intent(MyApplication.applicationContext, DaemonService.class));
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //when the user removes the task, start the services again
        onEnd(rootIntent);
    }

    @Override
    public void onDestroy() {//if the system destroys the service, start the services again
        // Stops the once-a-minute clock poll before the restart, since onCreate of the new
        // instance schedules its own.
        if (scheduledExecutor != null) scheduledExecutor.shutdownNow();
        onEnd(null);
    }

    public static class DaemonNotificationService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(HASH_CODE, new Notification());
            stopSelf();
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Shifts a date by i minutes through Calendar, so day boundaries roll over; for example, 00:30
     * with -60 gives 23:30 of the previous day.
     */
    public static Date getTimeByMinute(Date date, int i)
    {
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, i);
        date = calendar.getTime();
        return date;
    }

    /**
     * Cancels job id HASH_CODE on Lollipop and later, or the saved alarm before that, then ends
     * both subscriptions; the alarm is cancelled only if this process created sPendingIntent.
     */
    public static void cancelJobAlarmSub() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) MyApplication.applicationContext.getSystemService(JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(HASH_CODE);
        } else {
            AlarmManager am = (AlarmManager) MyApplication.applicationContext.getSystemService(Context.ALARM_SERVICE);
            if(sPendingIntent != null){
                am.cancel(sPendingIntent);
            }
        }

        if (sSubscription != null) {
            sSubscription.unsubscribe();
        }

        if(accountSubscription != null){
            accountSubscription.unsubscribe();
        }
    }

    /**
     * One-shot handler: after a single fix it stops the shared client and detaches itself, so each
     * poll that wants a location registers a new listener.
     */
    public class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {

            try
            {
                Log.e("info", "city = " + location.getCity());
                // A fix with no city is treated as a failed location; the user gets a toast and no
                // distance check is made.
                if (location.getCity() == null) {
                    MyUtil.showToast("当前无法定位,请检查网络/GPS");
                } else {
                    locationDescribe = location.getLocationDescribe();
                    // Saved in "longitude,latitude" form, the same order as the stored map
                    // coordinate, and sent later as mapCoordinate.
                    location1 = location.getLongitude() + "," + location.getLatitude();
                    //stored as "longitude,latitude"
                    String[] coordinate = mapCoordinates.split(",");
                    // Index 1 is passed as latitude and index 0 as longitude, because of the
                    // stored order; a malformed value throws and is caught below.
                    computingDistance(location.getLatitude(), location.getLongitude(), coordinate[1], coordinate[0]);
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Runs whether or not the check succeeded, so a failed fix never leaves the client
                // running or the listener attached.
                mLocationClient.stop();
                mLocationClient.unRegisterLocationListener(this);
            }

        }
    }

    /**
     * The client is the application's shared instance; the string fields are filled by punchClock
     * and the listener and read later by computingDistance.
     */
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;
    private String mapCoordinates,scopes,groupId,startTime,endTime,locationDescribe,location1;
    /**
     * Set by the poll to 1 for clock-in or 2 for clock-out and read in the HTTP success callback
     * to decide which flags to log.
     */
    private int type;
    private double distanse;
    private ScheduledExecutorService scheduledExecutor;

    /**
     * Stopping and then starting the shared client begins a new round of locating for the listener
     * just registered.
     */
    private void initLocation()
    {
        mLocationClient.stop();
        mLocationClient.start();
    }

    private AppSharedPreferences instance;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Runs only when a logged-in user with a non-empty name has a stored clock setting that is
     * switched on. Any exception here is swallowed, and the service then runs without the poll.
     */
    private void punchClock()
    {
        try
        {
            LoginInformation loginInformation = LoginInformation.getInstance();
            SysUserModel sysUserModel = loginInformation.getUser();
            PunchClock punchClock = sysUserModel == null ? null : ClockDao.queryPunchClock(sysUserModel.getUserName());

            if (punchClock != null && punchClock.getIsOpen() && sysUserModel != null && !StringUtils.isEmpty(sysUserModel.getUserName())) {
                mLocationClient = MyApplication.getInstance().mLocationClient;
                scopes = punchClock.getScope();
                mapCoordinates = punchClock.getMapCoordinate();
                groupId = punchClock.getGroupId();
                startTime = punchClock.getStartTime();
                endTime = punchClock.getEndTime();

                // Without both times there is no window to check, so no poll is scheduled.
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            try
                            {
                                Log.e(TAG,TAG+"轮询了。。。。。。。。。。。。。。。。。");
                                String today = DateUtil.format(new Date(), "yyyy-MM-dd");
                                // startTime is expected as "HH:mm"; with "09:00" the window runs
                                // from 08:00 to 09:00 today.
                                String currentTime = today + " " + startTime + ":00";
                                Date startLocationTime = DateUtil.parse(currentTime, "yyyy-MM-dd HH:mm:ss");
                                Date startLocationTime1 = getTimeByMinute(startLocationTime, -60);

                                SysUserModel sysUserModel = LoginInformation.getInstance().getUser();
                                // Today's log decides whether clock-in (isAm) or clock-out (isPm)
                                // has already succeeded; until one exists, every minute inside a
                                // window requests a new fix.
                                PunchClockInfoLog punchClockInfoLog = PunchClockLogDao.queryPunchClockInfoLog(sysUserModel.getUserName(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

                                //within the hour before the start time and not yet clocked in
                                if (new Date().before(startLocationTime) && new Date().after(startLocationTime1) && (punchClockInfoLog == null || !punchClockInfoLog.getIsAm())) {
                                    // Detaches the previous listener first, so only one listener
                                    // reports to the shared client.
                                    if (mMyLocationListener != null) mLocationClient.unRegisterLocationListener(mMyLocationListener);
                                    mMyLocationListener = new MyLocationListener();
                                    mLocationClient.registerLocationListener(mMyLocationListener);
                                    type = 1;
                                    Log.e(TAG,TAG+"上班了。。。。。。。。。。。。。。。。。");
                                    initLocation();
                                }

                                currentTime = today + " " + endTime + ":00";
                                Date endLocationTime = DateUtil.parse(currentTime, "yyyy-MM-dd HH:mm:ss");
                                // With endTime "18:00", every poll from 18:00 until midnight
                                // qualifies until clock-out is logged.
                                if (new Date().after(endLocationTime) && (punchClockInfoLog == null || !punchClockInfoLog.getIsPm())) {
                                    if (mMyLocationListener != null) mLocationClient.unRegisterLocationListener(mMyLocationListener);
                                    mMyLocationListener = new MyLocationListener();
                                    mLocationClient.registerLocationListener(mMyLocationListener);
                                    type = 2;
                                    Log.e(TAG,TAG+"下班了。。。。。。。。。。。。。。。。。");
                                    initLocation();
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    };

                    scheduledExecutor = Executors.newScheduledThreadPool(1);
                    // The first run is immediate and the following runs are every 60 seconds on
                    // one thread.
                    scheduledExecutor.scheduleAtFixedRate(task, 0, 60, TimeUnit.SECONDS);
                }
            }
            }catch (Exception e)
            {

            }
    }

    private void computingDistance(Double startLatitude,Double starLongitude,String endLatitude,String endLongitude)
    {
        LatLng start = new LatLng(startLatitude, starLongitude);
        LatLng end = new LatLng(Double.valueOf(endLatitude), Double.valueOf(endLongitude));
        // The distance is compared directly with the scope parsed from the clock settings, so both
        // must use the same unit.
        distanse = DistanceUtil.getDistance(start, end);
        Double scope = Double.valueOf(scopes);
        // A fix outside the scope sends nothing, and the poll tries again on its next qualifying
        // minute.
        if(distanse<= scope)
        {
            RequestParams params = new RequestParams();
            params.put("userName", LoginInformation.getInstance().getUser().getUserName());
            // The company id is read from shared preferences under the key of the user name plus
            // "_current_company_id", and defaults to "0".
            params.put("companyId", MyApplication.getInstance().getSP().getString(LoginInformation.getInstance().getUser().getUserName() + "_current_company_id","0"));
            params.put("groupId", groupId);
            params.put("mapLocation", locationDescribe);
            params.put("mapCoordinate", location1);
            params.put("isOut", "0");
            params.put("userName", LoginInformation.getInstance().getUser().getUserName());

            MyHttpService.post("commandCheckWork/checkWorkSign.do", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    super.onSuccess(statusCode, headers, binaryData);
                    MyUtil.showToast("已为您自动打卡");
                    SysUserModel sysUserModel = LoginInformation.getInstance().getUser();
                    // Writes today's log, which stops further polls: a clock-in marks only the
                    // morning, and a clock-out marks both.
                    if(type == 1)//上班
                    {
                        PunchClockInfoLog punchClockInfoLog = new PunchClockInfoLog();
                        punchClockInfoLog.setUserName(sysUserModel.getUserName());
                        punchClockInfoLog.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                        punchClockInfoLog.setIsAm(true);
                        punchClockInfoLog.setIsPm(false);
                        PunchClockLogDao.insertPunchClockInfoLog(punchClockInfoLog);
                    }else //下班
                    {
                        PunchClockInfoLog punchClockInfoLog = new PunchClockInfoLog();
                        punchClockInfoLog.setUserName(sysUserModel.getUserName());
                        punchClockInfoLog.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                        punchClockInfoLog.setIsAm(true);
                        punchClockInfoLog.setIsPm(true);
                        PunchClockLogDao.insertPunchClockInfoLog(punchClockInfoLog);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    // No log is written on failure, so the next poll inside the window retries.
                    super.onFailure(statusCode, headers, binaryData, error);
                }
            });
        }
    }
    static SimpleDateFormat sdf_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat sdf_1 = new SimpleDateFormat("yyyy-MM-dd");

}
