/*
 * Lets the user pick a location on a Baidu map. On the first resume a LocationClient starts in
 * high-accuracy mode. Each fix clears the map, marks the position and centers on it at zoom 18,
 * stores it in Lat and Lng, and appends the fix's nearby POIs to the list. Tapping a row's child
 * view returns that PoiInfo with result code 10002. Tapping the map returns the tapped latitude
 * and longitude as strings with result code 1600. Both finish the screen, while tapping a map POI
 * only moves the marker and updates Lat and Lng.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.MapAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图打卡，选择位置，标注位置
 */
public class CardMapActivity extends BaseAppCompatActivity implements BaiduMap.OnMapClickListener {
    @BindView(R.id.mapview_location)
    MapView mapView;


    private LocationClient mLocationClient;
    /**
     * Nearby POIs from location fixes, shared with MapAdapter as its backing list.
     */
    private List<PoiInfo> dataList;
    private MapAdapter adapter;
    @BindView(R.id.lv_location_nearby)
    RecyclerView lvLocationNearby;
    private String mapCoordinate;
    private BaiduMap mBaiduMap;
    private Marker mCurrentMarker;//当前位置的mark
    private double longitude;
    private double latitude;
    private double latitude1;
    private PoiInfo info;
    private PoiSearch mPoiSearch;
    private MyLocationListener myListener;
    private String city;
    private float radius;
    private float direction;
    private String district;
    private String addrStr;
    /**
     * onResume runs every time the screen returns to the front; this flag makes the location
     * client start only once.
     */
    boolean isInitLocation = false;
    private int locType;
    private String province;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_map);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        setToolbarTitle("周边位置信息");
        // Passed unchanged to MapAdapter.
        mapCoordinate = getIntent().getStringExtra("mapCoordinate");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lvLocationNearby.setLayoutManager(linearLayoutManager);

        mapView.getMap().setOnMapClickListener(this);
        initAdapter();
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new MapAdapter(dataList, mapCoordinate);
        lvLocationNearby.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lvLocationNearby.getParent(), false);
        adapter.setEmptyView(emptyView);
        lvLocationNearby.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The row's PoiInfo is returned to the caller under "poiInfo" with result code
                // 10002.
                PoiInfo poiInfo = (PoiInfo) adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("poiInfo", poiInfo);
                setResult(10002, intent);
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapView.onResume();
        if (!isInitLocation) {
            initLocation();
            isInitLocation = true;
        }

    }

    /**
     * 初始化位置
     */
    private void initLocation() {
        try {
            mLocationClient = new LocationClient(getContext());

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//LocationMode. Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
            option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
            option.setOpenGps(true);//可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            option.setAddrType("all");
            // Fixes come back as Baidu lat/lng, the same coordinate form the map's markers and
            // center use.
            option.setCoorType("bd09ll");//设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            // Needed for location.getPoiList, which feeds the nearby list.
            option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息

            mLocationClient.setLocOption(option);

            mLocationClient.setLocOption(option);
            MyLocationListener myLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myLocationListener);
            mLocationClient.start();
        } catch (Exception e) {
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mapView.onDestroy();
//        停止定位
        mLocationClient.stop();
//        关闭定位图层
        mapView.getMap().setMyLocationEnabled(false);


    }

    @Override
    public void onMapClick(LatLng latLng) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark1);
        // Clearing first keeps a single marker on the map.
        mapView.getMap().clear();
        LatLng point = new LatLng(latLng.latitude, latLng.longitude);
        getLocateinfo(latLng);
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).perspective(true);
        mapView.getMap().addOverlay(option);

        // Coordinates are stored as decimal strings, e.g. latitude 39.915 becomes "39.915".
        Lat = new String("" + latLng.latitude);
        Lng = new String("" + latLng.longitude);

        Intent intent = new Intent();
        intent.putExtra("lat", Lat);
        intent.putExtra("lng", Lng);
        // The caller receives "lat" and "lng" as strings under result code 1600.
        setResult(1600, intent);
        finish();
    }


    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Unlike a plain map tap, this replaces the marker and updates Lat and Lng but neither
        // returns a result nor finishes.
        mapView.getMap().clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark1);
        getLocateinfo(mapPoi.getPosition());
        MarkerOptions option = new MarkerOptions().position(mapPoi.getPosition()).icon(bitmap).perspective(true);
//        在地图上添加覆盖物
        mapView.getMap().addOverlay(option);

        LatLng latLng = mapPoi.getPosition();

        Lat = new String("" + latLng.latitude);
        Lng = new String("" + latLng.longitude);

        return false;
    }


    /**
     * 设置定位位置中心
     *
     * @param latLng
     */
    private void setUserMapCenter(LatLng latLng) {
        // Zoom 18 centers closely on the given point.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build();
//        定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
//        改变地图状态
        mapView.getMap().setMapStatus(mMapStatusUpdate);
    }


    /**
     * Last chosen or located position as strings, empty until the first fix or tap.
     */
    String Lat = "";
    String Lng = "";


    private void getLocateinfo(LatLng centralLatLng) {
    }


    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Every fix redraws the single marker, recenters the map and appends that fix's POIs to
         * the list.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
//mapView 销毁后不在处理新接收的位置
            if (location == null || mapView == null)
                return;
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark1);
            mapView.getMap().clear();
            double mLatitude = location.getLatitude();
            double mLongitude = location.getLongitude();
//            当前位置的经纬度
            Lat = new String("" + mLatitude);
            Lng = new String("" + mLongitude);

            LatLng point = new LatLng(mLatitude, mLongitude);

            MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).perspective(true);

            mapView.getMap().addOverlay(option);
            setUserMapCenter(point);//设置地图中心点
            // The fix's nearby POIs fill the list a choice is returned from.
            dataList.addAll(location.getPoiList());
            adapter.notifyDataSetChanged();
        }
    }

}
