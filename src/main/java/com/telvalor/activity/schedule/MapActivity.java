/*
 * Shows the device's position on a map and lists nearby places, so the user can pick one and
 * return it to the caller. initView builds the list, sets the map to zoom 17 and starts a location
 * client. Each fix in MyLocationListener stores the position, appends a current-position PoiInfo
 * to dataList, draws a marker, moves the camera and starts a 500 m nearby search. onGetPoiResult
 * then rebuilds dataList as that entry followed by the search hits. Tapping a row's child view
 * finishes with result code 10002 and the chosen PoiInfo.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.MapAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看地址页面
 */
public class MapActivity extends BaseAppCompatActivity implements OnGetPoiSearchResultListener {

    @BindView(R.id.mapview_location)
    MapView mMapView;

    /**
     * 搜索周边
     */
    private PoiSearch mPoiSearch;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener myListener;
    private String addrStr;            //获取详细地址信息
    private double longitude;          //获取经度信息
    private double latitude;           //获取纬度信息
    private float radius;              //获取定位精度,默认值为0.0f
    private float direction;
    private double latitude1;
    private Marker mCurrentMarker;     //定位图标
    private String province;           //获取省份信息
    private String city;               //获取城市信息
    private String district;           //获取区县信息
    private int locType;
    /**
     * Holds the entry for the latest fix, which onGetPoiResult puts back at index 0.
     */
    private PoiInfo info;

    private MapAdapter adapter;


    /**
     * Shared with the adapter from construction. Fixes append to it directly, and search results
     * clear and refill it before setNewData.
     */
    private List<PoiInfo> dataList;


    /**
     * Passed unchanged to MapAdapter.
     */
    private String mapCoordinate;

