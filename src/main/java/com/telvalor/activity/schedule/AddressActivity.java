/*
 * Shows one location on a map. The activity reads latitude and longitude strings from its starting
 * intent in initView. On every resume it centres the map there at zoom 18 and draws a single
 * marker. The MapView follows the activity lifecycle because onResume, onPause and onDestroy are
 * forwarded to it.
 */
package com.telvalor.activity.schedule;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

/**
 * 显示具体名片地址的activity
 */
public class AddressActivity extends BaseAppCompatActivity {
    @BindView(R.id.mapView)
    MapView mapView;

    private String lat;
    private String lng;


    private LocationClient mLocationClient;
    boolean isInitLocation = false;   // 定位初始化否标识


    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(com.necer.ncalendar.R.layout.activity_address);
    }

    @Override
    public void initView() {
        setToolbarTitle("名片地址");
        // Both extras must be present and parse as doubles, or onResume throws when it builds the
        // LatLng.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

        LatLng center = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        setUserMapCenter(center);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mark1);

        // onResume runs again after every pause, so clearing the map first keeps exactly one
        // marker on it.
        mapView.getMap().clear();
        MarkerOptions option = new MarkerOptions()
                .position(center)
                .icon(bitmap).perspective(true);  //设置覆盖物是否有近大远小效果
        mapView.getMap().addOverlay(option);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapView.getMap().setMyLocationEnabled(false);
    }

    private void setUserMapCenter(LatLng latLng) {
        // Centre and zoom go into one status object, so a single update moves and zooms the map
        // together.
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mapView.getMap().setMapStatus(mapStatusUpdate);
    }
}
