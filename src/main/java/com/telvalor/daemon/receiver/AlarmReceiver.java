/*
 * Performs a one-shot automatic attendance check-in: the location client produces a fix, the
 * listener stores it and measures the straight-line distance to the attendance group's
 * coordinates, and a sign request is posted when that distance is within range. State is shared
 * through fields. mapCoordinates, scopes and groupId must be set before a fix arrives. location1
 * and locationDescribe are written by the listener and sent by computingDistance. Every outcome is
 * reported to the user with a toast.
 */
package com.telvalor.daemon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import org.apache.http.Header;

/**
 * **说明：获取广播信息
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "[AlarmReceiver]";
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;
    private String mapCoordinates;  //考勤组设置的位置坐标
    private String location1; //gps获取到当前经纬度
    private String scopes;  //考勤范围
    private double distanse; //gps与考勤组差值 单位（米）
    private String locationDescribe; //地址
    private String groupId;
    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * 开启地址定位
     */
    private void initLocation() {
        // Stopping before starting restarts the client, so a new locating session begins even if
        // one is already running.
        mLocationClient.stop();
        mLocationClient.start();
    }

    /**
     * 直线计算距离，在考勤范围内则自动打卡
     *
     * @param startLatitude 纬度
     * @param starLongitude 经度
     * @param endLatitude   纬度
     * @param endLongitude  经度
     */
    private void computingDistance(Double startLatitude, Double starLongitude, String endLatitude, String endLongitude) {
        LatLng start = new LatLng(startLatitude, starLongitude);
        // The end coordinates are parsed from strings; a non-numeric value throws
        // NumberFormatException, which the listener's catch handles.
        LatLng end = new LatLng(Double.valueOf(endLatitude), Double.valueOf(endLongitude));
        distanse = DistanceUtil.getDistance(start, end);

        // The check is inclusive: for a distance of 150.3 and scopes "200", 150.3 <= 200.0 holds
        // and the request is sent; a distance exactly equal to the scope also signs.
        Double scope = Double.valueOf(scopes);

        if (distanse <= scope) {
            Log.d(TAG, "============可以自动打卡可以自动打卡可以自动打卡可以自动打卡可以自动打卡可以自动打卡可以自动打卡可以自动打卡===============");
            RequestParams params = new RequestParams();
            params.put("userName", LoginInformation.getInstance().getUser().getUserName());
            // The company id is read from preferences under the user name plus
            // "_current_company_id", for example "u1_current_company_id", and defaults to "0" when
            // absent.
            params.put("companyId", MyApplication.getInstance().getSP().getString(LoginInformation.getInstance().getUser().getUserName() + "_current_company_id", "0"));
            params.put("groupId",groupId);
            params.put("mapLocation", locationDescribe);
            params.put("mapCoordinate", location1);
            params.put("isOut", "0");
            params.put("userName", LoginInformation.getInstance().getUser().getUserName());

            // The callbacks only show a toast and log; no field is changed by the response.
            MyHttpService.post("commandCheckWork/checkWorkSign.do", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);
                    MyUtil.showToast("已为您自动打卡");
                    Log.d(TAG, "============onSuccessonSuccessonSuccessonSuccessonSuccessonSuccessonSuccessonSuccessonSuccessonSuccessonSuccess===============");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    MyUtil.showToast("自动打卡失败");
                }
            });
        } else {
            MyUtil.showToast("自动打卡不在考勤范围");
        }
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                Log.e("info", "city = " + location.getCity());
                // A null city is treated as no usable fix: only a toast is shown and no distance
                // is computed.
                if (location.getCity() == null) {
                    MyUtil.showToast("当前无法定位,请检查网络/GPS");
                } else {
                    locationDescribe = location.getLocationDescribe();
                    // Stored longitude first, matching the order of the group coordinates that are
                    // sent with it.
                    location1 = location.getLongitude() + "," + location.getLatitude();

                    // 考勤组坐标格式为 "经度,纬度"
                    String[] coordinate = mapCoordinates.split(",");
                    // Index 1 is passed as latitude and index 0 as longitude; a string without a
                    // comma throws ArrayIndexOutOfBoundsException, which is caught below.
                    computingDistance(location.getLatitude(), location.getLongitude(), coordinate[1], coordinate[0]);
                }
                // Stopping and unregistering after the branch makes each start yield one reading,
                // including when the city is null.
                mLocationClient.stop();
                mLocationClient.unRegisterLocationListener(mMyLocationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