    @BindView(R.id.lv_location_nearby)
    RecyclerView lvLocationNearby;


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_map);
    }

    @Override
    public void initView() {
        setToolbarTitle("周边位置信息");

        // Read before initAdapter, because the adapter is constructed with this value.
        mapCoordinate = getIntent().getStringExtra("mapCoordinate");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        lvLocationNearby.setLayoutManager(layoutManager);

        initAdapter();

        // 地图初始化获取地图总控制器
        mBaiduMap = mMapView.getMap();

        mBaiduMap.clear();// 清除地图上的标注和覆盖物
        // 显示定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Starts at zoom 17, the same level used later when centering on a fix.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17)
                .build()));

        mLocationClient = new LocationClient(getApplicationContext());
        myListener = new MyLocationListener();
        // The listener is registered before start(), so it receives the first fix that start()
        // triggers.
        mLocationClient.registerLocationListener(myListener); //注册监听函数

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setNeedDeviceDirect(true);

        option.setOpenGps(true);

        option.setAddrType("all");//在返回的地址信息 可以获取的including country, province, city, district, street and streetNumber.
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");

        // Address lookup stays on because the listener reads getAddrStr, province, city and
        // district from each fix.
        option.setIsNeedAddress(true);

        mLocationClient.setLocOption(option);
        mLocationClient.start();


    }

    private void initAdapter() {

        dataList = new ArrayList<>();

        adapter = new MapAdapter(dataList, mapCoordinate);
        lvLocationNearby.setAdapter(adapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lvLocationNearby.getParent(), false);
        adapter.setEmptyView(emptyView);

        // Only clicks on a row's child views act. Whole-row clicks do nothing.
        lvLocationNearby.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                PoiInfo entity = (PoiInfo) adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("poiInfo", entity);
                // The caller must match result code 10002 and read the poiInfo extra.
                setResult(10002, intent);
                finish();
            }
        });


    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onDestroy() {
        // Expects initView to have run, since mLocationClient and mBaiduMap are used here without
        // null checks.
        super.onDestroy();
        //反注册
        mLocationClient.unRegisterLocationListener(myListener);
        //退出时销毁定位
        mLocationClient.stop();
        // mPoiSearch exists only after a location fix has called searchNeayBy.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        // 关闭定位图层并销毁地图
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
    /*
       locType是获取到定位点的类型   我这里只列举一些常见的 其他都是返回64~67
         61  ： GPS定位结果，GPS定位成功
        62  ： 无法获取有效定位依据，定位失败，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位
        63  ： 网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位
        65  ： 定位缓存的结果
        66  ： 离线定位结果，通过requestOfflineLocaiton调用时对应的返回结果
        67  ： 离线定位失败，通过requestOfflineLocaiton调用时对应的返回结果
        68  ： 网络连接失败时，查找本地离线定位时对应的返回结果
        161 ： 网路定位结果，网络定位成功
        162~167： 服务端定位失败
     */

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Drops null fixes and any callback that arrives once mMapView has been cleared.
            if (location == null || mMapView == null) {
                return;
            }

            locType = location.getLocType();
            Log.i("mybaidumap", "当前定位的返回值是：" + locType);
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            // When a fix carries no radius, radius keeps its previous value, which starts at 0.
            if (location.hasRadius()) {

                radius = location.getRadius();
            }
            // Only network fixes update addrStr. The PoiInfo below reads getAddrStr directly for
            // every fix type.
            if (locType == BDLocation.TypeNetWorkLocation) {
                addrStr = location.getAddrStr();
                Log.i("mybaidumap", "当前定位的地址是：" + addrStr);
            }

            direction = location.getDirection();

            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());



            // Each fix creates a new entry and appends it to dataList until a search result clears
            // the list.
            info = new PoiInfo();


            // The suffix marks this row as the device's own position, while name keeps the plain
            // address.
            info.address = location.getAddrStr() + " (当前位置)";
            info.city = location.getCity();
            info.location = point;
            info.name = location.getAddrStr();

            dataList.add(info);


            Log.i("mybaidumap", "province是：" + province + " city是" + city + " 区县是: " + district);
            // 构造定位数据

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(direction).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Feeds the location layer enabled in initView, using the fix radius as accuracy.
            mBaiduMap.setMyLocationData(locData);

            // 坐标转换
            CoordinateConverter converter = new CoordinateConverter();
            converter.coord(point);
            converter.from(CoordinateConverter.CoordType.COMMON);
            // Only the zoomed camera move uses this converted point. The marker and the second
            // camera move use the raw point.
            LatLng desLatLng = converter.convert();

            // 添加图标
            MarkerOptions ooA = new MarkerOptions()
                    .position(point)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_gcoding));

            mCurrentMarker = (Marker) mBaiduMap.addOverlay(ooA);

            // 将地图位置移动到当前位置
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(desLatLng, 17);

            mBaiduMap.animateMapStatus(mapStatusUpdate);

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
            // Recenters on the raw point without changing zoom, after the zoomed move to the
            // converted point.
            mBaiduMap.animateMapStatus(u);

            mMapView.showZoomControls(false);

            // Each fix starts a new nearby search around the latitude and longitude just stored.
            searchNeayBy();
        }

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or no hits shows a toast and leaves the list unchanged.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Any other error code leaves the list unchanged without a message.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result != null && result.getAllPoi() != null && result.getAllPoi().size() > 0) {

                // Clearing and then re-adding info keeps the current-position entry at index 0,
                // ahead of up to 50 hits.
                dataList.clear();

                dataList.add(info);
                dataList.addAll(result.getAllPoi());
                refreshUi(dataList);
            }

        }

    }

    private void refreshUi(List<PoiInfo> dataList) {

        // Hands the adapter the list it already holds, which makes it redisplay.
        adapter.setNewData(dataList);

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    private void searchNeayBy() {
        // Created on the first fix and reused afterwards, with this activity receiving its
        // results.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
        }
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.keyword("公司");
        // Centers the search on the position stored by the latest fix.
        nearbySearchOption.location(new LatLng(latitude, longitude));

        // The radius is 500 meters around the fix, with up to 50 results on a single page.
        nearbySearchOption.radius(500);
        nearbySearchOption.pageCapacity(50);// 默认每页10条
        mPoiSearch.searchNearby(nearbySearchOption);
    }
}
